package com.lorvavio.android.vaib.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.lorvavio.android.vaib.databinding.DialogDeleteAccountBinding
import com.lorvavio.android.vaib.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Asks before deleting the account, over dialog_delete_account: Delete is enabled only while the
 * check box is ticked, and then closes the dialog and has the activity's MainViewModel delete the
 * account (which signs the user out on success). Cancel only closes the dialog.
 */
class DeleteAccountDialog : DialogFragment() {
    private val mainViewModel: MainViewModel by activityViewModel()
    private val checkedState = MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeleteAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCheckedState(checkedState)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnDelete.setOnClickListener {
            dismiss()
            mainViewModel.deleteAccount()
        }
        return binding.root
    }
}
