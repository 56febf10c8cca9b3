/*
 * Builds one SimpleAvatarModel per avatar with its URL, a placeholder, the lock flag and, if the
 * controller was made with useBlur, a blur config. Each click reports the item's index together
 * with the whole list passed to the build.
 */
package com.lorvavio.android.vaib.album

import com.airbnb.epoxy.TypedEpoxyController
import com.lorvavio.android.vaib.utils.coil.BlurTransformation
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.widget.ClickAction
import com.vaib.ai.R
import app.epoxy.models.SimpleAvatarModel

class SimpleAvatarController(
    private val useBlur: Boolean = false,
    private val itemAction: (index: Int, data: List<Avatar>) -> Unit
) : TypedEpoxyController<List<Avatar>>() {

    override fun buildModels(avatars: List<Avatar>?) {
        // Model ids come from Avatar.hashCode, so a change in url, id, lock, paging or selection
        // gives the model a new id rather than updating the old one.
        avatars?.forEachIndexed { index, avatar ->
            SimpleAvatarModel().setIds(avatar.hashCode())
                .setSrc(
                    CoilRequestSrc.String(
                        data = avatar.url
                    )
                )
                .setDefaultImg(defaultCoilDrawable)
                .setLocked(avatar.isLocked)
                .setBlurConfig(
                    if (useBlur) {
                        // A fresh config is created for each model while blur is enabled.
                        BlurTransformation.Config()
                    } else {
                        null
                    }
                )
                .setSingleClick(
                    ClickAction {
                        // The list captured here is the one from this build, not any later data.
                        itemAction(index, avatars)
                    }
                )
                .addTo(this)
        }
    }

    companion object {
        private val defaultCoilDrawable = CoilDrawableSrc.ResId(R.drawable.avatar_placeholder)
    }
}
