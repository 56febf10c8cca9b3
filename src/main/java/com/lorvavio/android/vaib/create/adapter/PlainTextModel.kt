/*
 * Epoxy model that shows its content string in the tvName text view each time it is bound.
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
abstract class PlainTextModel : EpoxyModelWithHolder<PlainTextModel.PlainTextHolder>() {

    /**
     * Must be assigned before bind, since an unset lateinit throws when read.
     */
    @EpoxyAttribute
    lateinit var content: String

    override fun bind(holder: PlainTextHolder) {
        holder.name.text = content
    }

    class PlainTextHolder : ViewBoundEpoxyModel() {
        val name: MaterialTextView by bind(R.id.tvName)
    }
}
