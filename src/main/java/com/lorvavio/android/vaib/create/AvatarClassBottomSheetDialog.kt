/*
 * Shows avatar classes in a two-column grid inside a cancelable bottom sheet and opens the photo
 * upload screen once a class is chosen. onViewReady sets up the terms text, close button and grid,
 * then initViewModel starts two collectors before asking the view model to load classes. The state
 * collector pushes the class list and selected id into the controller whenever loading has
 * finished. The event collector handles ClassSelected by tracking the click and starting
 * UploadPhotosActivity with the class id and the entry channel read from the navigation arguments.
 */
package com.lorvavio.android.vaib.create

import app.analytics.DataTracker
import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.create.adapter.AvatarClassController
import com.lorvavio.android.vaib.databinding.DialogAvatarClassBottomSheetBinding
import com.lorvavio.android.vaib.ui.web.WebActivity
import com.vaib.ai.R
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.setClickSpan
import app.extension.viewLifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarClassBottomSheetDialog :
    BaseViewBindingBottomSheetFragment<DialogAvatarClassBottomSheetBinding>() {

    private val viewModel: AvatarClassViewModel by viewModel()

    private val args: AvatarClassBottomSheetDialogArgs by navArgs()
    private var terms: String = "https://assets.app.example/documents/terms-and-conditions.pdf"
    private var privacy: String = "https://assets.app.example/documents/privacy-notice.pdf"
    private var code: String = "https://assets.app.example/documents/code-of-conduct.pdf"

    /**
     * Clicks are only forwarded to the view model; navigation happens later, in the ClassSelected
     * branch of initViewModel.
     */
    private val controller: AvatarClassController = AvatarClassController(
        classClickListener = { avatarClass ->
            viewModel.clickAvatarClass(avatarClass)
        }
    )

    companion object {
        // Packs the entry channel into the fragment arguments so that args, read through navArgs,
        // can find it; without arguments, navArgs throws when first accessed.
        fun newInstance(entryChannel: EntryChannel): AvatarClassBottomSheetDialog {
            return AvatarClassBottomSheetDialog().apply {
                val navArgs = AvatarClassBottomSheetDialogArgs.Builder(entryChannel).build()
                arguments = navArgs.toBundle()
            }
        }
    }

    init { isCancelable = true }

    override val screenName: String
        get() = "Gender Selection Page"

    /**
     * Lazy, so args is read only when tracking needs it, after the arguments bundle has been
     * attached.
     */
    override val trackingParams: Array<Pair<String, String>> by lazy {
        arrayOf(args.entryChannel.eventProperty)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAvatarClassBottomSheetBinding {
        // Inflates without the container, so the parent's layout params are not applied to the
        // root view.
        return DialogAvatarClassBottomSheetBinding.inflate(inflater)
    }

    override fun onViewReady() {
        binding?.apply {
            setupTermsText(requireContext())
            closeButton.onClick(viewLifecycleScope) {
                dismiss()
            }
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(ItemSpacingDecoration(context))
                setController(controller)
            }
        }
        initViewModel()
    }

    private fun initViewModel() {
        // Launched before initClasses is called, so the first loaded state is collected; states
        // still loading are skipped, and the grid keeps its previous data.
        viewLifecycleScope.launchWithDefaults {
            viewModel.uiState.collect { uiState ->
                if (!uiState.isLoading) {
                    controller.setData(
                        uiState.classList,
                        uiState.selectedId
                    )
                }
            }
        }
        viewLifecycleScope.launchWithDefaults {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so an
            // activity is never started from a stopped view.
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is AvatarClassViewModel.ViewEvent.ClassSelected -> {
                        // A class without a name is tracked with an empty gender value instead of
                        // being dropped.
                        val gender = event.avatarClass.className?.lowercase() ?: ""
                        DataTracker.trackClick(
                            "Continue From Gender Selection Clicked",
                            "gender" to gender,
                            args.entryChannel.eventProperty
                        )
                        startActivity(
                            UploadPhotosActivity.createIntent(
                                context = requireContext(),
                                keyword = event.avatarClass.classId,
                                entryChannel = args.entryChannel
                            )
                        )
                    }
                }
            }
        }
        // Called last, after both collectors are running.
        viewModel.initClasses()
    }

    private fun setupTermsText(context: Context) {
        val termsMessage =
            context.getString(R.string.text_login_scheme_msg)
        val termsStart = termsMessage.indexOf("Terms and Conditions")
        val privacyStart = termsMessage.indexOf("Privacy Notice")
        val codeStart = termsMessage.indexOf("Code of Conduct")
        val spannable = SpannableString(termsMessage).apply {
            // The end offset is the start plus the phrase length: 20 characters for "Terms and
            // Conditions", 14 for "Privacy Notice" and 15 for "Code of Conduct". If the string
            // resource changes one of these phrases, both the indexOf text and the length must
            // change with it.
            setClickSpan(context, termsStart, termsStart + 20) {
                WebActivity.launch(
                    context = context,
                    title = "Terms and Conditions",
                    url = terms
                )
            }
            setClickSpan(context, privacyStart, privacyStart + 14) {
                WebActivity.launch(
                    context = context,
                    title = "Privacy Notice",
                    url = privacy
                )
            }
            setClickSpan(context, codeStart, codeStart + 15) {
                WebActivity.launch(
                    context = context,
                    title = "Code of Conduct",
                    url = code
                )
            }
        }
        binding?.apply {
            infoMessageText.text = spannable
            // Without LinkMovementMethod, the TextView does not send taps to the click spans.
            infoMessageText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Outer columns get the large spacing at the edge and half of it toward the neighbour;
    // full-span items get no offsets.
    private class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private val smallSpacing =
            context.resources.getDimensionPixelSize(R.dimen.spacing_8)

        private val largeSpacing =
            context.resources.getDimensionPixelSize(R.dimen.spacing_16)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The Rect is reused between calls, so it is cleared first; every early return then
            // leaves the item with zero offsets.
            outRect.setEmpty()
            val position = parent.getChildAdapterPosition(view)
            // NO_POSITION is returned for views that are not bound to an adapter position, such as
            // views being removed.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanSizeLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanSize = spanSizeLookup.getSpanSize(position)
            if (spanSize == spanCount) {
                return
            }

            outRect.top = smallSpacing

            // For example, if spacing_16 resolves to 32 px, then gap is 16. In two columns, the
            // left item gets 32 on the left and 16 on the right, and the right item gets 16 on the
            // left and 32 on the right. The columns therefore sit 32 apart, the same as the outer
            // edges.
            val gap = largeSpacing / 2

            val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
            when {
                spanIndex == 0 -> {
                    outRect.left = largeSpacing
                    outRect.right = gap
                }
                // With two spans and span size 1, span index 1 lands here. The else branch is
                // reached only for items between the outer columns, which needs more than two
                // spans.
                spanIndex + spanSize == spanCount -> {
                    outRect.left = gap
                    outRect.right = largeSpacing
                }
                else -> {
                    outRect.left = gap
                    outRect.right = gap
                }
            }
        }
    }
}
