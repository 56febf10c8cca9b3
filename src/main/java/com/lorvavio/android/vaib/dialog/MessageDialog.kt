package com.lorvavio.android.vaib.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.lorvavio.android.vaib.databinding.DialogGeneralActionCancelBinding

/**
 * A message dialog over dialog_general_action_cancel: a title, a message, an action button that
 * closes the dialog and runs the positive listener, and a cancel button that cancels it (so the
 * cancel listener runs).
 */
class MessageDialog(context: Context) : AppCompatDialog(context) {
    private val binding = DialogGeneralActionCancelBinding.inflate(LayoutInflater.from(context))
    private var onPositiveClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.actionButton.setOnClickListener {
            dismiss()
            onPositiveClick?.invoke()
        }
        binding.cancelButton.setOnClickListener { cancel() }
    }

    fun setTitleText(@StringRes resId: Int) = binding.tvTitle.setText(resId)

    fun setMessageText(@StringRes resId: Int) = binding.tvMessage.setText(resId)

    fun setPositiveButtonText(@StringRes resId: Int) = binding.actionButton.setText(resId)

    fun setOnPositiveClickListener(listener: () -> Unit) {
        onPositiveClick = listener
    }

    /**
     * Whether Back or a touch outside the dialog cancels it.
     */
    fun setDismissible(dismissible: Boolean) {
        setCancelable(dismissible)
        setCanceledOnTouchOutside(dismissible)
    }
}
