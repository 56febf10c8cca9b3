package com.lorvavio.android.vaib

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start under Robolectric (the README's start command, not part of the test run):
 * the replacement backend starts, Robolectric creates the Application from the manifest and
 * launches the manifest's launcher activity; each screen the app goes on to is launched in turn,
 * and what each one shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @get:Rule
    val backend = TestBackend.rule()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("[start] backend at ${TestBackend.server.baseUrl()}; Application ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        repeat(8) {
            val name = intent?.component?.className ?: return
            val screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            val next = waitForNextScreen(screen)
            println("[screen] ${screen.javaClass.simpleName}: ${textsOf(screen.window.decorView).joinToString(" | ")}")
            intent = next
        }
    }

    private fun waitForNextScreen(activity: Activity) = (1..100).firstNotNullOfOrNull {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(50) }
    }

    private fun textsOf(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
