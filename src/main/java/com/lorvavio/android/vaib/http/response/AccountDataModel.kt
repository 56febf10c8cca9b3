package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AccountDataModel(
    @c_2("application_token")
    val applicationToken: String?,
    @c_2("user")
    val userInfo: UserInfoDataModel?,
    @c_2("is_newly_created_user")
    val isNewlyCreatedUser: Boolean?
)
