/*
 * Uploads the user's chosen photos to upload slots supplied by an activity-scoped view model and
 * shows the progress on a bar. Once the slot list arrives, initViewModel takes a snapshot of the
 * photo URIs and runs uploadImages in lifecycleScope, then reports success or the error back to
 * the view model. uploadImages starts one IO coroutine per photo and slot pair and limits how many
 * run at once. Each coroutine shrinks and re-encodes its photo with loadScaledJpeg and posts the
 * bytes through uploadApi. The back key is swallowed from attach until the progress reaches 100.
 */
package com.lorvavio.android.vaib.create

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.graphics.BitmapCompat.createScaledBitmap
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentUploadPhotosBinding
import app.extension.launchWithDefaults
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StreamCorruptedException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import logging.AppLog
import app.network.SlotUploadApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.settings.ErrorTracker

class UploadPhotosFragment : BaseFragment<FragmentUploadPhotosBinding>(
    FragmentUploadPhotosBinding::inflate,
), KoinComponent {

    private val uploadApi: SlotUploadApi by inject(named("upload_photo_api"))

    private val viewModel by activityViewModel<UploadPhotosViewModel>()
    /**
     * Registered in onAttach with an empty body, so while it is enabled back presses do nothing;
     * it must be assigned before the progress observer first fires.
     */
    lateinit var blockBackKey: OnBackPressedCallback

    override fun setupViews() {
        with(binding) {
            progressBar.max = 100
            progressBar.progress = 0
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The view model outlives this fragment, so the progress is reset first; a 100 left from
        // an earlier run would otherwise disable the back block at once.
        viewModel.setUploadProgress(0)

        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progressBar.setProgress(it, true)
            if (it >= 100)
                blockBackKey.isEnabled = false
        }

        viewModel.uploadUrls.observe(viewLifecycleOwner) { uploadUrls ->
            val photoList = viewModel.photos.value?.toList() ?: listOf()
            lifecycleScope.launchWithDefaults {
                try {
                    uploadImages(photoList, uploadUrls)
                    viewModel.onUploadSucceeded()
                } catch (e: Throwable) {
                    ErrorTracker.reportException(e)
                    viewModel.onError(e)
                }
            }
        }
        // Called only after both observers are attached.
        viewModel.startUpload()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        blockBackKey = requireActivity().onBackPressedDispatcher
            .addCallback(this) {}
    }

    /**
     * The MIME type is only logged; the body is always sent as JPEG, whatever the source format.
     */
    private suspend fun uploadPhoto(inputUri: String, storageUrl: String) {
        val uri = Uri.parse(inputUri)

        val resolver = requireContext().contentResolver
        val mimeType = resolver.getType(uri)

        AppLog.debug("upload media, type: ${mimeType?.toMediaTypeOrNull()}, uri- $inputUri")

        val jpegBytes = loadScaledJpeg(inputUri)
        val requestFile = jpegBytes.toRequestBody(
            contentType = "image/jpeg".toMediaType(),
        )
        uploadApi.uploadImage(storageUrl, requestFile)
    }

    private suspend fun uploadImages(imageUriList: List<String>, slotList: List<String>) {
        coroutineScope {
            AppLog.debug("slots, ${slotList.size}, images, ${imageUriList.size}")
            // Photos and slots are paired by index, and any surplus is ignored; 3 slots and 5
            // photos give 3 uploads.
            val nrImages = minOf(slotList.size, imageUriList.size)
            // The bounded queue works as a counting permit: put blocks while 20 jobs hold a slot,
            // so at most 20 uploads run at once, and take releases the slot.
            val queue = ArrayBlockingQueue<Unit>(20)
            val total = AtomicInteger(0)
            for (i in 0 until nrImages) { // launch in background
                val imageUri = imageUriList[i]
                val slot = slotList[i]
                launch(Dispatchers.IO) {
                    @Suppress("BlockingMethodInNonBlockingContext") // yes we are in IO dispatcher!
                    runInterruptible {
                        queue.put(Unit) // wait until we can run the job
                    }
                    // A failure is retried once; a second failure propagates, cancels the sibling
                    // uploads in coroutineScope and is thrown to the caller of uploadImages.
                    try {
                        uploadPhoto(imageUri, slot)
                    } catch (x: Throwable) {
                        if (x is CancellationException) {
                            throw x
                        }
                        AppLog.error(x, "retry once")
                        uploadPhoto(imageUri, slot)
                    }
                    val done = total.addAndGet(1)
                    // switch to the main thread to update the progress
                    withContext(Dispatchers.Main) {
                        // Integer share scaled to 99: with 3 photos this gives 33, 66 and 99, so
                        // these uploads alone never reach 100.
                        viewModel.setUploadProgress(done * 99 / nrImages)
                    }

                    @Suppress("BlockingMethodInNonBlockingContext") // yes we are in IO dispatcher!
                    runInterruptible {
                        queue.take() // notify we can run another job
                    }
                }
            }
            // Logged as soon as the jobs are launched, but coroutineScope returns only after every
            // child finishes or one fails.
            AppLog.debug("upload image jobs scheduled. ")
        }
    }

    /*
    Decodes the image at inputUri, scales it down so that its longer side
    is at most 512 px and encodes it as JPEG.
     */
    private fun loadScaledJpeg(inputUri: String): ByteArray {
        val maxDim = 512  // resize photos

        val uri = Uri.parse(inputUri)
        val afd = runCatching {
            requireContext().contentResolver.openAssetFileDescriptor(uri, "r")
        }.getOrThrow() ?: throw IOException("asset not found")
        val origin = afd.createInputStream().use { ins ->
            BitmapFactory.decodeStream(ins)
        }
        val originWidth = origin.width
        val originHeight = origin.height
        AppLog.debug("size origin, ${originWidth}x$originHeight , bytes: ${origin.byteCount}")

        val maxOlen = if (originWidth > originHeight) originWidth else originHeight
        // A 4000x3000 image gives scale 0.128 and a target of 512x384; at 512 px or less the scale
        // stays 1.
        val scale = if (maxOlen > maxDim) maxDim.toFloat() / maxOlen else 1f

        val targetWidth = (originWidth * scale).toInt()
        val targetHeight = (originHeight * scale).toInt()
        val scaledBitmap = createScaledBitmap(origin, targetWidth, targetHeight, null, false)
        // The two bitmaps can be the same object, so origin is recycled only when a new one was
        // returned.
        if (scaledBitmap != origin) {
            origin.recycle()
        }

        return ByteArrayOutputStream(2048).use { outs ->
            val result = scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 96, outs)
            if (!result) {
                throw StreamCorruptedException("Cannot compress bitmap to stream")
            }
            AppLog.debug("scaled ${scaledBitmap.width}x${scaledBitmap.height}, bytes:${scaledBitmap.byteCount}, compressed ${outs.size()}")
            outs.toByteArray()
        }.also {
            // Recycled only after toByteArray has copied the encoded bytes.
            scaledBitmap.recycle()
        }
    }
}
