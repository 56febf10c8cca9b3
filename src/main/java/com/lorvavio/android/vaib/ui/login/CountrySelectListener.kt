/*
 * Declares the callback used to report which country was chosen.
 */
package com.lorvavio.android.vaib.ui.login

import com.lorvavio.android.vaib.http.response.CountryModel

interface CountrySelectListener {
    fun onCountrySelected(countryModel: CountryModel)
}
