package app.network

import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.feed.model.FeedListResponse
import com.lorvavio.android.vaib.feed.model.FeedVoteEvent
import com.lorvavio.android.vaib.http.response.AccountDataModel
import com.lorvavio.android.vaib.http.response.AppConfigResponse
import com.lorvavio.android.vaib.http.response.AppVersionResponse
import com.lorvavio.android.vaib.http.response.AvatarClassesResponse
import com.lorvavio.android.vaib.http.response.AvatarListResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.AvatarOrdersResponse
import com.lorvavio.android.vaib.http.response.AvatarThemesRequest
import com.lorvavio.android.vaib.http.response.AvatarThemesResponse
import com.lorvavio.android.vaib.http.response.CountryCodeResponse
import com.lorvavio.android.vaib.http.response.CreatePostRequest
import com.lorvavio.android.vaib.http.response.CreatePostResponse
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.ListResponse
import com.lorvavio.android.vaib.http.response.LoginRequest
import com.lorvavio.android.vaib.http.response.MoodListResponse
import com.lorvavio.android.vaib.http.response.NicknameData
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PostTokenRequest
import com.lorvavio.android.vaib.http.response.ProfilePictureData
import com.lorvavio.android.vaib.http.response.SocialAuthInfo
import com.lorvavio.android.vaib.http.response.UploadIdData
import com.lorvavio.android.vaib.http.response.UploadProfilePictureUrl
import com.lorvavio.android.vaib.http.response.UploadSlotsResponse
import com.lorvavio.android.vaib.http.response.UserInfoDataModel
import com.lorvavio.android.vaib.http.response.UserProfile
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.IapProduct

import retrofit2.http.Body as a
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.DELETE as b_2

/**
 * BackendApi defines the REST service interface for communicating with the backend server.
 */
interface BackendApi {

    /**
     * Create an avatar order.
     */
    @o_2("api/v1/avatar_orders")
    suspend fun createAvatarOrder(): AvatarOrder

    /**
     * Get the avatar order detail.
     */
    @f_2("api/v1/avatar_orders/{avatar_order_id}")
    suspend fun getAvatarOrder(
        @s_2("avatar_order_id") avatarOrderId: String,
    ): NetworkResponse<AvatarOrder, ErrorEntity>

    /**
     * Update avatar order with a keyword.
     */
    @e_2
    @p_2("api/v1/avatar_orders/{orderId}/keyword")
    suspend fun updateAvatarKeyword(
        @s_2("orderId") orderId: String,
        @c_2("keyword") keyword: String?,
    ): AvatarOrder

    /**
     * Get a list of avatar orders.
     * @param afterAvatarOrderId the order id to start after.
     */
    @f_2("api/v1/avatar_orders")
    suspend fun getAvatarOrders(
        @t_2("starting_after") afterAvatarOrderId: String?,
    ): NetworkResponse<AvatarOrdersResponse, ErrorEntity>

    /**
     * Request upload slots for an avatar order.
     */
    @e_2
    @o_2("api/v1/avatar_upload_slots")
    suspend fun requestAvatarUploadSlots(
        @c_2("avatar_order_id") avatarOrderId: String,
    ): UploadSlotsResponse

    /**
     * Notify that the images of the avatar order have been uploaded.
     */
    @o_2("api/v1/avatar_orders/{orderId}/notify_uploaded")
    suspend fun notifyAvatarUploaded(
        @s_2("orderId") avatarOrderId: String,
    ): AvatarOrder

    /**
     * Get a list of avatar classes.
     */
    @f_2("api/v1/avatar_classes")
    suspend fun getAvatarClasses(
    ): NetworkResponse<AvatarClassesResponse, ErrorEntity>

    /**
     * Get a list of themes.
     */
    @f_2("api/v1/themes")
    suspend fun getThemes(
        @t_2("avatar_class_id") avatarClassId: String,
    ): NetworkResponse<AvatarThemesResponse, ErrorEntity>

    /**
     * A null query value is left out of the request; startingAfter and miniAlbumId default to
     * null.
     */
    @f_2("api/v1/avatars")
    suspend fun getAvatars(
        @t_2("group_type") groupType: String?,
        @t_2("starting_after") startingAfter: String? = null,
        @t_2("avatar_order_id") orderId: String?,
        @t_2("mini_album_id") miniAlbumId: String? = null,
    ): NetworkResponse<AvatarListResponse, ErrorEntity>

    /**
     * Despite the name, this sends an AvatarThemesRequest body and gets back an AvatarOrder, not a
     * list of themes.
     */
    @p_2("api/v1/avatar_orders/{orderId}/themes")
    suspend fun getAvatarOrderThemes(
        @s_2("orderId") orderId: String,
        @a request: AvatarThemesRequest,
    ): NetworkResponse<AvatarOrder, ErrorEntity>

    /**
     * Sends the phone, its usage and a reCAPTCHA response token together; the typed result holds
     * Unit.
     */
    @e_2
    @o_2("api/v1/phone_otps")
    suspend fun requestPhoneOtp(
        @c_2("phone_number") phone: String,
        @c_2("usage") usage: String,
        @c_2("recaptcha_response_token") captcha: String,
    ): retrofit2.Response<Unit>

    /**
     * Returns UserInfoDataModel, whereas login returns AccountDataModel; sign-up and login results
     * are different types.
     */
    @e_2
    @o_2("api/v1/sign_ups")
    suspend fun signUp(
        @c_2("phone_number") phone: String,
        @c_2("otp") otp: String,
    ): UserInfoDataModel

    /**
     * Credentials go in one LoginRequest body rather than as separate fields like signUp.
     */
    @o_2("api/v1/logins")
    suspend fun login(
        @a loginRequest: LoginRequest,
    ): AccountDataModel

    @o_2("api/v1/logouts")
    suspend fun logout(): NetworkResponse<Unit, ErrorEntity>

    /**
     * This path starts with '/', unlike most here; changing that may change how it joins the base
     * URL.
     */
    @o_2("/api/v1/social-login/{provider}")
    suspend fun socialLogin(
        @s_2("provider") provider: String,
        @a authInfo: SocialAuthInfo,
    ): AccountDataModel

    /**
     * Shares the leading '/' and the provider path segment with socialLogin.
     */
    @o_2("/api/v1/social-signups/{provider}")
    suspend fun socialSignUp(
        @s_2("provider") provider: String,
        @a authInfo: SocialAuthInfo,
    ): UserInfoDataModel

    /**
     * Takes no arguments; failures come back as ErrorEntity in the result.
     */
    @o_2("api/v1/account_deletions")
    suspend fun deleteAccount(): NetworkResponse<Unit, ErrorEntity>

    @o_2("api/v1/devices")
    suspend fun registerDevice(@a request: PostTokenRequest): retrofit2.Response<Unit>

    /**
     * Returns the body type directly, so no ErrorEntity is available here.
     */
    @f_2("api/v1/mobile_versions")
    suspend fun getAppVersion(): AppVersionResponse

    @f_2("api/v1/user-profile")
    suspend fun getUserProfile(): NetworkResponse<UserProfile, ErrorEntity>

    @o_2("api/v1/user-profile/nickname")
    suspend fun updateNickname(@a body: NicknameData): NetworkResponse<Unit, ErrorEntity>

    @f_2("api/v1/moods")
    suspend fun getMoods(): NetworkResponse<MoodListResponse, ErrorEntity>

    @o_2("api/v1/feeds")
    suspend fun createFeedPost(@a body: CreatePostRequest): NetworkResponse<CreatePostResponse, ErrorEntity>

    @f_2("api/v1/phone_countries")
    suspend fun getPhoneCountries(): NetworkResponse<CountryCodeResponse, ErrorEntity>

    @o_2("api/v1/user-profile/picture/presigned")
    suspend fun getProfilePictureUploadUrl(): NetworkResponse<UploadProfilePictureUrl, ErrorEntity>

    @o_2("api/v1/user-profile/picture/notify-uploaded")
    suspend fun notifyProfilePictureUploaded(
        @a body: UploadIdData,
    ): NetworkResponse<ProfilePictureData, ErrorEntity>

    @o_2("api/v1/feed-votes")
    suspend fun voteFeed(@a voteFeedEvent: FeedVoteEvent): NetworkResponse<Unit, ErrorEntity>

    /**
     * postIdToBeExcluded is sent as starting_after; feedFilteringType is passed as a plain Int
     * code.
     */
    @f_2("api/v1/feeds")
    suspend fun getFeeds(
        @t_2("type") feedFilteringType: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("starting_after") postIdToBeExcluded: String,
    ): NetworkResponse<FeedListResponse, ErrorEntity>

    /**
     * Returns the body type directly, so no ErrorEntity is available here.
     */
    @f_2("api/v1/app_configs")
    suspend fun getAppConfig(): AppConfigResponse

    @f_2("api/v1/products")
    suspend fun getProducts(): NetworkResponse<ListResponse<IapProduct>, ErrorEntity>

    /**
     * Uses api/v1/orders, not the avatar_orders resource, with request and response types from
     * FnfOrder.
     */
    @o_2("api/v1/orders")
    suspend fun createFnfOrder(@a request: FnfOrder.Request): NetworkResponse<FnfOrder.Response, ErrorEntity>

    /**
     * Another path with a leading '/'; payment_id fills the path and PaymentInfo is the body.
     */
    @o_2("/api/v1/payments/{payment_id}/complete")
    suspend fun completePayment(
        @s_2("payment_id") paymentId: String,
        @a paymentInfo: PaymentInfo,
    ): NetworkResponse<Unit, ErrorEntity>

    /**
     * The feed id is placed in the path; the result holds Unit on success.
     */
    @b_2("api/v1/feeds/{feed_id}")
    suspend fun deleteFeed(@s_2("feed_id") feedId: String): NetworkResponse<Unit, ErrorEntity>

}
