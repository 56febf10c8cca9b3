/*
 * Pairs each authentication mode with the string value it carries.
 */
package com.lorvavio.android.vaib.ui.login

enum class AuthType(val type: String) {
    Login("login_or_sign_up"),
    SignUp("sign_up")
}
