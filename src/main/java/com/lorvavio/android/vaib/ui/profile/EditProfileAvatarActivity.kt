/*
 * Lets the user replace their profile avatar. It shows the current image passed in the launch
 * intent, opens PickAvatarActivity for a new one, and hands the picked URL to
 * EditProfileAvatarViewModel, whose previewBitmap feeds the crop editor. Tapping the caption sends
 * the editor's scaled crop rectangle to the view model, while uiState drives the caption's
 * progress spinner and closes the screen with RESULT_OK on Idle. System and title-bar back presses
 * share one callback that asks for confirmation only once a preview exists.
 */
package com.lorvavio.android.vaib.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.extension.launchWithDefaults
import app.extension.onClick
import coil.load
import com.lorvavio.android.vaib.album.PickAvatarActivity
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActivityEditProfileAvatarBinding
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R
import dialog.ConfirmDialog
import logging.AppLog
import org.koin.android.ext.android.inject

class EditProfileAvatarActivity :
    BaseActivity<ActivityEditProfileAvatarBinding>(ActivityEditProfileAvatarBinding::inflate) {

    companion object {
        fun createIntent(context: Context, imageUrl: String?): Intent {
            val intent = Intent(context, EditProfileAvatarActivity::class.java)
            // With a null URL no extra is added, so setupViews reads null back.
            imageUrl?.let { intent.putExtra("extra_image_url", it) }
            return intent
        }
    }

    private val viewModel by inject<EditProfileAvatarViewModel>()

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val pickAvatarLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAvatarPicked(it)
        }

    override fun setupViews() {
        // Passing this ties the callback to the activity's lifecycle, so it is removed when the
        // activity is destroyed.
        backPressedCallback = onBackPressedDispatcher.addCallback(this) {
            showLeaveConfirmDialog()
        }
        binding.titleView.setBackListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val imageUrl = intent.getStringExtra("extra_image_url")
        binding.imageView.load(imageUrl) {
            placeholder(R.drawable.ic_default_contact_green)
            error(R.drawable.ic_default_contact_green)
        }

        binding.pickButton.onClick(lifecycleScope) {
            val intent = PickAvatarActivity.createIntent(this)
            pickAvatarLauncher.launch(intent)
        }
        binding.caption.onClick(lifecycleScope) {
            val rect = binding.editImage.getScaledCroppedRect()
            viewModel.uploadImageClip(rect)
        }
    }

    override fun setupData() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // The bitmap stays null until loadImage succeeds; null values are skipped here, and the
        // same null check decides whether leaving needs confirmation.
        viewModel.previewBitmap.observe(this) {
            if (it != null) binding.editImage.setImage(it)
        }
        launchWithDefaults(lifecycleScope) {
            // flowWithLifecycle stops collecting below STARTED and restarts on return, so state is
            // never applied while the activity is stopped.
            viewModel.uiState.flowWithLifecycle(lifecycle).collect { handleState(it) }
        }
        launchWithDefaults(lifecycleScope) {
            viewModel.errors.flowWithLifecycle(lifecycle).collect {
                // The error value is ignored; each emission shows the same generic toast.
                showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    // Leaves directly when nothing was picked, otherwise asks before discarding the new image.
    private fun showLeaveConfirmDialog() {
        if (viewModel.previewBitmap.value == null) {
            // Disabling the callback first lets the dispatcher fall through to the default back
            // handling instead of calling this method again.
            backPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        } else {
            ConfirmDialog(this).run {
                setTitleRes(R.string.dialog_confirm_leave_edit_avatar_title)
                setMessageRes(R.string.dialog_confirm_leave_edit_avatar_desc)
                setConfirmTextRes(R.string.discard_changes)
                setOnConfirmListener {
                    backPressedCallback.isEnabled = false
                    this@EditProfileAvatarActivity.onBackPressedDispatcher.onBackPressed()
                }
                show()
            }
        }
    }

    private fun handleState(state: EditProfileAvatarViewModel.UiState) {
        when (state) {
            is EditProfileAvatarViewModel.UiState.Loading -> {
                if (state.isLoading) {
                    binding.caption.showProgress {
                        progressColor = -1
                        gravity = 2
                    }
                } else {
                    binding.caption.hideProgress(R.string.done)
                }
            }
            EditProfileAvatarViewModel.UiState.Idle -> {
                setResult(Activity.RESULT_OK)
                finish()
            }

            else -> {
            }
        }
    }

    private fun onAvatarPicked(result: ActivityResult) {
        // A cancelled pick leaves the preview and editor unchanged.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val imageUrl = PickAvatarActivity.getAvatarUrl(result.data)
        AppLog.log("pick avatar, $imageUrl")
        if (imageUrl != null) {
            viewModel.loadImage(imageUrl)
        }
    }
}
