/*
 * Base for screens that inflate a view binding, optionally attach a toolbar to a navigation
 * controller, and react to session logout. onCreate runs a fixed order: set the default locale,
 * inflate and attach the binding, configure the toolbar, then call the subclass hooks setupViews
 * and setupData. It also collects logout events, logs fragment lifecycles while the activity
 * lives, and records a screen view on each resume. Results from resultLauncher reach subclasses
 * through onActivityResultOk only when they succeed.
 */
package com.lorvavio.android.vaib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import appbar.ToolbarConfig
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.FragLifecycleLogger
import com.lorvavio.android.vaib.ui.main.MainViewModel
import com.vaib.ai.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.appcompat.navigationClicks
import session.UserSession
import tracking.TrackableScreen
import java.util.Locale

/**
 * inflater runs as an extension on the activity's layoutInflater inside onCreate, so binding is
 * set only after onCreate.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflater: LayoutInflater.() -> VB
) : ScopeActivity(), TrackableScreen {
    private val extraItems = arrayOf<Pair<String, String>>()
    protected val mainViewModel by viewModel<MainViewModel>()

    /**
     * Registered as a property initializer, which runs during construction, before the activity is
     * started; results with any other code are dropped.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onActivityResultOk(result)
        }
    }

    private val fragLifecycleLogger by lazy {
        FragLifecycleLogger(this)
    }
    override val screenName: String? = null

    protected lateinit var binding: VB
    private var navController: NavController? = null
    /**
     * initToolbar reads this rather than the private field, so a subclass override decides which
     * controller the toolbar is wired to.
     */
    protected open val navController2: NavController? get() = navController

    abstract fun setupViews()
    abstract fun setupData()
    open fun provideToolbar(): Pair<Toolbar, ToolbarConfig>? = null

    private fun initToolbar() {
        // Returns at once when the subclass supplies no toolbar, so no action bar is set and
        // showHideBackButton later only logs a warning.
        val (toolbar, config) = provideToolbar() ?: return
        val controller = navController2

        // Without a controller pair stays null, and null is still emitted on each navigation
        // click.
        val pair = controller?.let {
            val appBarConfig = config.customNavConfig
                ?: AppBarConfiguration.Builder(it.graph)
                    .setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }.build()
            toolbar.setupWithNavController(it, appBarConfig)
            it to appBarConfig
        }

        // Must precede the supportActionBar access below and showHideBackButton, which both need
        // the action bar to be set.
        setSupportActionBar(toolbar)
        toolbar.navigationClicks()
            .onEach { mainViewModel.getNavigationConfig().emit(pair) }
            .launchIn(lifecycleScope)

        supportActionBar?.let { appBar ->
            appBar.setDisplayShowTitleEnabled(false)
            config.title?.let { appBar.setTitle(it) }
        }
        showHideBackButton(config.showBackButton)
    }

    protected fun applyStatusBarColor(@ColorInt color: Int) {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color
            navigationBarColor = color
            // Zero clears all system UI visibility flags on the decor view.
            decorView.systemUiVisibility = 0
        }
    }

    override val trackingParams = extraItems

    open fun hideKeyboard() {
        // peekDecorView returns null before the window has a decor, and then nothing is done.
        window.peekDecorView()?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; a failure is logged and creation continues.
        runCatching { Locale.setDefault(Locale.ENGLISH) }.onFailure {
            AppLog.error(it, "Set default locale failed")
        }

        super.onCreate(savedInstanceState)
        binding = layoutInflater.inflater()
        (binding as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(binding.root)

        // Toolbar setup comes before setupViews so subclass views can rely on the action bar being
        // in place.
        initToolbar()
        setupViews()
        setupData()
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the activity is below STARTED; each logout
            // reason shows a toast, closes this screen and opens AwarenessActivity.
            UserSession.logoutEvents.logoutReasons().flowWithLifecycle(lifecycle).collect {
                AppLog.info("force logout, caused by $it")
                showToast(getString(R.string.re_login_tip_content))
                finish()
                AwarenessActivity.launch(this@BaseActivity)
            }
        }

        // true also registers the logger for child fragments, not just top-level ones; onDestroy
        // removes it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragLifecycleLogger,
            true,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragLifecycleLogger)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen records another view.
        trackScreenView()
    }

    fun showHideBackButton(show: Boolean) {
        val bar = supportActionBar
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(show)
            bar.setHomeButtonEnabled(show)
        } else {
            AppLog.warn("Override [provideToolbar] before using [showHideBackButton]")
        }
    }

    /**
     * Null or empty text shows nothing.
     */
    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    open fun onActivityResultOk(result: ActivityResult) {}
}
