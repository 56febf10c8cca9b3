/*
 * Shows a swipeable pager of avatar images passed in the fragment arguments, and offers posting
 * the visible image to the community or sharing it to other apps. setupViews reads the start index
 * and the list, fills ViewPictureAdapter, and keeps imagePosition in step with the selected page
 * so both buttons act on the avatar on screen. The activity-scoped ViewSinglePictureViewModel then
 * gets the toolbar state: sharing on, not loading, empty title.
 */
package com.lorvavio.android.vaib.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentViewSinglePicBinding
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.ui.post.CreatePostActivity
import com.github.chrisbanes.photoview.PhotoView
import com.vaib.ai.R
import app.analytics.DataTracker
import app.extension.onClick
import app.extension.launchWithDefaults
import app.settings.FileUtil
import app.settings.ShareHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ViewSinglePictureFragment :
    BaseFragment<FragmentViewSinglePicBinding>(FragmentViewSinglePicBinding::inflate) {
    /**
     * Index of the visible page, seeded from the image_position argument and replaced on every
     * page selection.
     */
    private var imagePosition: Int = 0
    /**
     * Null when the avatar_list argument is absent; every lookup uses getOrNull, so a null list or
     * an out-of-range index yields no avatar.
     */
    private var avatars: List<AvatarResponse>? = null

    // Shared with the hosting activity
    private val viewModel: ViewSinglePictureViewModel by activityViewModel()

    private fun shareImages(imageUrl: String?) {
        // Returns without sharing when the fragment is detached or the URL is null or empty;
        // otherwise builds share URIs for that one URL in a lifecycle-bound coroutine and passes
        // them to ShareHelper.
        val context = context ?: return
        if (imageUrl.isNullOrEmpty()) return
        lifecycleScope.launchWithDefaults {
            val uris = FileUtil.generateSharedAvatarUris(context, listOf(imageUrl))
            ShareHelper.shareImages(context, uris)
        }
    }

    override fun setupViews() {
        imagePosition = arguments?.getInt("image_position", 0) ?: 0
        avatars = arguments?.getParcelableArrayList<AvatarResponse>("avatar_list")

        val adapter = ViewPictureAdapter().apply {
            setAvatars(avatars)
        }
        binding.viewPager.apply {
            this.adapter = adapter
            // Set after the adapter so the pager has pages to move to; false skips the scroll
            // animation.
            setCurrentItem(imagePosition, false)
            // Keeps up to three pages on each side of the current one alive, so nearby images are
            // not reloaded on every swipe.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    imagePosition = position
                }
            })
        }
        binding.btnShareToVAIB.onClick(lifecycleScope) {
            val avatarResponse = avatars?.getOrNull(imagePosition)
            val avatarId = avatarResponse?.id ?: ""
            val imageEventProperties =
                avatarResponse?.theme?.getEventProperties() ?: emptyArray()
            // The avatar_id pair comes first, followed by any event properties from the avatar's
            // theme; with no theme, only avatar_id is sent.
            DataTracker.trackClick(
                "Post To VAIB Community Clicked",
                "avatar_id" to avatarId,
                *imageEventProperties
            )
            DataTracker.updateTraits("attempted_to_share_in_vaib" to "true")
            // The post screen opens only when an avatar exists at the current index; the click is
            // tracked either way.
            val avatarToShare = avatars?.getOrNull(imagePosition)
            if (avatarToShare != null) {
                CreatePostActivity.start(requireActivity(), avatarToShare)
            }
        }
        binding.btnShareToSocial.onClick(lifecycleScope) {
            val avatarResponse = avatars?.getOrNull(imagePosition)
            val avatarId = avatarResponse?.id ?: ""
            val imageEventProperties =
                avatarResponse?.theme?.getEventProperties() ?: emptyArray()
            DataTracker.trackClick(
                "Share To Social Platform Clicked",
                "avatar_id" to avatarId,
                *imageEventProperties
            )
            DataTracker.updateTraits("attempted_to_share_in_social_platform" to "true")
            // A missing avatar or image URL reaches shareImages as null, which it ignores.
            shareImages(avatars?.getOrNull(imagePosition)?.imageUrl)
        }

        viewModel.apply {
            setShareEnabled(true)
            setLoading(false)
            setTitle("")
        }
    }

    /**
     * Keeps only the image URLs of the avatars, one page per URL.
     */
    class ViewPictureAdapter() : RecyclerView.Adapter<ViewPictureAdapter.PagerViewHolder>() {
        private var imageUrls: List<String?> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_single_pic, parent, false)
            return PagerViewHolder(view)
        }

        override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
            // A null URL still binds, so the page shows the placeholder.
            holder.bind(imageUrls.getOrNull(position))
        }

        override fun getItemCount(): Int = imageUrls.size

        /**
         * A null list leaves the earlier URLs unchanged. No change notification is sent, so it is
         * called before the adapter is attached to the pager.
         */
        fun setAvatars(avatars: List<AvatarResponse>?) {
            avatars?.let { item ->
                imageUrls = item.map { it.imageUrl }
            }
        }

        class PagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val photoView: PhotoView = itemView.findViewById(R.id.ivPicture)

            /**
             * Coil loads the URL into the zoomable PhotoView asynchronously; the same placeholder
             * drawable shows while loading and when the load fails.
             */
            fun bind(imgUrl: String?) {
                val imageLoader = Coil.imageLoader(photoView.context)
                val request = ImageRequest.Builder(photoView.context)
                    .data(imgUrl)
                    .target(photoView)
                    .apply {
                        placeholder(R.drawable.avatar_placeholder)
                        error(R.drawable.avatar_placeholder)
                    }
                    .build()
                imageLoader.enqueue(request)
            }
        }
    }
}
