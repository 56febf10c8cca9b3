/*
 * Hosts the app's main navigation screen, whose nav graph and start destination come from a
 * LandingFragmentInfo in the launch intent, plus an optional arguments bundle. setupViews builds
 * the graph and then wires the toolbar logo, bottom navigation and album badge to destination and
 * status flows. setupData starts the longer-lived observers: menu invalidation, logout-status
 * reset, returning to onboarding when the session ends, and a resume-purchase dialog that routes
 * by order type. onNewIntent either finishes the screen on an exit request or navigates to a newly
 * requested landing destination.
 */
package com.lorvavio.android.vaib.ui.main

import app.analytics.DataTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.lorvavio.android.vaib.album.AlbumLandingFragment
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.databinding.ActivityMainBinding
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.showResumeDialog
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentViewModel
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.vaib.ai.R
import app.settings.fallbackOnError
import app.extension.getContextColor
import app.extension.launchRepeatIn
import app.extension.launchRepeatSafely
import app.extension.launchWhenResumedSafely
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import landing.LandingFragmentInfo
import logging.AppLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import session.UserSession
import appbar.ToolbarConfig

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    companion object {
        private const val KEY_LANDING_FRAGMENT_INFO = "KEY_LANDING_FRAGMENT_INFO"
        private const val KEY_LANDING_FRAGMENT_ARGS = "KEY_LANDING_FRAGMENT_ARGS"
        private const val KEY_EXIT_APP = "KEY_EXIT_APP"

        /**
         * With clearTask, NEW_TASK plus CLEAR_TASK make this activity the only one in its task.
         * The args extra is written only when non-null, so landingFragmentArgs reads null
         * otherwise.
         */
        fun launch(
            context: Context,
            landingFragmentInfo: LandingFragmentInfo,
            args: Bundle?,
            clearTask: Boolean
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(KEY_LANDING_FRAGMENT_INFO, landingFragmentInfo)
            if (clearTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            if (args != null) intent.putExtra(KEY_LANDING_FRAGMENT_ARGS, args)
            context.startActivity(intent)
        }

        /**
         * The exit flag is read only in onNewIntent, where it finishes the activity before any
         * navigation.
         */
        fun exitApp(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(KEY_EXIT_APP, true)
            context.startActivity(intent)
        }
    }

    private val loginViewModel by inject<LoginViewModel>()
    private val socialFeedViewModel by viewModel<SocialFeedFragmentViewModel> {
        // fromBundle throws when the extras lack its required arguments or no args were passed, so
        // any failure falls back to the Basic status and an empty order id.
        val args = runCatching { landingFragmentArgs?.let { SocialFeedFragmentArgs.fromBundle(it) } }.getOrNull()
        parametersOf(args?.status ?: SocialFeedStatus.Basic, args?.orderId ?: "")
    }
    /**
     * The cast assumes the navHostContainer fragment is already attached, so this must first be
     * read after the layout is inflated.
     */
    override val navController2: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
    }
    /**
     * The top-level destinations are the bottom menu's item ids. initBottomNav uses them for
     * visibility, and provideToolbar uses them so those screens show no Up arrow.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(binding.bottomNav.menu)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }
    private val billingManager by inject<BillingManager>()
    /**
     * From API 33 the typed getter is used. Below it, the safe cast turns a value of the wrong
     * type into null. A missing or wrong extra falls back to SocialFeed.
     */
    private val landingFragmentInfo by lazy {
        val intentLandingFragmentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(KEY_LANDING_FRAGMENT_INFO, LandingFragmentInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(KEY_LANDING_FRAGMENT_INFO) as? LandingFragmentInfo
        }
        intentLandingFragmentInfo ?: LandingFragmentInfo.SocialFeed
    }
    private val landingFragmentArgs by lazy { intent.getBundleExtra(KEY_LANDING_FRAGMENT_ARGS) }
    /**
     * Menu item ids double as destination ids. navigate throws when the graph has no matching
     * destination, which is how the logout item, having none, reaches onFailure. The result is
     * isSuccess, so logout and unknown items return false and are not shown as selected.
     */
    private val menuItemListener: (MenuItem) -> Boolean = { menuItem ->
        runCatching {
            navController2.navigate(menuItem.itemId)
        }.onFailure {
            if (menuItem.itemId == R.id.menuItemLogout) {
                DataTracker.trackEvent("Log Out Clicked")
                mainViewModel.logout()
            } else {
                AppLog.warn("Unhandled menuItem: $menuItem")
            }
        }.isSuccess
    }

    /**
     * The callback must be disabled before dispatching again, or the dispatcher would call this
     * same callback in a loop. It stays disabled, so later back presses skip it.
     */
    private fun disableAndGoBack(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        onBackPressedDispatcher.onBackPressed()
    }

    private fun initAlbumSetBadge() {
        val badge = binding.bottomNav.getOrCreateBadge(R.id.albumSetFragment)
        badge.setBackgroundColor(getContextColor(R.color.color_badge))
        mainViewModel.showAlbumBadge.onEach {
            badge.isVisible = it
        }.launchRepeatIn(this, Lifecycle.State.STARTED)
    }

    private fun initBottomNav() {
        // Only "fragment" destinations change visibility, so dialog destinations keep the bar as
        // it was. For example, if logged in and the destination id is a menu id, the bar is shown;
        // for the same id while not logged in, it is hidden.
        combine(socialFeedViewModel.status, navController2.destinationChanges()) { status, entry ->
            if (entry.navigatorName == "fragment") {
                binding.bottomNav.isVisible =
                    status.isLogin && appBarConfiguration.topLevelDestinations.contains(entry.id)
            }
        }.launchRepeatIn(this, Lifecycle.State.RESUMED)

        // After a login, this re-checks the menu item matching the current destination, since the
        // selection may not reflect it. It does nothing when there is no destination yet or no
        // item has that id.
        UserSession.loggedInFlow.onEach { isLogin ->
            if (isLogin) {
                val destinationId = navController2.currentDestination?.id ?: return@onEach
                binding.bottomNav.menu.findItem(destinationId)?.isChecked = true
            }
        }.launchRepeatIn(this, Lifecycle.State.RESUMED)

        binding.bottomNav.setOnItemSelectedListener(menuItemListener)

        // Reselecting a tab emits a refresh event; emit suspends, so it runs in lifecycleScope.
        binding.bottomNav.setOnItemReselectedListener {
            lifecycleScope.launch { mainViewModel.getRefreshEvents().emit(Unit) }
        }
    }

    /**
     * An exit request finishes without navigating. Otherwise, the screen navigates only when the
     * new intent carries a LandingFragmentInfo, passing that intent's own args bundle.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            if (intent.getBooleanExtra(KEY_EXIT_APP, false)) {
                finish()
                return
            }
            val intentLandingFragmentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_LANDING_FRAGMENT_INFO, LandingFragmentInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(KEY_LANDING_FRAGMENT_INFO) as? LandingFragmentInfo
            }
            if (intentLandingFragmentInfo != null) {
                navController2.navigate(
                    intentLandingFragmentInfo.destinationId,
                    intent.getBundleExtra(KEY_LANDING_FRAGMENT_ARGS)
                )
            }
        }
    }

    override fun setupViews() {
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) { disableAndGoBack(this) }
        applyStatusBarColor(ContextCompat.getColor(this, R.color.black))
        // initialize navController2
        navController2.run {
            // The start destination from the landing info replaces the graph's own, and
            // landingFragmentArgs become that destination's arguments.
            val navGraph = navInflater.inflate(landingFragmentInfo.graphId)
            navGraph.setStartDestination(landingFragmentInfo.startDestinationId)
            setGraph(navGraph, landingFragmentArgs)
        }
        // A null or blank label counts as a main screen and shows the app-name image; any labelled
        // destination hides it.
        navController2.destinationChanges().onEach {
            val currentDestinationLabel = it.label
            val isMainFragment = currentDestinationLabel.isNullOrBlank()
            binding.toolbar.imgAppName.isGone = isMainFragment == false
        }.launchRepeatIn(this, Lifecycle.State.RESUMED)
        // Runs after setGraph, so the destination flows and currentDestination lookups find a
        // graph.
        initBottomNav()
        initAlbumSetBadge()
    }

    override fun setupData() {
        mainViewModel.registerFirebase()
        // Each status change rebuilds the options menu.
        launchRepeatSafely(Lifecycle.State.STARTED) {
            socialFeedViewModel.status.collect {
                invalidateMenu()
            }
        }
        // Any non-null logout status is reset to null right away, so each value is handled once;
        // the null that follows is ignored.
        launchRepeatSafely(Lifecycle.State.STARTED) {
            loginViewModel.getLogoutStatus().collect {
                if (it != null) loginViewModel.getLogoutStatus().emit(null)
            }
        }
        // launchIn(lifecycleScope) keeps this collecting while stopped, until destroy. A
        // logged-out session finishes this screen and opens onboarding.
        UserSession.loggedInFlow.onEach { isLogin ->
            if (!isLogin) {
                finish()
                AwarenessActivity.launch(this@MainActivity)
            }
        }.launchIn(lifecycleScope)

        mainViewModel.refreshUserProfile()

        // This does nothing when there are no resume-billing args. The dialog callback branches on
        // the order type; General is a class, matched with is, and is reported through
        // fallbackOnError.
        launchWhenResumedSafely(billingManager.exceptionHandler) {
            val resumeData = mainViewModel.getResumeBillingArgs() ?: return@launchWhenResumedSafely
            val productType = resumeData.actualOrderType
            showResumeDialog(this@MainActivity, productType) {
                when (productType) {
                    FnfOrder.Type.AvatarGeneration -> {
                        startActivity(
                            OptionsActivity.createIntent(
                                this@MainActivity,
                                resumeData.hostAvatarOrder,
                                resumeData.entryChannel
                            )
                        )
                    }

                    FnfOrder.Type.UnWatermark -> {
                        AlbumLandingFragment.navigateToAlbumLanding(navController2, resumeData.hostAvatarOrder, null)
                    }

                    FnfOrder.Type.MiniAlbum -> AlbumSetFragment.navigateToResume(navController2, resumeData)
                    is FnfOrder.Type.General -> {
                        (UnsupportedOperationException("Unknown productType:$productType")).fallbackOnError(Unit)
                    }
                }
            }
        }
    }

    /**
     * This uses the same AppBarConfiguration as the bottom bar, with the back button hidden.
     */
    override fun provideToolbar(): Pair<Toolbar, ToolbarConfig> {
        return binding.toolbar.toolbar to ToolbarConfig(customNavConfig = appBarConfiguration, showBackButton = false)
    }
}

/**
 * Emits the current destination, then each one navigated to, while collected (FlowBinding's
 * destinationChanges; FlowBinding's navigation module is not on the class path).
 */
private fun NavController.destinationChanges() = callbackFlow {
    // trySend's result is ignored, so a destination is dropped if the channel buffer is full.
    val listener = NavController.OnDestinationChangedListener { _, destination, _ -> trySend(destination) }
    addOnDestinationChangedListener(listener)
    awaitClose { removeOnDestinationChangedListener(listener) }
}
