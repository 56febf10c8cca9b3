package app.modules

import android.app.Application
import app.di.dataModule
import app.di.viewModelModule

/**
 * What the app's dependency graph is built from: the Application and the Koin modules.
 */
class AppModule(val application: Application) {
    val modules = listOf(viewModelModule, dataModule)
}
