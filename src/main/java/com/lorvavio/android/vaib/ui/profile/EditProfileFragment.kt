/*
 * Edits the user's nickname and avatar. setupViews binds the view model to the layout: the save
 * button calls createNickName, and the avatar image or its label opens EditProfileAvatarActivity.
 * When that activity returns OK, the shared mainViewModel reloads the user profile. initViewModel
 * watches the nickname state to log submission results and hide the keyboard, and handleNavigation
 * asks for confirmation before leaving with an unsaved nickname.
 */
package com.lorvavio.android.vaib.ui.profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import app.analytics.DataTracker
import dialog.ConfirmDialog
import app.extension.launchRepeatIn
import app.extension.onClick
import app.extension.viewLifecycleOwnerSafe
import app.extension.viewLifecycleScopeSafe
import logging.AppLog
import app.settings.bindProgressLifecycle
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentEditProfileBinding
import com.lorvavio.android.vaib.dialog.DeleteAccountDialog
import com.lorvavio.android.vaib.ui.login.NickNameViewModel
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.vaib.ai.R
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>(FragmentEditProfileBinding::inflate) {
    private val viewModel: EditProfileViewModel by viewModel()
    /**
     * The launcher is registered as a property so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    private val avatarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAvatarPicked(result)
    }

    override fun setupViews(): Unit = with(binding) {
        val lifecycleOwner = viewLifecycleOwnerSafe
        val scope = viewLifecycleScopeSafe
        setViewModel(this@EditProfileFragment.viewModel)
        setAvatarSrc(CoilDrawableSrc.ResId(R.drawable.ic_default_contact_green))
        // Data binding needs a lifecycle owner to observe LiveData used in the layout; the view's
        // owner stops updates when the view is destroyed.
        this.lifecycleOwner = lifecycleOwner
        btnSave.bindProgressLifecycle(lifecycleOwner)
        btnSave.onClick(scope) { this@EditProfileFragment.viewModel.createNickName() }
        // The image and the text label share this handler, and it passes the current picture URL
        // so the avatar screen can start from it.
        val onChangeAvatarClick: () -> Unit = {
            avatarLauncher.launch(
                EditProfileAvatarActivity.createIntent(requireContext(), this@EditProfileFragment.viewModel.pictureUrl.value)
            )
        }
        ivAvatar.onClick(scope) { onChangeAvatarClick() }
        tvChangeAvatar.onClick(scope) { onChangeAvatarClick() }
        btnDeleteAccount.onClick(scope) {
            DeleteAccountDialog().show(parentFragmentManager, "DeleteAccountDialog")
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there.
        viewModel.state.onEach {
            when (it) {
                is NickNameViewModel.Loading, is NickNameViewModel.Typing -> Unit
                // Idle counts as a finished submission, so it logs a success and hides the
                // keyboard.
                NickNameViewModel.Idle -> {
                    DataTracker.trackClick(
                        "Nickname Submission Attempted",
                        Pair("result", "true")
                    )
                    hideKeyboard()
                }
                is NickNameViewModel.Error -> DataTracker.trackClick(
                    "Nickname Submission Attempted",
                    "result" to "failed"
                )
                else -> Unit
            }
        }.launchRepeatIn(viewLifecycleOwnerSafe, Lifecycle.State.STARTED)
    }

    override fun handleNavigation(navigation: Pair<NavController, AppBarConfiguration>?) {
        // The value is nullable, and null counts as unchanged.
        if (viewModel.nicknameChanged.value == true) {
            ConfirmDialog(requireContext()).apply {
                setTitleRes(R.string.dialog_confirm_leave_option_title)
                setMessageRes(R.string.unsaved_nickname_message)
                // Navigation goes ahead only on confirm; dismissing the dialog keeps the user
                // here.
                setOnConfirmListener {
                    super.handleNavigation(navigation)
                }
            }.show()
        } else {
            super.handleNavigation(navigation)
        }
    }

    private fun onAvatarPicked(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the profile unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            AppLog.i("avatar changed")
            mainViewModel.refreshUserProfile()
        }
    }
}
