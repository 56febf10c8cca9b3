/*
 * Bottom sheet that offers two ways to start a post. The first option opens the avatar class sheet
 * with the new-collection entry channel. The second option starts the avatar picking screen. Once
 * the views are ready, it wires both clicks, gives the view model to the data-bound layout and
 * starts the order-state check.
 */
package com.lorvavio.android.vaib.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvavio.android.vaib.album.PickAvatarActivity
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.DialogCreatePostOptionsBottomSheetBinding
import app.extension.onClick
import app.extension.viewLifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePostOptionsBottomSheetDialog : BaseViewBindingBottomSheetFragment<DialogCreatePostOptionsBottomSheetBinding>() {
    
    private val viewModel: CreatePostOptionsViewModel by viewModel()
    
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogCreatePostOptionsBottomSheetBinding.inflate(inflater)
    
    override fun onViewReady() {
        binding?.run {
            firstOptionLayout.onClick(viewLifecycleScope) {
                AvatarClassBottomSheetDialog.newInstance(EntryChannel.NEW_COLLECTION)
                    .show(parentFragmentManager, null)
            }
            secondOptionLayout.onClick(viewLifecycleScope) {
                PickAvatarActivity.start(requireContext())
            }
        }
        bindViewModel()
    }
    
    private fun bindViewModel() {
        binding?.setViewModel(viewModel)
        // The binding needs a lifecycle owner to observe the view model's LiveData. Without one,
        // the layout would not update when the order check finishes.
        binding?.lifecycleOwner = viewLifecycleOwner
        viewModel.checkOrderState()
    }
    
}
