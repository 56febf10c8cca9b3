/*
 * Loads the app configuration from the backend on a background coroutine and copies parts of it
 * into AppSettings preferences and flows. The private extension applyConfig runs first and stores
 * document links, drop size and theme count. fetch then stores payment methods, banner image,
 * avatar count and the credit amount.
 */
package app.settings

import app.extension.launchWithDefaults
import app.network.BackendApi
import session.UserSession
import com.lorvavio.android.vaib.http.response.AppConfigResponse
import kotlinx.coroutines.GlobalScope
import org.koin.java.KoinJavaComponent.inject

object ConfigurationFetcher {

    private val configStore: BackendApi by inject(BackendApi::class.java)

    fun fetch() {
        // An empty access token ends the call before any coroutine is launched, so nothing is
        // requested or written.
        if (UserSession.accessToken.isEmpty()) return
        GlobalScope.launchWithDefaults {
            val config = configStore.getAppConfig()
            config.applyConfig()
            AppSettings.run {
                // Null entries are dropped and duplicates collapse, e.g. [a, null, a] becomes {a};
                // a missing payments block stores an empty set.
                paymentMethodsPref.set(config.payments?.paymentMethods?.filterNotNull()?.toSet() ?: setOf())
                currentThemeBannerImagePref.set(config.miniAlbumConfig?.themeBannerImage ?: "")
                miniAlbumAvatarCountPref.set(config.miniAlbumConfig?.avatarCount.orZero())

                config.payments?.credit?.let { credit ->
                    credit.requiredAmount.takeIf { it > 0 }?.let { defaultCountPref.set(it) }
                    credit.autoInvite?.let {
                    }
                }
            }
        }
    }

    private fun AppConfigResponse.applyConfig() {
        // App settings
        AppSettings.writePref("web_link", JsonSerializer.toJson(documents))
        avatarOrders?.initialDropSize?.apply { AppSettings.writePref("INITIAL_DROP_SIZE", this) }
        avatarOrders?.maxSelectThemeCount?.apply { AppSettings.sessionCountFlow.value = this }
    }
}
