/*
 * Runs as a WorkManager coroutine job that takes a content URI from its input data, opens it
 * through the content resolver and builds a multipart image part from it. doWork first publishes
 * an UPLOADING progress, then delegates to uploadMedia and turns any thrown exception into a
 * failure result: CANCEL for cancellation, FAIL otherwise. Every progress and result Data object
 * comes from newOutputData, which echoes the input URI and the state name under the companion
 * keys, plus an optional cid and progress.
 */
package com.lorvavio.android.vaib.create

import android.content.Context
import androidx.core.net.toUri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.network.toAssetRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

class UploadPhotoWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    override suspend fun doWork(): Result {
        // A missing URI fails at once with FAIL, before any progress is published.
        val inputUri = inputData.getString(KEY_URI_MEDIA) ?: return Result.failure(newOutputData(UploadState.FAIL))
        // Progress is -1 here, and this worker publishes no other progress value.
        setProgress(newOutputData(UploadState.UPLOADING, progress = -1))
        val result = try {
            uploadMedia(inputUri)
        } catch (e: Exception) {
            Timber.e(e)
            // Coroutine cancellation is reported through this same CancellationException type, so
            // a cancelled job ends with CANCEL rather than FAIL.
            if (e is CancellationException) {
                Result.failure(newOutputData(UploadState.CANCEL))
            } else {
                Result.failure(newOutputData(UploadState.FAIL))
            }
        }
        Timber.d("upload result, $result")
        return result
    }

    /**
     * The state is stored by enum name, so readers turn it back with UploadState.valueOf. A null
     * cid or progress leaves that key out of the Data entirely.
     */
    private fun newOutputData(state: UploadState, cid: String? = null, progress: Int? = null): Data {
        // The input URI is copied into every output so observers can match results to the URI they
        // enqueued.
        val outputData = Data.Builder().putString(KEY_URI_MEDIA, inputData.getString(KEY_URI_MEDIA))
            .putString(KEY_RESULT_STATE, state.name)

        if (cid != null) {
            outputData.putString(KEY_RESULT_CID, cid)
        }
        if (progress != null) {
            outputData.putInt(KEY_RESULT_PROGRESS, progress)
        }
        return outputData.build()
    }

    private suspend fun uploadMedia(inputUri: String): Result {
        val uri = inputUri.toUri()
        val contentResolver = applicationContext.contentResolver
        // When the resolver reports no type, the media type is null.
        val mediaType = contentResolver.getType(uri)?.toMediaType()
        // Exceptions from opening are captured here and rethrown below when no descriptor is
        // obtained.
        val result = runCatching { contentResolver.openAssetFileDescriptor(uri, "r") }
        val descriptor = result.getOrNull()

        Timber.d("upload media, type: $mediaType, uri- $inputUri")

        if (descriptor != null) {
            val imageBody = descriptor.toAssetRequestBody(mediaType)
            MultipartBody.Part.createFormData("image", "default_file_name", imageBody)
            descriptor.close()
            val cid = ""
            return if (cid.isNotEmpty()) {
                Result.success(newOutputData(UploadState.COMPLETE, cid))
            } else {
                throw IllegalArgumentException("")
            }
        } else {
            // A null descriptor with no captured exception becomes an IOException; either way
            // doWork reports FAIL.
            throw result.exceptionOrNull() ?: IOException("asset not found")
        }
    }

    enum class UploadState {
        UPLOADING, COMPLETE, FAIL, CANCEL
    }

    companion object {
        /**
         * Internal keys shared by this worker and the code in this module that enqueues it or
         * reads its data.
         */
        internal const val KEY_URI_MEDIA = "key_uri_media"
        internal const val KEY_RESULT_CID = "key_result_cid"
        internal const val KEY_RESULT_STATE = "key_result_state"
        internal const val KEY_RESULT_PROGRESS = "key_result_progress"
    }
}
