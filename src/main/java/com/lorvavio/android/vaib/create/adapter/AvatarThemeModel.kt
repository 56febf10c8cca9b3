/*
 * Binds one avatar theme card. An asynchronous Coil load puts the theme image in the image view,
 * and the name is shown. A click hands the bound item to the optional listener. Selection shows
 * only as the card's stroke.
 */
package com.lorvavio.android.vaib.create.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.AvatarTheme
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R
import coil.Coil
import coil.request.ImageRequest

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class AvatarThemeModel : EpoxyModelWithHolder<AvatarThemeModel.AvatarThemeHolder>() {

    /**
     * Must be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var item: AvatarTheme

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var clickListener: ((AvatarTheme) -> Unit)? = null

    override fun bind(holder: AvatarThemeHolder) {
        holder.image.apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(item.imageUrl)
                    .target(this)
                    .build()
            )
        }


        holder.name.text = item.themeName


        holder.cardView.apply {
            // The stroke is spacing_1 pixels when selected and 0 otherwise, which also clears a
            // stroke left from an earlier bind of a recycled card.
            strokeWidth = if (selected) context.resources.getDimensionPixelSize(R.dimen.spacing_1) else 0
            setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    class AvatarThemeHolder : ViewBoundEpoxyModel() {
        val image: AppCompatImageView by bind(R.id.image)
        val name: MaterialTextView by bind(R.id.tvName)
        val cardView: MaterialCardView by bind(R.id.card_view)
    }
}
