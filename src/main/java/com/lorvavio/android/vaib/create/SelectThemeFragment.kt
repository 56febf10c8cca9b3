/*
 * Shows a two-column grid of avatar themes and forwards every user action to an
 * UploadPhotosViewModel scoped to the host activity, so its state outlives this fragment's view.
 * setupViews wires the back, confirm and "choose for me" taps and attaches the grid, its spacing
 * decoration and the controller. initViewModel binds the view model to the layout, starts
 * collecting theme state and only then asks the view model to load themes. Taps on theme items go
 * through the controller to clickTheme, and each non-loading state pushes the theme list and
 * selected ids back into the controller.
 */
package com.lorvavio.android.vaib.create

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.create.adapter.AvatarThemeController
import com.lorvavio.android.vaib.databinding.FragmentSelectThemeBinding
import com.vaib.ai.R
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.viewLifecycleScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SelectThemeFragment : BaseFragment<FragmentSelectThemeBinding>(FragmentSelectThemeBinding::inflate) {

    override val screenName: String = "New Collection Themes Page"

    private val viewModel by activityViewModel<UploadPhotosViewModel>()

    /**
     * Created once per fragment instance rather than per view, and hands the tapped theme straight
     * to clickTheme.
     */
    private val controller = AvatarThemeController {
        viewModel.clickTheme(it)
    }

    override fun setupViews() {
        binding.run {
            toolbarTitle.setBackListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            themeLabel.onClick(viewLifecycleScope) {
                // The qualified this keeps the call on the fragment's view model rather than a
                // viewModel member of the binding inside run.
                this@SelectThemeFragment.viewModel.confirmThemes()
            }
            footerText.onClick(viewLifecycleScope) {
                this@SelectThemeFragment.viewModel.chooseThemesForMe()
            }
            themeRecycler.run {
                // The spacing decoration reads spans from this GridLayoutManager and adds no
                // offsets under any other layout manager.
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(SpacingItemDecoration(context))
                setController(controller)
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        binding.run {
            setViewModel(this@SelectThemeFragment.viewModel)
            // Lets the binding observe lifecycle-aware data in its layout expressions only while
            // the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }

        // Collection starts before initThemes is called, so updates produced by loading reach the
        // controller.
        viewLifecycleScope.launchWithDefaults {
            viewModel.themeStateFlow.collect { state ->
                if (!state.isLoading) {
                    controller.setData(state.themeList, state.selectedIds)
                }
            }
        }

        viewModel.initThemes()
    }

    /**
     * Every item gets small spacing below. Items narrower than the full row get large spacing on
     * their outer edge and half the small spacing on each inner edge, so two neighbours sum to one
     * small gap; if small spacing were 8px, the inner edges would be 4 + 4 = 8px.
     */
    private class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val smallSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8)
        private val largeSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_16)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The same Rect can be passed in again for another view, so it is reset before any
            // offsets are set.
            outRect.setEmpty()
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed have no adapter position and keep zero offsets.
            if (position == RecyclerView.NO_POSITION) return
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanLookup = layoutManager.spanSizeLookup
            val spanCount = layoutManager.spanCount
            val spanSize = spanLookup.getSpanSize(position)

            outRect.bottom = smallSpacing

            // Full-width items only get bottom spacing.
            if (spanSize != spanCount) {
                // Integer division rounds down, so an odd spacing such as 9 gives 4 per side.
                val halfSpacing = smallSpacing / 2
                val spanIndex = spanLookup.getSpanIndex(position, spanCount)
                // With two columns, span index 0 takes this branch and index 1 with size 1 gives 1
                // + 1 == 2, the last-span branch, so the middle branch only applies with three or
                // more columns.
                if (spanIndex == 0) {
                    // if it is the first span, add large spacing to left
                    outRect.left = largeSpacing
                    outRect.right = halfSpacing
                } else if (spanIndex + spanSize == spanCount) {
                    // if it is the last span, add large spacing to right
                    outRect.left = halfSpacing
                    outRect.right = largeSpacing
                } else {
                    // if it's in the middle, add small spacing to both sides
                    outRect.left = halfSpacing
                    outRect.right = halfSpacing
                }
            }
        }
    }

    companion object
}
