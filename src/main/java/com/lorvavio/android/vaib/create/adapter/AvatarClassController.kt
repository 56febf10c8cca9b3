/*
 * Builds the avatar class grid from category sections and one selected classId. Each section gives
 * a full-width header, then one model per class. A null list gives no models.
 */
package com.lorvavio.android.vaib.create.adapter

import logging.AppLog
import com.airbnb.epoxy.Typed2EpoxyController
import com.lorvavio.android.vaib.http.response.AvatarCategoryClasses
import com.lorvavio.android.vaib.http.response.AvatarClass

class AvatarClassController(
    private val classClickListener: ((AvatarClass) -> Unit)? = null
) : Typed2EpoxyController<List<AvatarCategoryClasses>?, String?>() {

    override fun buildModels(
        data1: List<AvatarCategoryClasses>?,
        selected: String?
    ) {
        AppLog.log("buildModels, ${data1?.size}, $selected")
        // Headers span totalSpanCount, so each section's classes start on a fresh row. Ids combine
        // the category with either the index or the className, and they must stay distinct for
        // Epoxy's diffing.
        data1?.forEachIndexed { index, section ->
            add(
                AvatarClassHeaderModel()
                    .id("${index}_${section.classCategory}")
                    .content(section.classCategory)
                    .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
            )

            section.classList.forEach {
                // selected is one classId, compared whole, so at most one class counts as selected.
                add(
                    AvatarClassModel2()
                        .id("${section.classCategory}_${it.className}")
                        .item(it)
                        .selected(selected == it.classId)
                        .clickListener(classClickListener)
                )
            }
        }
    }
}
