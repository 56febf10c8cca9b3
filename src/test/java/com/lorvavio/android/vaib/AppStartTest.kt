/*
 * Checks that the launched application has Koin running and that its backend clients reach the
 * test server. A login through BackendApi fills UserSession. The repository's profile request must
 * then succeed for that same user, and its body must be published to the session's profile flow.
 */
package com.lorvavio.android.vaib

import androidx.test.core.app.ApplicationProvider
import app.network.BackendApi
import app.repository.FnfDataRepository
import com.haroldadmin.cnradapter.NetworkResponse
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.response.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = TestBackend.rule()

    @Test
    fun applicationStartsKoinAndItsBackendClientsReachTheServer() = runBlocking {
        assertTrue(ApplicationProvider.getApplicationContext<FnfApp>() is FnfApp)
        val api = GlobalContext.get().get<BackendApi>()
        val repository = GlobalContext.get().get<FnfDataRepository>()

        // The account must be saved before the profile request, because the assertions below
        // compare the result against UserSession.userId and UserSession.profileFlow.
        UserSession.saveAccount(api.login(LoginRequest(true, null, null)))
        val profile = repository.getUserProfile()

        assertTrue(profile is NetworkResponse.Success)
        assertEquals(UserSession.userId, (profile as NetworkResponse.Success).body.userId)
        assertEquals(profile.body, UserSession.profileFlow.value)
    }
}
