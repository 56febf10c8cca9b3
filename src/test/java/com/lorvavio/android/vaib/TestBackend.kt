package com.lorvavio.android.vaib

import android.os.Looper
import app.network.BackendApi
import backend.BackendServer
import com.lorvavio.android.vaib.http.response.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import session.UserSession

/**
 * Tests run the app against the replacement backend (stubs/server) on a free local port, one
 * server for the whole run; each test's Application starts Koin afresh.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("backend.url", it.baseUrl()) }
    }

    /** Starts the server before the test; stops Koin after it, so the next Application starts it again. */
    fun rule() = object : ExternalResource() {
        override fun before() {
            server
        }

        override fun after() {
            stopKoin()
        }
    }

    /** Logs a new guest in through the app's own client, as "Create now" does. */
    fun loginGuest() = runBlocking {
        UserSession.saveAccount(GlobalContext.get().get<BackendApi>().login(LoginRequest(true, null, null)))
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads), or fails. */
    fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
