/*
 * Base for main-screen fragments that optionally contributes a menu to the host activity and calls
 * onRefresh on each event from mainViewModel's refresh flow. The menu provider is added in
 * setupViews against the view lifecycle, shown only while RESUMED, and removed in onDestroyView.
 */
package com.lorvavio.android.vaib.ui.main

import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.extension.launchRepeatIn
import com.lorvavio.android.vaib.base.BaseFragment
import kotlinx.coroutines.flow.onEach

abstract class BaseMainFragment<VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB,
) : BaseFragment<VB>(inflater) {

    protected open val menuProvider: MenuProvider? = null

    /**
     * Overrides must call super, otherwise the menu provider is never registered.
     */
    @CallSuper
    override fun setupViews() {
        menuProvider?.let {
            activity?.addMenuProvider(it, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // Reload the screen whenever the view model emits a refresh event
        val flow = mainViewModel.getRefreshEvents().onEach {
            onRefresh()
        }
        flow.launchRepeatIn(viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuProvider?.let {
            activity?.removeMenuProvider(it)
        }
    }

    abstract fun onRefresh()
}
