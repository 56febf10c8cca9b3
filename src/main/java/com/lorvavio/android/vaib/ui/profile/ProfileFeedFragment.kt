/*
 * Shows the user's profile header and a paged list of their own posts, with per-post voting and
 * deletion plus a toolbar logout. setupViews builds a new FeedPagingController for the current
 * view, then initFeedUIs attaches it to the recycler and starts three collectors: load state
 * drives the refresh spinner and empty layout, the view model's paging data is submitted to the
 * controller, and errors become toasts. initViewModel binds the profile picture and a bus event
 * that reloads the feed. Refresh paths use the lateinit controller, so they must only run once
 * setupViews has assigned it.
 */
package com.lorvavio.android.vaib.ui.profile

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.analytics.DataTracker
import app.extension.getContextColor
import app.extension.invisible
import app.extension.launchRepeatSafely
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.setOptionalIconsVisibleCompat
import app.extension.show
import app.extension.viewLifecycleScope
import logging.AppLog
import coil.load
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.databinding.FragmentProfileFeedBinding
import com.lorvavio.android.vaib.feed.FeedPagingController
import com.lorvavio.android.vaib.feed.model.FeedDto
import com.lorvavio.android.vaib.ui.main.BaseMainFragment
import com.vaib.ai.R
import dialog.ConfirmDialog
import com.lorvavio.android.vaib.feed.LiveBus
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileFeedFragment :
    BaseMainFragment<FragmentProfileFeedBinding>(FragmentProfileFeedBinding::inflate) {

    /**
     * Scoped to the hosting activity through Koin, so profile and feed state outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    private val profileViewModel: ProfileFeedViewModel by activityViewModel()

    /**
     * Lazy so the NavController is looked up on first navigation, not while the fragment is being
     * constructed.
     */
    private val navController: NavController by lazy { findNavController() }

    /**
     * Created again for each view in setupViews, because viewLifecycleOwner is read here.
     */
    private lateinit var feedPagingController: FeedPagingController

    /**
     * Posts here all belong to the user, so the author is hidden. Each vote click sends the
     * opposite of the current flag for that vote type: voted true sends voted false, which removes
     * the vote.
     */
    private fun newFeedPagingController(): FeedPagingController {
        return FeedPagingController(
            viewLifecycleOwner,
            showUser = false,
            moodStringRes = R.string.i_am_feeling,
            onVoteClicked = { item, voteType ->
                DataTracker.trackClick(
                    "Like VAIB Post Clicked",
                    "post_id" to item?.feedId.orEmpty(),
                    "to_user" to item?.userId.orEmpty(),
                    "post_theme" to item?.themeId.orEmpty(),
                )
                viewLifecycleScope.launchWithDefaults {
                    // A null item or a missing entry for this vote type counts as not voted, so
                    // the click sends voted = true; a null item also sends an empty feed id.
                    val previousValue = item?.votes?.get(voteType)?.voted == true
                    profileViewModel.voteFeed(
                        feedId = item?.feedId.orEmpty(),
                        voteType = voteType, voted = !previousValue
                    )
                }
            },
            bottomMenuProviderFactory = {
                object : MenuProvider {
                    /**
                     * Builds the per-post overflow menu, which holds the delete entry.
                     */
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.menu_my_feed, menu)
                        menu.findItem(R.id.menuItemDeletePost)?.apply {
                            // Tint the delete entry's title
                            title = title?.let { text ->
                                val textColor = requireContext().getContextColor(R.color.color_D9475A)
                                val builder = SpannableStringBuilder()
                                // The builder is empty, so start is 0 and the span covers exactly
                                // the appended title.
                                val start = builder.length
                                builder.append(text)
                                builder.setSpan(
                                    ForegroundColorSpan(textColor),
                                    start,
                                    builder.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // Copies the builder into an immutable spanned title for the menu
                                // item.
                                SpannedString(builder)
                            }
                        }
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        when (menuItem.itemId) {
                            R.id.menuItemDeletePost -> {
                                // it is called to get the post this menu belongs to; when it
                                // returns null no dialog is shown, yet the click still counts as
                                // handled.
                                it()?.let { item -> showDeleteConfirmation(item) }
                                return true
                            }
                        }
                        // Other ids return false so they pass on to other menu handlers.
                        return false
                    }
                }
            }
        )
    }

    override val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_profile_feed, menu)
            // Lets the logout entry show its icon inside the overflow menu.
            menu.setOptionalIconsVisibleCompat(true)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menuItemLogout -> {
                    DataTracker.trackClick("Log Out Clicked")
                    mainViewModel.logout()
                    true
                }

                else -> false
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Replaced on every view creation because the controller holds viewLifecycleOwner, which
        // changes when the view is recreated.
        feedPagingController = newFeedPagingController()

        binding.profileHeader.onClick(viewLifecycleScope) {
            navController.navigate(ProfileFeedFragmentDirections.actionProfileFeedFragmentToEditProfileFragment())
        }

        initFeedUIs()
    }

    private fun initFeedUIs() {
        binding.feedsRecycler.setController(feedPagingController)
        // Pull-to-refresh reloads both the post list and the profile header.
        binding.feedsRefresher.setOnRefreshListener {
            feedPagingController.refresh()
            profileViewModel.refreshUserProfile()
        }

        viewLifecycleOwner.launchRepeatSafely(Lifecycle.State.STARTED) {
            feedPagingController.loadStateFlow.collectLatest { state ->
                val isLoading = state.refresh is LoadState.Loading
                    || state.prepend is LoadState.Loading
                    || state.append is LoadState.Loading
                // Item count is read from the adapter at the moment each load state arrives.
                val dataCount = feedPagingController.adapter.itemCount
                AppLog.d("load state, $isLoading, count=$dataCount")
                binding.feedsRefresher.isRefreshing = isLoading
                // Visibility changes only once every load is idle; while loading, the previous
                // choice stays. Example: refresh finishes with 0 items, so the recycler goes
                // invisible and the empty layout shows.
                if (isLoading.not()) {
                    if (dataCount > 0) {
                        binding.feedsRecycler.show()
                        binding.emptyLayout.invisible()
                    } else {
                        binding.feedsRecycler.invisible()
                        binding.emptyLayout.show()
                    }
                }
            }
        }

        viewLifecycleOwner.launchRepeatSafely(Lifecycle.State.STARTED) {
            // collectLatest cancels a pending submit when newer paging data arrives, so only the
            // newest stream reaches the controller.
            profileViewModel.pagingData.collectLatest {
                feedPagingController.submitData(it)
            }
        }

        // Bound to this view's lifecycle, so one error shows once. Collection pauses below STARTED,
        // so a toast only shows while the fragment is visible.
        viewLifecycleScope.launchWithDefaults {
            profileViewModel.errorFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { FnfApp.showToast(getString(R.string.something_went_wrong)) }
        }
    }

    /**
     * The post is deleted only when the user confirms; dismissing the dialog does nothing.
     */
    private fun showDeleteConfirmation(item: FeedDto) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setTitleRes(R.string.delete_post_title)
        dialog.setMessageRes(R.string.delete_post_message)
        dialog.setConfirmTextRes(R.string.delete)
        dialog.setOnConfirmListener {
            profileViewModel.deletePost(item.feedId)
        }
        dialog.show()
    }

    override fun initViewModel() {
        super.initViewModel()

        binding.setViewModel(profileViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        profileViewModel.pictureUrl.observe(viewLifecycleOwner) {
            binding.profileImage.run {
                // The same default contact image is used while loading and when loading fails.
                load(it) {
                    placeholder(R.drawable.ic_default_contact_green)
                    error(R.drawable.ic_default_contact_green)
                }
            }
        }

        // Reload the feed once a new post has been published
        LiveBus.get<String>("feed_posted").observe(viewLifecycleOwner) {
            // Only the exact value "posted" triggers a reload; any other value on this channel is
            // ignored.
            if (it == "posted") {
                feedPagingController.refresh()
            }
        }

        // Fetches the profile each time the view model is bound to a new view.
        profileViewModel.refreshUserProfile()
    }

    /**
     * Scrolls to the top and reloads the posts only; unlike pull-to-refresh, the profile is not
     * refetched.
     */
    override fun onRefresh() {
        binding.feedsRecycler.smoothScrollToPosition(0)
        feedPagingController.refresh()
    }
}
