/*
 * Observes a lifecycle and, on each of its six events from create to destroy, calls AppLog.log
 * with the level and tag held in its two private fields. Each override first runs the default
 * DefaultLifecycleObserver behaviour through super and then logs. It receives events only after
 * being added to a lifecycle owner's lifecycle.
 */
package com.lorvavio.android.vaib.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLog

class LogLifecycleObserver : DefaultLifecycleObserver {
    private var logTag: String? = null
    private var logLevel: Int = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppLog.log(logLevel, logTag)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppLog.log(logLevel, logTag)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AppLog.log(logLevel, logTag)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLog.log(logLevel, logTag)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppLog.log(logLevel, logTag)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        AppLog.log(logLevel, logTag)
    }
}
