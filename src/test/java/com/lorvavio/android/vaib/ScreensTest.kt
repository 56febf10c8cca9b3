/*
 * Launches each app screen under Robolectric the way the app launches it and checks that its views
 * exist and are shown. Each test logs in or builds backend data as needed, then runs a chain of
 * `screen` cases. Each case catches its own throw and records it in `failures`, so later screens
 * still run. Coroutine errors logged by Timber and uncaught exceptions on the test thread are also
 * recorded, under the name in `current`. Later cases often depend on earlier ones, reusing their
 * activity, navigation state or data, and `done` asserts the list is empty once at the end.
 */
package com.lorvavio.android.vaib

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.network.BackendApi
import com.haroldadmin.cnradapter.NetworkResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvavio.android.vaib.album.AlbumSetFragmentDirections
import com.lorvavio.android.vaib.album.ViewSinglePictureFragment
import com.lorvavio.android.vaib.create.PickPhotosFragment
import com.lorvavio.android.vaib.create.SelectThemeFragment
import com.lorvavio.android.vaib.dialog.CreatePostOptionsBottomSheetDialog
import com.lorvavio.android.vaib.dialog.UpgradeDialog
import com.lorvavio.android.vaib.ui.collection.AvatarSubCollectionFragment
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentDirections
import com.lorvavio.android.vaib.ui.login.CountryCodeFragment
import com.lorvavio.android.vaib.ui.post.CreatePostFragment
import com.lorvavio.android.vaib.ui.post.MoodListFragment
import com.lorvavio.android.vaib.ui.profile.EditProfileFragment
import com.lorvavio.android.vaib.ui.profile.ProfileFeedFragment
import com.lorvavio.android.vaib.ui.profile.ProfileFeedFragmentDirections
import com.lorvavio.android.vaib.album.AlbumLandingFragment
import com.lorvavio.android.vaib.album.AlbumSetFragment
import com.lorvavio.android.vaib.album.PickAvatarActivity
import com.lorvavio.android.vaib.album.ViewPicturesActivity
import com.lorvavio.android.vaib.album.ViewSinglePictureActivity
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.create.PickGuideActivity
import com.lorvavio.android.vaib.create.UploadPhotosActivity
import com.lorvavio.android.vaib.create.UploadPhotosFragment
import com.lorvavio.android.vaib.dialog.DeleteAccountDialog
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.PaymentDetails
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.showResumeDialog
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.referral.ReferFriendActivity
import com.lorvavio.android.vaib.ui.collection.AvatarCollectionActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragment
import com.lorvavio.android.vaib.ui.login.AuthType
import com.lorvavio.android.vaib.ui.login.CreateNickNameActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.VerifySmsActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.lorvavio.android.vaib.ui.post.CreatePostActivity
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarActivity
import com.lorvavio.android.vaib.ui.splash.SplashActivity
import com.lorvavio.android.vaib.ui.web.WebActivity
import com.vaib.ai.R
import dialog.ConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * Every screen comes up: each activity of the manifest launched from the intent the app builds
 * for it (with arguments from the replacement backend), each fragment and dialog hosted as the app
 * hosts it, and their views found and shown. A failing screen is named with its cause.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * The backend rule is set up fresh for each test method, because JUnit builds a new instance
     * of this class per test.
     */
    @get:Rule
    val backend = TestBackend.rule()

    /**
     * Both getters are evaluated on every access, so `api` always resolves the `BackendApi` that
     * Koin's global context holds at that moment.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val api get() = GlobalContext.get().get<BackendApi>()
    /**
     * Collects one "screen: cause" line per failure. The list starts empty in each test because
     * each test gets its own instance.
     */
    private val failures = mutableListOf<String>()

    /** A plain activity to start screens from, as the app starts them from its screens. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** A coroutine of a screen that dies (logged by the app's handler, or uncaught) fails that screen. */
    private val crashes = object : Timber.Tree() {
        // Only entries tagged "CoroutineExceptionHandler" count; other log lines are ignored.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Follows the cause chain to its end, so a wrapper whose cause is an IOException is
            // recorded as that IOException. If no throwable was passed, the record reads "null".
            // The stack trace still prints.
            if (tag == "CoroutineExceptionHandler") failures += "$current: coroutine failed: ${t?.let { generateSequence(it) { e -> e.cause }.last() }}".also { t?.printStackTrace() }
        }
    }
    /**
     * Set by `screen` before each case runs. A late crash is charged to whichever screen is
     * current when it is reported, which may be a later one.
     */
    private var current = ""
    /**
     * Holds the thread's previous uncaught handler so that `stopRecording` can put it back.
     */
    private var mainHandler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun recordCrashes() {
        Timber.plant(crashes)
        mainHandler = Thread.currentThread().uncaughtExceptionHandler
        // From here on, any exception that reaches this thread's uncaught handler becomes a
        // failure of the current screen instead of going to the saved handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failures += "$current: uncaught $e".also { e.printStackTrace() } }
    }

    @After
    fun stopRecording() {
        Timber.uproot(crashes)
        // Restoring the handler keeps later tests on this thread from writing into this instance's
        // list.
        Thread.currentThread().uncaughtExceptionHandler = mainHandler
    }

    @Test
    fun entryScreensComeUp() {
        // `SplashActivity` is the one activity `launch` accepts while it is finishing. The
        // `UpgradeDialog` is shown directly on it, and `dialog` then checks that it is the latest
        // dialog.
        screen("Splash") { launch(SplashActivity.createIntent(app, null)).also { UpgradeDialog(it).show(); dialog(UpgradeDialog::class.java, R.id.btnUpgrade) } }
        // Later cases use this activity as their host and its `resultLauncher`. If it fails to
        // come up, the test ends here, and `done` reports the recorded failure.
        val awareness = screen("Awareness") {
            launch(started { AwarenessActivity.launch(host) }, R.id.viOpeningVideo, R.id.uploadNow, R.id.signUpOrLogin) as AwarenessActivity
        } ?: return done()
        screen("AvatarClassBottomSheetDialog") {
            // Shown through the activity's own fragment manager, which is the first manager
            // `dialogFragment` searches.
            AvatarClassBottomSheetDialog.newInstance(EntryChannel.AWARENESS).show(awareness.supportFragmentManager, "page_tag_avatar_class")
            dialogFragment(awareness, AvatarClassBottomSheetDialog::class.java, R.id.recycler_view, R.id.close_button)
        }
        screen("Login") {
            val login = launch(started { LoginActivity.start(awareness, AuthType.Login, awareness.resultLauncher) }, R.id.etAccount, R.id.tvCode, R.id.btnContinue)
            // The condition clicks `tvCode` each time it is checked. It holds once the login
            // activity has any fragment, which `hosted` then requires to be a
            // `CountryCodeFragment`.
            TestBackend.awaitUntil { login.requireViewById<View>(R.id.tvCode).performClick(); login.supportFragmentManager.fragments.isNotEmpty() }
            hosted(login, CountryCodeFragment::class.java, R.id.recyclerView, R.id.searchView)
        }
        screen("VerifySms") {
            launch(started { VerifySmsActivity.start(awareness, "+886912345678", AuthType.Login.type, awareness.resultLauncher) }, R.id.etAccount, R.id.btnContinue)
        }
        screen("CreateNickName") { launch(started { CreateNickNameActivity.launch(host) }, R.id.btnContinue) }
        // The page URL points at the test server's base URL, so the web view loads from the
        // replacement backend.
        screen("Web") { launch(started { WebActivity.launch(host, "Terms", TestBackend.server.baseUrl() + "docs/terms") }, R.id.webView) }
        done()
    }

    @Test
    fun mainScreensComeUp() {
        // A guest login and a paid order are needed before the main screens and the album landing,
        // which takes the order.
        TestBackend.loginGuest()
        val order = TestBackend.paidOrder()
        // As with Awareness, every case below navigates inside this activity, so a null result
        // ends the test.
        val main = screen("Main/SocialFeed") {
            launch(started { SocialFeedFragment.launch(host) }, R.id.navHostContainer).also { navFragment(it, SocialFeedFragment::class.java, R.id.feedsRefresher) }
        } ?: return done()
        // `navHost` requires exactly one `NavHostFragment` in the activity.
        val nav = navHost(main).navController
        screen("CreatePostOptionsBottomSheetDialog") {
            nav.navigate(SocialFeedFragmentDirections.actionSocialFeedFragmentToCreatePostOptionsBottomSheetDialog())
            dialogFragment(main, CreatePostOptionsBottomSheetDialog::class.java, R.id.action_album, R.id.action_post)
            // The pop is skipped when the check above throws, so the dialog stays on the back
            // stack for the next case.
            nav.popBackStack()
        }
        screen("AlbumLandingFragment") {
            AlbumLandingFragment.navigateToAlbumLanding(nav, order, null)
            navFragment(main, AlbumLandingFragment::class.java, R.id.overviewUnlocked)
        }
        screen("AlbumSetFragment") {
            // Selecting a bottom-navigation item switches destinations. The next case navigates
            // with an action from `AlbumSetFragment`, so it relies on this selection.
            main.requireViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.albumSetFragment
            navFragment(main, AlbumSetFragment::class.java)
        }
        screen("AvatarClassBottomSheetDialog(nav)") {
            nav.navigate(AlbumSetFragmentDirections.actionAlbumSetFragmentToAvatarClassBottomSheetDialog(EntryChannel.NEW_COLLECTION))
            dialogFragment(main, AvatarClassBottomSheetDialog::class.java, R.id.recycler_view)
            nav.popBackStack()
        }
        screen("ProfileFeedFragment") {
            main.requireViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.profileFeedFragment
            navFragment(main, ProfileFeedFragment::class.java, R.id.tvNickname, R.id.profileHeader)
        }
        screen("EditProfileFragment") {
            // This action starts from `ProfileFeedFragment`, which the previous case selected.
            nav.navigate(ProfileFeedFragmentDirections.actionProfileFeedFragmentToEditProfileFragment())
            navFragment(main, EditProfileFragment::class.java, R.id.tvNickname, R.id.btnDeleteAccount)
        }
        screen("DeleteAccountDialog") {
            // The button is looked up through the activity's window, so `EditProfileFragment` must
            // still be the current destination.
            main.requireViewById<View>(R.id.btnDeleteAccount).performClick()
            dialogFragment(main, DeleteAccountDialog::class.java, R.id.btnDelete, R.id.checkbox)
        }
        // The callback is empty; the case only checks that a `ConfirmDialog` with these views is
        // the latest dialog.
        screen("ResumeDialog") { showResumeDialog(main, FnfOrder.Type.AvatarGeneration) {}; dialog(ConfirmDialog::class.java, R.id.action_button, R.id.tvTitle) }
        screen("Main/Album") { launch(started { AlbumSetFragment.launch(host) }).also { navFragment(it, AlbumSetFragment::class.java) } }
        done()
    }

    @Test
    fun createAndPayScreensComeUp() {
        TestBackend.loginGuest()
        // Fetched outside any `screen` case. A non-success response fails the cast and ends the
        // test at once.
        val keyword = keyword()
        screen("PickGuide") { launch(PickGuideActivity.newIntent(app), R.id.carousel, R.id.action_button) }
        screen("UploadPhotos/PickPhotos") {
            val upload = launch(UploadPhotosActivity.createIntent(app, keyword, EntryChannel.AWARENESS))
            // With the AWARENESS channel, `PickPhotosFragment` is expected to be the one fragment
            // hosted.
            hosted(upload, PickPhotosFragment::class.java, R.id.recycler_view, R.id.guide_button)
            // Replacing it takes `PickPhotosFragment` out of the added fragments, so the `single`
            // lookup in `hosted` then finds only `UploadPhotosFragment`.
            upload.supportFragmentManager.beginTransaction().replace(R.id.fragment_content, UploadPhotosFragment::class.java, null).addToBackStack(null).commit()
            hosted(upload, UploadPhotosFragment::class.java, R.id.progress_bar, R.id.title)
        }
        screen("UploadPhotos/SelectTheme") {
            // With the NEW_COLLECTION channel, the same activity is expected to host
            // `SelectThemeFragment` instead.
            launch(UploadPhotosActivity.createIntent(app, keyword, EntryChannel.NEW_COLLECTION)).also { hosted(it, SelectThemeFragment::class.java, R.id.recycler_view, R.id.next_button) }
        }
        val order = TestBackend.uploadedOrder()
        screen("Options") {
            val options = launch(OptionsActivity.createIntent(app, order, EntryChannel.AWARENESS), R.id.titleView)
            // Pressing back on the options screen is expected to raise a `ConfirmDialog` with both
            // buttons.
            options.onBackPressedDispatcher.onBackPressed()
            dialog(ConfirmDialog::class.java, R.id.action_button, R.id.cancel_button)
        }
        screen("ReferFriend") { launch(started { ReferFriendActivity.start(host, order, EntryChannel.AWARENESS) }, R.id.statusBoard) }
        done()
    }

    @Test
    fun albumAndPostScreensComeUp() {
        TestBackend.loginGuest()
        val order = orderWithMiniAlbum()
        // These are the order's unlocked avatars. They are fetched outside `screen`, so a
        // non-success response or missing data fails the test directly.
        val avatars = runBlocking { (api.getAvatars("unlocked", null, order.id, null) as NetworkResponse.Success).body.data!! }
        screen("ViewPictures") { launch(started { ViewPicturesActivity.start(host, R.string.unlocked_avatars, "unlocked", order) }, R.id.recyclerView) }
        screen("PickAvatar") { launch(started { PickAvatarActivity.start(host) }, R.id.recyclerView) }
        screen("ViewSinglePicture") {
            // Opens the viewer at index 0 of `avatars`.
            launch(started { ViewSinglePictureActivity.start(host, 0, avatars) }).also { navFragment(it, ViewSinglePictureFragment::class.java, R.id.viewPager, R.id.btnShareToSocial) }
        }
        screen("AvatarCollection") {
            // The title is the `album_title` string formatted with 1. The `miniAlbums!!` call
            // needs the order from `orderWithMiniAlbum`.
            launch(AvatarCollectionActivity.start(app, order.id, order.miniAlbums!!.first().miniAlbumId, app.getString(R.string.album_title, 1), emptyMap()), R.id.titleView, R.id.container)
                .also { hosted(it, AvatarSubCollectionFragment::class.java, R.id.recycler_view) }
        }
        // `post` is null if this case failed. The next case then throws on `post!!`, and that
        // throw is recorded as its own failure too.
        val post = screen("CreatePost") {
            launch(started { CreatePostActivity.start(host, avatars[0]) }).also { navFragment(it, CreatePostFragment::class.java, R.id.ivPostImg, R.id.etFeeling) }
        }
        screen("MoodListFragment") {
            post!!.requireViewById<View>(R.id.etFeeling).performClick()
            dialogFragment(post, MoodListFragment::class.java, R.id.rvMoodList)
        }
        screen("EditProfileAvatar") { launch(EditProfileAvatarActivity.createIntent(app, avatars[0].imageUrl), R.id.imageview, R.id.pick_button) }
        done()
    }

    // ---- launching and hosting as the app does ----

    /** Runs [block] as one screen's case; a throw is recorded with the screen's name. */
    private fun <T> screen(name: String, block: () -> T): T? {
        // Set before the block runs, so crash records made during the block carry this name.
        current = name
        // `runCatching` catches any Throwable, `AssertionError`s from the helpers included. A
        // failed check ends only this case, and the caller gets null.
        return runCatching(block).onFailure {
            it.printStackTrace()
            failures += "$name: $it"
        }.getOrNull()
    }

    /**
     * Comparing with an empty list makes the message show every recorded "screen: cause" at once.
     */
    private fun done() = assertEquals("screens that failed", emptyList<String>(), failures)

    /** The activity intent that [start] (the app's own launch helper) asks for. */
    private fun started(start: () -> Unit): Intent {
        // Drains intents recorded by earlier cases, so the intent returned below is the one
        // `start` caused.
        while (shadowOf(app).nextStartedActivity != null) Unit
        start()
        // Throws when `start` started no activity, and that throw is recorded by `screen`.
        return checkNotNull(shadowOf(app).nextStartedActivity) { "no activity started" }
    }

    /** Creates, starts and resumes the intent's activity; its binding's views are found and [ids] shown. */
    private fun launch(intent: Intent, vararg ids: Int): FragmentActivity {
        // The class name comes from the intent's component. A class that is not a
        // `FragmentActivity` fails here with `ClassCastException`.
        val cls = Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // The checks that follow run only after `TestBackend.awaitUntil` returns. Each helper
        // below makes the same call before looking anything up.
        TestBackend.awaitUntil { true }
        // An activity that finished during setup counts as a failure, `SplashActivity` excepted.
        assertTrue("${cls.simpleName} closed itself", !activity.isFinishing || activity is SplashActivity)
        assertBinding(activity, activity.window.decorView, ids)
        return activity
    }

    private fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    /** The navigation host's current fragment, its views found and [ids] shown. */
    private fun navFragment(activity: FragmentActivity, cls: Class<out Fragment>, vararg ids: Int): Fragment {
        TestBackend.awaitUntil { true }
        // The primary navigation fragment is the destination currently on top of the host's child
        // manager.
        val fragment = navHost(activity).childFragmentManager.primaryNavigationFragment
        assertTrue("$cls not on top: $fragment", cls.isInstance(fragment))
        // The `!!` cannot throw here, because `isInstance(null)` is false and the assertion above
        // would already have failed.
        assertBinding(fragment!!, fragment.requireView(), ids)
        return fragment
    }

    /** The fragment the activity put in its content container, its views found and [ids] shown. */
    private fun hosted(activity: FragmentActivity, cls: Class<out Fragment>, vararg ids: Int) {
        TestBackend.awaitUntil { true }
        // Exactly one added fragment of `cls` must exist, or `single` throws.
        val fragment = activity.supportFragmentManager.fragments.single { cls.isInstance(it) }
        assertBinding(fragment, fragment.requireView(), ids)
    }

    /** The dialog fragment shown last in the activity (or its navigation host). */
    private fun dialogFragment(activity: FragmentActivity, cls: Class<out DialogFragment>, vararg ids: Int) {
        TestBackend.awaitUntil { true }
        // Dialogs shown by the activity live in its own manager, and dialogs reached by navigation
        // live in a nav host's child manager, so both are searched.
        val managers = listOf(activity.supportFragmentManager) + activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().map { it.childFragmentManager }
        // Throws unless exactly one instance of `cls` exists across all these managers.
        val dialog = managers.flatMap { it.fragments }.filterIsInstance(cls).single()
        assertTrue("${cls.simpleName} not showing", dialog.dialog?.isShowing == true)
        assertBinding(dialog, dialog.dialog!!.window!!.decorView, ids)
    }

    /** The plain dialog shown last. */
    private fun dialog(cls: Class<out Dialog>, vararg ids: Int) {
        TestBackend.awaitUntil { true }
        // This is the most recently created dialog, so the check fails if anything else was shown
        // after the expected one.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("${cls.simpleName} not showing: $dialog", cls.isInstance(dialog) && dialog.isShowing)
        assertShown(dialog.window!!.decorView, ids)
    }

    /** Every view the owner's binding holds (in included bindings too) is there, and [ids] are shown. */
    private fun assertBinding(owner: Any, root: View, ids: IntArray) {
        // Walks from the owner's class up through its superclasses to the first declared
        // no-argument `getBinding` method. Owners without one get only the id check.
        val getter = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
            .firstNotNullOfOrNull { c -> c.declaredMethods.find { it.name == "getBinding" && it.parameterCount == 0 } }
        // Private getters are made accessible before the call. A null binding fails with "no
        // binding".
        getter?.let { assertViews(owner.javaClass.simpleName, checkNotNull(it.apply { isAccessible = true }.invoke(owner) as ViewBinding?) { "no binding" }) }
        assertShown(root, ids)
    }

    private fun assertViews(name: String, binding: ViewBinding, included: Boolean = false) {
        // These are the binding's public fields that hold a View or a nested ViewBinding. Each
        // must be non-null.
        binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
            .forEach { field ->
                val value = checkNotNull(field.get(binding)) { "$name: ${field.name} not found" }
                // Included bindings are checked the same way, but their own roots are not required
                // to be shown.
                if (value is ViewBinding) assertViews(name, value, included = true)
            }
        // Only the top-level binding's root must be shown.
        assertTrue("$name: not shown", included || binding.root.isShown)
    }

    private fun assertShown(root: View, ids: IntArray) = ids.forEach {
        // A missing view counts as not shown. The message names the id by its resource entry name.
        assertTrue("${app.resources.getResourceEntryName(it)} not shown", root.findViewById<View>(it)?.isShown == true)
    }

    // ---- data from the backend ----

    private fun keyword() = runBlocking { (api.getAvatarClasses() as NetworkResponse.Success).body.data[0].classList[0].classId }

    /** A completed order of the logged-in user with one mini album bought. */
    private fun orderWithMiniAlbum(): AvatarOrder = runBlocking {
        // Starts from a paid order of the logged-in user.
        val id = TestBackend.paidOrder().id
        // Orders a mini album for that order, and the response carries the payment id.
        val payment = (api.createFnfOrder(FnfOrder.Request(FnfOrder.Type.MiniAlbum, id)) as NetworkResponse.Success).body
        // Completes the payment by IAP with a token built from the order id. Any non-success
        // result throws, and the order is then fetched again so the returned copy reflects the
        // purchase.
        check(api.completePayment(payment.paymentId, PaymentInfo(PaymentMethod.IAP, PaymentDetails("token-$id"))) is NetworkResponse.Success)
        (api.getAvatarOrder(id) as NetworkResponse.Success).body
    }
}
