/*
 * Holds the application context, or the given context when that is null.
 */
package app.context

import android.content.Context

class ContextModule(appContext: Context) : ModuleBase() {
    val appContext: Context = appContext.applicationContext ?: appContext
}
