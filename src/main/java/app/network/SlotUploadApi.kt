package app.network

import retrofit2.http.Body as a
import retrofit2.http.PUT as p_2
import retrofit2.http.Url as y_2
import okhttp3.RequestBody

/**
 * API used to upload images to slot urls.
 */
interface SlotUploadApi {
    /**
     * Upload an image to the given slot url.
     */
    @p_2
    suspend fun uploadImage(
        @y_2 slotUrl: String,
        @a image: RequestBody,
    )
}
