/*
 * Runs an onboarding screen that switches between a looping bundled video and a four-page photo
 * banner, then routes the user into avatar creation. On every start and after a successful login
 * result, it asks AwarenessViewModel to check order status. The view model's destinationFlow then
 * decides whether to open the avatar class bottom sheet, hand off to the social feed or album set
 * and finish, or open payment options. The upload button's busy state is set by its click handler,
 * by loadingFlow, and cleared when the bottom sheet is destroyed. Login and logout status flows
 * are reset after each read so every event is acted on once.
 */
package com.lorvavio.android.vaib.onboarding

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataTracker
import app.extension.hide
import app.extension.invisible
import app.extension.launchRepeatSafely
import app.extension.launchRepeatIn
import app.extension.launchWithDefaults
import app.extension.onClick2
import app.extension.onClick
import app.extension.showBillingError
import app.extension.show
import app.feed.PageState
import logging.AppLog
import session.UserSession
import app.settings.NotificationHelper
import app.settings.fallbackOnError
import app.settings.registerLifecycleCallbacks
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.ActivityAwarenessBinding
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.showResumeDialog
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.login.AuthType
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.main.MainActivity
import landing.LandingFragmentInfo
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.lorvavio.android.vaib.widget.LineIndicator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AwarenessActivity : BaseActivity<ActivityAwarenessBinding>(ActivityAwarenessBinding::inflate) {
    /**
     * A getter rather than a stored value, so it reads pageTitle when asked; by then construction
     * has initialized that later-declared property.
     */
    override val screenName get() = pageTitle

    /**
     * Scoped to this activity through Koin's viewModel delegate; the login view model below is a
     * plain lazy Koin injection resolved on first use.
     */
    private val awarenessViewModel: AwarenessViewModel by viewModel()
    private val loginViewModel: LoginViewModel by inject()

    private val billingManager: BillingManager by inject()

    /**
     * Back goes to MainActivity when loadingFlow is true and does not finish this screen;
     * otherwise it just finishes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (awarenessViewModel.loadingFlow.value) {
                MainActivity.launch(this@AwarenessActivity, LandingFragmentInfo.SocialFeed, null, false)
            } else {
                finish()
            }
        }
    }

    /**
     * Only a result carrying login_success set to true triggers the refresh. Missing data or a
     * missing extra yields null or false and does nothing. The FCM token is posted on GlobalScope,
     * so that work is not tied to this activity's lifecycle.
     */
    override fun onActivityResultOk(result: ActivityResult) {
        super.onActivityResultOk(result)
        result.data?.getBooleanExtra("login_success", false).let {
            if (it == true) {
                updateSignUpButton()
                loadData()
                NotificationHelper.getAndPostFCMToken(GlobalScope)
            }
        }
    }

    /**
     * Runs on each return to the foreground, so the order status is re-checked and the video
     * resumed every time the screen becomes visible, including after coming back from payment
     * options.
     */
    override fun onStart() {
        super.onStart()

        updateSignUpButton()
        loadData()

        binding.videoBannerContainer.video.start()
    }

    override fun setupViews() {
        // Added with this activity as lifecycle owner, so the callback is only active while
        // started and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.apply {
            btnBannerBack.onClick(lifecycleScope) {
                switchBanner(BannerType.VideoBanner)
            }

            videoBannerContainer.video.apply {
                // The android.resource scheme with the raw resource id plays the video bundled in
                // this app's package.
                setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.awareness}"))

                // Only logs the error kind; returning true keeps the player from showing its own error dialog.
                setOnErrorListener { mp, what, extra ->
                    when (what) {
                        MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                            AppLog.error("MEDIA_ERROR_UNKNOWN")
                        }
                        MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                            AppLog.error("MEDIA_ERROR_SERVER_DIED")
                        }
                        else -> {
                            AppLog.error("MEDIA_ERROR_Others")
                        }
                    }
                    // The extra code is mapped in a second, independent branch, so every error
                    // writes two log lines: one for the error kind and one for its detail.
                    when (extra) {
                        -110 -> {
                            AppLog.error("MEDIA_ERROR_TIMED_OUT")
                        }
                        -1004 -> {
                            AppLog.error("MEDIA_ERROR_IO")
                        }
                        -1007 -> {
                            AppLog.error("MEDIA_ERROR_MALFORMED")
                        }
                        -1010 -> {
                            AppLog.error("MEDIA_ERROR_UNSUPPORTED")
                        }
                        1 -> {
                            AppLog.error("MEDIA_ERROR_UNKNOWN")
                        }
                        else -> {
                            AppLog.error("MEDIA_ERROR_Others")
                        }
                    }
                    true
                }

                setOnPreparedListener {
                    // Looping is set once the player is ready, so the video restarts at its end
                    // instead of stopping; the player reference may be null.
                    it?.isLooping = true
                    AppLog.debug("video onPrepared")
                }
            }
            videoBannerContainer.button.onClick(lifecycleScope) {
                switchBanner(BannerType.PhotoBanner)
            }

            banner.apply {
                // Auto loop is off, so pages change only when the user swipes. The lifecycle
                // observer ties the banner to this activity's lifecycle.
                setIndicator(LineIndicator(context))
                isAutoLoop(false)
                addBannerLifecycleObserver(this@AwarenessActivity)

                // Each entry holds an image resource, a description string resource id resolved
                // later at bind time, and a state label already resolved here; labels alternate
                // between before and after.
                val list = listOf(
                    BannerDataModel(
                        R.mipmap.ic_awareness_one,
                        R.string.tex_awareness_description_one,
                        getString(R.string.before),
                    ),
                    BannerDataModel(
                        R.mipmap.ic_awareness_two,
                        R.string.tex_awareness_description_two,
                        getString(R.string.after),
                    ),
                    BannerDataModel(
                        R.mipmap.ic_awareness_three,
                        R.string.tex_awareness_description_three,
                        getString(R.string.before),
                    ),
                    BannerDataModel(
                        R.mipmap.ic_awareness_four,
                        R.string.tex_awareness_description_four,
                        getString(R.string.after),
                    ),
                )

                setAdapter(OnBoardingBannerAdapter(list))
            }

            uploadNow.onClick(lifecycleScope) {
                DataTracker.trackClick("Upload Now First Screen Clicked")

                // An empty user name starts the phone login flow instead of opening the dialog.
                // The button stays busy and disabled until the dialog is destroyed or
                // loadingFlow turns false.
                if (UserSession.userName.isEmpty()) {
                    uploadNow.showProgress {
                        progressColor = -1
                        gravity = 2
                    }
                    uploadNow.isEnabled = false
                    // If this login succeeds, getLoginStatus emits true and the collector in
                    // setupData opens the avatar class dialog.
                    loginViewModel.loginWithPhone(AuthType.Login.type, null, null, true)
                } else {
                    showAvatarClassDialog()
                }
            }
            // The same button logs out when a session exists. The logout outcome comes back
            // through getLogoutStatus, which relabels the button and notifies the view model.
            signUpOrLogin.onClick2 {
                if (UserSession.isLoggedIn()) {
                    loginViewModel.logout()
                } else {
                    DataTracker.trackClick("Sign Up or Log In Clicked")
                    LoginActivity.start(
                        this@AwarenessActivity,
                        AuthType.Login,
                        resultLauncher,
                    )
                }
            }
        }

        applyStatusBarColor(ContextCompat.getColor(this, R.color.black))

        // Binds the button to this activity so showProgress and hideProgress can swap its label
        // for a spinner; it is bound before any click can run.
        bindProgressButton(binding.uploadNow)

        // Pending purchases and thrown errors become toasts, and unhandled billing responses show
        // the billing error UI. Other events are ignored. Collection is tied to the RESUMED state.
        billingManager.getEvents().onEach {
            when (it) {
                is BillingFailure.WrongStatePurchase -> {
                    FnfApp.showToast(R.string.purchase_item_pending)
                }
                is BillingFailure.ThrowableError -> {
                    // Falls back to the generic message when the throwable has none.
                    FnfApp.showToast(
                        it.throwable.message ?: getString(R.string.something_went_wrong)
                    )
                }
                is BillingFailure.UnhandledResponse -> {
                    it.billingResult.showBillingError()
                }
                else -> {}
            }
        }.launchRepeatIn(this, Lifecycle.State.RESUMED)
    }

    override fun setupData() {
        updateSignUpButton()

        // repeatOnLifecycle starts collecting on each STARTED and cancels on stop, so events
        // arriving in the background wait until the screen is visible again.
        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.getLogoutStatus().collect {
                    // Null is the reset value written below, so an already-consumed status is
                    // skipped.
                    if (it == null) return@collect
                    val isLogout = it
                    // Consume the status so it is handled only once
                    loginViewModel.getLogoutStatus().emit(null)
                    updateSignUpButton()
                    // A false status still relabels the button; only a real logout clears the view
                    // model's state.
                    if (isLogout) {
                        awarenessViewModel.onLogout()
                    }
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginViewModel.getLoginStatus().collect {
                    // A null first element is the reset value; the second element of the pair is
                    // not read here.
                    val isLogin = it.first ?: return@collect
                    // Consume the status so it is handled only once
                    loginViewModel.getLoginStatus().emit(Pair(null, null))
                    if (isLogin) {
                        showAvatarClassDialog()
                    }
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // While true, the button is held busy and disabled. When false, its label text is
                // restored and it is enabled again. This runs on each restart of collection, so it
                // can override the state the click handler set.
                awarenessViewModel.loadingFlow.collect {
                    if (!it) {
                        binding.uploadNow.hideProgress(R.string.text_create_now)
                        binding.uploadNow.isEnabled = true
                    } else {
                        binding.uploadNow.showProgress {
                            progressColor = -1
                            gravity = 2
                        }
                        binding.uploadNow.isEnabled = false
                    }
                }
            }
        }

        lifecycleScope.launchWithDefaults {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                awarenessViewModel.destinationFlow.collect {
                    // Null means no destination has been decided yet.
                    it ?: return@collect
                    when (it) {
                        is PageState.Empty -> {
                            // No pending order: the check is marked complete and creation starts
                            // from the avatar class dialog.
                            awarenessViewModel.completeOrderCheck()
                            showAvatarClassDialog()
                        }
                        is PageState.SocialFeedState -> {
                            when (it) {
                                is PageState.SocialFeedState.SocialFeed -> {
                                    SocialFeedFragment.launchWithStatus(
                                        this@AwarenessActivity,
                                        it.status,
                                        it.orderId,
                                    )
                                    // Finishing after the handoff keeps Back from returning to
                                    // onboarding; the same holds for the album set branch below.
                                    finish()
                                }
                                is PageState.SocialFeedState.UnackedSocialFeed -> {
                                    AlbumSetFragment.launch(
                                        this@AwarenessActivity,
                                        it.args,
                                    )
                                    finish()
                                }
                                else -> {}
                            }
                        }
                        is PageState.PaymentOptionsPage -> {
                            // Opened without finishing, so Back comes here again and onStart
                            // re-checks the order status.
                            startActivity(
                                OptionsActivity.createIntent(this@AwarenessActivity, it.avatarOrder, it.entryChannel)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        // Unlike the other collectors, this one runs until the activity is destroyed, not only
        // while started. Retry re-runs the order check, and cancel finishes the screen.
        awarenessViewModel.errorRetryFlow.onEach {
            if (it == "event_error_retry_check_status") {
                showErrorDialog({ loadData() }, { finish() })
            }
        }.launchIn(lifecycleScope)

        // Collected only while resumed, so a resume prompt is never raised behind another screen.
        launchRepeatSafely(Lifecycle.State.RESUMED) {
            awarenessViewModel.resumeBillingFlow.collect { args ->
                val type = args.actualOrderType
                when (type) {
                    FnfOrder.Type.AvatarGeneration -> {
                        // Only avatar generation orders offer to resume. Confirming asks the view
                        // model to move to payment options with the host order and its entry
                        // channel.
                        showResumeDialog(this@AwarenessActivity, type) {
                            awarenessViewModel.gotoPaymentOptionsPage(args.hostAvatarOrder, args.entryChannel)
                        }
                    }
                    is FnfOrder.Type.General, FnfOrder.Type.UnWatermark, FnfOrder.Type.MiniAlbum -> {
                        // These order types are reported through fallbackOnError with Unit instead
                        // of being thrown, so the collector keeps running.
                        UnsupportedOperationException(
                            "Active $type does not supposedly happen in ${this@AwarenessActivity}"
                        ).fallbackOnError(Unit)
                    }
                    else -> {}
                }
            }
        }
    }

    // region - Data
    // region - data constants
    private val pageTitle = "Awareness Page"
    // endregion - data constants
    // endregion - data

    // region - helper functions
    private fun updateSignUpButton() {
        // Reflects UserSession at call time. It is called from onStart, setupData, a successful
        // login result and the logout collector, so the label follows every session change seen
        // here.
        binding.signUpOrLogin.text = if (UserSession.isLoggedIn()) {
            getString(R.string.log_out)
        } else {
            getString(R.string.signup_and_login)
        }
    }

    private fun loadData() {
        awarenessViewModel.checkOrderStatus()
    }

    /**
     * The dialog dismisses itself on the button press, so the handler has nothing further to do.
     */
    private fun onErrorDialogOk(dialog: DialogInterface, id: Int) {
    }

    /**
     * If either action is given, the dialog cannot be dismissed by Back or an outside tap, and a
     * button is added only for each non-null action. For example, retry plus finish gives two
     * buttons and no cancel. With both null, it is a cancelable dialog with a single OK.
     */
    private fun showErrorDialog(retryAction: (() -> Unit)?, cancelAction: (() -> Unit)?) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_Dialog_General))
            .setTitle(R.string.oops)
            .setMessage(R.string.something_went_wrong_try_again)
        if (retryAction != null || cancelAction != null) {
            builder.setCancelable(false)
            if (retryAction != null) {
                builder.setPositiveButton(R.string.retry) { dialog, id ->
                    retryAction()
                }
            }
            if (cancelAction != null) {
                builder.setNegativeButton(R.string.cancel) { dialog, id ->
                    cancelAction()
                }
            }
        } else {
            builder.setCancelable(true)
                .setPositiveButton(android.R.string.ok, ::onErrorDialogOk)
        }

        builder.show()
    }

    /**
     * Selects which of the two stacked banner views switchBanner shows.
     */
    enum class BannerType {
        PhotoBanner,
        VideoBanner,
    }
    /**
     * Pausing rather than stopping keeps the video position, so switching back resumes from the
     * same frame. The photo banner and its back button use invisible, not hide, when the video is
     * shown.
     */
    private fun switchBanner(type: BannerType) {
        binding.apply {
            when (type) {
                BannerType.PhotoBanner -> {
                    banner.show()
                    btnBannerBack.show()
                    videoBannerContainer.video.apply {
                        pause()
                    }
                    videoBannerContainer.root.hide()
                }
                BannerType.VideoBanner -> {
                    banner.invisible()
                    btnBannerBack.invisible()
                    videoBannerContainer.video.apply {
                        start()
                    }
                    videoBannerContainer.root.show()
                }
            }
        }
    }

    private fun showAvatarClassDialog() {
        val tagAvatarClass = "page_tag_avatar_class"
        // Returns early while a dialog with this tag is visible, since both the login collector
        // and the destination flow can ask for it. A tagged fragment that exists but is not
        // visible does not block a new one.
        supportFragmentManager.findFragmentByTag(tagAvatarClass).let {
            if (it?.isVisible == true) {
                return
            }
        }
        AvatarClassBottomSheetDialog.newInstance(EntryChannel.AWARENESS).let {
            it.show(supportFragmentManager, tagAvatarClass)

            // When the dialog is destroyed, the upload button leaves its busy state whether it was
            // set by the click handler or by loadingFlow.
            supportFragmentManager.registerLifecycleCallbacks(it, onDestroy = {
                binding.uploadNow.hideProgress(R.string.text_create_now)
                binding.uploadNow.isEnabled = true
            })
        }
    }
    // endregion - helper functions

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child views are looked up once per holder and reused on each bind.
         */
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.samplePic)

        private val descriptionView: MaterialTextView = itemView.findViewById(R.id.description)

        private val stateView: MaterialTextView = itemView.findViewById(R.id.tvState)

        fun bind(data: BannerDataModel) {
            imageView.setImageResource(data.background)
            // The description is a string resource id, so the Int overload of setText resolves it
            // here.
            descriptionView.setText(data.description)
            stateView.text = data.state
        }
    }

    /**
     * Wraps the fixed list; the banner library calls onCreateHolder per view and onBindView per
     * page.
     */
    class OnBoardingBannerAdapter(dataList: List<BannerDataModel>) : BannerAdapter<BannerDataModel, BannerViewHolder>(dataList) {
        override fun onBindView(holder: BannerViewHolder, data: BannerDataModel, position: Int, size: Int) {
            holder.bind(data)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // Each holder inflates its own copy of the onboarding item layout into the banner's
            // parent.
            return BannerViewHolder(
                BannerUtils.getView(parent, R.layout.rv_item_onboarding_item),
            )
        }
    }

    companion object {
        /**
         * Starts the screen with no extras; every route into avatar creation is decided after the
         * order status check.
         */
        fun launch(context: Context) = context.startActivity(
            Intent(context, AwarenessActivity::class.java),
        )
    }
}
