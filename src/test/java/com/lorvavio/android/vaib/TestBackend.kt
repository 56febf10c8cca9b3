package com.lorvavio.android.vaib

import backend.BackendServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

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
}
