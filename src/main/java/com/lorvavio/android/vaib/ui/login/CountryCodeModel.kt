/*
 * Epoxy row showing a country's name and code; tapping it hands that country to itemListener.
 */
package com.lorvavio.android.vaib.ui.login

import app.extension.onClick2
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.CountryModel

abstract class CountryCodeModel : EpoxyModelWithHolder<CountryCodeViewHolder>() {

    lateinit var itemListener: (CountryModel) -> Unit
    lateinit var dataModel: CountryModel

    /**
     * Both lateinit fields must be assigned before bind runs, or accessing them throws.
     */
    override fun bind(holder: CountryCodeViewHolder) {
        super.bind(holder)
        holder.tvName.text = dataModel.name
        holder.tvCode.text = dataModel.code
        holder.viewContainer.onClick2 {
            itemListener(dataModel)
        }
    }
}
