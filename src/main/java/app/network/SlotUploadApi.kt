package app.network

import ac.a
import ac.p_2
import ac.y_2
import ca.c0_2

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
        @a image: c0_2,
    )
}
