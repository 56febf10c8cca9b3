package com.lorvavio.android.vaib.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.lorvavio.android.vaib.databinding.DialogUpgradeAppBinding

/**
 * The "new version available" dialog over dialog_upgrade_app. It cannot be dismissed: its one
 * button closes it and runs the confirm listener, which opens the store listing.
 */
class UpgradeDialog(context: Context) : AppCompatDialog(context) {
    private val binding = DialogUpgradeAppBinding.inflate(LayoutInflater.from(context))
    private var onConfirm: ((View) -> Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.btnUpgrade.setOnClickListener {
            dismiss()
            onConfirm?.invoke(it)
        }
    }

    fun setOnConfirmListener(listener: (View) -> Unit) = apply { onConfirm = listener }
}
