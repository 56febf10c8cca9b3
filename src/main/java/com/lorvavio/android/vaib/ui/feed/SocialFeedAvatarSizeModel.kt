/*
 * Epoxy model for a tile that shows a count as text and passes taps on the whole item to a
 * listener with no arguments.
 */
package com.lorvavio.android.vaib.ui.feed

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.vaib.ai.R
import app.extension.onClick2

@EpoxyModelClass(layout = R.layout.rv_item_avatar_size)
abstract class SocialFeedAvatarSizeModel : EpoxyModelWithHolder<SocialFeedAvatarSizeModel.SizeHolder>() {
    @EpoxyAttribute
    var size: Int = 0

    @EpoxyAttribute
    lateinit var itemListener: () -> Unit

    override fun bind(holder: SizeHolder) {
        // A size of 26 shows "26", and an unset size shows "0".
        holder.tvSize.text = size.toString()
        holder.view.onClick2 {
            itemListener()
        }
    }

    class SizeHolder : ViewBoundEpoxyModel() {
        val tvSize: AppCompatTextView by bind(R.id.tvSize)
    }
}
