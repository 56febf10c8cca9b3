/*
 * Provides a base fragment built around a view binding. The binding is created from a constructor
 * function and exists only from onCreateView to onDestroyView. In onViewCreated it calls
 * setupViews and then initViewModel. That method listens to navigation config from the activity's
 * MainViewModel and either navigates up or falls back to a system back press.
 */
package com.lorvavio.android.vaib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBinding
import com.lorvavio.android.vaib.ui.main.MainViewModel
import app.extension.viewLifecycleScopeSafe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tracking.TrackableScreen

/**
 * The constructor function is usually a generated binding's inflate reference, and it is called
 * once per view creation.
 */
abstract class BaseFragment<VB: ViewBinding>(
    private val inflater: (LayoutInflater) -> VB,
) : ScopeFragment(), TrackableScreen {

    override val screenName: String? get() = null

    override val trackingParams: Array<Pair<String, String>> = arrayOf()

    private var _binding: VB? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so only use it while
     * the view is alive.
     */
    protected val binding: VB get() = _binding!!

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance.
     */
    protected val mainViewModel: MainViewModel by activityViewModel()

    @CallSuper
    open fun initViewModel() {
        mainViewModel.getNavigationConfig().onEach { argument: Pair<NavController, AppBarConfiguration>? ->
            handleNavigation(argument)
        }.launchIn(viewLifecycleScopeSafe)
    }

    /**
     * A null value means there is no navigation setup, so the activity's back dispatcher handles
     * it instead.
     */
    open fun handleNavigation(navigation: Pair<NavController, AppBarConfiguration>?) {
        if (navigation != null) {
            val (navController, appBarConfig) = navigation
            NavigationUI.navigateUp(navController, appBarConfig)
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    fun hideKeyboard() {
        val activity = activity ?: return
        // Returns early when the window has no decor view yet. The decor view's window token is
        // enough to hide the keyboard for the whole window.
        val focusedView = activity.window.peekDecorView() ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.apply {
                hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // this.inflater is the constructor's binding function; the parameter is the system
        // LayoutInflater passed to it.
        _binding = this.inflater.invoke(inflater)
        (_binding as? ViewDataBinding)?.apply {
            // Data binding layouts get the view lifecycle owner, so their LiveData updates stop
            // with the view rather than the fragment.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }

    abstract fun setupViews()

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so views are ready before initViewModel starts handling emissions.
        setupViews()
        initViewModel()
    }
}
