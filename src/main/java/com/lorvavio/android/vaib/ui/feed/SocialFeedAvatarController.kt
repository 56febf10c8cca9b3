/*
 * Builds the Epoxy items for an avatar strip from a nullable list, either all avatars or four
 * avatars followed by a tile counting the rest. Epoxy calls buildModels with the three values
 * given to setData, and every tap goes to itemClickAction with a position and an avatar, or null
 * for the count tile.
 */
package com.lorvavio.android.vaib.ui.feed

import com.airbnb.epoxy.Typed3EpoxyController
import com.lorvavio.android.vaib.http.response.AvatarResponse

class SocialFeedAvatarController(
    val itemClickAction: (
        /*position*/ Int,
        /*model*/ AvatarResponse?
    ) -> Unit
) : Typed3EpoxyController<
    /*showTotalSize*/ Boolean?,
    /*totalCount*/ Int?,
    /*list*/ List<AvatarResponse>?
>() {
    override fun buildModels(
        showTotalSize: Boolean?,
        totalCount: Int?,
        list: List<AvatarResponse>?
    ) {
        // A null list builds no items, so the strip is empty.
        list?.let {
            // With exactly five avatars all of them fit, so the count tile appears only from six
            // avatars up and only when showTotalSize is true.
            if (it.size > 5 && showTotalSize == true) {
                // Build the 4 models that should be shown, leaving the last spot for the visual size model.
                for (i in 0 until 4) {
                    add(
                        AvatarEpoxyModel()
                            .id(list[i].hashCode())
                            .avatar(list[i])
                            .itemListener {
                                itemClickAction.invoke(i, list[i])
                            }
                    )
                }
                // Remaining avatar count shown in the size model
                val number = ((totalCount ?: 0) - 4).coerceAtLeast(0)
                // For example, totalCount 30 shows 26, while a null or smaller totalCount shows 0.
                add(
                    SizeEpoxyModel()
                        .id("avatar_size")
                        .size(number)
                        .itemListener {
                            // Position 4 with a null model is how the caller tells a tap on the
                            // count tile from a tap on an avatar.
                            itemClickAction.invoke(4, null)
                        }
                )
            } else {
                // Build all models
                it.forEachIndexed { index, avatarResponse ->
                    add(
                        AvatarEpoxyModel()
                            .id(avatarResponse.hashCode())
                            .avatar(avatarResponse)
                            .itemListener {
                                itemClickAction.invoke(index, avatarResponse)
                            }
                    )
                }
            }
        }
    }
}
