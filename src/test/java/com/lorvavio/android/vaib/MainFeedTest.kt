/*
 * Exercises the main screen and its social feed under Robolectric against the TestBackend server.
 * Orders and posts are set up through BackendApi, and sometimes the server clock is shifted.
 * Screens are reached the way the app reaches them, mostly through SplashActivity or
 * SocialFeedFragment.launchWithStatus, and started from the intents those produce. Assertions
 * compare what the Epoxy feed list shows with the server's posts read page by page. Other tests
 * check the generating and daily cards, likes, refresh, the notification banner, push handling and
 * a purchase that must be resumed. Tests that change shared server settings or LocalPlayStore
 * restore them in finally blocks.
 */
package com.lorvavio.android.vaib

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.epoxy.models.SocialFeedItemModel
import app.network.BackendApi
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyViewHolder
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.LocalPlayStore
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.album.ViewSinglePictureActivity
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.feed.model.FeedEntity
import com.lorvavio.android.vaib.feed.model.FeedVote
import com.lorvavio.android.vaib.feed.model.FeedVoteEvent
import com.lorvavio.android.vaib.feed.model.VoteAction
import com.lorvavio.android.vaib.feed.model.VoteType
import com.lorvavio.android.vaib.feed.model.applyVote
import com.lorvavio.android.vaib.firebase.FnfFirebaseMessagingService
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.CreatePostRequest
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentViewModel
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.lorvavio.android.vaib.ui.post.CreatePostViewModel
import com.lorvavio.android.vaib.ui.splash.SplashActivity
import com.vaib.ai.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class MainFeedTest {
    @get:Rule
    val backend = TestBackend.rule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Resolved from Koin on each access rather than held, so it reflects the Koin context of the
     * current run.
     */
    private val api get() = GlobalContext.get().get<BackendApi>()

    /** A [TestBackend.uploadedOrder] paid by credit [hoursAgo] hours ago (server time), still processing. */
    private fun processingOrder(hoursAgo: Long): String = runBlocking {
        val order = TestBackend.uploadedOrder()
        val server = TestBackend.server
        // Keeps both server settings so the finally block can restore them even if the payment
        // call throws.
        val (millis, offset) = server.processingMillis to server.clockOffsetMillis
        // The payment is made with a 10-hour processing time while the server clock is moved back
        // hoursAgo hours. The order therefore counts as paid hoursAgo hours before now.
        server.processingMillis = 10 * HOUR
        server.clockOffsetMillis = offset - hoursAgo * HOUR
        try {
            api.completePayment(order.paymentId!!, PaymentInfo(PaymentMethod.CREDIT, null))
        } finally {
            server.processingMillis = millis
            server.clockOffsetMillis = offset
        }
        order.id
    }

    /** Posts [count] posts of the order's first avatar on the server; through the post screen's view model (which tells the feed) if [fromPostScreen]. */
    private fun post(orderId: String, count: Int = 1, fromPostScreen: Boolean = false) {
        // The first unlocked avatar of the order is the content of every post made here.
        val avatar = runBlocking { (api.getAvatars("unlocked", null, orderId) as NetworkResponse.Success).body.data!!.first() }
        val before = serverFeeds().size
        repeat(count) {
            // The view model path goes through the post screen's own code. The feed learns of such
            // posts without a reload from the test.
            if (fromPostScreen) CreatePostViewModel().apply { setSelectedItem("happy", "happy") }.createPost(avatar.id)
            else runBlocking { api.createFeedPost(CreatePostRequest("happy", avatar.id)) }
        }
        // Posting through the view model returns before the server has the post, so the test polls
        // until the server count has grown by count.
        TestBackend.awaitUntil { serverFeeds().size == before + count }
    }

    /** Every post on the server, newest first. */
    private fun serverFeeds(): List<FeedEntity> =
        generateSequence(page("")) { if (it.hasMore) page(it.feedEntities!!.last().feedId!!) else null }.flatMap { it.feedEntities.orEmpty() }.toList()

    /**
     * Fails the test if the server does not answer with a Success.
     */
    private fun page(after: String) = runBlocking { (api.getFeeds(0, 100, after) as NetworkResponse.Success).body }

    /** The screen the splash (the launcher) goes to, started from the intent it builds. */
    private fun fromSplash(intent: Intent? = null): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        TestBackend.awaitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The splash's next started intent names the screen class, and start() builds that very
        // class from the intent.
        return start(shadowOf(splash).nextStartedActivity)
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The feed opened with [status] through the feed's own launcher. */
    private fun feedWith(status: SocialFeedStatus, orderId: String = ""): MainActivity {
        // The launcher starts its activity through the application context, so the intent is read
        // from the application's record.
        SocialFeedFragment.launchWithStatus(app, status, orderId, true)
        return start(shadowOf(app).nextStartedActivity) as MainActivity
    }

    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).childFragmentManager.fragments.first()

    private fun MainActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController

    /**
     * Fails the test when no RecyclerView is found under the refresher.
     */
    private fun Activity.feedList(): RecyclerView = find(findViewById(R.id.feedsRefresher))!!

    /**
     * Depth-first search returning the view itself if it is a RecyclerView, else the first one
     * found among its descendants in child order.
     */
    private fun find(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun RecyclerView.feedIds() =
        (adapter as EpoxyControllerAdapter).copyOfModels.mapNotNull { (it as? SocialFeedItemModel)?.data?.feedId }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mainScreenFromTheStartHasItsTabsAndRefreshesOnReselect() {
        TestBackend.loginGuest()
        val orderId = TestBackend.paidOrder().id
        post(orderId)
        val main = fromSplash() as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        main.showsNewest(1)
        // The bottom navigation appears and the profile for the logged-in user has loaded before
        // the tabs are checked.
        TestBackend.awaitUntil { nav.visibility == View.VISIBLE && UserSession.profileFlow.value?.userId == UserSession.userId }
        assertEquals(listOf(R.id.socialFeedFragment, R.id.albumSetFragment, R.id.profileFeedFragment),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertTrue(main.current() is SocialFeedFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgAppName).visibility)

        post(orderId, 2)
        // Setting the already-selected tab reselects it, which is expected to reload the feed. The
        // two new posts make the newest three match only after that reload.
        nav.selectedItemId = R.id.socialFeedFragment // reselected
        main.showsNewest(3)

        nav.selectedItemId = R.id.albumSetFragment
        TestBackend.awaitUntil { main.navController().currentDestination?.id == R.id.albumSetFragment }
        nav.selectedItemId = R.id.profileFeedFragment
        TestBackend.awaitUntil { main.navController().currentDestination?.id == R.id.profileFeedFragment }
        // The profile tab shows only the user's own post, so its first row is that post.
        val mine = main.feedList()
        TestBackend.awaitUntil { mine.childCount > 0 }
        mine.getChildAt(0).let { post -> // my own post: its picture, and no author header
            assertEquals(View.VISIBLE, post.findViewById<View>(R.id.imgPostContent).visibility)
            assertEquals(View.GONE, post.findViewById<View>(R.id.imgUserAvatar).visibility)
        }
    }

    @Test
    fun generatingCardShowsProgressCappedAt99AndTurnsNewlyGeneratedOnceCompleted() {
        TestBackend.loginGuest()
        // The order was paid 4 hours ago against a 10-hour processing time, so it is still
        // running. Its progress is shown capped at 99%.
        val orderId = processingOrder(hoursAgo = 4)
        val main = fromSplash() as MainActivity
        TestBackend.awaitUntil { main.text(R.id.progressText) == "99%" }
        assertEquals(99, main.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals(main.getString(R.string.making_the_magic_happen), main.text(R.id.progressDesc))
        assertFalse(main.findViewById<View>(R.id.generatingProgress).isClickable)
        assertEquals(View.GONE, main.findViewById<View>(R.id.avatars).visibility)

        val offset = TestBackend.server.clockOffsetMillis
        // Moving the clock 7 hours ahead puts the payment 4 + 7 = 11 hours back, past the 10 hours
        // of processing, so the reopened feed finds the order completed.
        TestBackend.server.clockOffsetMillis = offset + 7 * HOUR
        try {
            // A fresh MainActivity opened on the Generating status; the first one is left as it
            // was.
            val again = feedWith(SocialFeedStatus.Generating, orderId)
            TestBackend.awaitUntil { again.text(R.id.progressText) == "100%" && again.carouselCount() > 0 }
        } finally {
            TestBackend.server.clockOffsetMillis = offset
        }
    }

    @Test
    fun newlyGeneratedCardShowsAvatarsAndItsTapOpensTheAlbumsAndMarksTheOrderShown() {
        TestBackend.loginGuest()
        TestBackend.paidOrder()
        val main = fromSplash() as MainActivity
        TestBackend.awaitUntil { main.carouselCount() == 5 } // four avatars and the "+6" tile
        main.findViewById<View>(R.id.generatingProgress).performClick()
        // The card's tap starts a new MainActivity, which opens on the album tab.
        TestBackend.awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val albums = start(shadowOf(main).nextStartedActivity) as MainActivity
        TestBackend.awaitUntil { albums.navController().currentDestination?.id == R.id.albumSetFragment }

        // The same view model the first screen's feed uses, so its status shows whether the order
        // was marked as seen.
        val feed = main.getViewModel<SocialFeedFragmentViewModel>()
        TestBackend.awaitUntil { feed.status.value == SocialFeedStatus.Basic }
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.albumSetFragment
        TestBackend.awaitUntil { main.navController().currentDestination?.id == R.id.albumSetFragment }
        main.onBackPressedDispatcher.onBackPressed() // the feed's view is made again
        TestBackend.awaitUntil { main.navController().currentDestination?.id == R.id.socialFeedFragment }
        // A timeout of 2 000 ms is the expected outcome here: runCatching failing means the status
        // stayed Basic after the feed's view was made again.
        assertFalse("the opened results came back", runCatching { TestBackend.awaitUntil(2_000) { feed.status.value != SocialFeedStatus.Basic } }.isSuccess)

        // A new splash now lands on the feed with Basic status, so the opened order is not shown
        // as new again.
        val next = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.awaitUntil { shadowOf(next).peekNextStartedActivity() != null }
        val args = SocialFeedFragmentArgs.fromBundle(shadowOf(next).nextStartedActivity.getBundleExtra("KEY_LANDING_FRAGMENT_ARGS")!!)
        assertEquals(SocialFeedStatus.Basic, args.status)
    }

    @Test
    fun dailyDropCardOpensTheSinglePictureAndTeaserCreateOpensOnboarding() {
        TestBackend.loginGuest()
        val orderId = TestBackend.paidOrder().id
        val daily = feedWith(SocialFeedStatus.DailyGenerated, orderId)
        // Five carousel tiles, as on the newly generated card, before the card is tapped.
        TestBackend.awaitUntil { daily.carouselCount() == 5 }
        daily.findViewById<View>(R.id.generatingProgress).performClick()
        TestBackend.awaitUntil { shadowOf(daily).peekNextStartedActivity() != null }
        assertEquals(ViewSinglePictureActivity::class.java.name, shadowOf(daily).nextStartedActivity.component?.className)

        // The teaser feed hides the bottom navigation and offers Create, which opens onboarding.
        val teaser = feedWith(SocialFeedStatus.Teaser)
        val create = teaser.findViewById<View>(R.id.btnCreate)
        TestBackend.awaitUntil { create.visibility == View.VISIBLE }
        assertEquals(View.GONE, teaser.findViewById<View>(R.id.bottomNav).visibility)
        create.performClick()
        TestBackend.awaitUntil { shadowOf(teaser).peekNextStartedActivity() != null }
        assertEquals(AwarenessActivity::class.java.name, shadowOf(teaser).nextStartedActivity.component?.className)
    }

    @Test
    fun feedListsEveryPostOfTheServerPageByPage() {
        TestBackend.loginGuest()
        // Twenty-five posts, so the feed needs more than one page to list them all.
        post(TestBackend.paidOrder().id, 25)
        val main = feedWith(SocialFeedStatus.Basic)
        val list = main.feedList()
        val expected = serverFeedIds()
        TestBackend.awaitUntil {
            // Scrolls to the last row on every poll, so the list keeps loading further pages until
            // its ids equal the server's in order.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.feedIds() == expected
        }
    }

    @Test
    fun likeAndDoubleTapUnlikeReachTheServerAndAFailedLikeIsReverted() {
        TestBackend.loginGuest()
        post(TestBackend.paidOrder().id)
        val main = feedWith(SocialFeedStatus.Basic)
        val id = serverFeedIds().first()
        TestBackend.awaitUntil { main.row(id) != null }
        main.row(id)!!.findViewById<View>(R.id.btnLike).performClick()
        // Polls the server until it reports the like, then the row until its count text shows one
        // like.
        TestBackend.awaitUntil { liked(id) == true }
        TestBackend.awaitUntil { main.likeCount(id) == main.getString(R.string.like_format_singular, 1) }
        assertTrue(main.row(id)!!.findViewById<ToggleButton>(R.id.btnLike).isChecked)

        // Two taps on the post picture take the like back. Both the server and the count text must
        // return to zero.
        doubleTap(main.row(id)!!.findViewById(R.id.imgPostContent))
        TestBackend.awaitUntil { liked(id) == false && main.likeCount(id) == main.getString(R.string.like_format_singular, 0) }

        // With the post deleted on the server, the next like request fails.
        runBlocking { api.deleteFeed(id) } // the like fails now
        main.row(id)!!.findViewById<View>(R.id.btnLike).performClick()
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast()?.contains("feed_not_found") == true } // shown before the revert
        TestBackend.awaitUntil { main.likeCount(id) == main.getString(R.string.like_format_singular, 0) }
        // The reverted row data must also hold voted = false for the like, not just the count
        // text.
        assertEquals(false, main.rowData(id)?.votes?.get(VoteType.Like)?.voted)
    }

    @Test
    fun aVoteMovesTheCountOnlyWhenItTogglesAndAFirstLikeIsVoted() {
        // Builds a like event on a post id "f", adding or removing the vote.
        fun vote(add: Boolean) = FeedVoteEvent("f", VoteType.Like, if (add) VoteAction.Add else VoteAction.Remove)
        val none = emptyMap<VoteType, FeedVote>()
        val liked = mapOf(VoteType.Like to FeedVote(5, VoteType.Like, true))
        // A first like on a post without votes creates a voted Like with count 1.
        assertEquals(FeedVote(1, VoteType.Like, true), none.applyVote(vote(true))?.get(VoteType.Like))
        // Removing a voted like of 5 leaves 4, not voted.
        assertEquals(FeedVote(4, VoteType.Like, false), liked.applyVote(vote(false))?.get(VoteType.Like))
        assertNull(liked.applyVote(vote(true))) // a second tap before the row is rebound: no change
        // Removing a like that was never given changes nothing, so applyVote returns null.
        assertNull(none.applyVote(vote(false)))
    }

    @Test
    fun pullToRefreshAndANewPostReloadTheFeed() {
        TestBackend.loginGuest()
        val orderId = TestBackend.paidOrder().id
        post(orderId)
        val main = feedWith(SocialFeedStatus.Basic)
        main.showsNewest(1)

        // Posted through the post screen's view model, so the feed shows 2 posts without any pull
        // or reselect.
        post(orderId, fromPostScreen = true)
        main.showsNewest(2)

        // The newest post is deleted on the server. Only the pull below makes the list show 1
        // again.
        runBlocking { api.deleteFeed(serverFeedIds().first()) }
        pullDown(main.findViewById(R.id.feedsRefresher))
        main.showsNewest(1)
    }

    @Test
    fun notificationsOffBannerOpensTheSystemSettings() {
        TestBackend.loginGuest()
        val manager = app.getSystemService(NotificationManager::class.java)
        // With notifications off for the whole app, the banner leads to the app's notification
        // settings.
        shadowOf(manager).setNotificationsEnabled(false)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, bannerTap(feedWith(SocialFeedStatus.Basic)).action)

        shadowOf(manager).setNotificationsEnabled(true) // on, but the order channel is blocked
        // A channel with IMPORTANCE_NONE counts as blocked, so the banner leads to that channel's
        // settings, and the intent carries its id.
        manager.createNotificationChannel(NotificationChannel("channel_id_order", "Order Status", NotificationManager.IMPORTANCE_NONE))
        val channel = bannerTap(feedWith(SocialFeedStatus.Basic))
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.action)
        assertEquals("channel_id_order", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID))
    }

    /** Taps the banner, which must be showing, and returns the settings screen it opens. */
    private fun bannerTap(main: MainActivity): Intent {
        TestBackend.awaitUntil { main.findViewById<View>(R.id.notificationCard).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.notificationEnable).performClick()
        TestBackend.awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
        // Every settings intent the banner opens must name this app's package.
        return shadowOf(main).nextStartedActivity.also { assertEquals(app.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE)) }
    }

    @Test
    fun orderPushShowsANotificationThatOpensTheOrdersAlbums() {
        TestBackend.loginGuest()
        val orderId = TestBackend.paidOrder().id
        // Running the splash first creates the order channel. The posted notification is checked
        // against that channel below.
        fromSplash() // the app has run: its splash made the order channel
        val service = Robolectric.setupService(FnfFirebaseMessagingService::class.java)
        // A data-only message whose type and order id are all the service receives.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(
            mapOf("notification_type" to "order_completed", "avatar_order_id" to orderId)).build())

        // Exactly one notification must have been posted.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("channel_id_order", posted.channelId)
        assertEquals(app.getString(R.string.notification_order_result_title), shadowOf(posted).contentTitle)
        // The notification's tap intent opens the splash with the order id, so the app can route
        // to that order's albums.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(orderId, tap.getStringExtra("avatar_order_id"))

        // Clears the app's list of started activities, so the splash runs as if the app had been
        // in the background.
        startedActivities().clear() // the push opens the app from the background
        val opened = fromSplash(tap) as MainActivity
        TestBackend.awaitUntil { opened.navController().currentDestination?.id == R.id.albumSetFragment }
    }

    @Test
    fun pushWithoutAKnownTypeIsDroppedAndANewTokenIsPosted() {
        TestBackend.loginGuest()
        val service = Robolectric.setupService(FnfFirebaseMessagingService::class.java)
        // An unknown notification type posts nothing.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("notification_type" to "promo")).build())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // The token embeds the user id, so the server check can tell this user's token apart.
        service.onNewToken("token-${UserSession.userId}")
        TestBackend.awaitUntil { TestBackend.server.fcmToken(UserSession.userId) == "token-${UserSession.userId}" }
    }

    @Test
    fun aPurchaseTheServerNeverGotIsOfferedForResumingOnTheMainScreen() {
        TestBackend.loginGuest()
        // A processing paid order exists alongside the unpaid one. The resume offer must pick out
        // the unpaid order.
        TestBackend.paidOrder(processing = true)
        val unpaid = TestBackend.uploadedOrder()
        // The store took the payment, but the app was gone before it told the server.
        LocalPlayStore.purchases += Purchase("GPA.resume-${unpaid.id}", "token-${unpaid.id}", listOf(TestBackend.server.googlePidAvatarGeneration),
            Purchase.PurchaseState.PURCHASED, AccountIdentifiers(UserSession.userId, unpaid.paymentId))
        try {
            val main = fromSplash()
            TestBackend.awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(main.getString(R.string.resume_avatar_generation_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
            dialog.findViewById<View>(R.id.action_button).performClick()
            val options = shadowOf(main).nextStartedActivity
            assertEquals(OptionsActivity::class.java.name, options.component?.className)
            assertEquals(unpaid.id, options.getParcelableExtra<AvatarOrder>("ORDER")?.id)
        } finally {
            // LocalPlayStore keeps its purchases across tests, so the stored purchase is removed
            // however the test ends.
            LocalPlayStore.reset()
        }
    }

    /**
     * The avatar carousel's item count, or 0 while it has no adapter.
     */
    private fun Activity.carouselCount() = findViewById<RecyclerView>(R.id.avatars).adapter?.itemCount ?: 0

    private fun Activity.row(feedId: String): View? = feedList().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.dataOf(it)?.feedId == feedId }
    }

    /**
     * The feed data bound to a row, or null when the row's model is not a feed item.
     */
    private fun RecyclerView.dataOf(row: View) = ((getChildViewHolder(row) as EpoxyViewHolder).model as? SocialFeedItemModel)?.data

    private fun Activity.rowData(feedId: String) = row(feedId)?.let { feedList().dataOf(it) }

    /**
     * The like-count text of the post's row, or null when the row is not on screen.
     */
    private fun Activity.likeCount(feedId: String) = row(feedId)?.findViewById<TextView>(R.id.tvLikeCount)?.text?.toString()

    /** The list starts with the server's [count] newest posts. */
    private fun Activity.showsNewest(count: Int) {
        // Only the first count entries are compared, so older posts further down do not matter.
        val newest = serverFeedIds().take(count)
        TestBackend.awaitUntil { feedList().feedIds().take(count) == newest }
    }

    private fun serverFeedIds() = serverFeeds().mapNotNull { it.feedId }

    /**
     * Whether the user has liked the post on the server. Null when the post or its Like vote is
     * absent.
     */
    private fun liked(feedId: String) = serverFeeds().firstOrNull { it.feedId == feedId }?.votes?.firstOrNull { it.type == VoteType.Like }?.voted

    private fun doubleTap(view: View) {
        val t = SystemClock.uptimeMillis()
        // Two down and up pairs, at 0/50 ms and 120/170 ms, all at point (10, 10), close enough in
        // time and place to count as one double tap.
        listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 120L to MotionEvent.ACTION_DOWN, 170L to MotionEvent.ACTION_UP)
            .forEach { (dt, action) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 10f, 10f, 0)) }
        // Runs the pending main-thread work the taps scheduled, so the unlike request is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger pulling the list down past the refresh distance. */
    private fun pullDown(view: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        // Starts at y = 10. Ten moves of 80 px every 20 ms bring the finger to y = 810 by 200 ms,
        // and it lifts there at 240 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        (1..10).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 20, MotionEvent.ACTION_MOVE, 100f, 10f + it * 80, 0)) }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 100f, 810f, 0))
        // Lets the spinner's pull-release animation run for a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The layout starts the refresh when its spinner's animation ends, an end Robolectric never reports.
        val spinner = (0 until view.childCount).map { view.getChildAt(it) }.first { it !is RecyclerView }
        // Calls the spinner's onAnimationEnd through reflection, since the method is not public,
        // to start the refresh.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Suppress("UNCHECKED_CAST")
    private fun startedActivities() =
        FnfApp::class.java.getDeclaredField("startedActivities").apply { isAccessible = true }.get(null) as MutableList<String>

    private companion object {
        // One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
        const val HOUR = 60 * 60 * 1000L
    }
}
