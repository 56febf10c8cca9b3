package com.lorvavio.android.vaib.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.vaib.ai.R

/**
 * Builds the app's plain message dialogs: the caller sets the message and shows it; the one
 * button, labelled [buttonText], only closes the dialog.
 */
object DialogHelper {
    fun createBuilder(context: Context, @StringRes buttonText: Int): AlertDialog.Builder =
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.Theme_Dialog_General))
            .setPositiveButton(buttonText, null)
}
