/*
 * Drives an avatar order from photo picking through theme choice to upload. Photo paths and
 * selections live in LiveData, while theme data lives in a StateFlow that is also exposed as
 * LiveData. The screen reacts to one-shot string events: goToUpload creates the order once and
 * emits EVENT_SHOW_UPLOAD, and startUpload sends the order's themes and publishes presigned URLs
 * through uploadUrls. After the screen reports progress and success, notifyUploaded routes to
 * login or options. startSearch must run before initThemes or startUpload, since both read the
 * lateinit keyword.
 */
package com.lorvavio.android.vaib.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import logging.AppLog
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.extension.SingleLiveEvent
import com.lorvavio.android.vaib.extension.asLiveData
import com.lorvavio.android.vaib.http.response.AvatarCategoryThemes
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.http.response.AvatarTheme
import com.haroldadmin.cnradapter.NetworkResponse
import app.analytics.DataTracker
import app.extension.launchWithDefaults
import app.network.BackendApi
import app.repository.FnfDataRepository
import app.settings.AppSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject
import session.UserSession

class UploadPhotosViewModel : BaseViewModel() {
    /**
     * Created once by ensureOrder and later replaced by the order that notifyAvatarUploaded
     * returns; startUpload and notifyUploaded return silently while it is null.
     */
    var order: AvatarOrder? = null
        private set
    private val orderRepository: BackendApi by inject()
    private val themeRepository: FnfDataRepository by inject()

    // ========== photos ==========
    private val photoPaths = MutableLiveData<List<String>>(emptyList())

    val photos: LiveData<List<String>> = photoPaths.asLiveData()
    val photoCount: LiveData<Int> = photos.map { it.size }

    // ========== select ==========
    private val selectedIds = MutableLiveData(emptySet<String>())

    /**
     * The selected ids are photo paths, since removeSelectedPhotos filters photoPaths by them.
     */
    val selectedCount: LiveData<Int> = selectedIds.map { it.size }
    val canContinue: LiveData<Boolean> = selectedCount.map { it > 0 }

    /**
     * True only when nothing is selected and at least 10 photos exist: 12 photos with none
     * selected gives true, and selecting one gives false. A null canContinue compares unequal to
     * false, so the result stays false until that source has a value.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        val updateSubmitEnabled = {
            this.value = canContinue.value == false && (photoCount.value ?: 0) >= 10
        }
        addSource(photoCount) { updateSubmitEnabled() }
        addSource(canContinue) { updateSubmitEnabled() }
    }

    // ========== Upload ==========
    val uploadUrls = SingleLiveEvent<List<String>>()

    /**
     * Holds a percentage that setUploadProgress keeps within 0 to 100.
     */
    private val uploadProgress = MutableLiveData(0)
    val progress: LiveData<Int> = uploadProgress.asLiveData()

    // ========== theme ==========
    val minThemes = AppSettings.sessionCountFlow.value

    /**
     * themeList holds categories, each with its own themes, and selectedIds holds themeId values
     * across all categories.
     */
    data class ThemeState(val isLoading: Boolean, val themeList: List<AvatarCategoryThemes>, val selectedIds: Set<String>)

    private val themeState =
        MutableStateFlow(ThemeState(isLoading = false, themeList = emptyList(), selectedIds = emptySet()))

    val themeStateFlow: StateFlow<ThemeState> = themeState.asStateFlow()

    val themeCount = themeState.asLiveData().map { it.selectedIds.size }
    /**
     * minThemes is read from sessionCountFlow once, when the view model is built, so later changes
     * to that flow do not move this threshold.
     */
    val canSubmit = themeCount.map { it >= minThemes }

    /**
     * Set only by startSearch; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var keyword: String
    lateinit var entryChannel: EntryChannel

    /**
     * confirmThemes sets this to true and chooseThemesForMe sets it to false; startUpload sends
     * the chosen theme ids only when it is true and otherwise sends an empty list.
     */
    private var autoSelect = false

    // ========== Events ==========
    val events = SingleLiveEvent<String>()

    // ========== Upload ==========

    fun goToUpload() {
        val photoList = photoPaths.value ?: return
        // With fewer than 10 photos the call does nothing, which matches the threshold in
        // submitEnabled.
        if (photoList.size >= 10) {
            setSelectedIds(emptySet())
            viewModelScope.launchWithDefaults {
                ensureOrder()
                // ensureOrder catches its own failure and emits EVENT_ENSURE_ORDER_ERROR, so a
                // null order here means the error was already reported.
                if (this@UploadPhotosViewModel.order != null) {
                    events.value = EVENT_SHOW_UPLOAD
                }
            }
        }
    }

    /**
     * Creates the order at most once per view model; after a failure order stays null, so the next
     * goToUpload tries again.
     */
    private suspend fun ensureOrder() {
        if (this.order != null) {
            return
        }

        try {
            this.order = orderRepository.createAvatarOrder()
        } catch (e: Throwable) {
            AppLog.logErrorWithMessage(e, "create order failed")
            events.value = EVENT_ENSURE_ORDER_ERROR
        }
    }

    // ========== Themes ==========

    fun startSearch(keyword: String, channel: EntryChannel) {
        this.keyword = keyword
        this.entryChannel = channel
    }

    fun initThemes() {
        // Themes already loaded are kept, so repeated calls do not refetch or reset the current
        // selection.
        if (themeState.value.themeList.isNotEmpty()) return

        viewModelScope.launchWithDefaults {
            themeState.update { it.copy(isLoading = true) }
            when (val result = themeRepository.getAvatarThemes(keyword)) {
                is NetworkResponse.Success -> {
                    themeState.update {
                        // A successful load replaces the whole state, which clears any earlier
                        // selection.
                        ThemeState(isLoading = false, themeList = result.body.data, selectedIds = emptySet())
                    }
                }
                is NetworkResponse.Error -> {
                    AppLog.logError(result.error)
                    themeState.update { it.copy(isLoading = false) }
                    events.value = EVENT_THEME_ERROR
                }
            }
        }
    }

    fun onLoginResult() {
        AppLog.log("onLoginResult")
        if (UserSession.isGuest()) {
            // do nothing
        } else {
            events.value = EVENT_SHOW_OPTIONS
        }
    }

    fun onOptionsResult() {
        AppLog.log("onOptionsResult")
        events.value = EVENT_SHOW_AVATAR_PROCESSING
    }

    fun onError(e: Throwable) {
        AppLog.logErrorWithMessage(e, "Api or function failed")
        events.value = EVENT_UPLOAD_ERROR_FALLBACK
    }

    fun onUploadSucceeded() {
        AppLog.log("upload photos succeed")
        notifyUploaded()
    }

    fun setUploadProgress(value: Int) {
        // For example, 130 becomes 100 and -5 becomes 0.
        val percent = value.coerceIn(0, 100)
        uploadProgress.value = percent
    }

    fun removeSelectedPhotos() {
        val selected = selectedIds.value
        val photoPath = photoPaths.value
        // Either list being null or empty leaves the photos unchanged and only clears the
        // selection.
        if (selected.isNullOrEmpty() || photoPath.isNullOrEmpty()) {
            setSelectedIds(emptySet())
            return
        }
        val result = ArrayList<String>()
        for (path in photoPath) {
            // Keeps the original order of the remaining photos: paths [a, b, c] with {b} selected
            // give [a, c].
            if (!selected.contains(path)) {
                result.add(path)
            }
        }
        setSelectedIds(emptySet())
        setPhotos(result)
    }

    fun chooseThemesForMe() {
        DataTracker.trackClick("Choose Themes For Me Clicked")
        autoSelect = false
        resetToPicker()
    }

    fun confirmThemes() {
        val state = themeState.value
        val selectedIds = state.selectedIds
        // Below the minimum the call is ignored and nothing is tracked or reset.
        if (selectedIds.size < minThemes) return
        trackThemeSelection(selectedIds)
        autoSelect = true
        resetToPicker()
    }

    fun clickTheme(theme: AvatarTheme) {
        AppLog.log("clickAvatarTheme, ${theme.themeId}")
        val current = themeState.value.selectedIds.toMutableSet()
        // remove returns false when the id was absent, so one click toggles the theme; only
        // additions are tracked.
        if (!current.remove(theme.themeId)) {
            current.add(theme.themeId)
            DataTracker.trackClick(
                "Select Theme Clicked",
                "theme_id" to theme.themeId,
                "theme" to theme.themeName.orEmpty(),
            )
        }
        // Commits only if the set does not exceed minThemes. With minThemes 3 and three selected,
        // a fourth pick gives size 4 and is dropped, though its click was already tracked.
        // Deselecting gives size 2 and is kept.
        if (current.size <= minThemes) {
            themeState.update { it.copy(selectedIds = current) }
        }
    }

    private fun trackThemeSelection(selectedThemeIds: Set<String>) {
        // A linked set keeps category and theme order and drops repeated names; a missing name
        // becomes an empty string.
        val selectedThemes = linkedSetOf<String>()
        themeState.value.themeList.forEach { category ->
            category.themeList.forEach { theme ->
                if (selectedThemeIds.contains(theme.themeId)) {
                    selectedThemes.add(theme.themeName.orEmpty())
                }
            }
        }
        DataTracker.trackClick(
            "Finish Theme Selection Clicked",
            "selected_theme_ids" to selectedThemeIds.toList(),
            "selected_themes" to selectedThemes.toList(),
        )
    }

    fun setSelectedIds(list: Set<String>) {
        this.selectedIds.value = list
    }

    fun setPhotos(list: List<String>) {
        this.photoPaths.value = list
    }

    /**
     * Clears both photos and selection before sending the screen back to the picker.
     */
    private fun resetToPicker() {
        setSelectedIds(emptySet())
        setPhotos(emptyList())
        events.value = EVENT_SHOW_PICK
    }

    private fun notifyUploaded() {
        // Without an order id there is nothing to notify, so the event is not sent.
        val orderId = order?.id ?: return
        viewModelScope.launchWithDefaults {
            runCatching {
                val finishedOrder = orderRepository.notifyAvatarUploaded(orderId)
                (finishedOrder)
            }.onSuccess { order ->
                this@UploadPhotosViewModel.order = order
                AppLog.log("notify server uploaded, ${order.id}")
                // Progress is forced to 100 only after the server confirms, whatever the screen
                // last reported.
                setUploadProgress(100)
                if (UserSession.isGuest()) {
                    events.value = EVENT_SHOW_LOGIN
                } else {
                    events.value = EVENT_SHOW_OPTIONS
                }
            }.onFailure { throwable ->
                onError(throwable)
            }
        }
    }

    private suspend fun submitOrderThemes(orderId: String, themeIds: List<String>) {
        when (val result = themeRepository.updateOrderThemes(orderId, themeIds)) {
            is NetworkResponse.Success -> {}
            is NetworkResponse.Error -> {
                AppLog.logError(result.error)
                // Throws so that startUpload's catch sends the failure through onError; a null
                // error is replaced by an IllegalStateException.
                throw result.error ?: IllegalStateException("submit theme failed")
            }
        }
    }

    private suspend fun getUploadSlots(orderId: String) {
        val response = orderRepository.requestAvatarUploadSlots(orderId)
        // Emits one URL per slot, in the order the response lists them.
        uploadUrls.value = response.data.map { it.preSignedUrl }
    }

    companion object {
        const val EVENT_SHOW_PICK = "event_show_pick"
        const val EVENT_SHOW_UPLOAD = "event_show_upload"
        const val EVENT_SHOW_OPTIONS = "event_show_options"
        const val EVENT_SHOW_LOGIN = "event_show_login"
        const val EVENT_SHOW_AVATAR_PROCESSING = "event_show_avatar_processing"

        const val EVENT_THEME_ERROR = "event_theme_error"
        const val EVENT_ENSURE_ORDER_ERROR = "event_ensure_order_error"
        const val EVENT_UPLOAD_ERROR_FALLBACK = "event_upload_error_fallback"
    }

    fun startUpload() {
        val id = order?.id ?: return
        // The theme ids are captured before the coroutine starts, so selection changes made during
        // the upload do not affect this request.
        val selectedThemeIds = if (autoSelect) themeState.value.selectedIds.toList() else emptyList()
        viewModelScope.launchWithDefaults {
            try {
                // The steps run in order, and the first one that throws skips the rest, so
                // uploadUrls is emitted only after the themes were accepted.
                themeRepository.findAvatarOrder(id, keyword)
                submitOrderThemes(id, selectedThemeIds)
                getUploadSlots(id)
            } catch (throwable: Throwable) {
                onError(throwable)
            }
        }
    }
}
