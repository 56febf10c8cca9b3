/*
 * Renders a PickGuideItem as an Epoxy list row. The holder looks up the image view, the label text
 * and the label card by id. Each time Epoxy binds the row, bind fills those views from the item.
 */
package com.lorvavio.android.vaib.create.adapter

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R
import app.extension.getContextColor

@EpoxyModelClass
@SuppressLint("NonConstantResourceId")
abstract class PickGuideModel : EpoxyModelWithHolder<PickGuideModel.Holder>() {

    @EpoxyAttribute
    lateinit var item: PickGuideItem

    override fun bind(holder: Holder) {
        // Coil loads the drawable resource into the image view asynchronously.
        holder.image.load(item.imageRes)
        holder.label.setText(item.labelRes)
        holder.labelContainer.run {
            // labelColor is only a resource id, so it is resolved through the card's context
            // before it tints the card background.
            setCardBackgroundColor(context.getContextColor(item.labelColor))
        }
    }

    class Holder : ViewBoundEpoxyModel() {
        val image by bind<AppCompatImageView>(R.id.image)
        val label by bind<MaterialTextView>(R.id.label)
        val labelContainer by bind<MaterialCardView>(R.id.label_container)
    }
}
