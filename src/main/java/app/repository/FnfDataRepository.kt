/*
 * Wraps two HTTP clients: BackendApi for feed, profile, avatar and Google sign-in calls, and
 * SlotUploadApi only for sending raw image bytes to a storage URL. Most methods pass the
 * NetworkResponse straight back to the caller. The profile methods also write into UserSession, so
 * the cached profile follows what the server returned or accepted. Avatar orders are read page by
 * page by a private loop that uses the last order id seen as the cursor for the next request.
 */
package app.repository

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.lorvavio.android.vaib.http.response.AvatarClassesResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.AvatarOrdersResponse
import com.lorvavio.android.vaib.http.response.AvatarThemesRequest
import com.lorvavio.android.vaib.http.response.AvatarThemesResponse
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.NicknameData
import com.lorvavio.android.vaib.http.response.SocialAuthInfo
import com.lorvavio.android.vaib.http.response.UploadIdData
import com.lorvavio.android.vaib.http.response.UserProfile
import com.haroldadmin.cnradapter.NetworkResponse
import logging.AppLog
import app.network.BackendApi
import app.network.SlotUploadApi
import app.network.dataOrNull
import session.UserSession

class FnfDataRepository(
    private val fnfApi: BackendApi,
    private val uploadApi: SlotUploadApi,
) {
    companion object {}

    // ---------------- Feed ----------------

    suspend fun deleteFeed(feedId: String): NetworkResponse<Unit, ErrorEntity> =
        fnfApi.deleteFeed(feedId)

    // ---------------- User Profile ----------------

    suspend fun getUserProfile(isRefreshManager: Boolean = true): NetworkResponse<UserProfile, ErrorEntity> =
        fnfApi.getUserProfile().also { response ->
            if (isRefreshManager) {
                // Only a response with data updates the session; callers pass false to fetch
                // without replacing the cached profile.
                response.dataOrNull?.let { UserSession.save(it) }
            }
        }

    suspend fun setNickname(name: String): NetworkResponse<Unit, ErrorEntity> =
        fnfApi.updateNickname(NicknameData(name)).also { response ->
            if (response is NetworkResponse.Success) {
                // Rather than fetching the profile again, this copies the new nickname onto the
                // cached profile and keeps its other fields; with nothing cached, it starts from
                // UserProfile.empty.
                UserSession.save(
                    (UserSession.profileFlow.value ?: UserProfile.empty).copy(nickname = name)
                )
            }
        }

    // ---------------- Profile Picture Upload ----------------

    suspend fun getUploadProfilePictureUrl() =
        fnfApi.getProfilePictureUploadUrl()

    /**
     * Sends the bytes to the given storage URL, labelled JPEG unless the caller passes another
     * media type.
     */
    suspend fun uploadToStorage(
        storageUrl: String,
        imageBytes: ByteArray,
        type: MediaType = "image/jpeg".toMediaType(),
    ) {
        val body = imageBytes.toRequestBody(type)
        uploadApi.uploadImage(storageUrl, body)
    }

    suspend fun confirmProfilePictureUpload(uploadId: String) =
        fnfApi.notifyProfilePictureUploaded(UploadIdData(uploadId))

    // ---------------- Avatar Classes ----------------

    suspend fun getAvatarClasses(): NetworkResponse<AvatarClassesResponse, ErrorEntity> =
        fnfApi.getAvatarClasses()

    suspend fun getAvatarThemes(classId: String): NetworkResponse<AvatarThemesResponse, ErrorEntity> =
        fnfApi.getThemes(classId)

    // ---------------- Avatar Orders ----------------

    suspend fun getAvatarOrder(orderId: String) =
        fnfApi.getAvatarOrder(orderId)

    suspend fun updateOrderThemes(
        orderId: String,
        themeIds: List<String>,
    ) = fnfApi.getAvatarOrderThemes(orderId, AvatarThemesRequest(themeIds))

    suspend fun findAvatarOrder(orderId: String, keyword: String) =
        fnfApi.updateAvatarKeyword(orderId, keyword)

    // Pages through the avatar orders; stops on a failed request, when action returns false, or when no pages remain.
    private suspend fun forEachAvatarOrderList(
        onError: suspend (lastOrderId: String?, error: NetworkResponse.Error<AvatarOrdersResponse, ErrorEntity>) -> Unit,
        action: (List<AvatarOrder>) -> Boolean,
    ) {
        // A null cursor asks for the first page; after each page it holds that page's last order
        // id, so a page ending in order c makes the next call ask for orders after c.
        var lastOrderId: String? = null
        var hasMore = true
        while (hasMore) {
            val response = fnfApi.getAvatarOrders(afterAvatarOrderId = lastOrderId)
            // Any non-success response is treated as an Error here, then logged and handed to
            // onError together with the cursor that failed.
            if (response !is NetworkResponse.Success) {
                val error = response as NetworkResponse.Error<AvatarOrdersResponse, ErrorEntity>
                AppLog.error("Failed to get orders (lastOrderId:$lastOrderId): $error")
                onError(lastOrderId, error)
            }
            // When the response carries no data, the loop ends here, after onError has already run
            // for a failure.
            val data = response.dataOrNull ?: return
            hasMore = data.hasMore
            val orders = data.data
            if (orders != null) {
                lastOrderId = orders.lastOrNull()?.id
                // A false result from action stops paging early, even if more pages remain.
                if (!action(orders)) return
            }
        }
    }

    /**
     * Pages are collected in server order. On a failure the orders gathered before the failed page
     * are still returned, and the default onError does nothing, so callers who need to detect
     * failures must pass their own.
     */
    suspend fun getAllAvatarOrders(
        onError: suspend (lastOrderId: String?, error: NetworkResponse.Error<AvatarOrdersResponse, ErrorEntity>) -> Unit = { _, _ -> }
    ): List<AvatarOrder> {
        val allOrders = mutableListOf<AvatarOrder>()
        forEachAvatarOrderList(onError) { orders ->
            allOrders.addAll(orders)
            true
        }
        return allOrders
    }

    // ---------------- Avatars ----------------

    suspend fun getAvatarList(orderId: String, miniAlbumId: String, tokenAfter: String? = null) =
        fnfApi.getAvatars(null, tokenAfter, orderId, miniAlbumId)


    // ---------------- Google Auth ----------------

    suspend fun signInWithGoogle(idToken: String) =
        fnfApi.socialLogin("google", SocialAuthInfo(idToken))

    /**
     * Sends the same Google ID token as signInWithGoogle, but to the sign-up endpoint instead of
     * the login endpoint.
     */
    suspend fun fetchGoogleUserInfo(idToken: String) =
        fnfApi.socialSignUp("google", SocialAuthInfo(idToken))
}
