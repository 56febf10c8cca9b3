package app.epoxy.models

import android.app.Application
import android.content.pm.ApplicationInfo
import com.airbnb.epoxy.EpoxyController

/**
 * Global Epoxy settings: debug logging in debuggable builds only.
 */
object EpoxyConfig {
    fun setup(application: Application) {
        EpoxyController.setGlobalDebugLoggingEnabled(
            application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
    }
}
