/*
 * Drives paying for an order from end to end under Robolectric, with the TestBackend rule
 * supplying the server. Each test builds a real order through the upload wizard and opens the
 * options screen with it. It then pays by in-app purchase through LocalPlayStore or by referral
 * credit, and checks the screen and the order's status read back from the server through
 * BackendApi. The tests change TestBackend.server flags and LocalPlayStore, and restore() puts
 * these back after each test. Anything that settles later is waited for with
 * TestBackend.awaitUntil rather than asserted at once.
 */
package com.lorvavio.android.vaib

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.BackendApi
import app.settings.AppSettings
import app.settings.ConfigurationFetcher
import com.android.billingclient.api.LocalPlayStore
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.create.PickPhotosFragment
import com.lorvavio.android.vaib.create.UploadPhotosActivity
import com.lorvavio.android.vaib.databinding.ActAlmostThereBinding
import com.lorvavio.android.vaib.databinding.ActivityReferFriendBinding
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.referral.ReferFriendActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.vaib.ai.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paying for an order the upload wizard hands on (real bitmaps: the wizard decodes and scales its photos). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentTest {
    @get:Rule
    val backend = TestBackend.rule()

    /**
     * Both are getters, not stored values, so every use asks again: api is looked up in Koin's
     * GlobalContext each time it is read.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val api get() = GlobalContext.get().get<BackendApi>()

    /**
     * Runs before each test: registers the Photos provider under its authority and grants
     * READ_MEDIA_IMAGES, so the wizard can list the photos that pick() chooses.
     */
    @Before
    fun photos() {
        Robolectric.setupContentProvider(Photos::class.java, Photos.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Undoes the shared state tests change: LocalPlayStore is reset, and the server goes back to
     * requiring 3 credits with in-app purchase on, so no test inherits another's settings.
     */
    @After
    fun restore() {
        LocalPlayStore.reset()
        TestBackend.server.creditRequiredAmount = 3
        TestBackend.server.iapEnabled = true
    }

    @Test
    fun optionsShowTheServersMethodsAndPricesAndProceedToReferralOrAskBeforeLeaving() {
        // Set before the wizard runs, so the options screen shows 2 as the invite count asserted
        // below.
        TestBackend.server.creditRequiredAmount = 2
        val options = optionsFromTheWizard()
        val order = options.order
        val b = binding(options)
        // The price text only becomes the formatted "$5.99" once the screen has its prices, so the
        // card checks wait for it.
        TestBackend.awaitUntil { b.buyAmountText.text == app.getString(R.string.buy_for_amount, "$5.99") }
        assertEquals(View.VISIBLE, b.creditCard.visibility)
        assertEquals(View.VISIBLE, b.iapCard.visibility)
        assertEquals(app.getString(R.string.purchase_item_invite_desc, "2"), b.inviteDescText.text.toString())

        // Credit plus Continue starts the referral screen, and the order travels in the "ORDER"
        // extra with the same id.
        b.creditCard.performClick()
        b.continueButton.performClick()
        idle()
        val refer = shadowOf(options).nextStartedActivity
        assertEquals(ReferFriendActivity::class.java.name, refer.component?.className)
        assertEquals(order.id, refer.getParcelableExtra<AvatarOrder>("ORDER")?.id)

        // Back does not leave at once: the activity stays alive until the dialog's action button
        // confirms.
        options.onBackPressedDispatcher.onBackPressed()
        idle()
        assertFalse(options.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button).performClick()
        idle()
        assertTrue(options.isFinishing)
    }

    @Test
    fun unpaidPurchaseShowsTheFailureAndUnlocksNothing() {
        // LocalPlayStore.paid is left false here, so the store answers with a cancel: a toast, no
        // next screen, the order still pending and no purchase left behind.
        val options = optionsFromTheWizard()
        val order = options.order
        proceedWithIap(options)
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "User canceled" }
        assertNull(shadowOf(options).nextStartedActivity)
        assertEquals("pending", serverOrder(order).status)
        assertTrue(LocalPlayStore.purchases.isEmpty())
    }

    @Test
    fun paidPurchaseCompletesOnTheServerIsConsumedAndOpensTheGeneratingFeed() {
        // With paid true the purchase succeeds; the server moves the order to processing and the
        // store's purchase list is empty afterwards.
        LocalPlayStore.paid = true
        val options = optionsFromTheWizard()
        val order = options.order
        proceedWithIap(options)
        assertGeneratingFeed(awaitStarted(options, MainActivity::class.java), order)
        assertEquals("processing", serverOrder(order).status)
        assertTrue(LocalPlayStore.purchases.isEmpty())
    }

    @Test
    fun aPurchaseTheServerDidNotTakeIsOfferedAgainLater() {
        LocalPlayStore.paid = true
        val first = optionsFromTheWizard()
        val order = first.order
        // With in-app purchase refused on the server, the paid purchase stays in LocalPlayStore
        // and the screen offers to resume, while the order stays pending.
        TestBackend.server.iapEnabled = false
        proceedWithIap(first)
        TestBackend.awaitUntil { LocalPlayStore.purchases.isNotEmpty() && resumeDialogShown() }
        assertEquals("pending", serverOrder(order).status)

        TestBackend.server.iapEnabled = true
        // Clears the recorded dialogs; otherwise resumeDialogShown() could still match the first
        // screen's dialog instead of one from the new screen.
        ShadowDialog.reset()
        // A fresh options screen for the same order finds the leftover purchase and offers it
        // again; confirming completes it.
        val later = options(order)
        TestBackend.awaitUntil { resumeDialogShown() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_button).performClick()
        assertGeneratingFeed(awaitStarted(later, MainActivity::class.java), order)
        assertEquals("processing", serverOrder(order).status)
        assertTrue(LocalPlayStore.purchases.isEmpty())
    }

    @Test
    fun referringTheRequiredContactsPaysWithCreditAndOpensTheGeneratingFeed() {
        // Contacts are served by TestContacts, so the three rows below are all the referral screen
        // can list.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(TestContacts::class.java, ContactsContract.AUTHORITY)
        listOf("Alice Smith" to "+886911000001", "Bob Jones" to "+886911000002", "Bobby Lee" to "+886911000003").forEach { (name, number) ->
            app.contentResolver.insert(Phone.CONTENT_URI, ContentValues().apply { put(Phone.DISPLAY_NAME, name); put(Phone.NUMBER, number) })
        }
        // Two required credits mean two sent invites fill the status board.
        TestBackend.server.creditRequiredAmount = 2
        val options = optionsFromTheWizard()
        val order = options.order
        binding(options).creditCard.performClick()
        binding(options).continueButton.performClick()
        idle()
        // The referral activity is built from the intent the options screen started, since
        // Robolectric records started activities without launching them.
        val refer = Robolectric.buildActivity(ReferFriendActivity::class.java, shadowOf(options).nextStartedActivity).setup().get()
        val b = refer.binding<ActivityReferFriendBinding>()
        val list = b.contactListBinding.contactList
        TestBackend.awaitUntil { list.adapter?.itemCount == 3 }

        // The query "bob" leaves two of the three rows; the expected count treats the filter as
        // ignoring case.
        b.searchView.setQuery("bob", false)
        TestBackend.awaitUntil { list.adapter?.itemCount == 2 }
        listOf("+886911000002", "+886911000003").forEachIndexed { i, number ->
            assertFalse(b.statusBoardBinding.actionButton.isEnabled)
            tapContact(list, i)
            val sms = shadowOf(refer).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, sms.action)
            assertEquals("smsto:$number", sms.dataString)
            assertTrue(sms.getStringExtra("sms_body")!!.startsWith("Hi Bob"))
            // Moves the main looper's clock 2 seconds so delayed tasks posted after the tap run
            // before the count is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // The board counts up as "1/2", then "2/2".
            TestBackend.awaitUntil { b.statusBoardBinding.tvCount.text == "${i + 1}/2" }
        }
        TestBackend.awaitUntil { b.statusBoardBinding.actionButton.isEnabled }

        b.statusBoardBinding.actionButton.performClick()
        val feed = awaitStarted(refer, MainActivity::class.java)
        assertGeneratingFeed(feed, order)
        assertEquals("processing", serverOrder(order).status)
    }

    /**
     * A guest with the server's config loaded as Splash loads it makes an order in the upload wizard
     * and signs up there; the wizard hands its order to Options.
     */
    private fun optionsFromTheWizard(): OptionsActivity {
        // Empties the stored payment methods first, so the wait below passes only once the fetch
        // has written the server's methods, not values left from earlier.
        TestBackend.loginGuest()
        AppSettings.paymentMethodsPref.set(emptySet())
        ConfigurationFetcher.fetch()
        TestBackend.awaitUntil { AppSettings.paymentMethodsPref.get().isNotEmpty() }
        val wizard = Robolectric.buildActivity(UploadPhotosActivity::class.java, UploadPhotosActivity.createIntent(app, "woman", EntryChannel.AWARENESS)).setup().get()
        // Photos can be picked only once the wizard shows its picking step.
        TestBackend.awaitUntil { current(wizard) is PickPhotosFragment }
        // Ten photos, p1.png through p10.png.
        pick(wizard, (1..10).map { photo("p$it.png") })
        uploadButton(current(wizard)!!.requireView()).performClick()
        // The first activity the wizard starts for a result is the sign-up step; the next one must
        // be the options screen.
        signUpWithGoogle(wizard, awaitStartedForResult(wizard))
        val options = awaitStartedForResult(wizard).intent
        assertEquals(OptionsActivity::class.java.name, options.component?.className)
        // Building the options screen from the wizard's own intent keeps the order exactly as the
        // wizard passed it.
        return Robolectric.buildActivity(OptionsActivity::class.java, options).setup().get()
    }

    /**
     * Reads the "ORDER" extra; the !! fails the test if it is missing.
     */
    private val OptionsActivity.order get() = intent.getParcelableExtra("ORDER", AvatarOrder::class.java)!!

    /**
     * Opens the options screen for an existing order, as returning later would.
     */
    private fun options(order: AvatarOrder) =
        Robolectric.buildActivity(OptionsActivity::class.java, OptionsActivity.createIntent(app, order, EntryChannel.AWARENESS)).setup().get()

    private fun binding(options: OptionsActivity) = options.binding<ActAlmostThereBinding>()

    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseActivity<*>.binding(): B = BaseActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B

    private fun proceedWithIap(options: OptionsActivity) {
        val b = binding(options)
        // Waits for the price before choosing the in-app card, so Continue is clicked on a screen
        // that has its prices.
        TestBackend.awaitUntil { b.buyAmountText.text == app.getString(R.string.buy_for_amount, "$5.99") }
        b.iapCard.performClick()
        b.continueButton.performClick()
    }

    /**
     * Reads the order fresh from the server; any response other than Success fails the test with a
     * ClassCastException.
     */
    private fun serverOrder(order: AvatarOrder) = runBlocking { (api.getAvatarOrder(order.id) as NetworkResponse.Success).body }

    private fun awaitStarted(activity: android.app.Activity, target: Class<*>): Intent {
        var found: Intent? = null
        TestBackend.awaitUntil {
            // nextStartedActivity removes each intent it returns, so intents for other classes are
            // dropped. `found ?:` keeps the first match once seen.
            found = found ?: shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == target.name }
            found != null
        }
        return found!!
    }

    private fun assertGeneratingFeed(intent: Intent, order: AvatarOrder) {
        // The feed's arguments travel as a bundle under "KEY_LANDING_FRAGMENT_ARGS"; both the
        // Generating status and the order id must match.
        val args = SocialFeedFragmentArgs.fromBundle(intent.getBundleExtra("KEY_LANDING_FRAGMENT_ARGS")!!)
        assertEquals(SocialFeedStatus.Generating, args.status)
        assertEquals(order.id, args.orderId)
    }

    private fun tapContact(list: RecyclerView, position: Int) {
        // Measuring and laying the list out at 1080 x 1920 creates view holders without a window;
        // an unbound position returns null and the !! fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selectedContact_layout).performClick()
    }

    /**
     * True only when the latest dialog is showing and its title is the resume text; a missing
     * dialog or title makes the chain null, so the comparison is false.
     */
    private fun resumeDialogShown() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tvTitle)?.text == app.getString(R.string.resume_avatar_generation_title)

    /** The device's contacts provider here: keeps the rows a test inserts and answers queries by column name. */
    class TestContacts : ContentProvider() {
        // Rows live in this provider instance in insertion order; nothing filters or removes them.
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        // Returns the uri it was given.
        override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { rows += values!! }
        // Selection, arguments and sort are ignored: every row comes back, with each cell looked
        // up by column name and null where a row lacks that column.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri): String? = null
        // Update and delete report zero rows and change nothing.
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
