/*
 * Holds two raw resource ids. Resources.openRawResource opens each as an InputStream, which the
 * caller must close.
 */
package com.lorvavio.android.vaib;

public final class R$raw {
    public static final int vaib_mtls = 0x7f110001;
    public static final int vaib_opening_video = 0x7f110002;

    private R$raw() {
    }
}
