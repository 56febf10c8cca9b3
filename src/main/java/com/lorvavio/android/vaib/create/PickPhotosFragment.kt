/*
 * Lets the user pick up to 20 PNG or JPEG photos, filters them by type and size, and merges their
 * URI strings into the view model's photo list, which a three-column grid displays. Tapping tvNext
 * opens the guide screen for a result, and its return always launches the system photo picker.
 * Picker results are filtered, a persistable read grant is attempted for each photo, and the
 * survivors are merged. The grid's selection changes, and the counter and empty views, drive
 * selection, upload and removal through the view model.
 */
package com.lorvavio.android.vaib.create

import app.analytics.DataTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentPickPhotosBinding
import com.vaib.ai.R
import app.extension.onClick
import app.extension.showToast
import app.extension.viewLifecycleScope
import logging.log
import logging.logError
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.settings.AppSettings

class PickPhotosFragment :
    BaseFragment<FragmentPickPhotosBinding>(FragmentPickPhotosBinding::inflate) {

    /**
     * Obtained from the hosting activity's scope through Koin, so other screens of that activity
     * share the same photo list and selection.
     */
    private val viewModel by activityViewModel<UploadPhotosViewModel>()

    override val screenName: String
        get() = "Photo Upload Page"
    override val trackingParams: Array<Pair<String, String>>
        get() = arrayOf(viewModel.entryChannel.eventProperty)

    /**
     * Each selection change from the grid is forwarded unchanged to the view model.
     */
    private val adapter = PickPhotosAdapter {
        viewModel.setSelectedIds(it)
    }

    /**
     * Created in a property initializer because registerForActivityResult must be called before
     * the fragment is created, not later in a click handler.
     */
    private val pickVisualMediaLauncher = createPickerLauncher()

    private fun isSupportedMimeType(uri: Uri?): Boolean {
        // A null uri, a detached fragment or an unknown type all produce null, which the array
        // never contains, so the answer is false.
        return supportedMimeTypes.contains(uri?.let { context?.contentResolver?.getType(it) })
    }

    private fun isFileSizeValid(uri: Uri?): Boolean {
        if (uri == null) return false
        val contentResolver = requireContext().contentResolver
        // A thrown error and a null descriptor both leave totalSize null, and a null size rejects
        // the photo.
        val totalSize = runCatching {
            contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                afd.length // Total file size in bytes
            }
        }
            .onFailure { logError(it, "check file size error") }
            .getOrNull()
        // At most 16 MiB per photo
        return totalSize != null && totalSize <= 16_777_216L
    }

    private fun createPickerLauncher(): ActivityResultLauncher<PickVisualMediaRequest> {
        // The contract itself caps the picker at 20 items, matching the take(20) limits below.
        return registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(20)
        ) { uris ->
            // Handle the returned list of Uris
            if (uris.isNotEmpty()) {
                log("PhotoPicker, Number of items selected: ${uris.size}")
                // The sequence is lazy, so once 20 URIs pass the checks, the remaining ones are
                // neither checked nor granted a permission.
                val validUris = uris.asSequence().mapNotNull {
                    when {
                        // Type is checked first, so the file is only opened for a size check when
                        // its type is accepted.
                        !isSupportedMimeType(it) -> {
                            logError(IllegalArgumentException("Media type not supported"))
                            null
                        }

                        !isFileSizeValid(it) -> {
                            logError(IllegalArgumentException("Media size not valid"))
                            null
                        }

                        else -> {
                            it
                        }
                    }?.let { uri ->
                        runCatching {
                            // A failed grant is only logged; the URI is still kept even though it
                            // may not stay readable later.
                            context?.contentResolver?.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }.onFailure { error -> logError(error) }
                        uri.toString()
                    }
                }.take(20).toList()
                if (validUris.isNotEmpty()) {
                    // Existing photos come first, so they win over new ones; e.g. 15 existing plus
                    // 10 new, 2 of them duplicates, gives 23 distinct, and take(20) keeps the 15
                    // old and the first 5 new.
                    val merged = (viewModel.photos.value.orEmpty() + validUris)
                        .distinct()
                        .take(20)
                    viewModel.setPhotos(merged)
                }
            } else {
                log("PhotoPicker, No media selected")
            }
        }
    }

    private fun launchPhotoPicker() {
        // The photos observer clears this key once more than one photo is listed.
        if (AppSettings.isFirstOpen("show_select_tips")) {
            Toast.makeText(
                requireContext(),
                "You might need to long press a image to enable multiple selects",
                Toast.LENGTH_LONG
            ).show()
        }

        // If no activity can handle the picker intent, the user gets a toast instead of a crash.
        try {
            // Launch the photo picker and let the user choose only supported media types.
            pickVisualMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } catch (e: ActivityNotFoundException) {
            logError(e)
            showToast("Can't find photo picker")
        }
    }

    private fun onClickGuideline() {
        // Whatever result the guide returns, onPickerResult opens the picker next.
        guideLauncher.launch(PickGuideActivity.newIntent(requireContext()))
    }

    private val guideLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onPickerResult,
    )

    /**
     * The result and its code are ignored; returning from the guide, even by cancelling, opens the
     * picker.
     */
    private fun onPickerResult(result: ActivityResult) {
        launchPhotoPicker()
    }

    private fun onUploadNowClicked(view: View) {
        DataTracker.trackClick(
            "Upload Now Second Screen Clicked",
            viewModel.entryChannel.eventProperty
        )
        viewModel.goToUpload()
    }

    private fun onClearClicked(view: View) {
        viewModel.removeSelectedPhotos()
    }

    override fun setupViews() {
        binding.apply {
            toolBarTitle.setBackListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Unlike tvNext, this opens the guide with a plain startActivity, so coming back does
            // not open the picker.
            btnConfirm.onClick(viewLifecycleScope) {
                run {
                    // A null submitEnabled value is reported as "before selection".
                    val afterSelection = if (this@PickPhotosFragment.viewModel.submitEnabled.value == true) {
                        "after selection"
                    } else {
                        "before selection"
                    }
                    DataTracker.trackClick("Check Guidelines Clicked", Pair("page", afterSelection))
                }
                startActivity(PickGuideActivity.newIntent(requireContext()))
            }

            tvNext.onClick(viewLifecycleScope) {
                DataTracker.trackClick(
                    "Select Photos Clicked",
                    this@PickPhotosFragment.viewModel.entryChannel.eventProperty
                )
                onClickGuideline()
            }
            tvCounter.setOnClickListener {
                onUploadNowClicked(it)
            }
            tvEmpty.setOnClickListener {
                onClearClicked(it)
            }
            rvPhotos.apply {
                // The decoration and the layout manager both use 3 columns; they must match, or
                // the column math below is off.
                addItemDecoration(GridSpacingDecoration(context, 3))
                layoutManager = GridLayoutManager(context, 3)
                adapter = this@PickPhotosFragment.adapter
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.photos.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            if (it.size > 1) {
                AppSettings.setFirstOpen("show_select_tips", false)
            }
        })
    }

    /**
     * Splits horizontal spacing so that the gaps between columns are equal and every cell loses
     * the same width.
     */
    private class GridSpacingDecoration(
        context: Context,
        private val spanCount: Int,
    ) : RecyclerView.ItemDecoration() {

        private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_1)
        /**
         * Stays 0 here, so the outer columns touch the grid's edges.
         */
        private var edgeSpacing = 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With spacing s, column 0 gets 0 and 2s, the middle gets s and s, and the last gets
            // 2s and 0. Every gap is 3s, and every cell gives up 2s in total.
            val column = position % spanCount

            val left: Int
            val right: Int

            when (column) {
                0 -> { // first column
                    left = edgeSpacing
                    right = spacing * 2
                }

                spanCount - 1 -> { // last column
                    left = spacing * 2
                    right = edgeSpacing
                }

                else -> { // middle column
                    left = spacing
                    right = spacing
                }
            }

            outRect.left = left
            outRect.right = right

            // E.g. position 4 with 3 columns is row 1, column 1, so it gets a 2s top gap; row 0
            // has none.
            val row = position / spanCount
            outRect.top = if (row == 0) 0 else spacing * 2
            outRect.bottom = 0
        }
    }

    companion object {
        /**
         * Compared exactly against the type string the content resolver reports.
         */
        private val supportedMimeTypes = arrayOf("image/png", "image/jpeg")
    }
}
