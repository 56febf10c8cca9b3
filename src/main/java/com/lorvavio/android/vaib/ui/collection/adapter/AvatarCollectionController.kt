/*
 * Builds one Epoxy model per avatar response, in list order. Each model is tagged with the
 * avatar's id, whether that id is in the selection set, and the shared click callback.
 */
package com.lorvavio.android.vaib.ui.collection.adapter

import logging.log
import com.airbnb.epoxy.Typed2EpoxyController
import com.lorvavio.android.vaib.http.response.AvatarResponse

class AvatarCollectionController(private val itemClickListener: ((avatarResponse: AvatarResponse) -> Unit)? = null) :
    Typed2EpoxyController<List<AvatarResponse>, Set<String>>() {

    override fun buildModels(list: List<AvatarResponse>?, selectId: Set<String>?) {
        "buildModels, ${list?.size}, ${selectId?.size}".log()
        list?.forEach { response ->
            val hostItemModel = AvatarCollectionItemModel2()
                .setText(response.id)
                .setAvatar(response)
                .setItemSelected(selectId?.contains(response.id) == true)
                .setOnAvatarClick(itemClickListener)
            add(hostItemModel)
        }
    }
}
