package app.network

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url
import okhttp3.RequestBody

/**
 * API used to upload images to slot urls.
 */
interface SlotUploadApi {
    /**
     * Upload an image to the given slot url.
     */
    @PUT
    suspend fun uploadImage(
        @Url slotUrl: String,
        @Body image: RequestBody,
    )
}
