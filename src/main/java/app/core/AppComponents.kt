package app.core

import app.modules.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the app's modules, once per process.
 */
object AppComponents {
    fun install(module: AppModule) {
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(module.application)
            modules(module.modules)
        }
    }
}
