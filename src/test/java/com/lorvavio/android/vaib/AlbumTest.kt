/*
 * Robolectric tests that drive the album screens end to end against TestBackend. Each test logs in
 * a guest and creates orders through the Koin-provided BackendApi. It then launches activities
 * with Robolectric and waits with TestBackend.awaitUntil for asynchronous loads before asserting
 * on views, started intents, toasts and server state. Private helpers walk the view tree and chain
 * navigation from splash to main screen, album set, landing page, grid and collection. Tests that
 * change server page sizes or LocalPlayStore.paid restore them in finally, because those settings
 * live outside the test.
 */
package com.lorvavio.android.vaib

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.network.BackendApi
import coil.Coil
import com.android.billingclient.api.LocalPlayStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.album.AlbumLandingFragment
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.album.PickAvatarActivity
import com.lorvavio.android.vaib.album.ViewPicturesActivity
import com.lorvavio.android.vaib.album.ViewSinglePictureActivity
import com.lorvavio.android.vaib.dialog.CreatePostOptionsBottomSheetDialog
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.AvatarResponse
import com.lorvavio.android.vaib.http.response.PaymentDetails
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.NcwRecyclerView
import com.lorvavio.android.vaib.ui.collection.AvatarCollectionActivity
import com.lorvavio.android.vaib.ui.collection.AvatarSubCollectionFragment
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.lorvavio.android.vaib.ui.post.CreatePostActivity
import com.lorvavio.android.vaib.ui.splash.SplashActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.vaib.ai.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlbumTest {
    @get:Rule
    val backend = TestBackend.rule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Resolved from Koin on every access rather than stored, so it always returns the instance
     * registered at that moment.
     */
    private val api get() = GlobalContext.get().get<BackendApi>()

    /** FileProvider keeps an authority's roots for the whole process, but each test's app has new cache folders. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** A completed order ([TestBackend.paidOrder]) with [miniAlbums] mini albums bought in earlier sessions. */
    private fun completedOrder(miniAlbums: Int = 0): AvatarOrder = runBlocking {
        // Only the id is kept. The order is fetched again after the purchases so that its body
        // reflects them.
        val id = TestBackend.paidOrder().id
        // Passing the index gives each purchase its own payment token, for example token-<id>-0
        // and token-<id>-1.
        repeat(miniAlbums) { buyMiniAlbum(id, it) }
        (api.getAvatarOrder(id) as NetworkResponse.Success).body
    }

    /** A mini album bought (in an earlier session) through the server. */
    private fun buyMiniAlbum(orderId: String, n: Int) = runBlocking {
        // The cast to Success throws on any other response, so a failed server call fails the test
        // here instead of later.
        val payment = (api.createFnfOrder(FnfOrder.Request(FnfOrder.Type.MiniAlbum, orderId)) as NetworkResponse.Success).body
        // check throws IllegalStateException if the payment is not completed, which stops the test
        // at setup.
        check(api.completePayment(payment.paymentId, PaymentInfo(PaymentMethod.IAP, PaymentDetails("token-$orderId-$n"))) is NetworkResponse.Success)
    }

    /** A pull on a SwipeRefreshLayout: its listener runs. */
    private fun pull(layout: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The program's start for a logged-in user: the splash, then the main screen it opens (the feed). */
    private fun openMain(): MainActivity {
        // Starts the splash from the package's launcher intent, as the system would. setup drives
        // the activity through create, start and resume.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        // The splash starts the main screen asynchronously, so the test polls for it; also()
        // captures the intent at the moment the condition turns true.
        TestBackend.awaitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        // Builds MainActivity from that exact intent, so any extras the splash added reach it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The album tab of the main screen. */
    private fun openAlbumSet(): MainActivity {
        val main = openMain()
        // Selecting the menu item makes the bottom navigation navigate. The fragment's view is
        // created later, which is why the test waits.
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.albumSetFragment
        TestBackend.awaitUntil { fragments(main).any { it is AlbumSetFragment && it.view != null } }
        return main
    }

    /** The album set, then the order's landing page (the app opens it through this helper). */
    private fun openLanding(order: AvatarOrder): Pair<MainActivity, View> {
        val main = openAlbumSet()
        // Navigates with the album set's own NavController, so the landing page goes onto that
        // back stack and Back returns to the album set.
        AlbumLandingFragment.navigateToAlbumLanding(fragment<AlbumSetFragment>(main).findNavController(), order, null)
        TestBackend.awaitUntil { fragments(main).any { it is AlbumLandingFragment && it.view != null } }
        return main to fragment<AlbumLandingFragment>(main).requireView()
    }

    /**
     * Each id names a row container, and the row's list is the first NcwRecyclerView in a
     * depth-first walk. Tests destructure the result in the order drop, upcoming, unlocked.
     */
    private fun rows(page: View) = listOf(R.id.overviewDrop, R.id.overviewUpcoming, R.id.overviewUnlocked)
        .map { views(page.findViewById(it)).filterIsInstance<NcwRecyclerView>().first() }

    /** Taps the second picture of today's drop: the intent of the single-picture screen. */
    private fun openSingle(main: MainActivity, today: RecyclerView): Intent {
        // Child 1 is the second attached item view. It matches the second item only while the row
        // is unscrolled.
        today.getChildAt(1).performClick()
        // Idling runs the click handling that was posted to the main looper before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading removes the intent from Robolectric's queue, so each started activity is seen
        // once; if nothing was started, the result is null.
        return shadowOf(main).nextStartedActivity
    }

    /** The landing page's "View all" of the unlocked row: the picture grid. */
    private fun openGrid(order: AvatarOrder): ViewPicturesActivity {
        val (main, page) = openLanding(order)
        tap(page.findViewById(R.id.overviewUnlocked), main.getString(R.string.view_all))
        // The grid is built from the intent the landing page started, so its group extra is the
        // one the app sent.
        return Robolectric.buildActivity(ViewPicturesActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The files of the share sheet [activity] started: each a PNG through the app's FileProvider. */
    private fun shared(activity: Activity): List<Uri> {
        var chooser: Intent? = null
        // The chooser may be started after background work, such as writing the files, so the test
        // polls for it.
        TestBackend.awaitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // A multi-file share carries EXTRA_STREAM as a list and a single file as one Uri, so the
        // list is tried first and the single Uri is wrapped as a fallback.
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            ?: listOf(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)
        uris.forEach { uri ->
            assertEquals("com.vaib.ai.fileprovider", uri.authority)
            assertEquals("image/png", app.contentResolver.getType(uri))
            val png = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // Bytes 1 to 3 of every PNG signature spell PNG. This checks the content actually
            // served, not only the declared type.
            assertEquals("PNG", String(png, 1, 3))
        }
        return uris
    }

    /** The album set's "View 10 avatars" of the bought mini album: its collection. */
    private fun openCollection(): AvatarCollectionActivity {
        val main = openAlbumSet()
        val page = fragment<AlbumSetFragment>(main).requireView()
        // The text appears only after the orders load. tap's first() throws when nothing matches,
        // so the wait has to come first.
        TestBackend.awaitUntil { texts(page).contains("View 10 avatars") }
        tap(page, "View 10 avatars")
        return Robolectric.buildActivity(AvatarCollectionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The grid's first load starts with its refresh animation; then [count] pictures arrive. */
    private fun awaitPictures(grid: ViewPicturesActivity, count: Int) {
        // Advancing the main looper's clock by a second lets the delayed work of that opening
        // animation run before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestBackend.awaitUntil { grid.adapter.items.size == count }
    }

    /**
     * The navigation destinations live in the NavHostFragment's child manager; the host itself
     * sits in the activity's manager, and !! fails if it is absent.
     */
    private fun fragments(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.navHostContainer)!!.childFragmentManager.fragments

    /**
     * first() throws when no fragment of type T is attached, so callers wait for its view first.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T = fragments(main).filterIsInstance<T>().first()

    /**
     * Depth-first, with the parent before its children: a layout holding two TextViews gives
     * [layout, text1, text2]. Views that are not shown are included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps the non-blank texts of shown TextViews, in tree order. isShown checks every ancestor,
     * so a text inside a hidden parent is left out.
     */
    private fun texts(view: View): List<String> =
        views(view).filter { it.isShown && it is TextView }.mapNotNull { (it as TextView).text?.toString()?.takeIf { t -> t.isNotBlank() } }

    /** [view] or the nearest ancestor that takes clicks. */
    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    /** Taps the clickable view that holds the visible text [text] (a throttled view takes one tap in 600 ms). */
    private fun tap(root: View, text: String) {
        // Matches the exact text of the first shown TextView, then climbs to the nearest view that
        // has a click listener.
        clickable(views(root).first { it.isShown && it is TextView && it.text.toString() == text }).performClick()
        // Idling lets the click's posted work run, so callers can read its effects right away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun albumSetShowsOneCardPerOrderWithItsActions() {
        // Every test starts by logging in a guest, so the splash leads to the main screen.
        TestBackend.loginGuest()
        completedOrder(miniAlbums = 1)
        completedOrder()
        TestBackend.uploadedOrder() // not paid: no card
        runBlocking { api.createAvatarOrder() } // no photos: no card
        // Saves the old page size. With a page size of 1 the album set fetches one order per page,
        // so showing two cards takes several page loads. The value is restored in finally because
        // it is set on TestBackend.server.
        val pageSize = TestBackend.server.orderPageSize
        TestBackend.server.orderPageSize = 1
        try {
            val main = openAlbumSet()
            val fragment = fragment<AlbumSetFragment>(main)
            val page = fragment.requireView()
            val list = views(page).filterIsInstance<NcwRecyclerView>().first()
            TestBackend.awaitUntil { list.adapter?.itemCount == 3 } // the banner and two cards
            // There are two paid orders, so the newest card is titled Album 2 and the banner is
            // present.
            assertTrue(texts(page).containsAll(listOf("Try it now", "Album 2")))

            // expand the themes
            val themes = views(page).first { it is TextView && it.text.startsWith("Themes:") } as TextView
            // The themes line starts collapsed to one line; the view-all tap expands it to 10.
            assertEquals(1, themes.maxLines)
            // The view-all control is found by its content description, not by its text.
            views(page).first { it.isShown && it.contentDescription == main.getString(R.string.view_all) }.performClick()
            TestBackend.awaitUntil { themes.maxLines == 10 }

            // pull to refresh shows an order made meanwhile
            completedOrder()
            pull(views(page).filterIsInstance<SwipeRefreshLayout>().first())
            // Four items after the refresh: the banner plus three cards, the new one being Album
            // 3.
            TestBackend.awaitUntil { list.adapter?.itemCount == 4 && texts(page).contains("Album 3") }

            // a bought mini album opens its collection; the intent must survive the trip through the system
            list.scrollToPosition(3)
            // Idling lets the RecyclerView lay out after the scroll, so the last card's views
            // exist before the tap.
            shadowOf(Looper.getMainLooper()).idle()
            tap(page, "View 10 avatars")
            val collection = shadowOf(main).nextStartedActivity
            assertEquals(AvatarCollectionActivity::class.java.name, collection.component?.className)
            // writeParcelable throws if any extra cannot be parcelled, which is what a real
            // activity start would require.
            Parcel.obtain().apply { writeParcelable(collection, 0) }.recycle()

            // the banner and the menu open the avatar class dialog
            list.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
            tap(page, "Try it now")
            // The banner navigates inside the graph to a bottom sheet destination rather than
            // starting an activity.
            assertEquals(R.id.avatarClassBottomSheetDialog, fragment.findNavController().currentDestination?.id)
            // Popping back makes the menu check start from the album set again.
            fragment.findNavController().popBackStack()
            shadowOf(main).clickMenuItem(R.id.actionCreateAlbum)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.avatarClassBottomSheetDialog, fragment.findNavController().currentDestination?.id)
        } finally {
            // Restores the page size even if an assertion failed.
            TestBackend.server.orderPageSize = pageSize
        }
    }

    @Test
    fun albumLandingShowsTodayUpcomingAndUnlocked() {
        TestBackend.loginGuest()
        val (main, page) = openLanding(completedOrder())
        // Destructuring relies on rows returning drop, upcoming and unlocked, in that order.
        val (today, upcoming, unlocked) = rows(page)
        // the server releases 10 of the 30 avatars at first: today's drop, all unlocked, 20 to come
        TestBackend.awaitUntil { today.adapter?.itemCount == 10 && upcoming.adapter?.itemCount == 20 && unlocked.adapter?.itemCount == 10 }
        // Lock views are recognised by their content description, which is the unlock title
        // string.
        val lock = main.getString(R.string.resume_unlock_mini_album_title)
        // Gives one Boolean per lock view in the row: whether it is shown.
        fun locks(row: View) = views(row).filter { it.contentDescription == lock }.map { it.isShown }
        // Every upcoming picture shows a lock. isNotEmpty keeps all {} from passing vacuously on
        // an empty list.
        assertTrue(locks(upcoming).isNotEmpty() && locks(upcoming).all { it })
        // Today's pictures have lock views, but none of them is shown.
        assertTrue(locks(today).isNotEmpty() && locks(today).none { it })

        // upcoming pictures open nothing; today's open the single-picture screen at the one tapped
        upcoming.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was started, so the queue is empty and the read gives null.
        assertNull(shadowOf(main).nextStartedActivity)
        val single = openSingle(main, today)
        assertEquals(ViewSinglePictureActivity::class.java.name, single.component?.className)
        // 1 is the index that openSingle taps.
        assertEquals(1, single.getIntExtra("image_position", -1))
        // The whole row of 10 is passed, not just the picture tapped.
        assertEquals(10, single.getParcelableArrayListExtra("avatar_list", AvatarResponse::class.java)!!.size)

        // the unlocked row's "View all" opens the grid of that group
        tap(page.findViewById(R.id.overviewUnlocked), main.getString(R.string.view_all))
        val grid = shadowOf(main).nextStartedActivity
        assertEquals(ViewPicturesActivity::class.java.name, grid.component?.className)
        // The extra names the group that the row's "View all" belongs to.
        assertEquals("unlocked", grid.getStringExtra("KEY_GROUP_TYPE"))
    }

    @Test
    fun singlePictureSwipesPostsAndShares() {
        TestBackend.loginGuest()
        val (main, page) = openLanding(completedOrder())
        // Destructuring takes only the first row, today's drop.
        val (today) = rows(page)
        TestBackend.awaitUntil { today.adapter?.itemCount == 10 }
        val intent = openSingle(main, today)
        val avatars = intent.getParcelableArrayListExtra("avatar_list", AvatarResponse::class.java)!!
        // The controller is kept so the test can drive the lifecycle later.
        val screen = Robolectric.buildActivity(ViewSinglePictureActivity::class.java, intent).setup()
        val single = screen.get()
        val pager = single.findViewById<ViewPager2>(R.id.viewPager)
        TestBackend.awaitUntil { pager.adapter?.itemCount == 10 }
        // The pager opens at image_position, which is 1 here.
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2 // a swipe to the next picture
        shadowOf(Looper.getMainLooper()).idle()

        single.findViewById<View>(R.id.btnShareToVAIB).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val post = shadowOf(single).nextStartedActivity
        assertEquals(CreatePostActivity::class.java.name, post.component?.className)
        // After moving to index 2, the post carries avatars[2], not the picture first tapped.
        assertEquals(avatars[2], post.getParcelableExtra("avatarResponse", AvatarResponse::class.java))

        single.findViewById<View>(R.id.btnShareToSocial).performClick()
        assertEquals(1, shared(single).size)
        screen.pause().stop().restart().start().resume() // back from the share sheet: still on that picture
        shadowOf(Looper.getMainLooper()).idle()
        // The pager is looked up again after the lifecycle round trip.
        assertEquals(2, single.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun pictureGridPagesSelectsAndShares() {
        TestBackend.loginGuest()
        val order = completedOrder()
        val pageSize = TestBackend.server.avatarPageSize
        // With 10 unlocked avatars and pages of 4, the grid loads pages of 4, 4 and 2.
        TestBackend.server.avatarPageSize = 4
        try {
            val grid = openGrid(order)
            val list = grid.findViewById<RecyclerView>(R.id.recyclerView)
            val refresh = grid.findViewById<SmartRefreshLayout>(R.id.swipeRefreshLayout)
            // Ids identify the pictures, so the order and duplicates of pages can be compared.
            fun ids() = grid.adapter.items.map { it.id }
            fun settle() {
                // The first idle covers the header's animation; the loop then keeps moving the
                // clock until the layout is back at rest.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // The clock moves while waiting: a page that arrives late still ends its header's animation.
                TestBackend.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); refresh.state == RefreshState.None }
            }
            settle()
            // The ids of the first page, kept to compare with later loads.
            val firstPage = ids()
            assertEquals(4, firstPage.size)
            // the next page is reported to the list as four rows inserted after the first four
            val inserted = mutableListOf<Pair<Int, Int>>()
            // Registered after the first page, so only the next load's inserts are recorded.
            list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
            })
            // Triggers the footer's load-more, as a scroll to the end would.
            refresh.autoLoadMore()
            settle()
            // One insert of 4 rows at position 4, rather than a whole-list change, so the existing
            // rows keep their place.
            assertEquals(listOf(4 to 4), inserted)
            assertEquals(firstPage, ids().take(4))
            // Eight distinct ids: the second page repeats nothing from the first.
            assertEquals(8, ids().toSet().size)
            refresh.autoRefresh()
            settle()
            // A refresh replaces the list with the first page again, with the same ids in the same
            // order.
            assertEquals(firstPage, ids())

            // select two pictures and share them (once loaded) through the FileProvider and the share sheet
            tap(grid.window.decorView, grid.getString(R.string.select))
            // Children 0 and 2 are picked, so the skipped picture between them shows that
            // selection is made per picture.
            list.getChildAt(0).findViewById<View>(R.id.ivPicture).performClick()
            list.getChildAt(2).findViewById<View>(R.id.ivPicture).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(texts(grid.window.decorView).contains(grid.getString(R.string.share_selected_num, 2)))
            // The urls of the selected items are read from the adapter, matching the two taps.
            val urls = grid.adapter.items.filter { it.selected }.map { it.url }
            val disk = Coil.imageLoader(grid).diskCache!!
            // openSnapshot returns null until a url is in Coil's disk cache, and use closes each
            // snapshot that is found.
            TestBackend.awaitUntil { urls.all { disk.openSnapshot(it)?.use { true } == true } }
            tap(grid.window.decorView, grid.getString(R.string.share))
            val uris = shared(grid)
            assertEquals(2, uris.size)
        } finally {
            TestBackend.server.avatarPageSize = pageSize
        }
    }

    @Test
    fun avatarPickerPicksForAPostOrForTheProfile() {
        TestBackend.loginGuest()
        completedOrder()
        completedOrder()
        val main = openMain()
        // This menu item opens the create-post options bottom sheet, which the next line waits
        // for.
        shadowOf(main).clickMenuItem(R.id.action_settings)
        TestBackend.awaitUntil { fragments(main).any { it is CreatePostOptionsBottomSheetDialog && it.view != null } }
        tap(fragment<CreatePostOptionsBottomSheetDialog>(main).requireView(), main.getString(R.string.option_create_post))
        val forPost = shadowOf(main).nextStartedActivity
        assertEquals(PickAvatarActivity::class.java.name, forPost.component?.className)
        val picker = Robolectric.buildActivity(PickAvatarActivity::class.java, forPost).setup().get()
        // The wait covers the picker's first load and its refresh animation.
        awaitPictures(picker, 20) // the unlocked avatars of all the user's orders, 10 each
        // Taps index 3; the intent must then carry that item's rawResponse.
        picker.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(3).findViewById<View>(R.id.ivPicture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val post = shadowOf(picker).nextStartedActivity
        assertEquals(CreatePostActivity::class.java.name, post.component?.className)
        assertEquals(picker.adapter.items[3].rawResponse, post.getParcelableExtra("avatarResponse", AvatarResponse::class.java))
        // Picking for a post leaves the picker open behind the new screen.
        assertFalse(picker.isFinishing)

        // Built from createIntent, this picker returns a result instead of opening a post.
        val forProfile = Robolectric.buildActivity(PickAvatarActivity::class.java, PickAvatarActivity.createIntent(main)).setup().get()
        awaitPictures(forProfile, 20)
        forProfile.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).findViewById<View>(R.id.ivPicture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(forProfile.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(forProfile).resultCode)
        // The result intent carries the url of the tapped item at index 1, read back through
        // getAvatarUrl.
        assertEquals(forProfile.adapter.items[1].url, PickAvatarActivity.getAvatarUrl(shadowOf(forProfile).resultIntent))
    }

    @Test
    fun collectionShowsMiniAlbumsPagesSelectsSharesAndRefreshes() {
        TestBackend.loginGuest()
        // One mini album is bought before the session starts, so the album set shows a View button
        // for it.
        val order = completedOrder(miniAlbums = 1)
        val pageSize = TestBackend.server.avatarPageSize
        TestBackend.server.avatarPageSize = 4
        try {
            val collection = openCollection()
            val thumbnails = collection.findViewById<ViewGroup>(R.id.container)
            // the bought mini album (selected, its 10 avatars page by page) and two locked ones with their price
            TestBackend.awaitUntil { thumbnails.childCount == 3 }
            // Texts appear in thumbnail order: the bought mini album by its range, each locked one
            // by its price.
            assertEquals(listOf("Avatars 1 to 10", "$2.99 USD", "$2.99 USD"), texts(thumbnails))
            // single() throws unless exactly one sub-collection fragment is attached.
            val grid = collection.supportFragmentManager.fragments.filterIsInstance<AvatarSubCollectionFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // All 10 arrive even though the page size is 4, so the grid loads several pages.
            TestBackend.awaitUntil { grid.adapter?.itemCount == 10 }

            // select two and share them
            tap(collection.window.decorView, collection.getString(R.string.select))
            grid.getChildAt(0).performClick()
            grid.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // share_selected_num_max takes the count and the limit: 2 of 6.
            assertTrue(texts(collection.window.decorView).contains(collection.getString(R.string.share_selected_num_max, 2, 6)))
            tap(collection.window.decorView, collection.getString(R.string.share))
            assertEquals(2, shared(collection).size)

            // out of selection a tap views the picture among the mini album's
            tap(collection.window.decorView, collection.getString(R.string.cancel))
            // With selection cancelled, tapping child 2 opens the viewer at index 2 among the mini
            // album's 10 pictures.
            grid.getChildAt(2).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val single = shadowOf(collection).nextStartedActivity
            assertEquals(ViewSinglePictureActivity::class.java.name, single.component?.className)
            assertEquals(2, single.getIntExtra("image_position", -1))
            assertEquals(10, single.getParcelableArrayListExtra("avatar_list", AvatarResponse::class.java)!!.size)

            // pull to refresh shows a mini album bought meanwhile
            buyMiniAlbum(order.id, 1)
            pull(collection.findViewById(R.id.swipeRefreshLayout))
            TestBackend.awaitUntil { texts(thumbnails).containsAll(listOf("Avatars 1 to 10", "Avatars 11 to 20")) }

            // the locked one starts its purchase: the billing stand-in answers unpaid
            tap(thumbnails, "$2.99 USD")
            TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "User canceled" }
            // The server still holds two mini albums, so the failed purchase added none.
            assertEquals(2, runBlocking { (api.getAvatarOrder(order.id) as NetworkResponse.Success).body.miniAlbums!!.size })
        } finally {
            TestBackend.server.avatarPageSize = pageSize
        }
    }

    @Test
    fun lockedMiniAlbumStartsItsPurchase() {
        TestBackend.loginGuest()
        val order = completedOrder()
        val main = openAlbumSet()
        fun page() = fragment<AlbumSetFragment>(main).requireView()
        // Returns the clickable parent of the n-th shown Unlock label. page() is read again on
        // each call because the view is replaced after navigation.
        fun unlock(n: Int) = clickable(views(page()).filter { it.isShown && it is TextView && it.text == "Unlock 10 avatars" }[n])
        // The one order has three locked mini albums.
        TestBackend.awaitUntil { texts(page()).count { it == "Unlock 10 avatars" } == 3 }
        unlock(0).performClick()
        // the billing stand-in answers unpaid: the failure shows and nothing is unlocked
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "User canceled" }
        // An unpaid purchase leaves miniAlbums null or empty on the server.
        assertTrue(runBlocking { (api.getAvatarOrder(order.id) as NetworkResponse.Success).body.miniAlbums.isNullOrEmpty() })

        // to the order's landing page and back (the page gets a new view), then paid (only a test
        // pays): the server completes the payment and the mini album opens
        AlbumLandingFragment.navigateToAlbumLanding(fragment<AlbumSetFragment>(main).findNavController(), order, null)
        TestBackend.awaitUntil { fragments(main).any { it is AlbumLandingFragment && it.view != null } }
        main.onBackPressedDispatcher.onBackPressed()
        // The album set gets a new view after Back, so the wait checks both that the view exists
        // and that its unlock text is shown.
        TestBackend.awaitUntil { fragments(main).any { it is AlbumSetFragment && it.view != null } && texts(page()).contains("Unlock 10 avatars") }
        // Paid only inside this block; finally resets the flag so later tests are unpaid again.
        LocalPlayStore.paid = true
        try {
            // Taps the second locked mini album on the new view.
            unlock(1).performClick()
            TestBackend.awaitUntil { texts(page()).contains("View 10 avatars") }
            // The success toast follows the server's completion of the payment.
            assertEquals("Unlocked successfully", ShadowToast.getTextOfLatestToast())
        } finally {
            LocalPlayStore.reset()
        }
    }

    @Test
    fun unWatermarkStartsItsPurchase() {
        TestBackend.loginGuest()
        val order = completedOrder()
        val (_, page) = openLanding(order)
        // The same button is kept across both purchases, so its visibility can be checked before
        // and after.
        val button = page.findViewById<View>(R.id.btnUnWatermark)
        // Waits for the unlocked row to fill, so the order has loaded before the button is
        // checked.
        TestBackend.awaitUntil { rows(page)[2].adapter?.itemCount == 10 }
        assertTrue(button.isShown)
        button.performClick()
        // unpaid: the failure shows, the order keeps its watermark
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "User canceled" }
        assertTrue(button.isShown)
        // Non-empty extraLabels on the server means the order still carries the watermark.
        assertTrue(runBlocking { (api.getAvatarOrder(order.id) as NetworkResponse.Success).body.extraLabels!!.isNotEmpty() })
        val tapped = System.currentTimeMillis()
        TestBackend.awaitUntil { System.currentTimeMillis() - tapped > 600 } // the button takes one tap in 600 ms
        LocalPlayStore.paid = true // paid by the test: the watermark goes and the button with it
        try {
            button.performClick()
            // Success both shows the toast and hides the button once the watermark is gone.
            TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "Watermark removed successfully" && !button.isShown }
        } finally {
            LocalPlayStore.reset()
        }
    }

    @Test
    fun whileAnOrderIsCreatingItShowsNoMiniAlbumsAndNoNewAlbumCanStart() {
        TestBackend.loginGuest()
        completedOrder()
        // A second paid order that is still being processed.
        TestBackend.paidOrder(processing = true)
        val main = openAlbumSet()
        val page = fragment<AlbumSetFragment>(main).requireView()
        val list = views(page).filterIsInstance<NcwRecyclerView>().first()
        TestBackend.awaitUntil { list.adapter?.itemCount == 2 } // two cards, no banner
        // The second card shows the creating status text.
        assertTrue(texts(page).containsAll(listOf("Album 2", main.getString(R.string.drop_status_creating))))
        // The create-new-collection button is found anywhere in the window, and it is disabled
        // while an order is being created.
        assertFalse(views(main.window.decorView).first { it is TextView && it.text == main.getString(R.string.create_new_collection) }.isEnabled)
        list.scrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, texts(page).count { it == "Unlock 10 avatars" }) // album 1's mini albums only
    }

    @Test
    fun gridSelectionStopsAtSixAndCancelClearsIt() {
        TestBackend.loginGuest()
        val grid = openGrid(completedOrder())
        // The unlocked row holds 10 pictures.
        awaitPictures(grid, 10)
        val list = grid.findViewById<RecyclerView>(R.id.recyclerView)
        fun pick(i: Int) = list.getChildAt(i).findViewById<View>(R.id.ivPicture).performClick()
        tap(grid.window.decorView, grid.getString(R.string.select))
        (0..6).forEach(::pick)
        shadowOf(Looper.getMainLooper()).idle()
        // Seven taps on indices 0 to 6 give only six selections, so the seventh tap is refused.
        assertEquals(6, grid.adapter.items.count { it.selected })
        assertTrue(texts(grid.window.decorView).contains(grid.getString(R.string.share_selected_num, 6)))
        pick(0) // one less, then another fits
        pick(6)
        shadowOf(Looper.getMainLooper()).idle()
        // Deselecting 0 frees a place, so 6 fits; the selection is then indices 1 to 6.
        assertEquals((1..6).toList(), grid.adapter.items.indices.filter { grid.adapter.items[it].selected })
        tap(grid.window.decorView, grid.getString(R.string.cancel))
        assertTrue(grid.adapter.items.none { it.selected })
        // Cancelling clears every selection and hides the share button.
        assertFalse(grid.findViewById<View>(R.id.btnShare).isShown)
    }
}
