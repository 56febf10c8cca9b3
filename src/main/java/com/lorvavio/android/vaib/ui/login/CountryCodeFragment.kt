/*
 * Shows a searchable country picker inside LoginActivity and fills it from the activity-scoped
 * LoginViewModel. Choosing a row notifies the listener and then asks the activity to hide the
 * picker. The close button and the back press only hide it. Each query change rebuilds the list.
 * An empty query restores the full list and scrolls to the top. Any other text keeps countries
 * whose code starts with it (case-sensitive) or whose name starts with it (ignoring case).
 */
package com.lorvavio.android.vaib.ui.login

import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.extension.onClick2
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragCountryCodeBinding
import com.lorvavio.android.vaib.http.response.CountryModel

class CountryCodeFragment : BaseFragment<FragCountryCodeBinding>(FragCountryCodeBinding::inflate) {
    var listener: CountrySelectListener? = null
    private val viewModel by lazy {
        // Scoping to the activity gives this fragment the same LoginViewModel instance its host
        // activity uses.
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    private val controller by lazy {
        CountryCodeController {
            listener?.onCountrySelected(it)
            finishLoginActivity()
        }
    }

    private fun finishLoginActivity() {
        // hide fragment
        if (requireActivity() is LoginActivity) {
            (requireActivity() as LoginActivity).hideCountryCodePicker()
        }
    }

    override fun setupViews() {
        with(binding) {
            closeButton.onClick2(action = {
                this@CountryCodeFragment.finishLoginActivity()
            })

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit to SearchView's default handling, because
                    // filtering already runs on every text change.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText.isNullOrEmpty()) {
                        controller.setData(viewModel.getCountryList())
                        if (viewModel.getCountryList().size > 0) {
                            recyclerView.scrollToPosition(0)
                        }
                    } else {
                        val searchTexts = ArrayList<CountryModel>()
                        viewModel.getCountryList().forEach {
                            if (it.code.startsWith(newText) ||
                                it.name?.startsWith(newText, ignoreCase = true) == true
                            ) {
                                searchTexts.add(it)
                            }
                        }
                        controller.setData(searchTexts)
                    }
                    return false
                }
            })
            recyclerView.setController(controller)
            controller.setData(viewModel.getCountryList())
            activity?.onBackPressedDispatcher?.addCallback(this@CountryCodeFragment) {
                this@CountryCodeFragment.finishLoginActivity()
                // The callback removes itself after hiding the picker, so a later back press goes
                // to the next registered handler.
                this.remove()
            }
        }

    }
}
