/*
 * Builds one SocialFeedViewHolder model for each paged FeedDto in an Epoxy paging list. The
 * settings given at construction are copied onto every model the controller builds: whether to
 * show the user, the mood string resource, the vote callback and the optional bottom menu factory.
 * The lifecycle owner is held only weakly, so the controller does not keep it alive. A shared
 * unbind listener disposes each model's avatar image request when Epoxy unbinds the model.
 */
package com.lorvavio.android.vaib.feed

import androidx.annotation.StringRes
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import app.epoxy.models.SocialFeedItemModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelUnboundListener
import com.lorvavio.android.vaib.feed.model.FeedDto
import com.lorvavio.android.vaib.feed.model.SocialFeedViewHolder
import com.lorvavio.android.vaib.feed.model.VoteType
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.vaib.ai.R
import java.lang.ref.WeakReference

class FeedPagingController(
    owner: LifecycleOwner,
    private val showUser: Boolean,
    @StringRes private val moodStringRes: Int,
    private val onVoteClicked: (FeedDto, VoteType) -> Unit,
    private val bottomMenuProviderFactory: ((() -> FeedDto?) -> MenuProvider)? = null
) : com.airbnb.epoxy.paging3.PagingDataEpoxyController<FeedDto>() {

    companion object {
        /**
         * One drawable source shared by every model this class builds, used as the fallback
         * avatar.
         */
        private val defaultAvatar: CoilDrawableSrc.ResId = CoilDrawableSrc.ResId(R.drawable.ic_ai_avatars)
    }

    /**
     * The get() call in buildItemModel can return null once the owner has been collected, and that
     * null is then passed to the model.
     */
    private val weakLifecycleOwner: WeakReference<LifecycleOwner>

    // Releases the avatar image request once the model leaves the screen
    private val onModelUnbound = OnModelUnboundListener<SocialFeedItemModel, DataBindingEpoxyModel.DataBindingHolder> { m, _ ->
        m.data?.postAvatarSrc?.getDisposable()?.dispose()
    }

    init {
        weakLifecycleOwner = WeakReference(owner)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Override
    ///////////////////////////////////////////////////////////////////////////

    override fun buildItemModel(currentPosition: Int, item: FeedDto?): EpoxyModel<*> {

        return SocialFeedViewHolder(weakLifecycleOwner.get(), bottomMenuProviderFactory).apply {

            // The model id is the feedId when there is one. A placeholder item, or an item whose
            // feedId is null, gets an id built from its position, such as "currentPosition:3", so
            // those ids stay unique only per position.
            id(item?.feedId ?: ("currentPosition:" + currentPosition))
            setShowUser(this@FeedPagingController.showUser)
            setDefaultAvatar(FeedPagingController.defaultAvatar)
            setMoodStringRes(this@FeedPagingController.moodStringRes)
            setData(item)
            setVote(onVoteClicked)
            // Passing the same listener instance to every model keeps avatar disposal in one
            // place.
            setDetachedListener(onModelUnbound)
        }
    }
}
