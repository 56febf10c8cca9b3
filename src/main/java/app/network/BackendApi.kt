/*
 * Declares the backend's REST endpoints for Retrofit to turn into suspend calls, covering avatar
 * orders and uploads, sign-up and login, profile, feeds and purchases. Results come back in three
 * shapes. A NetworkResponse turns HTTP and network failures into values. A raw retrofit2.Response
 * leaves the status for the caller to check. A bare model type is returned only on a 2xx reply,
 * and anything else is thrown. Paths without a leading slash resolve under the base URL's path,
 * while those starting with one resolve from the host root.
 */
package app.network

import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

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

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.DELETE

/**
 * BackendApi defines the REST service interface for communicating with the backend server.
 */
interface BackendApi {

    /**
     * Create an avatar order.
     */
    @POST("api/v1/avatar_orders")
    suspend fun createAvatarOrder(): AvatarOrder

    /**
     * Get the avatar order detail.
     */
    @GET("api/v1/avatar_orders/{avatar_order_id}")
    suspend fun getAvatarOrder(
        @Path("avatar_order_id") avatarOrderId: String,
    ): NetworkResponse<AvatarOrder, ErrorEntity>

    /**
     * Update avatar order with a keyword.
     */
    @FormUrlEncoded
    @PUT("api/v1/avatar_orders/{orderId}/keyword")
    suspend fun updateAvatarKeyword(
        @Path("orderId") orderId: String,
        @Field("keyword") keyword: String?,
    ): AvatarOrder

    /**
     * Get a list of avatar orders.
     * @param afterAvatarOrderId the order id to start after.
     */
    @GET("api/v1/avatar_orders")
    suspend fun getAvatarOrders(
        @Query("starting_after") afterAvatarOrderId: String?,
    ): NetworkResponse<AvatarOrdersResponse, ErrorEntity>

    /**
     * Request upload slots for an avatar order.
     */
    @FormUrlEncoded
    @POST("api/v1/avatar_upload_slots")
    suspend fun requestAvatarUploadSlots(
        @Field("avatar_order_id") avatarOrderId: String,
    ): UploadSlotsResponse

    /**
     * Notify that the images of the avatar order have been uploaded.
     */
    @POST("api/v1/avatar_orders/{orderId}/notify_uploaded")
    suspend fun notifyAvatarUploaded(
        @Path("orderId") avatarOrderId: String,
    ): AvatarOrder

    /**
     * Get a list of avatar classes.
     */
    @GET("api/v1/avatar_classes")
    suspend fun getAvatarClasses(
    ): NetworkResponse<AvatarClassesResponse, ErrorEntity>

    /**
     * Get a list of themes.
     */
    @GET("api/v1/themes")
    suspend fun getThemes(
        @Query("avatar_class_id") avatarClassId: String,
    ): NetworkResponse<AvatarThemesResponse, ErrorEntity>

    /**
     * A null query value is left out of the request; startingAfter and miniAlbumId default to
     * null.
     */
    @GET("api/v1/avatars")
    suspend fun getAvatars(
        @Query("group_type") groupType: String?,
        @Query("starting_after") startingAfter: String? = null,
        @Query("avatar_order_id") orderId: String?,
        @Query("mini_album_id") miniAlbumId: String? = null,
    ): NetworkResponse<AvatarListResponse, ErrorEntity>

    /**
     * Sends a PUT carrying the AvatarThemesRequest as the body and returns the order as the server
     * then holds it.
     */
    @PUT("api/v1/avatar_orders/{orderId}/themes")
    suspend fun getAvatarOrderThemes(
        @Path("orderId") orderId: String,
        @Body request: AvatarThemesRequest,
    ): NetworkResponse<AvatarOrder, ErrorEntity>

    /**
     * Sends phone, usage and a reCAPTCHA token as form fields. The raw Response lets the caller
     * read the status without an exception on a non-2xx reply. A token can come from
     * RecaptchaManager.execute with its sendOtpAction.
     */
    @FormUrlEncoded
    @POST("api/v1/phone_otps")
    suspend fun requestPhoneOtp(
        @Field("phone_number") phone: String,
        @Field("usage") usage: String,
        @Field("recaptcha_response_token") captcha: String,
    ): retrofit2.Response<Unit>

    /**
     * Form-encoded. With a bare UserInfoDataModel return, an HTTP error reaches the caller as a
     * thrown exception.
     */
    @FormUrlEncoded
    @POST("api/v1/sign_ups")
    suspend fun signUp(
        @Field("phone_number") phone: String,
        @Field("otp") otp: String,
    ): UserInfoDataModel

    /**
     * Unlike signUp, the credentials travel as a serialized LoginRequest body rather than as form
     * fields.
     */
    @POST("api/v1/logins")
    suspend fun login(
        @Body loginRequest: LoginRequest,
    ): AccountDataModel

    /**
     * Sends no body, so the session is identified only by the headers AuthHeaderInterceptor adds.
     */
    @POST("api/v1/logouts")
    suspend fun logout(): NetworkResponse<Unit, ErrorEntity>

    /**
     * The leading slash makes this path resolve from the host root, not under the base URL's path.
     * The provider value fills the path segment.
     */
    @POST("/api/v1/social-login/{provider}")
    suspend fun socialLogin(
        @Path("provider") provider: String,
        @Body authInfo: SocialAuthInfo,
    ): AccountDataModel

    /**
     * Follows the same root-relative path rule as socialLogin. Success yields a UserInfoDataModel,
     * and errors are thrown.
     */
    @POST("/api/v1/social-signups/{provider}")
    suspend fun socialSignUp(
        @Path("provider") provider: String,
        @Body authInfo: SocialAuthInfo,
    ): UserInfoDataModel

    /**
     * Account deletion is a POST with no body, and failures come back as NetworkResponse values.
     */
    @POST("api/v1/account_deletions")
    suspend fun deleteAccount(): NetworkResponse<Unit, ErrorEntity>

    /**
     * Sends the PostTokenRequest as the body. The raw Response exposes the status code without
     * throwing.
     */
    @POST("api/v1/devices")
    suspend fun registerDevice(@Body request: PostTokenRequest): retrofit2.Response<Unit>

    /**
     * Throws on a non-2xx reply, as getAppConfig does.
     */
    @GET("api/v1/mobile_versions")
    suspend fun getAppVersion(): AppVersionResponse

    @GET("api/v1/user-profile")
    suspend fun getUserProfile(): NetworkResponse<UserProfile, ErrorEntity>

    /**
     * The nickname travels as a NicknameData body on a POST, and success carries no data.
     */
    @POST("api/v1/user-profile/nickname")
    suspend fun updateNickname(@Body body: NicknameData): NetworkResponse<Unit, ErrorEntity>

    @GET("api/v1/moods")
    suspend fun getMoods(): NetworkResponse<MoodListResponse, ErrorEntity>

    /**
     * Posts a new feed entry. The CreatePostResponse can be read through dataOrNull or by matching
     * on Success.
     */
    @POST("api/v1/feeds")
    suspend fun createFeedPost(@Body body: CreatePostRequest): NetworkResponse<CreatePostResponse, ErrorEntity>

    @GET("api/v1/phone_countries")
    suspend fun getPhoneCountries(): NetworkResponse<CountryCodeResponse, ErrorEntity>

    /**
     * Paired with notifyProfilePictureUploaded. This POST returns an UploadProfilePictureUrl, and
     * the later call sends an UploadIdData and gets ProfilePictureData back.
     */
    @POST("api/v1/user-profile/picture/presigned")
    suspend fun getProfilePictureUploadUrl(): NetworkResponse<UploadProfilePictureUrl, ErrorEntity>

    @POST("api/v1/user-profile/picture/notify-uploaded")
    suspend fun notifyProfilePictureUploaded(
        @Body body: UploadIdData,
    ): NetworkResponse<ProfilePictureData, ErrorEntity>

    /**
     * The vote is sent as a FeedVoteEvent body, and success carries no data.
     */
    @POST("api/v1/feed-votes")
    suspend fun voteFeed(@Body voteFeedEvent: FeedVoteEvent): NetworkResponse<Unit, ErrorEntity>

    /**
     * All three queries are non-null, so each is always sent: type and page_size as integers, and
     * the starting_after cursor exactly as given.
     */
    @GET("api/v1/feeds")
    suspend fun getFeeds(
        @Query("type") feedFilteringType: Int,
        @Query("page_size") pageSize: Int,
        @Query("starting_after") postIdToBeExcluded: String,
    ): NetworkResponse<FeedListResponse, ErrorEntity>

    @GET("api/v1/app_configs")
    suspend fun getAppConfig(): AppConfigResponse

    /**
     * Products arrive wrapped in a generic ListResponse of IapProduct.
     */
    @GET("api/v1/products")
    suspend fun getProducts(): NetworkResponse<ListResponse<IapProduct>, ErrorEntity>

    /**
     * Sends an FnfOrder.Request body and decodes an FnfOrder.Response on success.
     */
    @POST("api/v1/orders")
    suspend fun createFnfOrder(@Body request: FnfOrder.Request): NetworkResponse<FnfOrder.Response, ErrorEntity>

    /**
     * Root-relative, like the social login paths. payment_id fills the path and PaymentInfo is the
     * body.
     */
    @POST("/api/v1/payments/{payment_id}/complete")
    suspend fun completePayment(
        @Path("payment_id") paymentId: String,
        @Body paymentInfo: PaymentInfo,
    ): NetworkResponse<Unit, ErrorEntity>

    /**
     * A DELETE with the feed id in the path and no body, where success carries no data.
     */
    @DELETE("api/v1/feeds/{feed_id}")
    suspend fun deleteFeed(@Path("feed_id") feedId: String): NetworkResponse<Unit, ErrorEntity>

}
