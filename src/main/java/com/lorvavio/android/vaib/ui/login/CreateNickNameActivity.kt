/*
 * Shows a nickname entry screen whose action-bar title, heading and button label come from intent
 * extras as string resource IDs, with optional prefill from the user's profile. A click on the
 * continue button hides the keyboard and asks NickNameViewModel to create the nickname. The view
 * model drives the screen through its lengthValid value, which enables the button, and its state
 * stream. Loading shows or hides a spinner on the button, Idle logs success, sets RESULT_OK and
 * closes the screen, and Error only logs the failure.
 */
package com.lorvavio.android.vaib.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.DataTracker
import app.extension.launchWithDefaults
import app.extension.onClick
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActCreateNicknameBinding
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R
import org.koin.android.ext.android.inject

class CreateNickNameActivity :
    BaseActivity<ActCreateNicknameBinding>(ActCreateNicknameBinding::inflate) {

    override val screenName: String = "Nickname Page"

    companion object {
        private const val EXTRA_ACTION_BAR_TITLE = "extra_action_bar_title"
        private const val EXTRA_CONTENT_TITLE = "extra_content_title"
        private const val EXTRA_CONTENT_ACTION = "extra_content_action"
        private const val EXTRA_FETCH_PROFILE = "extra_fetch_profile"

        /**
         * Sign-up entry point: it uses the sign-up strings, leaves fetchProfile false and starts
         * the screen with startActivity rather than for a result.
         */
        fun launch(context: Context) {
            val intent = createIntent(
                context = context,
                title = R.string.signup,
                contentTitle = R.string.nickname_create_title,
                contentAction = R.string.text_continue,
            )
            context.startActivity(intent)
        }

        /**
         * The three Int parameters are string resource IDs, not text. When an extra is absent,
         * setupViews falls back to the nickname-edit strings and to text_continue.
         */
        fun createIntent(
            context: Context,
            @StringRes title: Int,
            @StringRes contentTitle: Int,
            @StringRes contentAction: Int,
            fetchProfile: Boolean = false,
        ): Intent {
            return Intent(context, CreateNickNameActivity::class.java).apply {
                putExtra(EXTRA_ACTION_BAR_TITLE, title)
                putExtra(EXTRA_CONTENT_TITLE, contentTitle)
                putExtra(EXTRA_CONTENT_ACTION, contentAction)
                putExtra(EXTRA_FETCH_PROFILE, fetchProfile)
            }
        }
    }

    /**
     * Lazy so that the intent is read only after the activity exists. The same ID labels the
     * button at setup and restores its label when the spinner is hidden.
     */
    private val contentAction: Int by lazy {
        intent.getIntExtra(EXTRA_CONTENT_ACTION, R.string.text_continue)
    }

    private val viewModel: NickNameViewModel by inject()

    override fun setupViews() {
        binding.titleView.setTitleText(
            getString(
                intent.getIntExtra(
                    EXTRA_ACTION_BAR_TITLE,
                    R.string.nickname_edit_action_bar_title,
                )
            )
        )
        binding.titleView.setBackListener {
            finish()
        }

        binding.tvTipContent.setText(
            intent.getIntExtra(EXTRA_CONTENT_TITLE, R.string.nickname_edit_title)
        )

        binding.btnContinue.setText(contentAction)
        // Registers the button with the progress-button library before the state collector calls
        // showProgress or hideProgress on it.
        bindProgressButton(binding.btnContinue)

        binding.btnContinue.onClick(lifecycleScope) {
            hideKeyboard()
            viewModel.createNickName()
        }
    }

    override fun setupData() {
        binding.setNickNameViewModel(viewModel)
        binding.lifecycleOwner = this
        // The button is enabled only while the view model reports a valid length.
        viewModel.lengthValid.observe(this) {
            binding.btnContinue.isEnabled = it
        }

        // Prefill happens only when the caller passed fetchProfile as true, which launch never
        // does.
        if (intent.getBooleanExtra(EXTRA_FETCH_PROFILE, false)) {
            viewModel.initInputFromProfile()
        }

        lifecycleScope.launchWithDefaults {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is NickNameViewModel.Loading -> {
                            if (state.loading) {
                                binding.btnContinue.showProgress {
                                    progressColor = Color.WHITE
                                    gravity = DrawableButton.GRAVITY_CENTER
                                }
                            } else {
                                // Passing contentAction puts back the original label in place of
                                // the spinner.
                                binding.btnContinue.hideProgress(contentAction)
                            }
                        }
                        // Idle is handled as a completed submission, so it is logged as a success
                        // before the screen finishes with RESULT_OK.
                        NickNameViewModel.Idle -> {
                            DataTracker.trackClick("Nickname Submission Attempted", Pair("result", "true"))
                            hideKeyboard()
                            setResult(RESULT_OK)
                            finish()
                        }
                        is NickNameViewModel.Error -> {
                            // The failure is only logged here. The screen stays open, and this
                            // branch shows no message.
                            DataTracker.trackClick("Nickname Submission Attempted", "result" to "failed")
                        }
                        is NickNameViewModel.Typing -> {}
                    }
                }
            }
        }
    }
}
