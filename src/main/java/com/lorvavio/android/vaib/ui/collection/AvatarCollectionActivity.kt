/*
 * Shows the mini albums of one avatar order as a row of thumbnails, with the chosen album's
 * content in a fragment below, a select mode for sharing avatars, and in-app purchase for locked
 * albums. setupData subscribes to the view model. Each finished avatarOrderState rebuilds the
 * thumbnail row in layoutThumbnails, which passes its pick to viewModel.onMiniAlbumClicked. Events
 * from viewModel.events swap the fragment, open a picture, share, or start a purchase. Billing
 * results from billingManager.getEvents clear the loading flag, then notify the view model or
 * retry through startPurchase. The field selectedMiniAlbumId is shared by layoutThumbnails and
 * setCurrentMiniAlbum, so a reload keeps the album the user had open.
 */
package com.lorvavio.android.vaib.ui.collection

import app.analytics.DataTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.album.ViewSinglePictureActivity
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.ActivityAvatarCollectionBinding
import com.lorvavio.android.vaib.http.response.PurchasedMiniAlbum
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.CoroutineScopeHolder
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.widget.MiniAlbumThumbnailView
import com.vaib.ai.R
import app.extension.collectWithLifecycle
import app.extension.showBillingError
import app.extension.launchRepeatIn
import app.extension.launchWithDefaults
import app.extension.onClick
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onEach
import logging.AppLog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.ErrorTracker
import app.settings.ShareHelper
import app.settings.FileUtil
import java.util.HashMap

class AvatarCollectionActivity :
    BaseActivity<ActivityAvatarCollectionBinding>(ActivityAvatarCollectionBinding::inflate) {

    companion object {
        private const val EXTRA_ORDER_ID = "extra_order_id"
        private const val EXTRA_MINI_ALBUM_ID = "extra_mini_album_id"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_IAP_PRICE_MAP = "EXTRA_IAP_PRICE_MAP"


        /**
         * Only builds the Intent; the caller launches it. The price map is copied into a HashMap
         * so it can pass through putExtra, and iapPriceMap casts it back.
         */
        fun start(
            context: Context,
            // 必填
            avatarOrderId: String,
            miniAlbumId: String,
            title: String,
            // IAP 价格
            iapPriceMap: Map<FnfOrder.Type, UiText>
        ): Intent {
            return Intent(context, AvatarCollectionActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, avatarOrderId)
                .putExtra(EXTRA_MINI_ALBUM_ID, miniAlbumId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IAP_PRICE_MAP, HashMap((iapPriceMap))) // make sure is Serializable
        }
    }

    private val viewModel: AvatarCollectionViewModel by viewModel()
    /**
     * Id of the album shown now, set at the end of setCurrentMiniAlbum. It is null until the first
     * selection and, once set, outranks EXTRA_MINI_ALBUM_ID when the thumbnails are rebuilt.
     */
    private var selectedMiniAlbumId: String? = null
    /**
     * Assigned in setupViews and read by the avatarState collector in setupData, so that collector
     * must not run before setupViews.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    private val billingManager by inject<BillingManager>()
    /**
     * Lazy, so the scope is built from the injected manager and lifecycleScope on first use, not
     * during construction.
     */
    private val coroutineScope by lazy { billingManager.withIapScope(lifecycleScope) }

    /**
     * One fragment per mini album id, reused when the user switches back to an album; cleared when
     * no album can be shown.
     */
    private val subFragments = mutableMapOf<String, AvatarSubCollectionFragment>()

    @Suppress("UNCHECKED_CAST")
    private val iapPriceMap: Map<FnfOrder.Type, UiText> by lazy {
        intent.run {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializableExtra(
                    EXTRA_IAP_PRICE_MAP,
                    HashMap::class.java
                )
            else getSerializableExtra(EXTRA_IAP_PRICE_MAP) as? HashMap<*, *>) as Map<FnfOrder.Type, UiText>?
                ?: mapOf()
        }
    }

    override fun setupViews() {

        // 设置返回监听
        backPressedCallback = onBackPressedDispatcher.addCallback(this) {
            viewModel.setSelectMode(false)
        }

        binding.run {
            lifecycleOwner = this@AvatarCollectionActivity
            setViewModel(this@AvatarCollectionActivity.viewModel)

            titleView.run {
                // Goes through the dispatcher rather than finish() so the select-mode callback can
                // intercept it.
                setBackListener { onBackPressedDispatcher.onBackPressed() }
                setTitleText(intent.getStringExtra(EXTRA_TITLE).orEmpty())
                setEndTextColor(R.color.color_text_green)
                setEndText(getString(R.string.select))
                setEndTextListener { this@AvatarCollectionActivity.viewModel.setSelectMode(true) }
            }

            selectView.run {
                setTitleText("")
                hideBackButton()
                setEndTextColor(R.color.color_text_main)
                setLeftText(getString(R.string.cancel))
                setLeftTextListener { this@AvatarCollectionActivity.viewModel.setSelectMode(false) }
            }

            btnShare.onClick(lifecycleScope) {
                this@AvatarCollectionActivity.viewModel.shareSelectedAvatars()
            }

            swipeRefreshLayout.setOnRefreshListener {
                this@AvatarCollectionActivity.viewModel.loadAvatarOrder()
            }
        }
    }


    override fun setupData() {
        // The order id extra is required; start always puts it, and launching without it throws
        // here.
        viewModel.setAvatarOrderId(intent.getStringExtra(EXTRA_ORDER_ID)!!)

        lifecycleScope.launchWithDefaults {
            viewModel.avatarOrderState.collect {
                // The row is rebuilt only after a load ends, so it is not cleared while a refresh
                // runs.
                if (!it.isLoading) {
                    layoutThumbnails(it.thumbnailList)
                }
            }
        }

        collectWithLifecycle(viewModel.events) {
            when (it) {
                is AvatarCollectionViewModel.AvatarEvent.MiniAlbumSelected -> {
                    setCurrentMiniAlbum(it.thumbnail)
                }

                is AvatarCollectionViewModel.AvatarEvent.AvatarSelected -> {
                    ViewSinglePictureActivity.start(this, it.position, it.list)
                }

                is AvatarCollectionViewModel.AvatarEvent.ShareAvatars -> {
                    shareAvatars(it.urlList)
                }

                is AvatarCollectionViewModel.AvatarEvent.PurchaseMiniAlbum -> {
                    DataTracker.trackClick(
                        "Unlock Mini Album Click",
                        EntryChannel.SINGLE_COLLECTION_PAGE.eventProperty
                    )
                    val orderId = it.orderId
                    // Albums with no product type cannot be bought; the handler returns after the
                    // click is tracked and before loading is turned on.
                    val productType = it.thumbnail.miniAlbum.productType ?: return@collectWithLifecycle
                    // Loading is set before the call. On success it stays on until a billing event
                    // arrives (see the getEvents collector). On failure it is cleared here, and a
                    // CancellationException is dropped without a report or toast.
                    billingManager.runCatching {
                        viewModel.loadingState.value = true

                        val (paymentId, productDetails) = viewModel.purchaseMiniAlbum(orderId, productType)

                        billingManager.openBillingDialog(
                            this@AvatarCollectionActivity,
                            CoroutineScopeHolder(coroutineScope),
                            paymentId,
                            productDetails
                        )
                    }.onFailure { throwable ->
                        viewModel.loadingState.value = false
                        if (throwable !is CancellationException) {
                            ErrorTracker.reportException(throwable)
                            showToast(getString(R.string.something_went_wrong))
                        }
                    }
                }
            }
        }

        collectWithLifecycle(viewModel.loadingStateFlow) { isLoading ->
            binding.swipeRefreshLayout.run {
                isRefreshing = isLoading
            }
        }

        // Select mode turns off pull-to-refresh, swaps the title bar for the select bar and shows
        // the share button.
        collectWithLifecycle(viewModel.avatarState) {
            binding.swipeRefreshLayout.run {
                isEnabled = !it.isOnSelect
            }

            binding.run {
                titleView.visibility = if (it.isOnSelect) View.INVISIBLE else View.VISIBLE
                selectView.visibility = if (it.isOnSelect) View.VISIBLE else View.INVISIBLE
                btnShare.visibility = if (it.isOnSelect) View.VISIBLE else View.GONE
                if (it.isOnSelect) {
                    // The arguments are the number of selected avatars and the fixed maximum 6,
                    // e.g. 2 selected gives 2 and 6.
                    selectView.setEndText(
                        getString(
                            R.string.share_selected_num_max,
                            it.selectedAvatars.size,
                            6
                        )
                    )
                    // Share stays disabled until at least one avatar is picked.
                    btnShare.isEnabled = it.selectedAvatars.isNotEmpty()
                    backPressedCallback.isEnabled = true
                } else {
                    backPressedCallback.isEnabled = false
                }
            }
        }

        // 监听支付事件
        billingManager.getEvents().onEach { failure ->
            viewModel.loadingState.value = false
            // Each billing event has already cleared the loading flag above, whatever its type.
            when (failure) {
                is BillingFailure.Success -> {
                    // Only the first purchase is used; its toString() is what the view model
                    // receives.
                    failure.purchases.firstOrNull()?.run {
                        FnfApp.showToast("Unlocked successfully")
                        viewModel.onPurchaseSucceed(toString())
                    }
                }

                is BillingFailure.NoAvailableProducts -> {
                    AppLog.warn("[IAP] Can't find any products using ids: ${failure.productIds}")
                    FnfApp.showToast("No available products")
                }

                is BillingFailure.NothingConsumable -> {
                    // do nothing
                }

                is BillingFailure.ApiError, is BillingFailure.ThrowableError -> {
                    AppLog.warn("[IAP] $failure")
                    // Retries with the first product type of the failure; an empty list gives
                    // null, and startPurchase then does nothing.
                    startPurchase(failure.productTypes.firstOrNull())
                }

                is BillingFailure.UnhandledResponse ->
                    AppLog.warn("[IAP] $failure")
                        .also {
                            // An unhandled response is retried only when showBillingError showed
                            // no toast for the billing result.
                            if (!failure.billingResult.showBillingError()) {
                                startPurchase(failure.productTypes.firstOrNull())
                            }
                        }

                is BillingFailure.WrongStatePurchase ->
                    FnfApp.showToast(R.string.purchase_item_pending)

            }
        }.launchRepeatIn(this, Lifecycle.State.STARTED)

        // The first load is requested only after all collectors above are set up.
        viewModel.loadAvatarOrder()
    }


    /**
     * Dims the screen and sets the view model's loading flag together; used around sharing.
     */
    private fun setLoading(loading: Boolean) {
        binding.dim.visibility = if (loading) View.VISIBLE else View.GONE
        viewModel.loadingState.value = loading
    }

    /**
     * A null product type means no retry.
     */
    private fun startPurchase(productType: FnfOrder.Type?) {
        productType ?: return
        billingManager.showResumeBillingDialogIfNecessary(
            this,
            coroutineScope,
            viewModel.loadingState,
            productType,
            CoroutineScopeHolder(coroutineScope)
        )
    }

    /**
     * Rebuilds the whole row on each call. An empty list removes all album fragments. Otherwise
     * the album to open is picked in order: the remembered id, then the intent's
     * EXTRA_MINI_ALBUM_ID, then the first thumbnail. E.g. ids a, b, c with nothing remembered and
     * extra "b" open b; extra "x" opens a. If several thumbnails match, the last one wins.
     */
    private fun layoutThumbnails(thumbnailList: List<AvatarCollectionViewModel.MiniAlbumThumbnail>) {
        AppLog.debug("layoutThumbnails, ${thumbnailList.size}")
        binding.container.run {
            removeAllViews()
            if (thumbnailList.isEmpty()) {
                setCurrentMiniAlbum(null)
                return@run
            }

            val selectedMiniAlbumId =
                selectedMiniAlbumId ?: intent.getStringExtra(EXTRA_MINI_ALBUM_ID)

            var thumbnailNeedSelected: AvatarCollectionViewModel.MiniAlbumThumbnail? = null

            for (thumbnail in thumbnailList) {
                val thumbnailView = MiniAlbumThumbnailView(this@AvatarCollectionActivity)
                thumbnailView.run {
                    // Weight 1 with wrap_content lets the thumbnails share the row's spare width
                    // equally.
                    layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    setMajor(formatRangeTitle(thumbnail))
                    // The price comes from the map by product type; a missing type or price shows
                    // the placeholder.
                    setMinor(
                        thumbnail.miniAlbum.productType?.let { iapPriceMap[it] }
                            ?: UiText.StringResource(R.string.iap_price_placeholder)
                    )
                    setThumbnail(thumbnail.miniAlbum.coverUrl.orEmpty())

                    if (thumbnail.miniAlbum is PurchasedMiniAlbum) {
                        setStatus(MiniAlbumThumbnailView.ThumbnailStatus.UNLOCKED)
                        // Only purchased albums get a tag. setCurrentMiniAlbum matches views by
                        // tag, so locked thumbnails never become SELECTED there.
                        tag = (thumbnail.miniAlbum as PurchasedMiniAlbum).miniAlbumId
                    } else {
                        setStatus(MiniAlbumThumbnailView.ThumbnailStatus.LOCKED)
                    }

                    setThumbnailClickListener {
                        viewModel.onMiniAlbumClicked(thumbnail)
                    }
                }

                addView(thumbnailView)

                if (!selectedMiniAlbumId.isNullOrEmpty() && thumbnail.miniAlbumId == selectedMiniAlbumId) {
                    thumbnailNeedSelected = thumbnail
                }
            }

            // The pick goes through the view model rather than straight to setCurrentMiniAlbum.
            viewModel.onMiniAlbumClicked(thumbnailNeedSelected ?: thumbnailList[0])
        }
    }

    /**
     * A null or empty id clears the fragment cache and removes every fragment at once. Otherwise
     * the cached fragment, or a new one, replaces the content. This is skipped when a fragment
     * with that id as its tag is already attached, so clicking the open album again does nothing.
     */
    private fun setCurrentMiniAlbum(thumbnail: AvatarCollectionViewModel.MiniAlbumThumbnail?) {

        val miniAlbumId = thumbnail?.miniAlbumId
        AppLog.debug("setCurrentMiniAlbum, $miniAlbumId")
        if (miniAlbumId.isNullOrEmpty()) {
            subFragments.clear()
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.toList().forEach {
                    remove(it)
                }
            }.commitNow()
        } else {
            val fragment = subFragments.getOrPut(miniAlbumId) {
                // thumbnail is non-null here, because miniAlbumId came from it and is not empty.
                AvatarSubCollectionFragment.newInstance(miniAlbumId, formatRangeTitle(thumbnail!!))
            }
            supportFragmentManager.run {
                if (findFragmentByTag(miniAlbumId) == null) {
                    beginTransaction().apply {
                        replace(
                            R.id.fragment_content,
                            fragment,
                            miniAlbumId
                        )
                    }.commitNow()
                }
            }
        }

        // selectedMiniAlbumId still holds the previous album at this point, so its thumbnail goes
        // back to UNLOCKED. The new one is then marked SELECTED; when both ids match, the later
        // SELECTED wins.
        binding.container.children.forEach {
            if (it is MiniAlbumThumbnailView) {
                if (selectedMiniAlbumId != null && it.tag == selectedMiniAlbumId) {
                    it.setStatus(MiniAlbumThumbnailView.ThumbnailStatus.UNLOCKED)
                }

                if (miniAlbumId != null && it.tag == miniAlbumId) {
                    it.setStatus(MiniAlbumThumbnailView.ThumbnailStatus.SELECTED)
                }
            }
        }

        // Stored last so the loop above still sees the old selection.
        this.selectedMiniAlbumId = miniAlbumId
    }

    /**
     * Formats the album's avatar range from indexStart and indexEnd, e.g. 1 and 20.
     */
    private fun formatRangeTitle(thumbnail: AvatarCollectionViewModel.MiniAlbumThumbnail): String =
        getString(
            R.string.mini_album_avatar_range,
            thumbnail.indexStart,
            thumbnail.indexEnd
        )


    /**
     * Builds share URIs from the URLs, then opens the share sheet. Errors other than cancellation
     * are reported and shown as a toast. Because every Throwable is caught, setLoading(false)
     * always runs afterwards.
     */
    private fun shareAvatars(urlList: List<String>) {
        lifecycleScope.launchWithDefaults {
            setLoading(true)
            try {
                val uris = FileUtil.generateSharedAvatarUris(this@AvatarCollectionActivity, urlList)
                ShareHelper.shareImages(
                    this@AvatarCollectionActivity,
                    uris
                )
            } catch (throwable: Throwable) {
                if (throwable !is CancellationException) {
                    ErrorTracker.reportException(throwable)
                    showToast(getString(R.string.something_went_wrong))
                }
            }

            setLoading(false)
        }
    }
}
