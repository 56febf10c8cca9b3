/*
 * Runs the login screen, where a user enters a country code and phone number or picks a Google
 * account, and returns a result to whoever launched it. The phone path goes from the Continue
 * button to LoginViewModel.sendSms. The result comes back through getSmsStatus and opens
 * VerifySmsActivity. The Google path goes from beginSignIn to the signInLauncher, then
 * handleSignInResult, then loginWithGoogle, with the outcome arriving through getLoginStatus. Each
 * status flow is collected only while STARTED, and each status is reset to (null, null) once
 * handled. Success always goes through finishWithSuccess, and setupViews must run initGoogleSignIn
 * before any click handler or onDestroy touches oneTapClient.
 */
package com.lorvavio.android.vaib.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.DataTracker
import appbar.ToolbarConfig
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActLoginBinding
import com.lorvavio.android.vaib.http.response.CountryModel
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInCredential
import com.vaib.ai.R
import com.lorvavio.android.vaib.dialog.DialogHelper
import app.extension.extractErrorMessage
import app.extension.hide
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog
import app.settings.ConfigurationFetcher
import app.settings.ErrorTracker

class LoginActivity : BaseActivity<ActLoginBinding>(ActLoginBinding::inflate) {

    override val screenName = "Phone Number First Screen Page"

    /**
     * Replaced by the "login_type" extra in setupViews; it is passed to sendSms, loginWithGoogle
     * and VerifySmsActivity, and a SignUp value also opens CreateNickNameActivity after a login.
     */
    private var loginType = AuthType.Login.type
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes;
     * getViewModel returns this same instance.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Both are assigned only in initGoogleSignIn; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * rejects registration once the activity is STARTED.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            handleSignInResult(result)
        }

    /**
     * An OK result delivered here is treated as a finished login, so the screen closes with
     * success.
     */
    override fun onActivityResultOk(result: ActivityResult) {
        super.onActivityResultOk(result)
        finishWithSuccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Depends on setupViews having run initGoogleSignIn, since oneTapClient is lateinit.
        oneTapClient.signOut()
    }

    override fun setupViews() {
        initGoogleSignIn()
        // A missing extra falls back to the plain login type.
        loginType = intent.getStringExtra("login_type") ?: AuthType.Login.type

        if (intent.getBooleanExtra("disable_back", false)) {
            // An enabled callback that does nothing swallows back presses
            onBackPressedDispatcher.addCallback(this) {  }
            showHideBackButton(false)
        }

        (supportFragmentManager.findFragmentByTag("countryCodeFragment") as? CountryCodeFragment)
            ?.let { attachCountrySelectListener(it) }

        binding.apply {

            this.setLoginViewModel(getViewModel())

            fnfToolbar.imgAppName.hide()

            fnfToolbar.toolbar.setTitleTextAppearance(this@LoginActivity, R.style.TitleStyle)
            fnfToolbar.toolbar.title = getString(R.string.signup_and_login)
            fnfToolbar.toolbar.setNavigationOnClickListener {
                finish()
            }

            tvCode.onClick(lifecycleScope) {
                showCountryCodePicker()
            }

            // Continue is enabled only when both the trimmed account and the country code are
            // non-empty; input of only spaces trims to empty and keeps it disabled.
            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun afterTextChanged(editable: Editable?) {
                    val account = editable?.trim()?.toString()
                    btnContinue.isEnabled = !account.isNullOrEmpty() &&
                        binding.tvCode.text.toString().isNotEmpty()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            // Must be bound before showProgress or hideProgress is called on this button.
            this@LoginActivity.bindProgressButton(btnContinue)

            btnContinue.onClick(lifecycleScope) {
                DataTracker.track("Phone Number Submitted")
                btnContinue.showProgress {
                    progressColor = Color.WHITE
                    gravity = 2
                }
                // Stays disabled against repeated submits until handleState re-enables it after
                // the SMS status arrives.
                btnContinue.isEnabled = false
                hideKeyboard()
                loginViewModel.sendSms(loginType, buildPhoneNumber())
            }

            actionSocialGoogle.onClick(lifecycleScope) {
                // The listeners are bound to this activity, so Play Services drops them when the
                // activity stops instead of calling back into a stopped screen.
                oneTapClient.beginSignIn(signInRequest)
                    .addOnSuccessListener(this@LoginActivity) { result -> launchSignIn(result) }
                    .addOnFailureListener(this@LoginActivity) { e ->
                        ErrorTracker.reportException(e)
                        showToast(e.message)
                    }
            }
        }
    }

    override fun setupData() {

        lifecycleScope.launchWithDefaults {
            // Collection is cancelled on stop and restarted on start, so a status emitted again is
            // only handled while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().getSmsStatus().collect { state -> handleState(state) }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().getLoginStatus().collect { state ->
                    val isLoggedIn = state.first ?: return@collect
                    // Reset the status so it is not handled again
                    getViewModel().getLoginStatus().emit((null to null))
                    if (isLoggedIn) {
                        // On sign-up the nickname screen is opened before this one finishes; a
                        // plain login only finishes.
                        if (loginType == AuthType.SignUp.type) {
                            CreateNickNameActivity.launch(this@LoginActivity)
                        }
                        finishWithSuccess()
                    }
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().errorFlow.collect { event -> handleErrorEvent(event) }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel()
                    .getSelectedCountry()
                    .collect { country ->
                        if (country == null) return@collect

                        val currentText = binding.tvCode.text
                        // Only fills an empty field, so a default country never overwrites a code
                        // the user already picked through the listener.
                        if (currentText.isNullOrEmpty()) {
                            binding.tvCode.text = country.code
                        }
                    }
            }
        }

        // Started once here; a picker tap with an empty list starts another fetch.
        loginViewModel.fetchCountryCodes()

    }

    override fun provideToolbar(): Pair<Toolbar, ToolbarConfig> {
        return binding.fnfToolbar.toolbar to ToolbarConfig(title = R.string.signup_and_login)
    }

    /**
     * Refreshes configuration, then hands the launcher RESULT_OK with "login_success" = true.
     */
    private fun finishWithSuccess() {
        ConfigurationFetcher.fetch()
        setResult(RESULT_OK, Intent().putExtra("login_success", true))
        finish()
    }

    /**
     * Joins the code text with the trimmed account; the code itself is not trimmed, so "+44" and "
     * 7700900123 " give "+447700900123".
     */
    private fun buildPhoneNumber() = binding.let { "${it.tvCode.text}${it.etAccount.text.toString().trim()}" }

    private fun getViewModel(): LoginViewModel {
        return loginViewModel
    }

    private fun handleSignInResult(result: ActivityResult) {
        // Any non-OK result, such as the user dismissing the account picker, is ignored with no
        // message.
        if (result.resultCode == RESULT_OK) {
            runCatching {
                val credential: SignInCredential = oneTapClient.getSignInCredentialFromIntent(result.data)
                // A missing ID token is thrown so that it takes the same report-and-toast path as
                // a failed credential read.
                credential.googleIdToken
                    ?.let { getViewModel().loginWithGoogle(loginType, it) }
                    ?: throw IllegalStateException("No ID token")
            }.onFailure { e ->
                ErrorTracker.reportException(e)
                showToast(e.message)
            }
        }
    }

    private fun initGoogleSignIn() {
        // Used as the server client ID, so the issued ID token is meant for that web client rather
        // than for this app.
        val webClientId = getString(R.string.default_web_client_id)
        oneTapClient = Identity.getSignInClient(this)
        // Filtering by authorized accounts is off, so any Google account on the device is offered,
        // which sign-up needs.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(webClientId)
                    .build()
            )
            .build()
    }

    private fun showCountryCodePicker() {
        // With no countries loaded yet, it only starts a fetch and shows nothing; the user has to
        // tap again.
        if (getViewModel().getCountryList().isEmpty()) {
            getViewModel().fetchCountryCodes()
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag("countryCodeFragment")
        // The listener is attached only when the fragment is created here; an existing fragment
        // got its listener when created or in setupViews.
        if (fragment == null) {
            fragment = CountryCodeFragment()
            attachCountrySelectListener(fragment)
            ft.add(R.id.flContainer, fragment, "countryCodeFragment")
        } else {
            ft.show(fragment)
        }
        // Runs synchronously and does not throw if state was already saved, though the change can
        // then be lost.
        ft.commitNowAllowingStateLoss()
    }

    private fun attachCountrySelectListener(fragment: CountryCodeFragment) {
        fragment.listener = object : CountrySelectListener {
            override fun onCountrySelected(country: CountryModel) {
                binding.tvCode.text = country.code
                country.iso3166?.alpha2?.let {
                    DataTracker.addCommonTraits("phone_country" to it)
                }
            }
        }
    }

    /**
     * Returns true whenever the fragment exists, even if it was already hidden, and false only
     * when there is none.
     */
    fun hideCountryCodePicker(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("countryCodeFragment")
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(fragment)
            ft.commitNowAllowingStateLoss()
            return true
        }
        return false
    }

    /**
     * A null first value, which includes the reset value, means there is nothing to handle.
     */
    private suspend fun handleState(state: Pair<Boolean?, String?>) {
        val isSms = state.first ?: return
        // Reset the status so it is not handled again
        getViewModel().getSmsStatus().emit((null to null))
        // The button is updated on the main thread whatever context the collector runs in.
        withContext(Dispatchers.Main) {
            binding.btnContinue.hideProgress(R.string.text_continue)
            binding.btnContinue.isEnabled = true
        }
        // True means the SMS was sent, so verification starts with the same number and type; false
        // shows the message in second only when it is non-empty.
        if (isSms) {
            VerifySmsActivity.start(
                context = this,
                account = buildPhoneNumber(),
                type = loginType,
                startForResult = resultLauncher
            )
        } else {
            if (!state.second.isNullOrEmpty()) {
                showToast(state.second.toString())
            }
        }
    }

    private fun handleErrorEvent(event: LoginViewModel.LoginEvent) {
        // Only ApiError events are handled; other events are dropped.
        if (event is LoginViewModel.LoginEvent.ApiError) {
            val errorMessage = event.throwable.extractErrorMessage()
            // shown is true only when a message was extracted and the dialog was shown; otherwise
            // a generic toast appears.
            val shown = errorMessage?.let { failureMsg ->
                DialogHelper.createBuilder(this, R.string.close)
                    .setMessage(failureMsg)
                    .show()
            } != null
            if (!shown) {
                showToast(getString(R.string.something_went_wrong))
            }
        }
    }

    private fun launchSignIn(result: BeginSignInResult) {
        // A failure to launch the pending intent is reported and logged, with no message shown to
        // the user.
        runCatching {
            val request = IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
            signInLauncher.launch(request)
        }.onFailure { e ->
            ErrorTracker.reportException(e)
            AppLog.d(e)
        }
    }

    companion object {

        /**
         * Fills the extras that setupViews reads. Launching through the caller's launcher lets
         * that caller receive the RESULT_OK set by finishWithSuccess.
         */
        fun start(context: Context,
                  loginType: AuthType,
                  startForResult: ActivityResultLauncher<Intent>,
                  disableBack: Boolean = false
        ) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("login_type", loginType.type)
            intent.putExtra("disable_back", disableBack)
            startForResult.launch(intent)
        }

    }

}
