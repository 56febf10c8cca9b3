/*
 * Drives the avatar order wizard end to end under Robolectric against the TestBackend server. The
 * class sheet starts UploadPhotosActivity, which moves through theme selection, photo picking and
 * upload, then on to login and options. Before each test a guest is logged in, image access is
 * granted and the screen is made tall. Tests that change the server's theme count depend on the
 * After step to put it and AppSettings back. Picked photos are real files reached through the
 * Photos content provider. Uploads can pass through a SlotUploads wrapper bound over the app's
 * slot client, which records each body and can make attempts fail on purpose.
 */
package com.lorvavio.android.vaib

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.BackendApi
import app.network.SlotUploadApi
import app.settings.AppSettings
import app.settings.ConfigurationFetcher
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.create.PickPhotosFragment
import com.lorvavio.android.vaib.create.SelectThemeFragment
import com.lorvavio.android.vaib.create.UploadPhotosActivity
import com.lorvavio.android.vaib.create.UploadPhotosFragment
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.lorvavio.android.vaib.ui.web.WebActivity
import com.vaib.ai.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Creating an avatar order: class, themes, photos, upload. Real bitmaps: photos are decoded and scaled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateOrderTest {
    @get:Rule
    val backend = TestBackend.rule()

    /**
     * Read on each access, so it always returns the application of the current test run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The screen is 2000 dp high so the photo grid can lay out all its rows. shown() needs
        // childCount to equal the item count, which is up to twenty photos.
        RuntimeEnvironment.setQualifiers("w400dp-h2000dp")
        // Registers the Photos provider under Photos.AUTHORITY, the authority named by the content
        // URIs that file() builds.
        Robolectric.setupContentProvider(Photos::class.java, Photos.AUTHORITY)
        // With the permission granted, the wizard opens without the denial dialog. The storage
        // test withdraws it to reach that dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        TestBackend.loginGuest()
    }

    @After
    fun restoreThemeCount() {
        // Puts back 5, the count the other tests rely on. This includes the retry test, which
        // expects the server to choose five themes. configureThemeCount changes both this value
        // and the app setting below.
        TestBackend.server.themeSelectionCount = 5
        AppSettings.sessionCountFlow.value = 5
    }

    @Test
    fun classDialogShowsTheServersClassesAndOpensTheWizardAndTheDocuments() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AvatarClassBottomSheetDialog.newInstance(EntryChannel.NEW_COLLECTION).show(host.supportFragmentManager, null)
        val sheet = sheetOf(host)
        // The sheet fills from the server's class list asynchronously, so the test polls until
        // every label is present.
        TestBackend.awaitUntil { textsOf(sheet).containsAll(listOf("People", "Woman", "Man", "Girl", "Boy", "Pets", "Dog", "Cat")) }

        val info = sheet.requireViewById<TextView>(R.id.tvInfoMessage)
        // Clicks each ClickableSpan of the info text in turn and takes the activity that click
        // started. The result is one WebActivity intent per link, in span order.
        val documents = (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java).map { link ->
            link.onClick(info)
            shadowOf(host).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component?.className) }
        }
        assertEquals(listOf("Terms and Conditions", "Privacy Notice", "Code of Conduct"), documents.map { it.getStringExtra("title") })
        assertTrue(documents.all { it.getStringExtra("url")!!.startsWith("https://") })

        click(sheet, "Woman")
        val wizard = awaitStarted(host)
        assertEquals(UploadPhotosActivity::class.java.name, wizard.component?.className)
        assertEquals("woman", wizard.getStringExtra("extra_keyword"))
        assertEquals(EntryChannel.NEW_COLLECTION, wizard.getSerializableExtra("extra_entry_channel", EntryChannel::class.java))
        // The class labels not selected are expected to keep this colour.
        val plain = app.getColor(R.color.light_turquoise)
        // Reads the colour of the first TextView in the sheet whose text is exactly the given
        // class name.
        fun color(name: String) = textViews(sheet).first { it.text.toString() == name }.currentTextColor
        TestBackend.awaitUntil { color("Woman") != plain } // the tapped class shows selected, no other
        // Mapping the five untapped classes to their colours and taking distinct must leave a
        // single value, the plain one.
        assertEquals(listOf(plain), listOf("Man", "Girl", "Boy", "Dog", "Cat").map { color(it) }.distinct())
    }

    @Test
    fun themesOfTheClassNeedExactlyTheConfiguredCountForNextOrAreSkipped() {
        // Three themes is the count under test. The server value and the fetched app setting must
        // agree before the wizard opens.
        configureThemeCount(3)
        val wizard = openWizard("woman", EntryChannel.NEW_COLLECTION)
        val themes = page<SelectThemeFragment>(wizard).requireView()
        TestBackend.awaitUntil { textsOf(themes).containsAll(listOf("Fantasy", "Elf", "Sci-fi", "Cyberpunk", "Art", "Watercolor")) }
        assertTrue(textsOf(themes).containsAll(listOf("/3", "Choose at least 3 themes.")))
        val next = themes.requireViewById<TextView>(R.id.next_button)

        // Two themes out of three leave Next disabled, and a click on it does not change the page.
        click(themes, "Elf"); click(themes, "Cyberpunk")
        assertFalse(next.isEnabled)
        next.performClick(); idle()
        assertTrue(current(wizard) is SelectThemeFragment)

        // "Watercolor" is the third choice and is accepted. "Wizard" would be a fourth, so the
        // shown count stays at 3.
        click(themes, "Watercolor"); click(themes, "Wizard") // a fourth is refused
        assertTrue(next.isEnabled)
        assertTrue(textsOf(themes).contains("3"))
        click(themes, "Elf"); assertFalse(next.isEnabled) // a tap again deselects
        click(themes, "Knight")
        // The click is repeated on each poll until the page changes, because Next may not be
        // enabled yet on the first try.
        TestBackend.awaitUntil { next.performClick(); current(wizard) is PickPhotosFragment }

        // Back returns to the theme page. "Choose for me" then moves on without any manual choice.
        wizard.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(current(wizard) is SelectThemeFragment)
        click(current(wizard)!!.requireView(), "Choose for me")
        TestBackend.awaitUntil { current(wizard) is PickPhotosFragment }
    }

    @Test
    fun photosComeThroughTheGuideAndThePickerAsPngOrJpegUpTo16MiBTwentyAtMostTenAtLeast() {
        val wizard = openWizard("cat", EntryChannel.AWARENESS)
        val photos = page<PickPhotosFragment>(wizard).requireView() // the onboarding channel skips the themes
        // Eleven files are picked: four PNGs, four JPEGs, a GIF header, one JPEG of exactly 16 shl
        // 20 = 16,777,216 bytes, and one a byte larger. The GIF and the oversized JPEG are
        // dropped, leaving 8 + 1 = 9 photos.
        val pickerIntent = pick(wizard, (1..4).map { photo("a$it.png") } + (1..4).map { photo("a$it.jpg") } +
            listOf(file("anim.gif", "GIF89a", 100), file("exact.jpg", JPEG, 16L shl 20), file("huge.jpg", JPEG, (16L shl 20) + 1)))
        // The picker is asked for at most 20 images.
        assertEquals(20, pickerIntent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        shown(photos, 9)
        assertTrue(textsOf(photos).contains("9/10"))
        val upload = uploadButton(photos)
        // Nine photos are below the minimum of ten, so the upload button is hidden. The forced
        // click below must not start an order.
        assertFalse(upload.isShown)
        upload.performClick(); idle()
        assertTrue(current(wizard) is PickPhotosFragment) // fewer than 10: no order

        // Fifteen more would make 9 + 15 = 24, but the grid stops at twenty.
        pick(wizard, (1..15).map { photo("b$it.png") })
        shown(photos, 20)
        assertTrue(upload.isShown)

        // Selecting photos hides the upload button while the remove action is offered. Removing
        // two leaves 20 - 2 = 18.
        select(photos, 0, 1)
        assertFalse(upload.isShown)
        click(photos, "Remove 2 selected photos")
        shown(photos, 18)
        assertTrue(upload.isShown)

        select(photos, 0) // a new pick drops the selection
        pick(wizard, listOf(photo("c1.png")))
        shown(photos, 19)
        assertTrue(upload.isShown)
        assertFalse(textsOf(photos).contains("Remove 1 selected photos"))
        assertTrue(orders().isEmpty()) // the tap with 9 photos made no order
    }

    @Test
    fun uploadSendsTheOrderThemesAndPhotosThenLoginAndOptionsFollowAndTheWizardClosesWithItsResult() {
        configureThemeCount(3)
        // The wrapper must be bound before the wizard starts, so that its uploads go through it;
        // no attempt is made to fail.
        val slots = slotUploads(failuresPerSlot = 0)
        val wizard = openWizard("woman", EntryChannel.NEW_COLLECTION)
        val themes = page<SelectThemeFragment>(wizard).requireView()
        TestBackend.awaitUntil { textsOf(themes).contains("Watercolor") }
        listOf("Elf", "Cyberpunk", "Watercolor").forEach { click(themes, it) }
        themes.requireViewById<View>(R.id.next_button).performClick()
        TestBackend.awaitUntil { current(wizard) is PickPhotosFragment }
        // Five landscape photos of 640×480 and five portrait photos of 480×640. Both orientations
        // must come out with their longer side at 512.
        pick(wizard, (1..5).map { photo("p$it.png", 640, 480) } + (1..5).map { photo("p$it.jpg", 480, 640) })

        uploadButton(current(wizard)!!.requireView()).performClick()
        TestBackend.awaitUntil { current(wizard) is UploadPhotosFragment }
        val progress = current(wizard)!!.requireView().requireViewById<ProgressBar>(R.id.progress_bar)
        // The login screen is started for a result once the upload has finished. At that point the
        // progress bar reads 100.
        val login = awaitStartedForResult(wizard)
        assertEquals(100, progress.progress)
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)

        assertEquals(10, slots.bodies.size) // each photo to its own slot, as a JPEG of at most 512 px
        slots.bodies.values.forEach { jpeg ->
            assertEquals(0xFF.toByte(), jpeg[0]); assertEquals(0xD8.toByte(), jpeg[1])
            // With inJustDecodeBounds only the dimensions are decoded, into outWidth and
            // outHeight; no bitmap is allocated.
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, it) }
            assertEquals(512, maxOf(size.outWidth, size.outHeight))
        }

        signUpWithGoogle(wizard, login)
        val options = awaitStartedForResult(wizard)
        assertEquals(OptionsActivity::class.java.name, options.intent.component?.className)
        with(options.intent.getParcelableExtra("ORDER", AvatarOrder::class.java)!!) { // the order as the upload left it, now payable
            assertEquals("woman", keyword)
            assertEquals(listOf("Elf", "Cyberpunk", "Watercolor"), themeNames)
            assertEquals(true, photosUploaded)
            assertTrue(paymentId != null)
        }
        // Starting OptionsActivity from the intent checks that the activity accepts the order it
        // was given.
        Robolectric.buildActivity(OptionsActivity::class.java, options.intent).setup()

        // Hands the options result back to the wizard. A RESULT_OK from options makes the wizard
        // finish with RESULT_OK too.
        shadowOf(wizard).receiveResult(options.intent, Activity.RESULT_OK, null); idle()
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
    }

    @Test
    fun eachPhotoIsRetriedOnceAndASecondFailureOffersToPickAgain() {
        // Each slot fails its first two attempts. The app tries each photo at most twice, so no
        // upload ever succeeds and no body is recorded.
        val slots = slotUploads(failuresPerSlot = 2)
        val wizard = openWizard("man", EntryChannel.NEW_COLLECTION)
        click(page<SelectThemeFragment>(wizard).requireView(), "Choose for me")
        TestBackend.awaitUntil { current(wizard) is PickPhotosFragment }
        pick(wizard, (1..10).map { photo("r$it.png") })

        uploadButton(current(wizard)!!.requireView()).performClick()
        TestBackend.awaitUntil { alert()?.isShowing == true }
        val failed = alert()!!
        // Attempt counts per slot URL. At least one slot must reach 2, and none may exceed it.
        val tries = slots.attempts.values.map { it.get() }
        assertTrue(2 in tries && tries.all { it <= 2 }) // a photo is tried twice, never a third time
        assertTrue(slots.bodies.isEmpty())
        // "Try Again" returns to the picker with the photos still in place, so the upload can be
        // tapped again at once.
        failed.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Try Again", text) }.performClick(); idle()
        assertTrue(current(wizard) is PickPhotosFragment)

        // Counts restart from zero. With one failure per slot, the first attempt fails and the
        // retry succeeds, so each of the 10 slots ends at exactly 2 attempts.
        slots.attempts.clear(); slots.failuresPerSlot = 1
        uploadButton(current(wizard)!!.requireView()).performClick()
        val login = awaitStartedForResult(wizard)
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(10, slots.attempts.size)
        assertTrue(slots.attempts.values.all { it.get() == 2 })
        assertEquals(5, orders().single().themeNames!!.size) // none chosen ("Choose for me"): the server chose the configured number
    }

    @Test
    fun anAccountHolderGoesFromTheUploadStraightToOptions() {
        // A phone login on top of the guest from setUp. This account holder skips the login screen
        // after the upload.
        TestBackend.loginPhone("+886912000777")
        val wizard = openWizard("cat", EntryChannel.NEW_COLLECTION)
        click(page<SelectThemeFragment>(wizard).requireView(), "Choose for me")
        TestBackend.awaitUntil { current(wizard) is PickPhotosFragment }
        pick(wizard, (1..10).map { photo("h$it.png") })
        uploadButton(current(wizard)!!.requireView()).performClick()
        val options = awaitStartedForResult(wizard)
        assertEquals(OptionsActivity::class.java.name, options.intent.component?.className)
        assertTrue(options.intent.getParcelableExtra("ORDER", AvatarOrder::class.java)!!.paymentId != null)
    }

    @Test
    fun storagePermissionGrantedGoesOnDeniedAsksForSettingsOrCancel() {
        // With the permission granted in setUp, the wizard shows no alert and opens on the theme
        // page.
        val granted = openWizard("boy", EntryChannel.NEW_COLLECTION)
        assertNull(alert())
        assertFalse(granted.isFinishing)
        assertTrue(current(granted) is SelectThemeFragment)

        // From here on the permission request is answered with a denial, so each new wizard shows
        // the "allow access" dialog.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val cancelled = denyStorage(openWizard("boy", EntryChannel.NEW_COLLECTION))
        cancelled.second.getButton(AlertDialog.BUTTON_NEGATIVE).apply { assertEquals("Cancel", text) }.performClick(); idle()
        assertTrue(cancelled.first.isFinishing)

        val toSettings = denyStorage(openWizard("boy", EntryChannel.NEW_COLLECTION))
        toSettings.second.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("Settings", text) }.performClick(); idle()
        val settings = shadowOf(toSettings.first).nextStartedActivity
        // "Settings" opens the app's own details page, addressed by a package: URI, and also
        // closes the wizard.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
        assertTrue(toSettings.first.isFinishing)
    }

    // ---------- the user's steps ----------

    /** The class dialog's tap builds the wizard's intent; the wizard starts from it. */
    private fun openWizard(classId: String, channel: EntryChannel): UploadPhotosActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AvatarClassBottomSheetDialog.newInstance(channel).show(host.supportFragmentManager, null)
        val sheet = sheetOf(host)
        // Turns the class id into its label, for example "woman" into "Woman", the text the sheet
        // shows.
        val name = classId.replaceFirstChar { it.uppercase() }
        TestBackend.awaitUntil { textsOf(sheet).contains(name) }
        click(sheet, name)
        val intent = awaitStarted(host)
        // Empties the record, so later reads of the next activity started for a result see only
        // starts made after the wizard opens.
        while (shadowOf(host).nextStartedActivityForResult != null) Unit // the same start, as the app-wide record lists it
        // The wizard is built from the very intent the sheet produced, so its extras are the ones
        // under test.
        return Robolectric.buildActivity(UploadPhotosActivity::class.java, intent).setup().get()
    }

    /**
     * All avatar orders of the logged-in user on the server, read straight from BackendApi. The
     * test fails if the call is not a Success or has no data.
     */
    private fun orders() = runBlocking { (GlobalContext.get().get<BackendApi>().getAvatarOrders(null) as NetworkResponse.Success).body.data!! }

    /**
     * Sets the count on the server, then refetches configuration. It returns only once AppSettings
     * shows the new value, so a wizard opened afterwards sees it.
     */
    private fun configureThemeCount(count: Int) {
        TestBackend.server.themeSelectionCount = count
        ConfigurationFetcher.fetch() // as the splash screen does
        TestBackend.awaitUntil { AppSettings.sessionCountFlow.value == count }
    }

    /**
     * The photo grid inside the pick page.
     */
    private fun grid(photos: View) = photos.requireViewById<RecyclerView>(R.id.recycler_view)

    /** The grid diffs its list off the main thread: waits until it shows [count] photos. */
    private fun shown(photos: View, count: Int) = TestBackend.awaitUntil { grid(photos).run { adapter!!.itemCount == count && childCount == count } }

    /**
     * Clicks the grid row at each position, idling the main looper after each so the selection
     * state is updated before the next click.
     */
    private fun select(photos: View, vararg positions: Int) = positions.forEach {
        grid(photos).getChildAt(it).performClick(); idle()
    }

    /**
     * Answers the wizard's last permission request with a denial and waits for the explanation
     * dialog. Returns the wizard together with that dialog.
     */
    private fun denyStorage(wizard: UploadPhotosActivity): Pair<UploadPhotosActivity, AlertDialog> {
        val request = shadowOf(wizard).lastRequestedPermission
        // The request must ask for exactly one permission, READ_MEDIA_IMAGES.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        wizard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        val dialog = alert()!!
        assertTrue(textsOf(dialog.window!!.decorView).contains("Please Allow Access to your Photos"))
        return wizard to dialog
    }

    // ---------- photos where the picker result points ----------

    private fun file(name: String, header: String, length: Long): Uri {
        // Writes the header bytes, one byte per character through ISO_8859_1, then setLength sets
        // the file to exactly length bytes without the test writing the rest.
        RandomAccessFile(File(Photos.dir(app), name), "rw").use { it.write(header.toByteArray(Charsets.ISO_8859_1)); it.setLength(length) }
        // The URI names the file by the same name under the provider's authority.
        return Uri.parse("content://${Photos.AUTHORITY}/$name")
    }

    /** The presigned-URL uploads go through the app's own client; this records them and can fail each slot's first tries. */
    private class SlotUploads(private val real: SlotUploadApi, @Volatile var failuresPerSlot: Int) : SlotUploadApi {
        /**
         * Attempts per slot URL, counted before the failure check; the count is atomic because
         * uploads may run concurrently.
         */
        val attempts = ConcurrentHashMap<String, AtomicInteger>()
        /**
         * Only bodies of attempts that got past the forced failures are stored, keyed by slot URL.
         * A later success for the same slot replaces the stored body.
         */
        val bodies = ConcurrentHashMap<String, ByteArray>()
        /**
         * Attempt n for a slot throws while n ≤ failuresPerSlot. With 2, attempts 1 and 2 throw;
         * with 1, only attempt 1 throws and attempt 2 goes through.
         */
        override suspend fun uploadImage(slotUrl: String, image: RequestBody) {
            if (attempts.getOrPut(slotUrl) { AtomicInteger() }.incrementAndGet() <= failuresPerSlot) throw IOException("connection reset")
            // Copies the body into an okio Buffer and keeps its bytes before the real client sends
            // it.
            bodies[slotUrl] = Buffer().also { image.writeTo(it) }.readByteArray()
            real.uploadImage(slotUrl, image)
        }
    }

    private fun slotUploads(failuresPerSlot: Int): SlotUploads {
        // The real client is resolved before the new module is loaded. Resolving it afterwards
        // would return the wrapper itself.
        val slots = SlotUploads(GlobalContext.get().get(named("upload_photo_api")), failuresPerSlot)
        // Overrides the named binding in the running Koin context, so code that resolves the
        // upload client from now on gets this wrapper.
        loadKoinModules(module { single<SlotUploadApi>(named("upload_photo_api")) { slots } })
        return slots
    }

    // ---------- views ----------

    private fun sheetOf(host: AppCompatActivity): View {
        // Idling lets the dialog fragment be added before the fragment manager is read. single()
        // requires the host to hold exactly that one fragment.
        idle()
        return (host.supportFragmentManager.fragments.single() as AvatarClassBottomSheetDialog).requireDialog().window!!.decorView
    }

    private inline fun <reified T : Fragment> page(wizard: UploadPhotosActivity): T {
        // Wizard pages change asynchronously, so the test polls until the current page is of type
        // T before casting.
        TestBackend.awaitUntil { current(wizard) is T }
        return current(wizard) as T
    }

    private fun awaitStarted(activity: Activity): Intent {
        // Peeking leaves the record unchanged while polling; nextStartedActivity then consumes the
        // start it found.
        TestBackend.awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The most recently shown AlertDialog that is still showing, or null when there is none.
     */
    private fun alert() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }

    private companion object {
        /**
         * Written as the file's first bytes by file(), one byte per character.
         */
        const val JPEG = "\u00FF\u00D8\u00FF\u00E0"
    }
}
