/*
 * Epoxy model that shows one avatar image as a rounded card and reports taps on it with that
 * avatar. Epoxy generates the concrete subclass from the annotations, and bind loads the image and
 * sets the click handler each time a view is bound.
 */
package com.lorvavio.android.vaib.ui.feed

import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.vaib.ai.R
import app.extension.dpToPx
import app.extension.onClick2

@EpoxyModelClass(layout = R.layout.rv_item_avatar_card)
abstract class SocialFeedAvatarModel : EpoxyModelWithHolder<SocialFeedAvatarModel.AvatarHolder>() {
    /**
     * Must be set before bind, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var avatar: AvatarResponse

    @EpoxyAttribute
    lateinit var itemListener: (model: AvatarResponse) -> Unit

    override fun bind(holder: AvatarHolder) {
        // The same drawable covers loading and failure, so a missing or bad URL still shows the
        // placeholder.
        holder.ivAvatar.load(avatar.imageUrl) {
            crossfade(true)
            placeholder(R.drawable.avatar_placeholder)
            error(R.drawable.avatar_placeholder)
            // Each corner gets an 8 dp radius converted to pixels.
            transformations(
                RoundedCornersTransformation(
                    topLeft = 8.dpToPx().toFloat(),
                    topRight = 8.dpToPx().toFloat(),
                    bottomLeft = 8.dpToPx().toFloat(),
                    bottomRight = 8.dpToPx().toFloat(),
                )
            )
        }
        // The handler is set on every bind, so a recycled view reports the avatar bound to it now.
        holder.ivAvatar.onClick2 {
            itemListener(avatar)
        }
    }

    class AvatarHolder : ViewBoundEpoxyModel() {
        val ivAvatar: AppCompatImageView by bind(R.id.avatar)
    }
}
