/*
 * Hosts a photo-upload flow that swaps pages in one fragment container and reacts to string events
 * from the view model. setupViews picks the first page from the entry channel: the pick page for
 * AWARENESS, theme selection otherwise. setupData starts the search, observes events and asks for
 * image read permission. Login and options screens open through result launchers, whose callbacks
 * notify the view model only on RESULT_OK and then always return to the pick page. The pick, theme
 * and upload pages share one back stack, so showPickPhotos2 checks existing fragment tags before
 * it pops or adds.
 */
package com.lorvavio.android.vaib.create

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.settings.orDefault
import logging.AppLog
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActivityUploadPhotosBinding
import com.lorvavio.android.vaib.ui.login.AuthType
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.vaib.ai.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadPhotosActivity : BaseActivity<ActivityUploadPhotosBinding>(ActivityUploadPhotosBinding::inflate) {

    companion object {
        /**
         * Name of the back stack entry added for the pick page when a theme page sits beneath it;
         * popping to this name with flags 0 leaves the pick page on top.
         */
        private const val STATE_NAME_PICK_PHOTOS = "state_name_pick"

        /**
         * Tags that showPickPhotos2 looks up with findFragmentByTag to learn which pages already
         * exist.
         */
        private const val PAGE_TAG_THEME = "page_tag_theme"
        private const val PAGE_TAG_PICK = "page_tag_pick"

        /**
         * Event strings matched by the observer in setupData; any other string falls through the
         * when and does nothing.
         */
        private const val EVENT_SHOW_OPTIONS = "event_show_options"
        private const val EVENT_SHOW_LOGIN = "event_show_login"
        private const val EVENT_SHOW_PICK = "event_show_pick"
        private const val EVENT_ENSURE_ORDER_ERROR = "event_ensure_order_error"
        private const val EVENT_THEME_ERROR = "event_theme_error"
        private const val EVENT_SHOW_AVATAR_PROCESSING = "event_show_avatar_processing"
        private const val EVENT_SHOW_UPLOAD = "event_show_upload"
        private const val EVENT_UPLOAD_ERROR_FALLBACK = "event_upload_error_fallback"
        private const val EXTRA_KEYWORD = "extra_keyword" // String
        private const val EXTRA_ENTRY_CHANNEL = "extra_entry_channel" // EntryChannel

        /**
         * The keyword must be present, because setupData reads it with !!; the channel is read
         * back with getSerializableExtra.
         */
        fun createIntent(context: Context, keyword: String, entryChannel: EntryChannel): Intent {
            return Intent(context, UploadPhotosActivity::class.java).apply {
                putExtra(EXTRA_KEYWORD, keyword)
                putExtra(EXTRA_ENTRY_CHANNEL, entryChannel)
            }
        }
    }

    private val viewModel: UploadPhotosViewModel by viewModel()

    /**
     * Lazy, so the intent is read on first use; channel is null when the extra is absent or of
     * another type, and that value goes to orDefault with AWARENESS.
     */
    private val entryChannel: EntryChannel by lazy {
        // API 33 and up use the typed overload; older versions use the deprecated untyped call
        // with a safe cast.
        val channel: EntryChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_ENTRY_CHANNEL, EntryChannel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_ENTRY_CHANNEL) as? EntryChannel
        }
        channel.orDefault(EntryChannel.AWARENESS)
    }

    /**
     * Launchers are registered as field initializers, because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onLoginResult(result)
        }

    private val optionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOptionsResult(result)
        }

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            onPermissionResult(result)
        }

    /**
     * Any result code, including cancel, leads back to the pick page; only RESULT_OK informs the
     * view model.
     */
    private fun onLoginResult(result: ActivityResult) {
        AppLog.log("Login result, ${result.resultCode}")
        if (result.resultCode == RESULT_OK) {
            viewModel.onLoginResult()
        }
        // back to pick list
        showPickPhotos2()
    }

    private fun onOptionsResult(result: ActivityResult) {
        AppLog.log("Options result, ${result.resultCode}")
        if (result.resultCode == RESULT_OK) {
            viewModel.onOptionsResult()
        }
        // back to pick list
        showPickPhotos2()
    }

    /**
     * On denial the dialog cannot be dismissed, so the user must choose Settings or Cancel, and
     * both paths finish this activity.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            AppLog.log("read external permission granted")
        } else {
            // show dialog to allow in setting
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_Dialog_General))
                .setTitle("Please Allow Access to your Photos")
                .setMessage("This allows Pixora to use photos from your library to generate avatars.")
                .setCancelable(false)
                .setPositiveButton("Settings") { _, _ -> openAppSettings() }
                .setNegativeButton("Cancel") { _, _ -> finish() }
                .show()
        }
    }

    /**
     * Opens this app's details page in system settings in a new task, then finishes, so the flow
     * is not kept behind settings.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
        finish()
    }

    /**
     * Example: theme page shown, then pick added with a back stack entry; later both tags exist,
     * so popBackStack(name, 0) removes pages above pick and keeps theme beneath it. Without a
     * theme page, pick was added with no back stack entry, so popping null inclusive clears every
     * entry, such as the upload page, back to pick.
     */
    private fun showPickPhotos2() {
        // theme page shown before, so pick page can go back to it
        val canBack =
            supportFragmentManager.findFragmentByTag(PAGE_TAG_THEME) != null
        // pick photos already shown
        val haveShown = supportFragmentManager.findFragmentByTag(PAGE_TAG_PICK) != null
        if (haveShown) {
            // back to pick photos
            supportFragmentManager.popBackStack(
                if (canBack) STATE_NAME_PICK_PHOTOS else null,
                if (canBack) 0 else FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.fragment_content,
                    PickPhotosFragment::class.java,
                    null,
                    PAGE_TAG_PICK
                )
                // Only with a theme page beneath does the pick page get a back stack entry, so
                // Back returns to theme selection.
                if (canBack) {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
                    addToBackStack(STATE_NAME_PICK_PHOTOS)
                }
            }.commit()
        }
    }

    /**
     * Not added to the back stack, so it stays the root page for non-AWARENESS channels.
     */
    private fun showSelectTheme() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.fragment_content,
                SelectThemeFragment::class.java,
                null,
                PAGE_TAG_THEME
            )
        }.commit()
    }

    override fun setupViews() {
        when (entryChannel) {
            EntryChannel.AWARENESS -> {
                showPickPhotos2()
            }

            else -> {
                showSelectTheme()
            }
        }
    }

    override fun setupData() {
        // Throws if the keyword extra is missing.
        viewModel.startSearch(intent.getStringExtra(EXTRA_KEYWORD)!!, entryChannel)

        // The observer follows this activity's lifecycle; null events are logged and then skipped.
        viewModel.events.observe(this) { event: String? ->
            // ui event
            AppLog.log("ui event: $event")
            if (null == event) return@observe
            when (event) {
                EVENT_THEME_ERROR, EVENT_ENSURE_ORDER_ERROR -> {
                    showToast(getString(R.string.something_went_wrong))
                }

                EVENT_SHOW_LOGIN -> {
                    // login
                    LoginActivity.start(
                        this@UploadPhotosActivity,
                        AuthType.SignUp,
                        loginLauncher,
                        true
                    )
                }

                EVENT_SHOW_OPTIONS -> {
                    // With no order, this event does nothing.
                    viewModel.order?.let {
                        // options
                        optionsLauncher.launch(
                            OptionsActivity.createIntent(
                                this@UploadPhotosActivity,
                                it,
                                entryChannel
                            )
                        )
                    }
                }

                EVENT_SHOW_PICK -> {
                    // select photos again
                    showPickPhotos2()
                }

                // The upload page has no tag and an unnamed back stack entry, so either pop in
                // showPickPhotos2 removes it.
                EVENT_SHOW_UPLOAD -> {
                    // show upload fragment
                    supportFragmentManager.beginTransaction().apply {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_MATCH_ACTIVITY_OPEN)
                        replace(R.id.fragment_content, UploadPhotosFragment::class.java, null)
                        addToBackStack(null)
                    }.commit()
                }

                // Hands RESULT_OK back to the caller and closes the flow.
                EVENT_SHOW_AVATAR_PROCESSING -> {
                    // done
                    setResult(RESULT_OK)
                    finish()
                }

                // upload failed, let the user pick photos again
                EVENT_UPLOAD_ERROR_FALLBACK -> {
                    // The only button reopens the pick page; cancel is disabled, so the user
                    // cannot dismiss the dialog without taking that path.
                    AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_Dialog_General))
                        .setTitle("Upload Failed")
                        .setMessage("An error occurred. Please try again. ")
                        .setCancelable(false)
                        .setPositiveButton("Try Again") { _, _ -> showPickPhotos2() }
                        .show()
                }
            }
        }

        // Requested each time setupData runs; on API 33 and up READ_MEDIA_IMAGES is asked for,
        // because READ_EXTERNAL_STORAGE no longer grants image access there.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        )
    }
}
