package com.lorvavio.android.vaib.manager.billing

import android.content.Context
import android.content.DialogInterface
import dialog.ConfirmDialog
import com.vaib.ai.R

/**
 * Shows the dialog offering to resume an existing order of the given type.
 */
fun showResumeDialog(
  context: Context,
  orderType: FnfOrder.Type,
  listener: DialogInterface.OnCancelListener? = null,
  onPositive: () -> Unit
) {
  ConfirmDialog(context).apply {
    setTitleRes(orderType.resumeDialogTitle)
    setMessageRes(orderType.resumeDialogMessage)
    setConfirmTextRes(R.string.resume_avatar_generation_button)
    setOnConfirmListener(onPositive)
    // Dismissible, so the user can close it without resuming; the cancel listener then runs
    // instead of onPositive, and nothing runs if the listener is null.
    setDismissible(true)
    setOnCancelListener(listener)
  }.show()
}
