package dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.lorvavio.android.vaib.databinding.DialogGeneralActionCancelBinding

/**
 * Asks the user to confirm an action, over dialog_general_action_cancel: a title, a message, a
 * confirm button that closes the dialog and runs the confirm listener, and a cancel button that
 * cancels it (so the cancel listener runs).
 */
class ConfirmDialog(context: Context) : AppCompatDialog(context) {
    private val binding = DialogGeneralActionCancelBinding.inflate(LayoutInflater.from(context))
    private var onConfirm: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.actionButton.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        binding.cancelButton.setOnClickListener { cancel() }
    }

    fun setTitleRes(@StringRes resId: Int) = binding.tvTitle.setText(resId)

    fun setMessageRes(@StringRes resId: Int) = binding.tvMessage.setText(resId)

    fun setConfirmTextRes(@StringRes resId: Int) = binding.actionButton.setText(resId)

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    /**
     * Whether Back or a touch outside the dialog cancels it.
     */
    fun setDismissible(dismissible: Boolean) {
        setCancelable(dismissible)
        setCanceledOnTouchOutside(dismissible)
    }
}
