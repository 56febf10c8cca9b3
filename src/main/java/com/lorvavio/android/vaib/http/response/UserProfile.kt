/*
 * A Gson-mapped user profile, with a shared empty placeholder that has blank strings and an
 * UNKNOWN social account type.
 */
package com.lorvavio.android.vaib.http.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserProfile(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("picture_url") val pictureUrl: String?,
    @SerializedName("account") val account: String?,
    @SerializedName("social_account_type") val socialAccountType: SocialAccountType?
) {
    companion object {
        private val EMPTY = UserProfile("", "", "", "", SocialAccountType.UNKNOWN)

        /**
         * Returns the same cached instance on each access, so callers can compare against it by
         * identity.
         */
        val empty: UserProfile
            get() = EMPTY
    }
}
