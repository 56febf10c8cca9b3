/*
 * Turns each guide item into one model whose id comes from its list position; a null list produces
 * no models.
 */
package com.lorvavio.android.vaib.create.adapter

import com.airbnb.epoxy.TypedEpoxyController

class PickGuideIllustrationController : TypedEpoxyController<List<PickGuideItem>?>() {

    override fun buildModels(
        data: List<PickGuideItem>?
    ) {
        data?.forEachIndexed { index, item ->
            add(
                PickGuideItemModel()
                    .setIds(index)
                    .item(item)
            )
        }
    }
}
