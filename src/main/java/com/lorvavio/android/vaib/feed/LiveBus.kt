package com.lorvavio.android.vaib.feed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * App-wide channels of events, one per key; e.g. "feed_posted" gets "posted" once a new post is
 * published, so the feed and the profile reload.
 */
object LiveBus {
    private val channels = mutableMapOf<String, Channel<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(key: String): Channel<T> = channels.getOrPut(key) { Channel<T>() } as Channel<T>

    class Channel<T> internal constructor() {
        private val count = AtomicInteger()
        private val last = MutableLiveData<Pair<Int, T>>()
        private val main = Handler(Looper.getMainLooper())

        /** Sends [value] to the observers, on the main thread; callable from any thread. */
        fun post(value: T) {
            val item = count.incrementAndGet() to value
            main.post { last.value = item }
        }

        /**
         * Calls [observer] on the main thread with each value posted from now on (not with one
         * posted earlier), while [owner] is at least started; stops when it is destroyed.
         */
        fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
            val since = count.get()
            last.observe(owner) { (number, value) -> if (number > since) observer(value) }
        }
    }
}
