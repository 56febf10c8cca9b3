/*
 * Adapter for avatar pictures: each bind loads the avatar URL into the item image with Coil and
 * shows a check mark only for selected items in selection mode. In selection mode, a click flips
 * the item's selected flag by replacing it in the items list with a copy, redraws that row and
 * notifies the listener. Outside selection mode, clicks go to the listener's deselected callback.
 */
package com.lorvavio.android.vaib.album

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.lorvavio.android.vaib.base.BaseXRecyclerAdapter
import com.vaib.ai.R
import app.extension.hide
import app.extension.show

class ViewAllPictureItemAdapter : BaseXRecyclerAdapter<Avatar>() {

    var itemListener: AvatarSelectionListener? = null

    /**
     * True if click does select
     */
    var selectionMode = false

    /**
     * When true, clicks on unselected items are ignored in selection mode
     */
    var singleSelect = false

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.rv_item_view_picture
    }

    override fun bindItem(holder: BaseXRecyclerAdapter.BaseViewHolder, position: Int, itemData: Avatar) {
        val ivPicture = holder.findView<AppCompatImageView>(R.id.ivPicture)
        val ivSelected = holder.findView<AppCompatImageView>(R.id.ivSelected)

        val photoUrl = itemData.url
        // The memory cache key is "cache_" followed by the URL, so rows with the same URL share
        // one cached image.
        val imageLoader = Coil.imageLoader(ivPicture.context)
        val request = ImageRequest.Builder(ivPicture.context)
            .data(photoUrl)
            .target(ivPicture)
            .memoryCacheKey("cache_${itemData.url}")
            .placeholder(R.drawable.avatar_placeholder)
            .error(R.drawable.avatar_placeholder)
        imageLoader.enqueue(request.build())

        if (selectionMode && itemData.selected) {
            ivSelected.show()
        } else {
            ivSelected.hide()
        }

        ivPicture.setOnClickListener {
            if (selectionMode) {
                // With singleSelect, only items that are already selected react, so a click can
                // only deselect.
                if (singleSelect && !itemData.selected) {
                    return@setOnClickListener
                }
                // change data selected status
                items[position] = itemData.copy(selected = !itemData.selected)
                notifyItemChanged(position)
                itemListener?.onAvatarSelected(position, itemData)
            } else {
                itemListener?.onAvatarDeselected(position, itemData)
            }
        }
    }
}
