/*
 * Derives two values from the application context when the module is built.
 */
package app.context

import com.bugsnag.android.u

class SystemServices(contextModule: ContextModule) : ModuleBase() {
    val storageManager = u.d(contextModule.appContext)
    val activityManager = u.a(contextModule.appContext)
}
