/*
 * Shows mood options in a two-column grid inside a bottom sheet and writes the chosen mood to a
 * view model shared with the host activity. When the view is ready, the grid gets its controller
 * and the close button navigates up. The mood items flow is then collected, and each list goes to
 * the controller together with the preselected id from the navigation args. Tapping an item stores
 * its id and formatted text in that view model, then closes the sheet.
 */
package com.lorvavio.android.vaib.ui.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.extension.launchWithDefaults
import app.extension.onClick
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.databinding.FragmentMoodlistBinding
import com.lorvavio.android.vaib.ui.post.adapter.MoodListController
import com.lorvavio.android.vaib.ui.post.adapter.formatMood
import com.vaib.ai.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MoodListFragment : BaseViewBindingBottomSheetFragment<FragmentMoodlistBinding>() {
    companion object {
        private const val spanCount: Int = 2
    }

    private val args: MoodListFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the selected mood stays in the same instance as other fragments
     * of that activity.
     */
    val viewModel: CreatePostViewModel by activityViewModel()

    /**
     * Stores the selection before navigating up, so the value is already set when the sheet
     * closes.
     */
    private val controller: MoodListController = MoodListController {
        viewModel.setSelectedItem(it.id, it.formatMood())
        findNavController().navigateUp()
    }

    override fun onViewReady() {
        binding?.apply {
            moodList.addItemDecoration(GridItemDecoration(requireContext(), spanCount = spanCount))
            moodList.setController(controller)

            closeButton.onClick(lifecycleScope) {
                findNavController().navigateUp()
            }

            lifecycleScope.launchWithDefaults {
                // Collection stops below STARTED and starts again each time the sheet returns to
                // STARTED.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.moodItems.collect { list ->
                        controller.setData(args.selectedUUID, list)
                    }
                }
            }

        }
        // Runs outside the binding block, so the flag is reset even when binding is null.
        viewModel.setPostSuccess(false)
    }

    override val layoutId: Int get() {
        return R.layout.fragment_moodlist
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoodlistBinding {
        return FragmentMoodlistBinding.inflate(inflater, container, false)
    }
}
