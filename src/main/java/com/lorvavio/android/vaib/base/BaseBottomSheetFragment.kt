/*
 * Provides a base bottom sheet that inflates the layout given by layoutId into rootView and can
 * open fully expanded. It calls trackScreenView on every resume and calls onViewReady once the
 * view exists. Subclasses provide the layout and override onViewReady for their setup.
 */
package com.lorvavio.android.vaib.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.extension.assertFragment
import tracking.TrackableScreen

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), TrackableScreen {
    private val extraData = mutableMapOf<String, Any?>()
    override val screenName: String? = null
    override val trackingParams: Array<Pair<String, String>> = arrayOf()
    private var pendingTitle: String = ""
    private var pendingSubTitle: String = ""
    private var _isFullScreen = false
    /**
     * Backed by a flag that nothing in this class sets, so it is false unless a subclass overrides
     * the getter. It is read in onCreateDialog, so an override must give its answer before the
     * dialog is built.
     */
    open val isFullScreen: Boolean get() = _isFullScreen
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: ViewGroup

    abstract val layoutId: Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assertFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isFullScreen) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the dialog adds it. The cast throws if the layout
        // root is not a ViewGroup.
        rootView = inflater.inflate(layoutId, container, false) as ViewGroup
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so it fires again when the sheet returns to the foreground.
        trackScreenView()
    }

    protected open fun onViewReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }
}
