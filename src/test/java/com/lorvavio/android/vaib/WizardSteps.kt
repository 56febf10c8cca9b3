package com.lorvavio.android.vaib

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lorvavio.android.vaib.create.PickGuideActivity
import com.lorvavio.android.vaib.create.UploadPhotosActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.vaib.ai.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

// The upload wizard's steps as a user takes them, shared by the create and payment tests.

/** "Select photos": the guide, "Got it", then the system picker answers with [uris]. */
internal fun pick(wizard: UploadPhotosActivity, uris: List<Uri>): Intent {
    val photos = current(wizard)!!.requireView()
    TestBackend.awaitUntil { click(photos, "Select from library"); shadowOf(wizard).peekNextStartedActivityForResult() != null }
    val guide = shadowOf(wizard).nextStartedActivityForResult
    assertEquals(PickGuideActivity::class.java.name, guide.intent.component?.className)
    val guideScreen = Robolectric.buildActivity(PickGuideActivity::class.java, guide.intent).setup().get()
    click(guideScreen.window.decorView, "Got it")
    assertTrue(guideScreen.isFinishing)
    shadowOf(wizard).receiveResult(guide.intent, Activity.RESULT_CANCELED, null); idle()
    val picker = shadowOf(wizard).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
    val answer = Intent().apply {
        clipData = ClipData.newRawUri(null, uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
    }
    shadowOf(wizard).receiveResult(picker.intent, Activity.RESULT_OK, answer); idle()
    return picker.intent
}

internal fun uploadButton(photos: View): TextView = textViews(photos, shownOnly = false).single { it.text.toString() == "Upload now" }

/** The picked files, served as content:// Uris with their type, like the system picker's provider. */
class Photos : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "png" -> "image/png"
        "jpg" -> "image/jpeg"
        "gif" -> "image/gif"
        else -> null
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir(context!!), uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.vaib.ai.test.photos"
        fun dir(context: android.content.Context) = File(context.cacheDir, "picked").apply { mkdirs() }
    }
}

internal fun photo(name: String, width: Int = 64, height: Int = 48): Uri {
    val format = if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    File(Photos.dir(ApplicationProvider.getApplicationContext()), name).outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(name.hashCode() and 0xFF, 90, 160)) }
            .compress(format, 90, it)
    }
    return Uri.parse("content://${Photos.AUTHORITY}/$name")
}

internal fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

internal fun current(wizard: UploadPhotosActivity): Fragment? = wizard.supportFragmentManager.findFragmentById(R.id.fragment_content)

/** The next screen started for a result; the app-wide record of starts, which lists it too, is emptied. */
internal fun awaitStartedForResult(activity: Activity) = run {
    TestBackend.awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    shadowOf(activity).nextStartedActivityForResult.also { while (shadowOf(activity).nextStartedActivity != null) Unit }
}

internal fun textViews(view: View, shownOnly: Boolean = true): List<TextView> = when {
    shownOnly && !view.isShown -> emptyList()
    view is TextView -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it), shownOnly) }
    else -> emptyList()
}

internal fun textsOf(view: View) = textViews(view).map { it.text.toString() }

/** Taps what shows [text]: the view itself or the nearest ancestor that takes clicks. */
internal fun click(root: View, text: String) {
    var view: View? = textViews(root).first { it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    idle()
}

/** The wizard's sign-up screen ([login]): the user signs up with Google, and the screen's result goes back to the wizard. */
internal fun signUpWithGoogle(wizard: UploadPhotosActivity, login: ShadowActivity.IntentForResult) {
    assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
    val screen = Robolectric.buildActivity(LoginActivity::class.java, login.intent).setup().get()
    googleSignIn(screen)
    TestBackend.awaitUntil { screen.isFinishing }
    while (shadowOf(screen).nextStartedActivityForResult != null) Unit // the screens it went on to (the nickname)
    shadowOf(wizard).receiveResult(login.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent); idle()
}

/** Google's sign-in (the stand-in) started from the login screen's Google button, its result handed back. */
internal fun googleSignIn(login: LoginActivity) {
    login.findViewById<View>(R.id.action_social_google).performClick(); idle()
    var signIn: Intent? = null
    TestBackend.awaitUntil { signIn = shadowOf(login).nextStartedActivityForResult?.intent; signIn != null }
    val account = Robolectric.buildActivity(Class.forName(signIn!!.component!!.className).asSubclass(Activity::class.java), signIn).setup().get()
    shadowOf(login).receiveResult(signIn, shadowOf(account).resultCode, shadowOf(account).resultIntent)
}
