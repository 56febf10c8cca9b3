/*
 * Loads a picture from a URL into a preview bitmap, then crops a chosen rectangle out of it,
 * encodes it as JPEG and uploads it as the profile picture. loadImage must have stored a bitmap
 * before uploadImageClip does anything. Both methods report progress through uiState and send
 * failures to errors. submitEnabled combines the bitmap and the UI state to decide whether
 * submitting is allowed. The upload is a chain of calls: fetch an upload URL, send the bytes to
 * storage, then confirm using the upload id.
 */
package com.lorvavio.android.vaib.ui.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.BitmapCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.extension.launchWithDefaults
import app.network.dataOrNull
import app.repository.FnfDataRepository
import logging.AppLog
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.ApiResponseErrorWrapper
import com.lorvavio.android.vaib.http.response.ProfilePictureData
import com.lorvavio.android.vaib.http.response.UploadProfilePictureUrl
import java.io.ByteArrayOutputStream
import java.io.StreamCorruptedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import com.haroldadmin.cnradapter.NetworkResponse

class EditProfileAvatarViewModel : BaseViewModel() {
    @Suppress("MemberVisibilityCanBePrivate")
    sealed interface UiState {
        /**
         * Emitted only after a successful upload; submitEnabled is false in this state because it
         * is not Loading.
         */
        object Idle : UiState

        class Loading(
            val isLoading: Boolean
        ) : UiState
    }

    /**
     * Resolved through Koin on first access, so nothing is looked up until a method uses context.
     */
    private val contextLazy: Lazy<Context> = inject()
    private val context: Context get() = contextLazy.value
    private val repositoryLazy: Lazy<FnfDataRepository> = inject()
    private val repository: FnfDataRepository get() = repositoryLazy.value

    // UI elements
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading(false))
    /**
     * Starts as Loading(false), meaning not busy, which is the state submitEnabled accepts.
     */
    val uiState = uiStateFlow.asStateFlow()
    /**
     * Has no replay or buffer, so emit suspends until collectors take the error, and errors
     * emitted with no collector are lost.
     */
    private val errorFlow = MutableSharedFlow<Throwable>()
    val errors = errorFlow.asSharedFlow()

    private val bitmapLiveData = MutableLiveData<Bitmap?>()
    val previewBitmap: LiveData<Bitmap?> = bitmapLiveData

    // Enabled once a bitmap is loaded and no operation is in progress
    val submitEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Example: with a bitmap and Loading(false) this gives true; with Loading(true), Idle or
        // no bitmap it gives false.
        val updateCorrectness: () -> Unit = {
            val fileValid = bitmapLiveData.value != null
            val uiState = uiStateFlow.value
            value = fileValid && (uiState is UiState.Loading) && !uiState.isLoading
        }
        addSource(bitmapLiveData) {
            updateCorrectness()
        }
        // asLiveData collects the flow only while this mediator is observed, so the value is
        // recomputed only then.
        addSource(uiStateFlow.asLiveData()) {
            updateCorrectness()
        }
    }

    /**
     * Passing clip as the source rectangle and its own size as the target crops at 1:1 scale; for
     * example, Rect(10,20,110,220) gives a 100x200 bitmap. The work runs on the Default
     * dispatcher.
     */
    private suspend fun getClipByteArray(bitmap: Bitmap, clip: Rect): ByteArray = withContext(Dispatchers.Default) {
        val scaledBitmap = BitmapCompat.createScaledBitmap(bitmap, clip.width(), clip.height(), clip, false)
        ByteArrayOutputStream(2048).use { byteStream ->
            if (scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 96, byteStream)) {
                AppLog.info("bytes:${scaledBitmap.byteCount}, compressed ${byteStream.size()}")
                byteStream.toByteArray()
            } else {
                // This is thrown inside uploadImageClip's runCatching and is reported through
                // errors.
                throw StreamCorruptedException("Cannot compress bitmap to stream")
            }
        }
    }

    /**
     * Loading(false) is emitted whether the request succeeds or fails. A successful result whose
     * drawable is not a BitmapDrawable is dropped without any error.
     */
    fun loadImage(url: String) {
        viewModelScope.launchWithDefaults {
            uiStateFlow.emit(UiState.Loading(true))

            val request = ImageRequest.Builder(context).data(url).build()
            val result = context.imageLoader.execute(request)
            uiStateFlow.emit(UiState.Loading(false))
            if (result is SuccessResult) {
                val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    AppLog.info("loadImage, ${bitmap.byteCount}")
                    bitmapLiveData.value = bitmap
                }
            } else if (result is ErrorResult) {
                errorFlow.emit(result.throwable)
            }
        }
    }

    fun uploadImageClip(clip: Rect) {
        val bitmap = bitmapLiveData.value
        AppLog.info("upload clip, b:${bitmap?.width}_${bitmap?.height}, c:${clip}")
        // With no bitmap or an empty clip, the call returns without emitting any state or error.
        if (bitmap == null || clip.width() == 0 || clip.height() == 0) {
            return
        }
        viewModelScope.launchWithDefaults {
            uiStateFlow.emit(UiState.Loading(true))
            kotlin.runCatching {
                val urlResponse = repository.getUploadProfilePictureUrl()
                // Error responses are thrown so that runCatching ends the chain before any bytes
                // are uploaded.
                if (urlResponse is NetworkResponse.Error) {
                    throw ApiResponseErrorWrapper(urlResponse)
                }
                // A successful response without data is treated as a failure.
                val urlData = urlResponse.dataOrNull as UploadProfilePictureUrl? ?: throw NullPointerException(
                    "missing upload url"
                )
                val clipByteArray = getClipByteArray(bitmap, clip)
                // Only a thrown exception stops the chain here; the call's return value is not
                // checked.
                repository.uploadToStorage(urlData.url, clipByteArray)
                val uploadConfirmResponse = repository.confirmProfilePictureUpload(urlData.uploadId)
                if (uploadConfirmResponse is NetworkResponse.Error) {
                    throw ApiResponseErrorWrapper(uploadConfirmResponse)
                }
                // The confirmed picture data is only logged.
                val pictureData = uploadConfirmResponse.dataOrNull as ProfilePictureData?
                AppLog.info("profile avatar, ${pictureData?.pictureUrl}")
            }.also { result ->
                uiStateFlow.emit(UiState.Loading(false))
                // On failure the state stays Loading(false), so submit becomes enabled again for a
                // retry.
                if (result.isSuccess) {
                    uiStateFlow.emit(UiState.Idle)
                }
                result.exceptionOrNull()?.let { error ->
                    AppLog.error(error)
                    errorFlow.emit(error)
                }
            }
        }
    }
}
