/*
 * Drives the splash, onboarding, login, verification, nickname and payment-options screens under
 * Robolectric against the TestBackend server, and checks where each screen routes and what the
 * session and server hold afterwards. Each test builds real activities through start, which
 * records every controller in screens so closeScreens can pause, stop and destroy them in reverse
 * order once the test ends; loggedOut clears UserSession before each test. Results that arrive
 * asynchronously are waited for by passing a condition to TestBackend.awaitUntil, while click
 * spaces taps more than 700 ms apart and then idles the main looper. Tests that change server
 * switches, system properties or the fake store put them back in finally blocks, so the next test
 * meets the backend as it expects.
 */
package com.lorvavio.android.vaib

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.network.BackendApi
import app.preferences.PreferencesHolder
import app.repository.FnfDataRepository
import app.settings.AppSettings
import app.settings.ConfigurationFetcher
import app.settings.NotificationHelper
import com.android.billingclient.api.LocalPlayStore
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.create.AvatarClassBottomSheetDialog
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.ActAlmostThereBinding
import com.lorvavio.android.vaib.databinding.ActCreateNicknameBinding
import com.lorvavio.android.vaib.dialog.UpgradeDialog
import com.lorvavio.android.vaib.http.response.AccountDataModel
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.NicknameData
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.http.response.SocialAccountType
import com.lorvavio.android.vaib.http.response.UserProfile
import com.lorvavio.android.vaib.onboarding.AwarenessActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.feed.SocialFeedStatus
import com.lorvavio.android.vaib.ui.login.AuthType
import com.lorvavio.android.vaib.ui.login.CreateNickNameActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.VerifySmsActivity
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.lorvavio.android.vaib.ui.options.OptionsActivity
import com.lorvavio.android.vaib.ui.splash.SplashActivity
import com.lorvavio.android.vaib.ui.web.WebActivity
import com.vaib.ai.R
import com.youth.banner.Banner
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class OnboardingLoginTest {
    /**
     * JUnit applies this rule around every test method; the tests reach its server through
     * TestBackend.server.
     */
    @get:Rule
    val backend = TestBackend.rule()

    /**
     * These getters are evaluated on each read, so every use sees the current application, server
     * and BackendApi rather than values captured when the test class was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val server get() = TestBackend.server
    /**
     * Resolved from Koin's global context, so it is the same BackendApi the app uses.
     */
    private val api get() = GlobalContext.get().get<BackendApi>()

    /**
     * Holds every controller built through start, and the one built directly in the country-picker
     * test, in creation order; closeScreens walks it in reverse.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Each test starts with no saved account, so splash routing and onboarding see a logged-out
     * user unless the test logs in itself.
     */
    @Before
    fun loggedOut() = UserSession.clear()

    /** Screens left open would go on reacting to the session (and the server) in later tests. */
    @After
    fun closeScreens() = screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    @Test
    fun firstLaunchOffersTheUpgradeWhoseButtonOpensTheStoreListing() {
        // Raising the server's required build to "227" is what makes the splash show
        // UpgradeDialog; the finally block restores "226" so later tests do not meet the dialog.
        server.requiredBuildNumber = "227"
        try {
            // start takes the class from the intent's component, so this also requires the
            // package's launch intent to resolve to SplashActivity.
            val splash = start<SplashActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            TestBackend.awaitUntil { ShadowDialog.getLatestDialog() is UpgradeDialog }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnUpgrade).performClick()
            // nextStartedActivity pops the oldest intent the shadow recorded, here the one the
            // upgrade button fired.
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.vaib.ai", store.dataString)
            assertTrue(splash.isFinishing)
        } finally {
            server.requiredBuildNumber = "226"
        }
    }

    @Test
    fun firstLaunchGoesToOnboardingOrToTheFeedByTheOrdersStatus() {
        // With no session, the splash sends the user to AwarenessActivity.
        assertEquals(AwarenessActivity::class.java.name, destinationOfSplash().component?.className)

        TestBackend.loginGuest()
        // Each case logs in as a guest before the server gets a paid order; a processing order
        // makes the splash open MainActivity with Generating and that order's id.
        val processing = TestBackend.paidOrder(processing = true)
        assertFeed(SocialFeedStatus.Generating, processing.id, destinationOfSplash())

        TestBackend.loginGuest()
        val completed = TestBackend.paidOrder()
        assertFeed(SocialFeedStatus.NewlyGenerated, completed.id, destinationOfSplash())
        // the feed marks a completed order shown once it was presented
        PreferencesHolder.store.putBoolean("order_complete_shown-${UserSession.userId}-${completed.id}", true)
        // Once the per-user, per-order flag is set, the same completed order no longer yields
        // NewlyGenerated; the feed opens Basic with an empty order id.
        assertFeed(SocialFeedStatus.Basic, "", destinationOfSplash())
    }

    @Test
    fun firstLaunchOffersRetryWhenTheOrdersCannotBeLoaded() {
        // a guest of the server (asked directly: the app's client, built below, gets an address where nothing answers)
        val token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/v1/logins")
            .post("{\"guest\":true}".toRequestBody("application/json".toMediaType())).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("application_token") }
        // ServerSocket(0) binds a free local port and use closes it straight away, so backend.url
        // points at an address where nothing is expected to listen.
        System.setProperty("backend.url", ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" })
        try {
            // The real guest token gives the splash a logged-in session, so it tries to load the
            // orders and that request fails against the dead address.
            UserSession.saveAccount(AccountDataModel(token, null, false))
            val splash = start<SplashActivity>(SplashActivity.createIntent(app, null))
            // The first failure shows one AlertDialog, and the splash neither navigates nor
            // finishes while it waits for the user.
            TestBackend.awaitUntil { retryDialogs().size == 1 }
            assertNull(shadowOf(splash).nextStartedActivity)
            assertFalse(splash.isFinishing)

            // The positive button retries; getShownDialogs keeps earlier dialogs, so a second
            // failure makes the count 2.
            click(retryDialogs()[0].getButton(DialogInterface.BUTTON_POSITIVE))
            TestBackend.awaitUntil { retryDialogs().size == 2 }
            // Declining the second retry finishes the splash without starting any screen.
            click(retryDialogs()[1].getButton(DialogInterface.BUTTON_NEGATIVE))
            assertTrue(splash.isFinishing)
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            // Restores the real server address so the clients built in later tests reach the
            // backend.
            System.setProperty("backend.url", server.baseUrl())
        }
    }

    @Test
    fun onboardingShowsTheVideoBannerAndTheFourPageInstructions() {
        // Onboarding starts on the video banner; the instructions button swaps it for a four-page
        // banner and the back button swaps it back.
        val awareness = onboarding()
        val video = awareness.findViewById<View>(R.id.videoBannerContainer)
        val banner = awareness.findViewById<Banner<*, *>>(R.id.banner)
        assertTrue(video.isShown)
        assertFalse(banner.isShown)
        click(awareness.findViewById(R.id.btnInstructions))
        assertTrue(banner.isShown)
        assertFalse(video.isShown)
        assertEquals(4, banner.realCount)
        click(awareness.findViewById(R.id.btnBannerBack))
        assertTrue(video.isShown)
        assertFalse(banner.isShown)
    }

    @Test
    fun createNowLogsAGuestInAndOpensTheAvatarClassDialog() {
        val awareness = onboarding()
        // With no session, tapping uploadNow logs a guest in, and the avatar class dialog only
        // opens after the profile for that user has loaded.
        click(awareness.findViewById(R.id.uploadNow))
        TestBackend.awaitUntil { classDialog(awareness) != null }
        assertTrue(UserSession.isLoggedIn())
        assertEquals(UserSession.userId, UserSession.profileFlow.value?.userId)
    }

    @Test
    fun afterARestartASignedUpUserKeepsTheirSessionOnCreateNow() {
        TestBackend.loginPhone("+886912000321")
        // The nickname is saved through the repository, so the server and the session both hold it
        // before the simulated restart.
        runBlocking { GlobalContext.get().get<FnfDataRepository>().setNickname("koala_fan") }
        val user = UserSession.userId
        // The restart: a new process over the same prefs holds no profile until it loads one.
        @Suppress("UNCHECKED_CAST")
        (UserSession::class.java.getDeclaredField("profile").apply { isAccessible = true }.get(null) as MutableStateFlow<UserProfile?>).value = null
        // uploadNow must now load the existing user's profile instead of starting a new guest,
        // which the asserts on the id and nickname check.
        val awareness = onboarding()
        click(awareness.findViewById(R.id.uploadNow))
        TestBackend.awaitUntil { classDialog(awareness) != null }
        assertEquals(user, UserSession.userId)
        assertEquals("koala_fan", UserSession.userName)
    }

    @Test
    fun logOutThenLogInForAResultAndTheReturnRoutesByTheOrders() {
        TestBackend.loginGuest()
        val awareness = onboarding()
        val signUpOrLogin = awareness.findViewById<TextView>(R.id.signUpOrLogin)
        // For a logged-in user the label offers log out; tapping it logs out, and the wait covers
        // both the cleared session and the changed label.
        assertEquals(app.getString(R.string.log_out), signUpOrLogin.text)
        click(signUpOrLogin)
        TestBackend.awaitUntil { !UserSession.isLoggedIn() && signUpOrLogin.text == app.getString(R.string.signup_and_login) }

        click(signUpOrLogin)
        // The second tap starts LoginActivity for a result, with the login type passed in the
        // "login_type" extra.
        val login = shadowOf(awareness).nextStartedActivityForResult.intent
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(AuthType.Login.type, login.getStringExtra("login_type"))
        // logged in there (see the login tests), with an order being generated
        TestBackend.loginGuest()
        val order = TestBackend.paidOrder(processing = true)
        // Delivers the result LoginActivity sends after a successful login; onboarding then routes
        // by the orders the way the splash does, so a processing order opens the feed as
        // Generating and onboarding finishes.
        shadowOf(awareness).receiveResult(login, Activity.RESULT_OK, Intent().putExtra("login_success", true))
        assertFeed(SocialFeedStatus.Generating, order.id, awaitStarted(awareness, MainActivity::class.java))
        assertEquals(app.getString(R.string.log_out), signUpOrLogin.text)
        assertTrue(awareness.isFinishing)
    }

    @Test
    fun aCountryPickedAfterTheLoginScreenIsRecreatedFillsTheCode() {
        // Built directly rather than through start so the controller is kept for recreate; it is
        // still added to screens.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, loginScreen(AuthType.Login)).also { screens += it }.setup()
        // The country code shows "+886" once the screen has loaded its default.
        TestBackend.awaitUntil { screen.get().findViewById<TextView>(R.id.tvCode).text == "+886" }
        click(screen.get().findViewById(R.id.tvCode))
        // recreate destroys the activity and builds a new one; the restored picker fragment must
        // write the chosen code into the new activity's tvCode, not the destroyed one's.
        val login = screen.recreate().get() // e.g. turned while the picker is open
        val list = login.supportFragmentManager.findFragmentByTag("countryCodeFragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestBackend.awaitUntil { names(list).contains("Japan") }
        click(row(list, "Japan"))
        assertEquals("+81", login.findViewById<TextView>(R.id.tvCode).text.toString())
    }

    @Test
    fun phoneLoginWithTheIssuedCodeCreatesTheUserAndGoesOnToTheNickname() {
        val login = start<LoginActivity>(loginScreen(AuthType.Login))
        val code = login.findViewById<TextView>(R.id.tvCode)
        TestBackend.awaitUntil { code.text == "+886" }
        click(code)
        val picker = login.supportFragmentManager.findFragmentByTag("countryCodeFragment")!!
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val search = picker.requireView().findViewById<SearchView>(R.id.searchView)
        // The search matches dial codes ("+4" finds two countries) and names ("jap" finds Japan),
        // and an empty query brings back all 12 rows.
        search.setQuery("+4", false)
        TestBackend.awaitUntil { names(list) == listOf("United Kingdom", "Germany") }
        search.setQuery("jap", false)
        TestBackend.awaitUntil { names(list) == listOf("Japan") }
        search.setQuery("", false)
        TestBackend.awaitUntil { names(list).size == 12 }
        // Picking a row fills the code and hides the picker fragment.
        click(row(list, "United Kingdom"))
        assertEquals("+44", code.text.toString())
        assertTrue(picker.isHidden)

        // The account sent on is the chosen code followed by the typed digits.
        val phone = "+447700900123"
        login.findViewById<EditText>(R.id.etAccount).setText("7700900123")
        click(login.findViewById(R.id.btnContinue))
        var verifyIntent: Intent? = null
        // The assignment inside the condition keeps the verify intent as soon as LoginActivity
        // starts it.
        TestBackend.awaitUntil { verifyIntent = shadowOf(login).nextStartedActivityForResult?.intent; verifyIntent != null }
        assertEquals(phone, verifyIntent!!.getStringExtra("account"))
        val verify = start<VerifySmsActivity>(verifyIntent!!)
        val resend = verify.findViewById<TextView>(R.id.tvSendOtp)
        // Parses the countdown text; it yields null once the text no longer matches, as when it
        // changes to the resend label.
        fun secondsLeft() = Regex("Resend code in (\\d+) s").matchEntire(resend.text)?.groupValues?.get(1)?.toInt()
        // A countdown of 59 or more means a fresh 60-second timer and a code already issued, so
        // the server's last code for the number can be read.
        TestBackend.awaitUntil { (secondsLeft() ?: 0) >= 59 }
        val issued = server.lastOtp(phone)!!

        // Picks a six-digit code that is sure to differ from the issued one, so the server rejects
        // it.
        verify.findViewById<EditText>(R.id.etAccount).setText(if (issued == "000000") "111111" else "000000")
        click(verify.findViewById(R.id.btnContinue))
        TestBackend.awaitUntil { shownMessage() == "The code is not correct" }

        // idleFor advances the paused main looper's clock by 30 s and runs the timers due, leaving
        // about 30 s on the countdown; 28..30 allows for rounding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        TestBackend.awaitUntil { secondsLeft() in 28..30 }
        // A further 31 s takes the countdown past zero, and the resend label appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(app.getString(R.string.resend_otp), resend.text)
        click(resend)
        // Resending must issue a new code, so the server's last code for the number changes.
        TestBackend.awaitUntil { server.lastOtp(phone) != issued }

        verify.findViewById<EditText>(R.id.etAccount).setText(server.lastOtp(phone))
        click(verify.findViewById(R.id.btnContinue))
        // The correct code finishes the verify screen with RESULT_OK, starts the nickname screen
        // and stores the full number as the profile's account.
        TestBackend.awaitUntil { verify.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertTrue(CreateNickNameActivity::class.java.name in started(verify))
        assertEquals(phone, UserSession.profileFlow.value?.account)

        // Handing the verify result back makes LoginActivity finish with "login_success" set to
        // true.
        shadowOf(login).receiveResult(verifyIntent, Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
        assertTrue(shadowOf(login).resultIntent.getBooleanExtra("login_success", false))
    }

    @Test
    fun googleSignUpLinksTheGuestAndGoesOnToTheNickname_aLaterGoogleLogInReturnsToThatUser() {
        TestBackend.loginGuest()
        val guest = UserSession.userId
        val signUp = start<LoginActivity>(loginScreen(AuthType.SignUp))
        googleSignIn(signUp)
        TestBackend.awaitUntil { signUp.isFinishing }
        // Sign-up links the Google account to the current guest: the user id stays the guest's,
        // the profile's social type becomes GOOGLE, and the nickname screen follows.
        assertTrue(CreateNickNameActivity::class.java.name in started(signUp))
        assertEquals(guest, UserSession.profileFlow.value?.userId)
        assertEquals(SocialAccountType.GOOGLE, UserSession.profileFlow.value?.socialAccountType)

        UserSession.clear()
        val logIn = start<LoginActivity>(loginScreen(AuthType.Login))
        // After clearing the session, logging in with the same Google account returns to that user
        // and skips the nickname screen.
        googleSignIn(logIn)
        TestBackend.awaitUntil { logIn.isFinishing }
        assertTrue(shadowOf(logIn).resultIntent.getBooleanExtra("login_success", false))
        assertFalse(CreateNickNameActivity::class.java.name in started(logIn))
        assertEquals(guest, UserSession.userId)

        TestBackend.loginGuest()
        val another = start<LoginActivity>(loginScreen(AuthType.SignUp))
        googleSignIn(another)
        // A different guest signing up with the already linked account gets the server's error in
        // a dialog and stays on the login screen.
        TestBackend.awaitUntil { shownMessage() == "This Google account already has an account; log in instead" }
        assertFalse(another.isFinishing)
    }

    @Test
    fun aCodeTheServerRefusesToSendShowsItsMessageAndStaysOnTheLoginScreen() {
        val phone = "+886912345678"
        // Registering this number first makes the server refuse to send a sign-up code for the
        // same code and digits.
        TestBackend.loginPhone(phone)
        val login = start<LoginActivity>(loginScreen(AuthType.SignUp))
        val code = login.findViewById<TextView>(R.id.tvCode)
        TestBackend.awaitUntil { code.text == "+886" }
        login.findViewById<EditText>(R.id.etAccount).setText("912345678")
        val proceed = login.findViewById<View>(R.id.btnContinue)
        click(proceed)
        // The refusal is shown as a toast with the server's message; the button is enabled again
        // and no verify screen is started.
        TestBackend.awaitUntil { ShadowToast.getTextOfLatestToast() == "This phone number already has an account; log in instead" }
        assertTrue(proceed.isEnabled)
        assertFalse(VerifySmsActivity::class.java.name in started(login))
    }

    @Test
    fun firstLaunchOffersToResumeAStorePurchaseTheServerDidNotTakeInThePaymentOptions() {
        TestBackend.loginGuest()
        val order = TestBackend.uploadedOrder()
        // Clearing the stored payment methods and fetching the configuration makes the test wait
        // until the fetched set includes IAP.
        AppSettings.paymentMethodsPref.set(emptySet())
        ConfigurationFetcher.fetch()
        TestBackend.awaitUntil { PaymentMethod.IAP in AppSettings.paymentMethodsPref.get() }
        LocalPlayStore.paid = true
        // The store accepts the purchase while the server does not take it in, which leaves a
        // store purchase the app can offer to resume.
        server.iapEnabled = false
        try {
            val options = start<OptionsActivity>(OptionsActivity.createIntent(app, order, EntryChannel.AWARENESS))
            val b = options.binding<ActAlmostThereBinding>()
            TestBackend.awaitUntil { b.buyAmountText.text.contains("$5.99") }
            click(b.iapCard)
            click(b.continueButton)
            // Waits until the fake store has recorded the purchase and a dialog is showing.
            TestBackend.awaitUntil { LocalPlayStore.purchases.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
            server.iapEnabled = true
            // Clearing the recorded dialogs makes the search below look only at the ones shown
            // after onboarding opens.
            ShadowDialog.reset()

            val awareness = onboarding()
            var resume: View? = null
            // The resume offer is the shown dialog that holds action_button; the assignment inside
            // the condition keeps that view.
            TestBackend.awaitUntil { resume = ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById(R.id.action_button) }; resume != null }
            click(resume!!)
            val next = awaitStarted(awareness, OptionsActivity::class.java)
            assertEquals(OptionsActivity::class.java.name, next.component?.className)
            // The options screen is opened again for the same order, passed in the "ORDER" extra.
            assertEquals(order.id, next.getParcelableExtra<AvatarOrder>("ORDER")?.id)
        } finally {
            server.iapEnabled = true
            LocalPlayStore.reset()
        }
    }

    @Test
    fun nicknameNeedsSixToMaxCharactersShowsTheServersHintsAndIsSaved() {
        TestBackend.loginGuest()
        // The first guest claims "taken_name", so the second guest's attempt at it hits the
        // used-name hint.
        runBlocking { api.updateNickname(NicknameData("taken_name")) }
        TestBackend.loginGuest()
        val nickname = startedBy<CreateNickNameActivity> { CreateNickNameActivity.launch(it) }
        val edit = nickname.binding<ActCreateNicknameBinding>().layoutEditNickname
        val save = nickname.findViewById<View>(R.id.btnContinue)
        // Idling after setText runs the posted work that enables or disables the save button and
        // hides the hint.
        fun type(name: String) = edit.editText.setText(name).also { shadowOf(Looper.getMainLooper()).idle() }
        fun attempt(name: String, hint: Int) {
            type(name)
            click(save)
            TestBackend.awaitUntil { edit.hintView.isShown && edit.hintView.text == app.getString(hint) }
        }
        // Five characters leave save disabled and six enable it.
        type("abcde")
        assertFalse(save.isEnabled)
        type("abcdef")
        assertTrue(save.isEnabled)
        attempt("taken_name", R.string.nickname_create_error_hint_used)
        attempt("shit_happens", R.string.nickname_create_error_hint_not_appropriate)
        attempt("bad name", R.string.nickname_create_error_hint_not_appropriate)
        // With the server's maximum at 8, the nine-character "long_name" gets the length hint; the
        // finally block restores 20.
        server.nicknameMaxLength = 8
        try {
            attempt("long_name", R.string.nickname_create_error_hint_length)
        } finally {
            server.nicknameMaxLength = 20
        }
        // Typing a new name hides the previous hint before saving.
        type("good_name")
        assertFalse(edit.hintView.isShown)
        click(save)
        TestBackend.awaitUntil { nickname.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(nickname).resultCode)
        assertEquals("good_name", UserSession.userName)
    }

    @Test
    fun termsPrivacyAndConductOpenInTheWebScreenThroughThePdfViewer() {
        TestBackend.loginGuest()
        val awareness = onboarding()
        // The dialog's view only exists once the fragment has been created, so the wait checks for
        // it and not just for the fragment.
        TestBackend.awaitUntil { classDialog(awareness)?.view != null }
        val terms = classDialog(awareness)!!.requireView().findViewById<TextView>(R.id.tvInfoMessage)
        // The info message carries one clickable span for each document, three in all.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(3, links.size)
        val pages = links.map { link ->
            link.onClick(terms)
            val web = start<WebActivity>(shadowOf(app).nextStartedActivity)
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        // Each document is loaded through a viewer address that carries the URL-encoded PDF
        // address as its url parameter.
        assertEquals(listOf("terms-and-conditions", "privacy-notice", "code-of-conduct").map {
            "https://drive.google.com/viewerng/viewer?embedded=true&url=https%3A%2F%2Fassets.app.example%2Fdocuments%2F$it.pdf"
        }, pages)
    }

    @Test
    fun aTokenTheServerRefusesLogsTheUserOutAndBringsBackOnboarding() {
        TestBackend.loginGuest()
        val nickname = startedBy<CreateNickNameActivity> { CreateNickNameActivity.launch(it) }
        // Logging out through the API ends the token on the server while the app still holds it,
        // so the next save is refused.
        runBlocking { api.logout() }
        nickname.binding<ActCreateNicknameBinding>().layoutEditNickname.editText.setText("good_name")
        click(nickname.findViewById(R.id.btnContinue))
        // The refusal finishes the nickname screen, clears the session, opens onboarding and shows
        // the re-login toast.
        TestBackend.awaitUntil { nickname.isFinishing }
        assertFalse(UserSession.isLoggedIn())
        assertEquals(AwarenessActivity::class.java.name, shadowOf(nickname).nextStartedActivity?.component?.className)
        assertEquals(app.getString(R.string.re_login_tip_content), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFcmTokenIsPostedToTheServerForTheLoggedInUser() {
        TestBackend.loginGuest()
        // The token is posted from GlobalScope, so the test waits until the server holds it for
        // the current user id.
        NotificationHelper.postFCMToken(GlobalScope, "fcm-1")
        TestBackend.awaitUntil { server.fcmToken(UserSession.userId) == "fcm-1" }
    }

    /** Onboarding as the first launch opens it for a user without orders. */
    private fun onboarding(): AwarenessActivity =
        start(destinationOfSplash().also { assertEquals(AwarenessActivity::class.java.name, it.component?.className) })

    /** The screen that [launch] opens from another one. */
    private fun <A : Activity> startedBy(launch: (Activity) -> Unit): A {
        // A bare Activity gives launch a host whose started intents the shadow records.
        val host = start<Activity>(Intent(app, Activity::class.java))
        launch(host)
        // Starts whatever intent launch produced, as start reads the class from its component.
        return start(shadowOf(host).nextStartedActivity)
    }

    /** The login screen's intent as the app builds it for [type], with onboarding waiting for its result. */
    private fun loginScreen(type: AuthType): Intent {
        val awareness = onboarding()
        // Started through onboarding's resultLauncher, so the intent is recorded as a start for
        // result.
        LoginActivity.start(awareness, type, awareness.resultLauncher)
        return shadowOf(awareness).nextStartedActivityForResult.intent
    }

    /**
     * Null until the fragment with this tag has been added; as? avoids a cast failure for any
     * other fragment.
     */
    private fun classDialog(activity: AwarenessActivity) =
        activity.supportFragmentManager.findFragmentByTag("page_tag_avatar_class") as? AvatarClassBottomSheetDialog

    /**
     * A RecyclerView only has child rows after layout, so it is measured and laid out at a fixed
     * 1080 by 4000, tall enough for the rows these tests look for.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * first throws if no row has that name; the click target is the row's viewContainer, not the
     * row itself.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.tvName).text == name }.findViewById<View>(R.id.viewContainer)

    /**
     * Null when the latest dialog is not an AlertDialog or has no message view.
     */
    private fun shownMessage() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Time of the last click in ms; starting at 0 lets the first click go without waiting.
     */
    private var lastClick = 0L

    /** Clicks as a user does: the app's buttons drop a second click within 600 ms of the first. */
    private fun click(view: View) {
        // Waiting past 700 ms keeps a margin over the 600 ms window in which the buttons drop a
        // click.
        TestBackend.awaitUntil { System.currentTimeMillis() - lastClick > 700 }
        view.performClick()
        lastClick = System.currentTimeMillis()
        // Idling runs the work the click posted to the main thread before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> BaseActivity<*>.binding(): B = BaseActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as B

    private fun started(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * Lists every shown AlertDialog in the order shown, including ones already dismissed.
     */
    private fun retryDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    private fun destinationOfSplash(): Intent {
        // The splash routes to either onboarding or the feed, so both are accepted.
        val splash = start<SplashActivity>(SplashActivity.createIntent(app, null))
        return awaitStarted(splash, AwarenessActivity::class.java, MainActivity::class.java)
    }

    private fun assertFeed(status: SocialFeedStatus, orderId: String, intent: Intent) {
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The feed's arguments travel as a bundle in "KEY_LANDING_FRAGMENT_ARGS" and are decoded
        // with the generated args class.
        val args = SocialFeedFragmentArgs.fromBundle(intent.getBundleExtra("KEY_LANDING_FRAGMENT_ARGS")!!)
        assertEquals(status, args.status)
        assertEquals(orderId, args.orderId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> start(intent: Intent): A =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).also { screens += it }.setup().get()

    /** The next screen [activity] starts among [targets] (the started list also holds the screens opened for a result). */
    private fun awaitStarted(activity: Activity, vararg targets: Class<out Activity>): Intent {
        var next: Intent? = null
        TestBackend.awaitUntil {
            // Intents for other classes, such as screens opened for a result, are popped and
            // dropped on each poll until one for a target appears.
            next = shadowOf(activity).nextStartedActivity?.takeIf { intent -> targets.any { it.name == intent.component?.className } }
            next != null
        }
        return next!!
    }

}
