/*
 * Turns a list of referral lights into one Epoxy binding model each.
 */
package com.lorvavio.android.vaib.referral

import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.models.ReferralLightBindingModel

class ReferralLightController : TypedEpoxyController<List<ReferralLight>>() {

    override fun buildModels(dtos: List<ReferralLight>?) {
        dtos?.forEach { light ->
            add(ReferralLightBindingModel().apply {
                // The index serves as the model id, which is unique within one list.
                withIds(light.index)
                dto(light)
            })
        }
    }
}
