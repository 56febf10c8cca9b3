package com.lorvavio.android.vaib.ui.login;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.CountryModel;

import d7.l_2;

import t6.b0_2;

/**
 * Builder for one country row; each setter returns the builder so calls can be chained.
 */
public interface CountryCodeItemViewModelBuilder {
    /**
     * Ids may be null or empty; they are passed through to g0 unchanged.
     */
    CountryCodeItemViewModelBuilder setIds(@Nullable Number... ids);

    CountryCodeItemViewModelBuilder setOnCountrySelected(l_2<? super CountryModel, b0_2> listener);

    CountryCodeItemViewModelBuilder setCountry(CountryModel countryModel);
}
