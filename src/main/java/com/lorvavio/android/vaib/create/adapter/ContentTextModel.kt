/*
 * Epoxy model that puts its content string into the tvName text view on each bind.
 */
package com.lorvavio.android.vaib.create.adapter

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.google.android.material.textview.MaterialTextView
import com.vaib.ai.R

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
abstract class ContentTextModel : EpoxyModelWithHolder<ContentTextModel.ContentTextHolder>() {

    /**
     * Has no default, so it must be set before the model is bound or bind throws.
     */
    @EpoxyAttribute
    lateinit var content: String

    override fun bind(holder: ContentTextHolder) {
        holder.name.text = content
    }

    class ContentTextHolder : ViewBoundEpoxyModel() {
        val name: MaterialTextView by bind(R.id.tvName)
    }
}
