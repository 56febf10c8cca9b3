/*
 * Shows one category as a header above two-column rows of theme cards. Bind first recovers the
 * card bindings already in a recycled container. It rebuilds every row only when their count
 * differs from the theme list, then fills card i with theme i: image, name, selection stroke and
 * click listener. themeBindings is the state these steps share, and each pass clears it first.
 */
package com.lorvavio.android.vaib.create.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.databinding.RvItemAvatarSectionRowBinding
import com.lorvavio.android.vaib.databinding.RvItemAvatarThemeBinding
import com.lorvavio.android.vaib.http.response.AvatarTheme
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class AvatarSectionModel : EpoxyModelWithHolder<AvatarSectionModel.AvatarSectionHolder>() {

    @EpoxyAttribute
    lateinit var categoryName: String

    @EpoxyAttribute
    lateinit var avatarThemes: List<AvatarTheme>

    @EpoxyAttribute
    lateinit var selectedIds: Set<String>

    @EpoxyAttribute
    var clickListener: ((AvatarTheme) -> Unit)? = null

    /**
     * Lives on the model, not the holder, so bind refills it from the holder's views each time and
     * then reads it by theme position.
     */
    private val themeBindings = mutableListOf<RvItemAvatarThemeBinding>()

    /**
     * Only the first child of a column is bound. A column left empty, or one whose child does not
     * bind as a theme card, adds nothing, so an odd last row counts once.
     */
    private fun collectThemeBindings(container: ViewGroup) {
        if (container.childCount > 0) {
            kotlin.runCatching {
                RvItemAvatarThemeBinding.bind(container.getChildAt(0))
            }.onSuccess {
                themeBindings.add(it)
            }
        }
    }

    private fun collectRowBindings(holder: AvatarSectionHolder) {
        themeBindings.clear()

        holder.itemContainer.children.forEach { view ->
            runCatching { RvItemAvatarSectionRowBinding.bind(view) }.onSuccess { row ->

                // bind column 1
                collectThemeBindings(row.column1)

                // bind column 2
                collectThemeBindings(row.column2)
            }
        }
    }

    private fun inflateTheme(index: Int, row: RvItemAvatarSectionRowBinding, layoutInflater: LayoutInflater): Int {
        var index1 = index
        // Even indexes go to column1 and odd ones to column2. The card is attached to that column
        // when inflated, and the next index is returned.
        val column = if (index1 % 2 == 0) {
            row.column1
        } else {
            row.column2
        }

        themeBindings.add(RvItemAvatarThemeBinding.inflate(layoutInflater, column, true))
        index1++
        return index1
    }

    private fun buildRows(holder: AvatarSectionHolder) {
        themeBindings.clear()
        holder.itemContainer.removeAllViews()

        // Row count rounds up: 5 themes give 5 / 2 = 2 plus 1 for the remainder, so 3 rows, with
        // only column1 filled in the last. An empty list gives no rows.
        val rowCount = avatarThemes.size / 2 + if (avatarThemes.size % 2 > 0) 1 else 0
        val layoutInflater = LayoutInflater.from(holder.itemContainer.context)
        var itemIndex = 0

        repeat(rowCount) { rowIndex ->
            val row =
                RvItemAvatarSectionRowBinding.inflate(layoutInflater, holder.itemContainer, true)

            // check for first column
            if (itemIndex < avatarThemes.size) {
                itemIndex = inflateTheme(itemIndex, row, layoutInflater)
            }

            // check for second column
            if (itemIndex < avatarThemes.size) {
                itemIndex = inflateTheme(itemIndex, row, layoutInflater)
            }
        }
    }

    override fun bind(holder: AvatarSectionHolder) {
        holder.name.text = categoryName

        // update bindings
        collectRowBindings(holder)

        // update views
        // if the number of bindings doesn't match the number of themes then rebuild the rows
        if (themeBindings.size != avatarThemes.size) {
            // A mismatch covers a new holder, a changed list size or views that did not bind.
            // After buildRows there is exactly one binding per theme, so the index lookup below
            // stays in range.
            buildRows(holder)
        }

        avatarThemes.forEachIndexed { index, item ->
            val binding = themeBindings[index]

            binding.apply {
                image.apply {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item.imageUrl)
                            .target(this)
                            .build()
                    )
                }

                nameText.text = item.themeName

                cardView.apply {
                    // The spacing_1 stroke marks a selected theme, and width 0 clears a mark left
                    // from an earlier bind of a recycled card.
                    strokeWidth =
                        if (selectedIds.contains(item.themeId)) context.resources.getDimensionPixelSize(R.dimen.spacing_1) else 0

                    setOnClickListener {
                        clickListener?.invoke(item)
                    }
                }
            }

        }
    }

    class AvatarSectionHolder : ViewBoundEpoxyModel() {
        val name: MaterialTextView by bind(R.id.header)
        val itemContainer: LinearLayoutCompat by bind(R.id.container)
    }
}
