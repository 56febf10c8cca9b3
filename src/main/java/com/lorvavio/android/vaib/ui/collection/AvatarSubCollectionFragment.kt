/*
 * Shows a three-column grid of avatars for one mini album, whose id and title come from the
 * arguments that newInstance sets. The view model is scoped to the activity and shared with it.
 * initViewModel collects two flows: the order state supplies the album's unlock date, and the
 * avatar state supplies the controller's items and selection. It then starts the first fetch, and
 * the scroll listener asks for further pages as the user nears the end of the list.
 */
package com.lorvavio.android.vaib.ui.collection

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentAvatarSubCollectionBinding
import com.lorvavio.android.vaib.http.response.PurchasedMiniAlbum
import com.lorvavio.android.vaib.ui.collection.adapter.AvatarCollectionController
import com.vaib.ai.R
import app.settings.TimeFormatter
import app.extension.collectWithViewLifecycle
import logging.AppLog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarSubCollectionFragment :
    BaseFragment<FragmentAvatarSubCollectionBinding>(FragmentAvatarSubCollectionBinding::inflate) {

    companion object {
        /**
         * These keys must match the ones read by miniAlbumId and setupViews.
         */
        fun newInstance(miniAlbumId: String, title: String): AvatarSubCollectionFragment {
            return AvatarSubCollectionFragment().apply {
                arguments = bundleOf(
                    "extra_mini_album_id" to miniAlbumId,
                    "extra_title" to title
                )
            }
        }
    }

    /**
     * Because the owner is the activity, this fragment gets the same view-model instance and state
     * as the activity and any fragment that also scopes the view model to it.
     */
    private val viewModel: AvatarCollectionViewModel by viewModel(
        ownerProducer = { requireActivity() }
    )

    /**
     * The !! throws if the fragment was built without the id argument; the first read happens in
     * initViewModel.
     */
    private val miniAlbumId by lazy {
        arguments?.getString("extra_mini_album_id")!!
    }

    /**
     * The controller is created with the fragment, and each click goes to the shared view model.
     */
    private val controller = AvatarCollectionController { avatar ->
        AppLog.debug("avatar clicked, ${avatar.id}")
        viewModel.onAvatarClicked(avatar)
    }

    override fun setupViews() {
        // A missing title shows as empty text.
        binding.title.text = arguments?.getString("extra_title") ?: ""
        with(binding.recyclerView) {
            // Both SpacingDecoration and the paging listener rely on a GridLayoutManager; with any
            // other manager they do nothing.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(SpacingDecoration(context))
            setController(controller)
            attachScrollPaging(this)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        with(viewModel) {
            // The tag card's visibility is set once here and is not updated by the collectors
            // below.
            binding.tagCard.isVisible = isPurchased(miniAlbumId)
            collectWithViewLifecycle(avatarOrderState) {
                // While loading, or when this album is not in thumbnailList, the update is skipped
                // and the previous date text stays.
                if (it.isLoading) return@collectWithViewLifecycle
                val info = it.thumbnailList.find { it.miniAlbumId == miniAlbumId } ?: return@collectWithViewLifecycle
                bindAlbumDate(info)
            }
            collectWithViewLifecycle(avatarState) {
                val avatarResponse = it.avatarMap[miniAlbumId]
                // An album with no entry yet is shown as an empty list; the selectedAvatars keys
                // act as the selection set.
                controller.setData(avatarResponse?.data ?: emptyList(), it.selectedAvatars.keys)
            }
            // The collectors are registered before the fetch starts.
            fetchMiniAlbumAvatars(miniAlbumId)
        }
    }

    private fun bindAlbumDate(info: AvatarCollectionViewModel.MiniAlbumThumbnail) {
        // Only purchased albums set a date; for any other type the text is left unchanged.
        when (val mini = info.miniAlbum) {
            is PurchasedMiniAlbum -> {
                binding.textDate.text = TimeFormatter.formatDate(mini.unlockedDate)
            }

            else -> {}
        }
    }

    private fun attachScrollPaging(view: RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                // An empty adapter or a non-grid layout manager never triggers loading.
                if (itemCount == 0 || layoutManager == null) return
                val last = layoutManager.findLastVisibleItemPosition()
                val prefetchSize = 6
                // For example, with 30 items, last=24 gives 24+6=30>=30 and loads more, while
                // last=23 gives 29 and does not.
                val shouldLoadMore = last + prefetchSize >= itemCount
                // Requests more whenever the end is near (also after a page lands); the view model
                // skips it while a page is loading or when the last page is in.
                if (shouldLoadMore) {
                    viewModel.loadMoreMiniAlbumAvatars(miniAlbumId)
                }
            }
        })
    }

    /**
     * Gives a bottom gap of three spacing units; the first column gets two units on the right, an
     * item ending at the last column gets two on the left, and middle items get one unit on each
     * side.
     */
    private class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_1)
        private val bottomSpacing = spacing * 3

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The rect is cleared first so that an unmatched or early-returning case leaves zero
            // offsets.
            outRect.setEmpty()
            val position = parent.getChildAdapterPosition(view)
            // Views that have no adapter position, such as items being removed, get no offsets.
            if (position == RecyclerView.NO_POSITION) return

            val manager = parent.layoutManager as? GridLayoutManager ?: return
            val lookup = manager.spanSizeLookup
            val spanCount = manager.spanCount

            val spanSize = lookup.getSpanSize(position)
            outRect.bottom = bottomSpacing
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            when (spanIndex) {
                0 -> {
                    outRect.left = 0
                    outRect.right = spacing * 2
                }

                // With spanCount=3 and spanSize=1, this matches spanIndex 2. A full-width item
                // (spanSize=3) has index 0, so it takes the first branch instead.
                spanCount - spanSize -> {
                    outRect.left = spacing * 2
                    outRect.right = 0
                }

                else -> {
                    outRect.right = spacing
                    outRect.left = spacing
                }
            }
        }
    }
}
