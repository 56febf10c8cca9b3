package com.lorvavio.android.vaib.ui.login;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.http.response.CountryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for one country row; each setter returns the builder so calls can be chained.
 */
public interface CountryCodeItemViewModelBuilder {
    /**
     * Ids may be null or empty; they are passed through to id(Number...) unchanged.
     */
    CountryCodeItemViewModelBuilder setIds(@Nullable Number... ids);

    CountryCodeItemViewModelBuilder setOnCountrySelected(Function1<? super CountryModel, Unit> listener);

    CountryCodeItemViewModelBuilder setCountry(CountryModel countryModel);
}
