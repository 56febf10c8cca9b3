/*
 * Tests feed posting and the profile screens under Robolectric, against the server TestBackend
 * provides. Each test sets up users, completed orders and posts directly through BackendApi. It
 * then launches screens from the intents the app itself builds, using startedBy and launch. Tests
 * drive the screens by clicks or menu actions and check both the views and the server state read
 * back through the api. Several helpers reach private fields by reflection, the paging controller
 * and the swipe listener, to do what scrolling or a pull gesture would. Lists are measured and
 * laid out by hand so their view holders bind without a window.
 */
package com.lorvavio.android.vaib

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.paging.AsyncPagingDataDiffer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.epoxy.models.SocialFeedItemModel
import app.network.BackendApi
import coil.util.CoilUtils
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.album.PickAvatarActivity
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.dialog.CreatePostOptionsBottomSheetDialog
import com.lorvavio.android.vaib.dialog.DeleteAccountDialog
import com.lorvavio.android.vaib.feed.FeedPagingController
import com.lorvavio.android.vaib.feed.model.FeedDto
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.CreatePostRequest
import com.lorvavio.android.vaib.http.response.NicknameData
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.lorvavio.android.vaib.ui.post.CreatePostActivity
import com.lorvavio.android.vaib.ui.post.MoodListFragment
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarActivity
import com.lorvavio.android.vaib.ui.profile.EditProfileFragment
import com.lorvavio.android.vaib.ui.profile.ProfileFeedFragment
import com.vaib.ai.R
import dialog.ConfirmDialog
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class ProfilePostTest {
    @get:Rule
    val backend = TestBackend.rule()

    /**
     * A getter, so Koin's GlobalContext is asked for the api on every use.
     */
    private val api get() = GlobalContext.get().get<BackendApi>()

    /** A guest whose paid order has completed, so its first avatars are released. */
    private fun guestWithAvatars() = TestBackend.loginGuest().let { TestBackend.paidOrder() }

    /** The intent the app starts when [start] runs from an activity. */
    private fun startedBy(start: (Activity) -> Unit): Intent {
        // A bare Activity as host, so whatever start() launches is recorded by its shadow and can
        // be taken back as an intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        return shadowOf(host).nextStartedActivity
    }

    /**
     * The activity class comes from the intent's component, and the activity is built with that
     * same intent so it sees the extras. The cast is unchecked, so a wrong A fails only at the
     * caller.
     */
    private fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** [TestBackend.awaitUntil] with the clock moving, for screens that start with an animation (pull-to-refresh). */
    private fun awaitAnimated(done: () -> Boolean) =
        TestBackend.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * measure(0, 0) passes unspecified specs; the layout that follows gives the list a 1080 x 1920
     * frame so holders for the visible positions exist.
     */
    private fun clickItem(list: RecyclerView, position: Int, viewId: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(viewId).performClick()
    }

    /**
     * tab() is the nav host's primary navigation fragment, the destination currently shown.
     */
    private fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostContainer)!!

    private fun MainActivity.tab() = navHost().childFragmentManager.primaryNavigationFragment

    /**
     * Tapping the profile header navigates to the edit-profile destination.
     */
    private fun openEditProfile(main: MainActivity) {
        main.findViewById<View>(R.id.profileHeader).performClick()
        TestBackend.awaitUntil { main.tab() is EditProfileFragment }
    }

    /** Opens the mood sheet of the post screen; returns its list once the server's moods are in. */
    private fun openMoods(screen: CreatePostActivity): RecyclerView {
        // The feeling field opens the mood list inside the post screen's nav host.
        screen.findViewById<View>(R.id.etFeeling).performClick()
        val host = screen.supportFragmentManager.findFragmentById(R.id.navCreatePostHostContainer)!!
        // Captured inside the wait once the list exists; the wait passes only when its adapter
        // holds six moods.
        lateinit var moods: RecyclerView
        TestBackend.awaitUntil {
            host.childFragmentManager.fragments.filterIsInstance<MoodListFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rvMoodList)?.also { moods = it }?.adapter?.itemCount == 6
        }
        return moods
    }

    /** The posts the current tab of [main] shows. */
    private fun postsShown(main: MainActivity): List<FeedDto> =
        (feedList(main).adapter as EpoxyControllerAdapter).copyOfModels.mapNotNull { (it as? SocialFeedItemModel)?.data }

    /** Posts an avatar of [order] [count] times; returns the post ids, newest first. */
    private fun post(order: AvatarOrder, count: Int): List<String> = runBlocking {
        // Uses the first unlocked avatar of the order; every post gets the mood "happy".
        val avatar = (api.getAvatars("unlocked", null, order.id) as NetworkResponse.Success).body.data!!.first()
        (1..count).map { (api.createFeedPost(CreatePostRequest("happy", avatar.id)) as NetworkResponse.Success).body.feedId }.reversed()
    }

    /**
     * A null entity list becomes empty, so callers can compare lists directly.
     */
    private fun myPosts() = runBlocking { (api.getFeeds(1, 100, "") as NetworkResponse.Success).body.feedEntities.orEmpty() }

    /** The main screen, from the intent the feed builds, switched to its profile tab. */
    private fun mainOnProfile(): MainActivity {
        // Starts from the intent the feed's launcher builds, then switches the bottom navigation
        // to the profile tab and waits for it.
        val main = launch<MainActivity>(startedBy { SocialFeedFragment.launchWithStatus(it, null, null, true) })
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.profileFeedFragment
        TestBackend.awaitUntil { main.tab() is ProfileFeedFragment }
        return main
    }

    /**
     * The refresh layout must hold exactly one RecyclerView among its children; single() throws
     * otherwise.
     */
    private fun feedList(main: MainActivity): RecyclerView =
        main.tab()!!.requireView().findViewById<ViewGroup>(R.id.feedsRefresher)
            .let { refresher -> (0 until refresher.childCount).map { refresher.getChildAt(it) }.filterIsInstance<RecyclerView>().single() }

    /** Lays the list out tall enough to bind every post, as scrolling to the end does. */
    private fun bindAll(main: MainActivity) = feedList(main).run {
        // At 200 000 px tall every post in these tests fits in one pass, so all their holders bind
        // at once.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200_000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 200_000)
    }

    /** The post ids that the list's paging holds once it reports its end; null before. */
    @Suppress("UNCHECKED_CAST")
    private fun pagedToTheEnd(main: MainActivity): () -> List<String?>? {
        // Reads the fragment's private feedPagingController, then PagingDataEpoxyController's
        // private differ, to see what paging holds rather than what is drawn.
        val controller = ProfileFeedFragment::class.java.getDeclaredField("feedPagingController").apply { isAccessible = true }.get(main.tab()) as FeedPagingController
        val paging = PagingDataEpoxyController::class.java.getDeclaredField("differ").apply { isAccessible = true }.get(controller) as AsyncPagingDataDiffer<FeedDto>
        var end = false
        // Collects load states on main's lifecycleScope and records whether appending has reached
        // its end; the collector runs until the activity is destroyed.
        main.lifecycleScope.launch { controller.loadStateFlow.collect { end = it.append.endOfPaginationReached } }
        // The returned function reads the flag live, so callers can poll it inside awaitUntil.
        return { if (end) paging.snapshot().items.map { it.feedId } else null }
    }

    private fun itemView(main: MainActivity, position: Int): View {
        // Binds everything first so a holder exists for any position asked for.
        bindAll(main)
        return feedList(main).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pull to refresh: the refresh layout's listener, as a pull gesture calls it. */
    private fun pull(main: MainActivity) {
        val refresher = main.tab()!!.requireView()
            .findViewById<SwipeRefreshLayout>(R.id.feedsRefresher)
        // Calls the layout's private mListener directly, as a finished pull would, without running
        // the refresh animation.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresher) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The server's answer to a profile request made with [token]. */
    private fun profileStatus(token: String) = OkHttpClient().newCall(
        Request.Builder().url(TestBackend.server.baseUrl() + "api/v1/user-profile").header("Authorization", "Bearer $token").build()
    ).execute().use { it.code }

    /** A user's next tap comes later than the buttons' guard against double taps (600 ms, real time). */
    private fun waitOutDoubleTapGuard() {
        // Uses the wall clock, not the looper's, because idling the main looper does not move this
        // time forward; the wait ends once more than 600 ms have passed.
        val start = System.currentTimeMillis()
        TestBackend.awaitUntil { System.currentTimeMillis() - start > 600 }
    }

    /** Opens the post options from the feed's menu; returns its "Album" and "Post" rows. */
    private fun openPostOptions(main: MainActivity): Pair<View, View> {
        // The menu is clicked only once the tab is resumed; the sheet then appears as a child
        // fragment of the nav host.
        TestBackend.awaitUntil { main.tab()?.isResumed == true }
        shadowOf(main).clickMenuItem(R.id.action_settings)
        lateinit var sheet: CreatePostOptionsBottomSheetDialog
        TestBackend.awaitUntil {
            main.navHost().childFragmentManager.fragments.filterIsInstance<CreatePostOptionsBottomSheetDialog>().firstOrNull()
                ?.also { sheet = it }?.view != null
        }
        return sheet.requireView().findViewById<View>(R.id.action_album) to sheet.requireView().findViewById(R.id.action_post)
    }

    /** The toolbar's up arrow. */
    private fun upButton(main: MainActivity): View {
        // The up arrow is the toolbar's ImageButton whose content description equals the toolbar's
        // navigation description; first() throws if there is none.
        val toolbar = main.findViewById<View>(R.id.titleView) as Toolbar
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription }
    }

    @Test
    fun postOptionsOpenTheClassDialogAndThePickerThenThePostScreen() {
        guestWithAvatars()
        val main = launch<MainActivity>(startedBy { SocialFeedFragment.launchWithStatus(it, null, null, true) })
        val (album, post) = openPostOptions(main)
        // Both rows start disabled and are enabled only after the screen has loaded its state.
        TestBackend.awaitUntil { album.isEnabled && post.isEnabled }

        post.performClick()
        val pickIntent = shadowOf(main).nextStartedActivity
        assertEquals(PickAvatarActivity::class.java.name, pickIntent.component!!.className)
        val picker = launch<PickAvatarActivity>(pickIntent)
        // The picker starts with an animation, so the wait also advances the looper's clock.
        awaitAnimated { picker.adapter.items.isNotEmpty() }
        clickItem(picker.findViewById(R.id.recyclerView), 0, R.id.ivPicture)
        val postIntent = shadowOf(picker).nextStartedActivity
        assertEquals(CreatePostActivity::class.java.name, postIntent.component!!.className)

        album.performClick()
        TestBackend.awaitUntil { main.navHost().childFragmentManager.fragments.any { it is AvatarClassBottomSheetDialog } }
    }

    @Test
    fun aPostWithAServerMoodClosesThePostScreenAndShowsInTheFeedAndTheProfile() {
        val order = guestWithAvatars()
        val avatar = runBlocking { (api.getAvatars("unlocked", null, order.id) as NetworkResponse.Success).body.data!!.first() }
        // The controller is kept so the lifecycle can be driven below.
        val started = Robolectric.buildActivity(CreatePostActivity::class.java, startedBy { CreatePostActivity.start(it, avatar) })
        val screen = started.setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.navCreatePostHostContainer)!!
        val feeling = screen.findViewById<TextView>(R.id.etFeeling)
        val create = screen.findViewById<View>(R.id.btnContinue)

        val list = openMoods(screen)
        // Back to the front (e.g. after a call), the sheet is still open.
        started.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.fragments.any { it is MoodListFragment })
        // Position 1 is the mood the next check expects, "excited".
        clickItem(list, 1, R.id.cvContainer)
        TestBackend.awaitUntil { host.childFragmentManager.fragments.none { it is MoodListFragment } }
        assertTrue(feeling.text.contains("excited"))
        assertTrue(create.isEnabled)

        // Creating the post opens the main screen with FLAG_ACTIVITY_CLEAR_TASK set, leaving
        // nothing behind it.
        create.performClick()
        lateinit var next: Intent
        TestBackend.awaitUntil { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The guest is new, so exactly one post must exist, carrying the chosen avatar and mood.
        val posted = myPosts().single()
        assertEquals(avatar.id to "excited", posted.postAvatar?.id to posted.mood?.moodText)
        val main = launch<MainActivity>(next)
        // The new post must come first in the feed and be the only one on the profile tab.
        TestBackend.awaitUntil { postsShown(main).firstOrNull()?.feedId == posted.feedId }
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.profileFeedFragment
        TestBackend.awaitUntil { main.tab() is ProfileFeedFragment }
        TestBackend.awaitUntil { postsShown(main).map { it.feedId } == listOf(posted.feedId) }
    }

    @Test
    fun profileFeedPagesMyPostsLikesDeletesAfterConfirmingAndRefreshesOnPull() {
        // A post by an earlier guest is made first, so the profile must show only the second
        // guest's posts, not every post.
        post(guestWithAvatars(), 1)
        val order = guestWithAvatars()
        // 25 posts, newest first, match the feed's order.
        val mine = post(order, 25)
        val main = mainOnProfile()

        // Binding on every poll lets the list request and bind later pages until all 25 are shown.
        TestBackend.awaitUntil { bindAll(main); postsShown(main).map { it.feedId } == mine }

        itemView(main, 0).findViewById<View>(R.id.btnLike).performClick()
        // The like is checked on the server: the newest post carries one vote marked as voted.
        TestBackend.awaitUntil { myPosts().first().votes!!.single().voted }

        val toolbar = itemView(main, 1).findViewById<Toolbar>(R.id.feedBottomToolbar)
        // Deletes the second post through its toolbar menu; performIdentifierAction returns true
        // only when the item is handled.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.menuItemDeletePost, 0))
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        // Nothing is deleted on the server before the dialog is confirmed.
        assertEquals(mine, myPosts().map { it.feedId })
        // Starts collecting load states before confirming, so the state after the deletion is
        // seen.
        val pagedToTheEnd = pagedToTheEnd(main)
        confirm.findViewById<View>(R.id.action_button)!!.performClick()
        // `mine - mine[1]` removes the deleted id and keeps the rest in order.
        TestBackend.awaitUntil { postsShown(main).map { it.feedId } == mine - mine[1] }
        // Both pages were loaded: the refreshed list serves them and loads no page again.
        TestBackend.awaitUntil { bindAll(main); pagedToTheEnd() == mine - mine[1] }
        assertEquals(mine - mine[1], myPosts().map { it.feedId })

        val newer = post(order, 1)
        // The pull must bring the post made after the list loaded to the top.
        pull(main)
        TestBackend.awaitUntil { postsShown(main).firstOrNull()?.feedId == newer.single() }
    }

    @Test
    fun logOutFromTheMainMenuLogsOutOnTheServerAndShowsOnboarding() {
        guestWithAvatars()
        // The token is kept so the server can be asked later whether it still accepts it.
        val token = UserSession.accessToken
        val main = mainOnProfile()

        shadowOf(main).clickMenuItem(R.id.menuItemLogout)

        TestBackend.awaitUntil { main.isFinishing }
        assertEquals(AwarenessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserSession.isLoggedIn())
        // After logging out the old token is refused with 401.
        assertEquals(401, profileStatus(token))
    }

    @Test
    fun deleteAccountConfirmedDeletesItOnTheServerLogsOutAndShowsOnboarding() {
        val posts = post(guestWithAvatars(), 1)
        val token = UserSession.accessToken
        val main = mainOnProfile()
        openEditProfile(main)
        main.findViewById<View>(R.id.btnDeleteAccount).performClick()
        lateinit var dialog: DeleteAccountDialog
        TestBackend.awaitUntil {
            main.navHost().childFragmentManager.fragments.filterIsInstance<DeleteAccountDialog>().firstOrNull()?.also { dialog = it } != null
        }
        val delete = dialog.requireView().findViewById<View>(R.id.btnDelete)
        // Delete stays disabled until the checkbox is ticked.
        assertFalse(delete.isEnabled)
        dialog.requireView().findViewById<View>(R.id.checkbox).performClick()
        // Runs the work the checkbox click posted before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(delete.isEnabled)

        delete.performClick()

        TestBackend.awaitUntil { main.isFinishing }
        assertEquals(AwarenessActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserSession.isLoggedIn())
        assertEquals(401, profileStatus(token))
        // A new guest reads the feed to show the deleted user's posts are gone for everyone.
        TestBackend.loginGuest()
        val everyone = runBlocking { (api.getFeeds(0, 100, "") as NetworkResponse.Success).body.feedEntities.orEmpty() }
        assertTrue(everyone.none { it.feedId in posts })
    }

    @Test
    fun editProfileSavesTheNicknameUnderTheServersRulesAndAsksBeforeLeavingUnsaved() {
        TestBackend.loginGuest()
        // The first guest takes "taken_name", so the phone user who logs in next collides with it.
        runBlocking { api.updateNickname(NicknameData("taken_name")) }
        TestBackend.loginPhone("+886912000555")
        TestBackend.paidOrder()
        val main = mainOnProfile()
        openEditProfile(main)
        val linked = main.tab()!!.requireView().findViewById<TextView>(R.id.tvNickname)
        // A phone login makes the linked-account text name the phone type.
        TestBackend.awaitUntil { linked.text.toString() == main.getString(R.string.linked_with_social_login_type, main.getString(R.string.account_type_phone)) }
        val nickname = main.findViewById<ViewGroup>(R.id.layoutEditNickname)
        // Follows first children down from the nickname layout to the first LinearLayout; in it,
        // child 1 is the input and child 2 the hint. The sequence ends when a child is not a
        // ViewGroup.
        val (input, hint) = generateSequence<View>(nickname) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<LinearLayout>().first()
            .let { it.getChildAt(1) as EditText to it.getChildAt(2) as TextView }
        val save = main.findViewById<View>(R.id.btnSaveNickname)
        // Each change is followed by idling, so text watchers and enabled states update before the
        // assertions.
        fun type(text: String) { input.setText(text); shadowOf(Looper.getMainLooper()).idle() }

        type("short")
        // "short" is not accepted, so save stays disabled.
        assertFalse(save.isEnabled)
        type("taken_name")
        save.performClick()
        // Saving a name the server already has shows the "used" hint.
        TestBackend.awaitUntil { hint.isShown }
        assertEquals(main.getString(R.string.nickname_create_error_hint_used), hint.text.toString())
        type("my_name_1")
        // Typing again hides the hint.
        assertFalse(hint.isShown)
        // Save was tapped only moments ago, so the next tap waits out the guard or it would be
        // ignored.
        waitOutDoubleTapGuard()
        save.performClick()
        // The saved name must reach both the in-app session and the server.
        TestBackend.awaitUntil { UserSession.profileFlow.value?.nickname == "my_name_1" }
        assertEquals("my_name_1", runBlocking { (api.getUserProfile() as NetworkResponse.Success).body.nickname })

        type("not_saved_1")
        // With unsaved text, the up arrow asks first, and the screen stays on edit profile until
        // that is confirmed.
        upButton(main).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(main.tab() is EditProfileFragment)
        confirm.findViewById<View>(R.id.action_button)!!.performClick()
        TestBackend.awaitUntil { main.tab() is ProfileFeedFragment }
        // After leaving, the profile shows the saved name, not the discarded one.
        assertEquals("my_name_1", main.findViewById<TextView>(R.id.tvNickname).text.toString())
    }

    /**
     * Native graphics, so the uploaded image can be decoded as a real bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profilePictureFromAnAvatarIsCroppedUploadedToThePresignedUrlAndShownOnTheProfile() {
        guestWithAvatars()
        val main = mainOnProfile()
        openEditProfile(main)
        main.findViewById<View>(R.id.imgProfileAvatar).performClick()
        val editIntent = shadowOf(main).nextStartedActivityForResult.intent
        val edit = launch<EditProfileAvatarActivity>(editIntent)
        val done = edit.findViewById<View>(R.id.action_button)
        // Done stays disabled until a picture is picked.
        assertFalse(done.isEnabled)

        edit.findViewById<View>(R.id.pick_button).performClick()
        val pickIntent = shadowOf(edit).nextStartedActivityForResult.intent
        val picker = launch<PickAvatarActivity>(pickIntent)
        awaitAnimated { picker.adapter.items.isNotEmpty() }
        clickItem(picker.findViewById(R.id.recyclerView), 0, R.id.ivPicture)
        assertTrue(picker.isFinishing)
        // Robolectric does not pass results between activities built apart, so the picker's result
        // is handed to the edit screen here.
        shadowOf(edit).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        TestBackend.awaitUntil { done.isEnabled }
        // Leaving with a picked picture asks first.
        edit.onBackPressedDispatcher.onBackPressed()
        val leave = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(leave.isShowing)
        // Cancel keeps the screen open with the picked picture.
        leave.findViewById<View>(R.id.cancel_button)!!.performClick()
        assertFalse(edit.isFinishing)

        done.performClick()
        TestBackend.awaitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val picture = runBlocking { (api.getUserProfile() as NetworkResponse.Success).body.pictureUrl }!!
        // The picture is downloaded from the url the server's profile now holds.
        val uploaded = OkHttpClient().newCall(Request.Builder().url(picture).build()).execute().use { it.body!!.bytes() }
        // The crop is what the frame shows: the view's shape, cut from the picked avatar.
        val frame = edit.findViewById<View>(R.id.edit_image)
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).run {
            // The width/height ratios must agree within 0.02: a 1080 x 1080 frame gives 1.0, so
            // any image ratio from 0.98 to 1.02 passes.
            assertEquals(frame.width.toFloat() / frame.height, width.toFloat() / height, 0.02f)
        }

        // Hands the edit screen's OK result back to main, which then loads the new picture with
        // Coil.
        shadowOf(main).receiveResult(editIntent, Activity.RESULT_OK, null)
        val avatar = main.findViewById<ImageView>(R.id.imgProfileAvatar)
        TestBackend.awaitUntil { CoilUtils.result(avatar)?.request?.data == picture }
    }

    @Test
    fun aFailedDeleteKeepsThePostAndShowsOneErrorAlsoAfterAVisitToEditProfile() {
        val posts = post(guestWithAvatars(), 2)
        val main = mainOnProfile()
        // The visit to edit profile and back comes first, and the error must still be shown
        // exactly once.
        openEditProfile(main)
        upButton(main).performClick()
        TestBackend.awaitUntil { main.tab() is ProfileFeedFragment }
        TestBackend.awaitUntil { postsShown(main).map { it.feedId } == posts }
        // The post is deleted on the server first, so the screen's own delete request fails.
        runBlocking { api.deleteFeed(posts[0]) }

        itemView(main, 0).findViewById<Toolbar>(R.id.feedBottomToolbar).menu.performIdentifierAction(R.id.menuItemDeletePost, 0)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(R.id.action_button)!!.performClick()

        TestBackend.awaitUntil { ShadowToast.shownToastCount() > 0 }
        // Runs any remaining posted work, so a second toast would be counted before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(main.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        // The failed delete removes nothing from the list.
        assertEquals(posts, postsShown(main).map { it.feedId })
    }

    @Test
    fun withAnotherOrderProcessingOnlyPostIsOffered() {
        guestWithAvatars()
        // A second paid order is still processing, so Album stays disabled while Post is enabled.
        TestBackend.paidOrder(processing = true)
        val (album, post) = openPostOptions(launch(startedBy { SocialFeedFragment.launchWithStatus(it, null, null, true) }))
        TestBackend.awaitUntil { post.isEnabled }
        assertFalse(album.isEnabled)
    }

    @Test
    fun aPostTheServerRefusesLeavesThePostScreenOpenToTryAgain() {
        val order = guestWithAvatars()
        // The first avatar of the "upcoming" list, which the server refuses to post.
        val locked = runBlocking { (api.getAvatars("upcoming", null, order.id) as NetworkResponse.Success).body.data!!.first() }
        val screen = launch<CreatePostActivity>(startedBy { CreatePostActivity.start(it, locked) })
        val create = screen.findViewById<View>(R.id.btnContinue)
        val moods = openMoods(screen)
        clickItem(moods, 0, R.id.cvContainer)
        TestBackend.awaitUntil { create.isEnabled }

        create.performClick()
        // The refusal shows as a toast starting with "[avatar_locked]".
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("[avatar_locked]") == true }
        // The screen stays open with create enabled, so the user can try again, and no post exists
        // on the server.
        assertTrue(create.isEnabled)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
        assertTrue(myPosts().isEmpty())
    }
}
