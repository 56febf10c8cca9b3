/*
 * Builds one client from the application context, configuration and connectivity as soon as the
 * holder is constructed.
 */
package app.context

import app.executor.ClientFactory
import com.bugsnag.android.Configuration
import com.bugsnag.android.Connectivity

class ClientHolder(
    contextModule: ContextModule,
    configuration: Configuration,
    connectivity: Connectivity,
) : ModuleBase() {
    val client = ClientFactory.create(
        contextModule.appContext,
        configuration,
        connectivity
    )
}
