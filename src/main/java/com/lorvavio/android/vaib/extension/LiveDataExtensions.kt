package com.lorvavio.android.vaib.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Read-only view of a MutableLiveData, for exposing it from a view model.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * Observes until the first non-null value has been handed to [onValue], then stops observing.
 */
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (value == null) return
            removeObserver(this)
            onValue(value)
        }
    })
}
