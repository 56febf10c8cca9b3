/*
 * Screen where the user enters a code sent by SMS for the account passed in, either to sign up or
 * to log in. setupViews reads the account and login type from the launching intent, sets the texts
 * for that type and wires the resend link and the submit button to LoginViewModel. setupData then
 * collects four view-model flows while the screen is started: the countdown text, the SMS send
 * status, the login result and API errors. A successful login returns RESULT_OK to the launcher
 * given to start and, for sign-up or when a profile is needed, opens the nickname screen.
 */
package com.lorvavio.android.vaib.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.LoginExt
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActVerifySmsBinding
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.vaib.ai.R
import com.lorvavio.android.vaib.dialog.DialogHelper
import app.extension.extractErrorMessage
import app.extension.launchWithDefaults
import app.extension.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifySmsActivity : BaseActivity<ActVerifySmsBinding>(ActVerifySmsBinding::inflate) {
    override val screenName: String = "Phone Number Second Screen Page"

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Account from the "account" extra, or empty if it is missing; it is sent unchanged to both
     * sendSms and loginWithPhone.
     */
    private var account = ""

    override fun setupViews() {
        account = intent.getStringExtra("account") ?: ""
        // A missing extra falls back to sign-up. Sign-up hides the resend link and does not start
        // the countdown when the screen opens.
        loginType = intent.getStringExtra("login_type") ?: AuthType.SignUp.type
        binding.setLoginViewModel(viewModel)
        binding.run {
            titleView.setBackListener { finish() }

            // The submit button stays disabled until the trimmed code is non-empty.
            etVerifyCode.addTextChangedListener(OtpTextWatcher(this))

            // The tip title works as a resend link, requesting a new SMS for the same account and
            // login type.
            tvTipTitle.onClick(lifecycleScope) {
                viewModel.sendSms(loginType, account)
            }

            this@VerifySmsActivity.bindProgressButton(tvTitle)
            tvTitle.onClick(lifecycleScope) {
                tvTitle.showProgress {
                    progressColor = Color.WHITE
                    gravity = 2
                }
                // The button stays disabled until a login result arrives or the countdown ends;
                // both paths re-enable it.
                tvTitle.isEnabled = false
                hideKeyboard()
                viewModel.loginWithPhone(
                    loginType,
                    account,
                    etVerifyCode.text.toString().trim(),
                    false,
                )
            }
        }

        // Only the login path shows the resend link and starts the countdown here; in sign-up the
        // countdown starts only after a resend succeeds.
        if (loginType == AuthType.SignUp.type) {
            binding.titleView.setTitleText(getString(R.string.signup))
            binding.btnContinue.text = getString(R.string.verify_tip_title)
            binding.tvTipContent.text = getString(R.string.verify_tip_content)
            binding.tvTipTitle.visibility = View.GONE
        } else {
            binding.titleView.setTitleText(getString(R.string.login))
            binding.btnContinue.text = getString(R.string.welcome_back)
            binding.tvTipContent.text = getString(R.string.send_otp_to_phone, account)
            binding.tvTipTitle.visibility = View.VISIBLE
            viewModel.startCountdown()
        }
    }

    override fun setupData() {
        // repeatOnLifecycle cancels collection when the screen stops and starts it again from the
        // beginning when it starts, as in the three collectors below.
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any value other than "" or "0" is shown as time remaining in the secondary
                // colour, so "30" shows the countdown. "" or "0" turns the label back into the
                // purple resend prompt and resets the submit button.
                viewModel.getCountdown().collect { remaining ->
                    if (remaining.isNotEmpty() && !remaining.equals("0", ignoreCase = true)) {
                        binding.tvTipTitle.text = getString(R.string.send_otp_time_down, remaining)
                        binding.tvTipTitle.setTextColor(
                            ContextCompat.getColor(
                                this@VerifySmsActivity,
                                R.color.color_text_second,
                            ),
                        )
                    } else {
                        binding.tvTipTitle.text = getString(R.string.resend_otp)
                        binding.tvTipTitle.setTextColor(
                            ContextCompat.getColor(
                                this@VerifySmsActivity,
                                R.color.color_btn_purpler,
                            ),
                        )
                        // Resetting here means the button leaves its progress state once the
                        // countdown runs out, even if no login result has come back.
                        withContext(Dispatchers.Main) {
                            binding.tvTitle.hideProgress(R.string.text_continue)
                            binding.tvTitle.isEnabled = true
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSmsStatus().collect { status ->
                    val state = status.first
                    // A null first value carries no send result and is skipped.
                    if (state == null) return@collect

                    // After a successful send the countdown restarts. The label set here is
                    // replaced by the countdown collector when it next receives a value other than
                    // "" or "0".
                    if (state) {
                        viewModel.startCountdown()
                        binding.tvTipTitle.text = getString(R.string.resend_otp)
                        binding.tvTipTitle.setTextColor(
                            ContextCompat.getColor(
                                this@VerifySmsActivity,
                                R.color.color_btn_purpler,
                            ),
                        )
                    } else {
                        // On a failed send the label shows the countdown's current value, read
                        // directly rather than waiting for the next emission.
                        binding.tvTipTitle.text = getString(R.string.send_otp_time_down, viewModel.getCountdown().value)
                        binding.tvTipTitle.setTextColor(
                            ContextCompat.getColor(
                                this@VerifySmsActivity,
                                R.color.color_text_second,
                            ),
                        )
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLoginStatus().collect { (success, isNeedProfile) ->
                    binding.tvTitle.hideProgress(R.string.text_continue)
                    binding.tvTitle.isEnabled = true
                    if (success == null) return@collect

                    // Called for failures as well as successes; only the steps after the success
                    // check depend on success.
                    LoginExt.loginSuccess(success, isNeedProfile)
                    // Replaces the handled result with a null pair, which the check above skips,
                    // so the same result is not handled a second time when collection restarts.
                    viewModel.getLoginStatus().emit(Pair(null, null)) // clear done

                    if (success) {
                        // The caller gets RESULT_OK first. For sign-up, or a user this login
                        // created, the nickname screen is then started from this finishing activity.
                        finishWithResult()
                        if (loginType == AuthType.SignUp.type || isNeedProfile == true) {
                            CreateNickNameActivity.launch(this@VerifySmsActivity)
                        }
                    }
                }
            }
        }

        launchWithDefaults(lifecycleScope) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow.collect { event ->
                    when (event) {
                        is LoginViewModel.LoginEvent.ApiError -> {
                            // If no message can be extracted, no dialog is built and a generic
                            // toast is shown instead.
                            val apiMsg = event.throwable.extractErrorMessage()
                            // 顯示錯誤提示
                            val dialog = apiMsg?.let {
                                DialogHelper
                                    .createBuilder(this@VerifySmsActivity, R.string.close)
                                    .setMessage(it)
                                    .show()
                            }
                            if (dialog == null) {
                                showToast(getString(R.string.something_went_wrong))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK goes back to the ActivityResultLauncher passed to start.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Keeps the submit button in step with the code field; it holds the binding it was given and
     * does not watch the keystrokes themselves.
     */
    class OtpTextWatcher(
        private val binding: ActVerifySmsBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            val input = s?.trim()?.toString()
            // Enabled and clickable both follow the trimmed text, so input made only of spaces,
            // such as "   ", keeps the button off.
            binding.tvTitle.isEnabled = !input.isNullOrEmpty()
            binding.tvTitle.isClickable = !input.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * The extra keys must match the ones setupViews reads. The screen is always opened through
         * the launcher, so its RESULT_OK reaches the caller's callback.
         */
        fun start(
            context: Context,
            account: String,
            type: String,
            startForResult: ActivityResultLauncher<Intent>,
        ) {
            val intent = Intent(context, VerifySmsActivity::class.java).apply {
                putExtra("account", account)
                putExtra("login_type", type)
            }
            startForResult.launch(intent)
        }
    }

    /**
     * Default used only until setupViews replaces it with the intent extra.
     */
    private var loginType: String = AuthType.SignUp.type
}
