/*
 * Offers one hook that receives an OkHttpClient.Builder and leaves it unchanged.
 */
package app.network

import okhttp3.OkHttpClient

object BuilderConfigurator {
    fun configure(builder: OkHttpClient.Builder) {
    }
}
