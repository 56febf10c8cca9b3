/*
 * Holds the single-picture screen's toolbar state as three LiveData values, each exposed read-only
 * and changed only through its setter. Setters assign value directly, so callers must be on the
 * main thread, and each value stays unset until its first call.
 */
package com.lorvavio.android.vaib.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvavio.android.vaib.base.BaseViewModel

class ViewSinglePictureViewModel() : BaseViewModel() {

    private val loadingData: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingData

    private val titleData: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = titleData

    private val shareEnabledData: MutableLiveData<Boolean> = MutableLiveData()
    val shareEnabled: LiveData<Boolean> = shareEnabledData

    fun setTitle(title: String) {
        titleData.value = title
    }

    fun setLoading(isLoading: Boolean) {
        loadingData.value = isLoading
    }

    fun setShareEnabled(isShareEnabled: Boolean) {
        shareEnabledData.value = isShareEnabled
    }
}
