/*
 * Attaches the avatar controller to the layout's RecyclerView and, only when an onScroll callback
 * is given, reports the last visible position each time scrolling comes to rest.
 */
package com.lorvavio.android.vaib.album

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.databinding.LayoutAvatarsOverviewBinding

fun LayoutAvatarsOverviewBinding.setupAvatarsOverview(
    avatarController: SimpleAvatarController,
    onScroll: ((lastVisibleItemPos: Int?) -> Unit)? = null
) {
    recyclerView.setController(avatarController)
    // Without a callback, no scroll listener is registered at all.
    onScroll ?: return
    recyclerView.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // The position is null when the layout manager is not a LinearLayoutManager, and
                // RecyclerView.NO_POSITION when no item is visible.
                onScroll(
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                )
            }
        }
    )
}
