/*
 * Setters for the referral row, implemented by ReferralLightBindingModel, each returning the
 * builder.
 */
package app.epoxy.models;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.referral.ReferralLight;

public interface ReferralLightModelBuilder {
    ReferralLightModelBuilder withIds(@Nullable Number... ids);

    ReferralLightModelBuilder dto(ReferralLight dto);
}
