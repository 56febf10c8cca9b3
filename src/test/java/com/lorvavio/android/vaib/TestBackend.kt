package com.lorvavio.android.vaib

import android.os.Looper
import app.network.BackendApi
import backend.BackendServer
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.LoginRequest
import com.lorvavio.android.vaib.http.response.PaymentInfo
import com.lorvavio.android.vaib.http.response.PaymentMethod
import com.lorvavio.android.vaib.ui.login.AuthType
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    /** Logs [phone]'s account in (made on first use) with the code the server issues, through the app's own client. */
    fun loginPhone(phone: String) = runBlocking {
        val api = GlobalContext.get().get<BackendApi>()
        api.requestPhoneOtp(phone, AuthType.Login.type, "token")
        UserSession.saveAccount(api.login(LoginRequest(false, phone, server.lastOtp(phone))))
    }

    /** An order of the logged-in user with its photos uploaded, as the create flow leaves it: waiting for its payment. */
    fun uploadedOrder(): AvatarOrder = runBlocking {
        val api = GlobalContext.get().get<BackendApi>()
        val id = api.createAvatarOrder().id
        api.updateAvatarKeyword(id, "woman")
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte()).toRequestBody("image/jpeg".toMediaType())
        api.requestAvatarUploadSlots(id).data.take(server.minPhotos).forEach {
            OkHttpClient().newCall(Request.Builder().url(it.preSignedUrl).put(jpeg).build()).execute().close()
        }
        api.notifyAvatarUploaded(id)
    }

    /** An [uploadedOrder] paid by credit: completed at once, or still processing if [processing]. */
    fun paidOrder(processing: Boolean = false): AvatarOrder = runBlocking {
        val api = GlobalContext.get().get<BackendApi>()
        val order = uploadedOrder()
        val saved = server.processingMillis
        server.processingMillis = if (processing) 600_000 else 0
        try {
            check(api.completePayment(order.paymentId!!, PaymentInfo(PaymentMethod.CREDIT, null)) is NetworkResponse.Success)
        } finally {
            server.processingMillis = saved
        }
        (api.getAvatarOrder(order.id) as NetworkResponse.Success).body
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
