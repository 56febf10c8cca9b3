/*
 * Provides a bottom sheet base that builds its content from a view binding instead of a layout id.
 * It stores the binding for subclasses and sets the root as rootView, so the parent's onViewReady
 * flow works the same way.
 */
package com.lorvavio.android.vaib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingBottomSheetFragment<T: ViewBinding> : BaseBottomSheetFragment() {
    // Views come from the binding, so no layout resource is used
    override val layoutId: Int
        get() = 0
    /**
     * Null until onCreateView runs; only this class assigns it.
     */
    protected var binding: T? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding : T = inflateBinding(inflater, container)
        // Touches are dropped while another visible window covers the sheet.
        binding.root.filterTouchesWhenObscured = true
        rootView = binding.root as ViewGroup
        this.binding = binding
        return rootView
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) : T
}
