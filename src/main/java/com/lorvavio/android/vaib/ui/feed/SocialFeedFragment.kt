/*
 * Shows the main social feed, with a header for avatar-generation progress, a paged post feed and
 * a banner that appears when order notifications are blocked. The view model is shared with the
 * activity, and its uiState drives the header: the motion transition, the progress texts, the
 * avatar strip and the create button. The feed's paging data comes from the view model and goes
 * into feedPagingController, which reports votes back to the view model. setupViews wires the
 * views, initViewModel starts the collectors, and onCreate asks the view model to check progress
 * once per fragment.
 */
package com.lorvavio.android.vaib.ui.feed

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.DataTracker
import com.lorvavio.android.vaib.feed.LiveBus
import app.extension.dpToPx
import app.extension.launchRepeatIn
import app.extension.launchRepeatSafely
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.viewLifecycleScope
import landing.LandingFragmentInfo
import app.settings.NotificationHelper
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.album.ViewSinglePictureActivity
import com.lorvavio.android.vaib.databinding.FragmentSocialFeedBinding
import com.lorvavio.android.vaib.feed.FeedPagingController
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.main.BaseMainFragment
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.vaib.ai.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class SocialFeedFragment : BaseMainFragment<FragmentSocialFeedBinding>(
    FragmentSocialFeedBinding::inflate,
) {
    /**
     * Starts the feed inside MainActivity as the SocialFeed landing page, with the navigation args
     * packed into a Bundle.
     */
    companion object Launcher {
        fun launch(context: Context) {
            // Passes a null status and a null order id, so the view model factory falls back to
            // SocialFeedStatus.Basic and an empty order id.
            launchWithStatus(context, null, null, false)
        }

        fun launchWithStatus(
            context: Context,
            socialFeedStatus: SocialFeedStatus?,
            orderId: String? = "",
            addFlags: Boolean = false,
        ) {
            MainActivity.launch(
                context,
                LandingFragmentInfo.SocialFeed,
                buildArgsBundle(socialFeedStatus, orderId),
                addFlags,
            )
        }

        private fun buildArgsBundle(socialFeedStatus: SocialFeedStatus?, orderId: String?): Bundle {
            // Builds through the generated Safe Args builder, so the bundle keys match what
            // navArgs reads back in the fragment.
            return SocialFeedFragmentArgs.SocialFeedFragmentArgsBuilder()
                .setStatus(socialFeedStatus)
                .setOrderId(orderId)
                .build()
                .toBundle()
        }
    }

    private val navArgs by navArgs<SocialFeedFragmentArgs>()

    /**
     * The view model is scoped to the activity, so these parameters apply only when the instance
     * is first created there. A later fragment in the same activity reuses that instance and its
     * own args go only through checkProgress.
     */
    private val viewModel: SocialFeedFragmentViewModel by activityViewModel {
        parametersOf(
            navArgs.status ?: SocialFeedStatus.Basic,
            navArgs.orderId ?: ""
        )
    }

    private val avatarController by lazy {
        // The second callback argument is ignored, and only the tapped position is forwarded.
        SocialFeedAvatarController { position, _ ->
            // Open Gen Feed Avatar Results
            openAvatarResult(position)
        }
    }

    private val navController by lazy {
        findNavController()
    }

    private fun updateNotificationBanner() {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        val channel =
            notificationManagerCompat.getNotificationChannel("channel_id_order")
        // The banner shows if notifications are off for the whole app, or if the order channel
        // exists with importance NONE. A channel that hasn't been created (null) does not count as
        // blocked.
        if (!notificationManagerCompat.areNotificationsEnabled() || (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE)) {
            binding.notificationCard.visibility = View.VISIBLE
        } else {
            binding.notificationCard.visibility = View.GONE
        }
    }

    private fun openAvatarResult(position: Int) {
        // Only NewlyGenerated opens the album set, and only DailyGenerated opens the single
        // picture viewer. Any other status opens nothing, but viewGenerated below still runs for
        // every status.
        if (viewModel.uiState.value.currentStatus is SocialFeedStatus.NewlyGenerated) {
            // Newly generated done avatar result
            AlbumSetFragment.launch(requireContext(), navArgs)
        } else if (viewModel.uiState.value.currentStatus is SocialFeedStatus.DailyGenerated) {
            // Generated daily
            ViewSinglePictureActivity.start(
                requireContext(),
                position,
                viewModel.uiState.value.avatars ?: emptyList()
            )
        }
        viewModel.viewGenerated()
    }

    override val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_main, menu)
            val settingsMenu = menu.findItem(R.id.action_settings)
            // This reads viewModel.status, not uiState. The menu is rebuilt each time orders
            // change, because initViewModel calls invalidateOptionsMenu.
            when (viewModel.status.value) {
                is SocialFeedStatus.Basic -> {

                }

                is SocialFeedStatus.Generating -> {
                    // The menu item is enabled only when at least one order is COMPLETED. If
                    // orders is null, find yields null, so the item stays disabled.
                    settingsMenu?.isEnabled =
                        viewModel.orders.value?.find { it.isStatus(OrderStatus.COMPLETED) } != null
                }

                is SocialFeedStatus.Teaser -> {
                    settingsMenu?.isVisible = false
                }

                is SocialFeedStatus.DailyGenerated -> {

                }

                is SocialFeedStatus.NewlyGenerated -> {

                }

                else -> {}
            }
        }

        override fun onMenuItemSelected(item: MenuItem): Boolean {
            if (item.itemId == R.id.action_settings) {
                val directions =
                    SocialFeedFragmentDirections.actionSocialFeedFragmentToCreatePostOptionsBottomSheetDialog()
                // The app navigates only if the current destination defines this action; navigate
                // would throw for an unknown action, for example after a quick second tap. The
                // item is reported as handled either way.
                val action = navController.currentDestination?.getAction(directions.actionId)
                if (action != null) {
                    navController.navigate(directions)
                }
                return true
            }
            return false
        }
    }

    /**
     * Bound to the fragment's lifecycle, so the same controller serves each recreated view.
     * initFeedUis in setupViews attaches it to the current view.
     */
    private val feedPagingController by lazy {
        // The vote callback sends the opposite of the current state for that vote type. Example:
        // if votes[voteType].voted is true, it passes false; if it is false or missing, it passes
        // true. A null feed sends empty ids.
        FeedPagingController(this, true, R.string.is_feeling, { feed, voteType ->
            DataTracker.trackClick(
                "Like VAIB Post Clicked",
                "post_id" to (feed?.feedId ?: ""),
                "to_user" to (feed?.userId ?: ""),
                "post_theme" to (feed?.themeId ?: "")
            )
            // The vote runs in the view's lifecycle scope, so a vote still in flight is cancelled
            // when the view is destroyed.
            viewLifecycleScope.launchWithDefaults {
                viewModel.voteFeed(
                    feed?.feedId ?: "",
                    voteType,
                    !(feed?.votes?.get(voteType)?.voted ?: false)
                )
            }
        })
    }

    private fun initFeedUis() {
        binding.feedsRecycler.setController(feedPagingController)
        binding.feedsRefresher.setOnRefreshListener {
            refreshFeed()
        }

        // The spinner stays on while any of refresh, prepend or append is loading. The flow is
        // collected only while the view is at least STARTED.
        feedPagingController.loadStateFlow.map {
            it.refresh is LoadState.Loading || it.prepend is LoadState.Loading || it.append is LoadState.Loading
        }.onEach { isLoading ->
            binding.feedsRefresher.isRefreshing = isLoading
        }.launchRepeatIn(viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    private fun refreshFeed() {
        // A pull-to-refresh also reloads the user profile, unlike onRefresh and onFeedPosted.
        feedPagingController.refresh()
        viewModel.refreshUserProfile()
    }

    private fun onFeedPosted(result: String) {
        // Only the exact result "posted" reloads the feed, and any other bus value is ignored.
        if (result == "posted") {
            feedPagingController.refresh()
        }
    }

    private fun setGeneratingTransition(generated: Boolean) {
        // With generated true, the layout sits at progress 0 and the transition is enabled. With
        // false, it is pinned at progress 1 and the transition is disabled, so the user can't drag
        // it back.
        binding.motionLayout.progress = if (generated) 0.0f else 1.0f
        binding.motionLayout.getTransition(R.id.social_feed_transition)?.setEnabled(generated)
    }

    override fun setupViews() {
        super.setupViews()

        binding.notificationEnable.onClick(lifecycleScope) {
            // Open Notification setting
            NotificationHelper.openNotificationSettings(
                requireActivity(),
                NotificationManagerCompat.from(requireActivity())
                    .getNotificationChannel("channel_id_order")
            )
        }

        binding.avatars.apply {
            setPaddingDp(0)
            setItemSpacingPx(8.dpToPx())
            // The strip is sized so that five avatar items fit across the screen at once.
            setNumViewsToShowOnScreen(5.0f)
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setController(avatarController)
        }

        binding.generatingProgress.onClick(lifecycleScope) {
            // Tapping the progress card opens the results at position 0. It is only clickable in
            // the DailyGenerated and NewlyGenerated states.
            openAvatarResult(0)
        }

        binding.btnCreate.onClick(lifecycleScope) {
            // Open Awareness
            DataTracker.trackClick("Create Avatar Clicked")
            AwarenessActivity.launch(requireContext())
        }

        initFeedUis()
    }

    override fun initViewModel() {
        super.initViewModel()

        launchRepeatSafely(Lifecycle.State.STARTED) {
            // The state is destructured by position, in the order status, orderProgress, avatars,
            // totalAvatarCount. The create button is hidden on every emission, so only Teaser
            // shows it.
            viewModel.uiState.collect { (status, orderProgress, avatars, totalAvatarCount) ->
                binding.btnCreate.visibility = View.GONE
                when (status) {
                    // Basic and Teaser leave the avatar strip and the progress texts as they were
                    // and only collapse the transition.
                    SocialFeedStatus.Basic -> {
                        setGeneratingTransition(false)
                    }

                    SocialFeedStatus.Teaser -> {
                        setGeneratingTransition(false)
                        binding.btnCreate.visibility = View.VISIBLE
                    }

                    SocialFeedStatus.DailyGenerated -> {
                        setGeneratingTransition(true)
                        binding.generatingProgress.isClickable = true
                        binding.avatars.visibility = View.VISIBLE
                        binding.progress.progress = 100
                        binding.progressText.text = getString(R.string.progress_percentage, "100")
                        binding.progressDesc.text = getString(R.string.your_avatars_are_ready)
                        binding.progressHint.text = getString(R.string.check_your_avatars_now)
                        // DailyGenerated passes false as the first flag and NewlyGenerated passes
                        // true; apart from that flag, the two branches are the same.
                        avatarController.setData(
                            false,
                            totalAvatarCount,
                            avatars
                        )
                    }

                    SocialFeedStatus.NewlyGenerated -> {
                        setGeneratingTransition(true)
                        binding.generatingProgress.isClickable = true
                        binding.avatars.visibility = View.VISIBLE
                        binding.progress.progress = 100
                        binding.progressText.text = getString(R.string.progress_percentage, "100")
                        binding.progressDesc.text = getString(R.string.your_avatars_are_ready)
                        binding.progressHint.text = getString(R.string.check_your_avatars_now)
                        avatarController.setData(
                            true,
                            totalAvatarCount,
                            avatars
                        )
                    }

                    SocialFeedStatus.Generating -> {
                        setGeneratingTransition(true)
                        binding.generatingProgress.isClickable = false
                        binding.avatars.visibility = View.GONE
                        // If orderProgress is null, the bar and the percentage keep their previous
                        // values, and only the description texts change.
                        if (orderProgress != null) {
                            binding.progress.progress = orderProgress.progress
                            binding.progressText.text =
                                getString(
                                    R.string.progress_percentage,
                                    orderProgress.progress.toString()
                                )
                        }
                        binding.progressDesc.text = getString(R.string.making_the_magic_happen)
                        binding.progressHint.text = getString(R.string.please_check_back_later)
                    }
                }
            }
        }

        launchRepeatSafely(Lifecycle.State.STARTED) {
            // collectLatest cancels a submitData that is still suspended when newer paging data
            // arrives, so only the newest data is shown.
            viewModel.pagingData.collectLatest {
                feedPagingController.submitData(it)
            }
        }

        // The bus is observed with the view's lifecycle owner, so each recreated view registers a
        // fresh observer.
        LiveBus.get<String>("feed_posted").observe(viewLifecycleOwner) { result ->
            onFeedPosted(result)
        }

        viewModel.orders.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }
    }

    // Once per fragment, not per view: a view recreated on coming back from another tab keeps the
    // status the user left (Basic once the results were opened).
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The raw args are passed on, null included, whereas the view model factory swaps null for
        // Basic and "".
        viewModel.checkProgress(navArgs.status, navArgs.orderId)
    }

    override fun onResume() {
        super.onResume()

        // The banner is re-checked on every resume, which picks up changes made in the system
        // notification settings.
        updateNotificationBanner()
    }

    override fun onRefresh() {
        // Scrolls to the top and reloads only the feed, without refreshing the user profile.
        binding.feedsRecycler.smoothScrollToPosition(0)
        feedPagingController.refresh()
    }

    override val screenName: String
        get() {
            // The name is computed each time it is read, so it follows the current status. Teaser
            // gives "Teaser Page", and every other status gives "Feed Page".
            return if (viewModel.uiState.value.currentStatus is SocialFeedStatus.Teaser) {
                "Teaser Page"
            } else {
                "Feed Page"
            }
        }

    override val trackingParams: Array<Pair<String, String>>
        get() {
            val viewStatus = viewModel.uiState.value.currentStatus
            return if (viewStatus is SocialFeedStatus.Teaser) {
                emptyArray()
            } else {
                // Teaser sends no parameters. Generating sends is_avatar_pending = "true", and
                // every other status sends "false".
                arrayOf("is_avatar_pending" to if (viewStatus is SocialFeedStatus.Generating) "true" else "false")
            }
        }

}
