/*
 * Abstract Epoxy model for one avatar cell. bind loads the avatar image into the holder's picture
 * view, shows or hides the check mark from the selected flag, and routes a click on the whole cell
 * to the optional callback with this item.
 */
package com.lorvavio.android.vaib.ui.collection.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.extension.onClick2
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.widget.ViewBoundEpoxyModel
import com.vaib.ai.R

@SuppressLint("NonConstantResourceId")
abstract class AvatarCollectionItemModel : EpoxyModelWithHolder<AvatarCollectionItemModel.ViewHolder>() {
    @EpoxyAttribute
    lateinit var item: AvatarResponse

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var clickListener: ((avatarResponse: AvatarResponse) -> Unit)? = null

    override fun bind(holder: ViewHolder) {
        // The same placeholder drawable is shown while loading and on failure, so a bad or missing
        // URL still shows an image.
        val imageUrl = item.imageUrl
        holder.image.let { imageView ->
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).placeholder(
                    R.drawable.avatar_placeholder
                ).error(
                    R.drawable.avatar_placeholder
                ).build()
            )
        }
        holder.checkIcon.visibility = if (selected) View.VISIBLE else View.GONE
        holder.view.onClick2() {
            clickListener?.invoke(item)
        }
    }

    class ViewHolder : ViewBoundEpoxyModel() {
        val image: AppCompatImageView by bind(R.id.ivPicture)
        val checkIcon: AppCompatImageView by bind(R.id.ivSelected)
    }
}
