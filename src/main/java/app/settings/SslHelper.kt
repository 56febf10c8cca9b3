/*
 * Builds and caches a TLS 1.2 socket factory that presents the client key from a bundled PKCS12
 * resource, paired with the platform's default X509 trust manager. getSslFactories returns the
 * cached pair or loads it, then restarts a 30-second main-thread timer that drops the cache.
 * preload can fill the cache ahead of time on an IO coroutine. A SoftReference holds the pair, so
 * memory pressure can also release it, and the next request then rebuilds it. Load failures yield
 * null instead of throwing.
 */
package app.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lorvavio.android.vaib.utils.SSLCommand
import com.vaib.ai.R
import java.io.InputStream
import java.lang.ref.SoftReference
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SslHelper {
    /**
     * Volatile, so the main thread sees a pair written by the preload coroutine.
     */
    @Volatile
    private var sslCache: SoftReference<Pair<SSLSocketFactory, X509TrustManager>>? = null
    private var handler: Handler? = null
    private val clearRunnable = Runnable { clearCache() }

    /**
     * Also drops the handler, so the next scheduleClear creates a fresh one.
     */
    private fun clearCache() {
        sslCache?.clear()
        sslCache = null
        handler = null
    }

    // Drops the cached factories 30 seconds after the last request.
    private fun scheduleClear() {
        if (handler == null) handler = Handler(Looper.getMainLooper())
        handler?.let {
            // Removing the pending clear first means each request restarts the 30-second countdown
            // instead of stacking clears.
            it.removeCallbacks(clearRunnable)
            it.postDelayed(clearRunnable, 30_000)
        }
    }

    fun preload(appContext: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val f = loadSslFactories(appContext)
            if (f != null) {
                sslCache = SoftReference(f)
            }
        }
    }

    @Synchronized
    private fun loadSslFactories(appContext: Context): Pair<SSLSocketFactory, X509TrustManager>? {
        // Re-checks the cache under the lock. A missing resource, a password error or a null from
        // createSslFactories all end as null.
        return sslCache?.get() ?: runCatching {
            appContext.resources.openRawResource(R.raw.vaib_mtls).use { inStream ->
                createSslFactories(
                    inStream,
                    SSLCommand.getKeystorePassword(appContext, "com.vaib.ai, prd, 1.6.2").toCharArray(),
                )
            }
        }.getOrNull()
    }

    private fun createSslFactories(
        inStream: InputStream,
        password: CharArray,
    ): Pair<SSLSocketFactory, X509TrustManager>? =
        runCatching {
            val pkcs = KeyStore.getInstance("PKCS12")
            pkcs.load(inStream, password)
            val kmf = KeyManagerFactory.getInstance("X509")
            kmf.init(pkcs, null)
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(kmf.keyManagers, null, SecureRandom())
            val trustManager = getDefaultTrustManager() ?: return@runCatching null
            sslContext.socketFactory to trustManager
        }.getOrNull()

    private fun getDefaultTrustManager(): X509TrustManager? {
        return try {
            val trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Only a single X509TrustManager is accepted. Any other set throws, and the catch
            // turns that into null.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:${trustManagers.contentToString()}",
                )
            }
            trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getSslFactories(appContext: Context): Pair<SSLSocketFactory, X509TrustManager>? {
        val factories = sslCache?.get() ?: loadSslFactories(appContext)?.also {
            sslCache = SoftReference(it)
        }
        scheduleClear()
        return factories
    }
}
