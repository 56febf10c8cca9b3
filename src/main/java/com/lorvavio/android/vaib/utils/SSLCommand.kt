package com.lorvavio.android.vaib.utils

import android.content.Context

/**
 * Stands for the missing class that derived the client keystore password for SslHelper. This
 * build holds no keystore password and derives none: the call always throws, and SslHelper then
 * falls back to the default TLS set-up, as it does on any failure.
 */
object SSLCommand {
    fun getKeystorePassword(context: Context, appInfo: String): String =
        throw UnsupportedOperationException("no keystore password in this build")
}
