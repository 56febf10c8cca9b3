/*
 * Turns a list of countries into Epoxy row models, building and diffing on a background handler,
 * and passes a tapped country to the caller's callback.
 */
package com.lorvavio.android.vaib.ui.login

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.lorvavio.android.vaib.http.response.CountryModel

class CountryCodeController(private val itemAction: (CountryModel) -> Unit) :
    TypedEpoxyController<List<CountryModel>>(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {
    override fun buildModels(data: List<CountryModel>?) {

        // A null list builds no rows.
        data?.forEach {
            add(CountryCodeItemModel().apply {
                id(it.hashCode())
                setCountry(it)
                setOnCountrySelected { itemAction(it) }
            })
        }

    }
}
