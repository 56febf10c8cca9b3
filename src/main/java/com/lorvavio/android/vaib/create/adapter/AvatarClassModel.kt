/*
 * Binds one avatar class card. It starts an asynchronous Coil load of the class image into the
 * image view and shows the class name. Selection is marked by switching both the name colour and
 * the card background. A click hands the bound item to the optional listener, and nothing happens
 * when the listener is null.
 */
package com.lorvavio.android.vaib.create.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.AvatarClass
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R
import app.extension.getContextColor
import coil.Coil
import coil.request.ImageRequest

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class AvatarClassModel : EpoxyModelWithHolder<AvatarClassModel.AvatarClassHolder>() {

    /**
     * Must be set before bind runs, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var item: AvatarClass

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var clickListener: ((AvatarClass) -> Unit)? = null

    override fun bind(holder: AvatarClassHolder) {
        holder.image.apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(item.imageUrl)
                    .target(this)
                    .build()
            )
        }


        holder.name.apply {
            // Colours flip as a pair with the card background below: selected gives grey_900 text
            // on color_dark_turquoise, and unselected gives light_turquoise on color_232A38.
            setTextColor(context.getContextColor(if (selected) R.color.grey_900 else R.color.light_turquoise))
            text = item.className
        }


        holder.cardView.apply {
            setCardBackgroundColor(context.getContextColor(if (selected) R.color.color_dark_turquoise else R.color.color_232A38))
            setOnClickListener {
                clickListener?.invoke(item)
            }
        }
    }

    class AvatarClassHolder : ViewBoundEpoxyModel() {
        val image: AppCompatImageView by bind(R.id.image)
        val name: MaterialTextView by bind(R.id.tvName)
        val cardView: MaterialCardView by bind(R.id.card_view)
    }
}
