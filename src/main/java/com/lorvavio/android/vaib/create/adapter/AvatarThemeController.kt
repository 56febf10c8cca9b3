/*
 * Builds the avatar theme list from category sections and a set of selected themeIds. Only the
 * first section, when it has fewer than SECTION_AVATAR_SIZE_MAX themes, becomes a single
 * full-width section model holding all its themes. Every other section is a full-width header
 * followed by one model per theme. A null selection marks nothing as selected.
 */
package com.lorvavio.android.vaib.create.adapter

import logging.AppLog
import com.airbnb.epoxy.Typed2EpoxyController
import com.lorvavio.android.vaib.http.response.AvatarCategoryThemes
import com.lorvavio.android.vaib.http.response.AvatarTheme

class AvatarThemeController(
    private val themeClickListener: ((AvatarTheme) -> Unit)? = null
) : Typed2EpoxyController<List<AvatarCategoryThemes>?, Set<String>?>() {

    override fun buildModels(
        data1: List<AvatarCategoryThemes>?,
        selected: Set<String>?
    ) {
        AppLog.log("buildModels, ${data1?.size}, ${selected?.size}")

        data1?.forEachIndexed { index, section ->
            if (index == 0 && section.themeList.size < SECTION_AVATAR_SIZE_MAX) {
                // Narrowed to this section's ids so the model's attribute changes only when a
                // selection inside it changes.
                val selectedIds = mutableSetOf<String>()

                section.themeList.forEach { theme ->
                    if (selected?.contains(theme.themeId) == true) {
                        selectedIds.add(theme.themeId)
                    }
                }

                add(
                    AvatarSectionWithBgModel()
                        .id("section_${section.themeCategory}")
                        .categoryName(section.themeCategory)
                        .avatarThemes(section.themeList)
                        .selectedIds(selectedIds)
                        .clickListener(themeClickListener)
                        .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                )
            } else {
                add(
                    AvatarThemeHeaderModel()
                        .id("${index}_${section.themeCategory}")
                        .content(section.themeCategory)
                        .spanSizeOverride { totalSpanCount, position, itemCount -> totalSpanCount }
                )

                // Item ids join the category and themeName, which must not repeat within a
                // section.
                section.themeList.forEach {
                    add(
                        AvatarThemeModel2()
                            .id("${section.themeCategory}_${it.themeName}")
                            .item(it)
                            .selected(selected?.contains(it.themeId) ?: false)
                            .clickListener(themeClickListener)
                    )
                }
            }
        }
    }

    companion object {
        private const val SECTION_AVATAR_SIZE_MAX = 30
    }
}
