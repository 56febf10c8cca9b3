/*
 * Shows the user's album collections as a list, lets them open a purchased mini album or buy a
 * locked one through in-app billing, and starts creation of a new collection. The view model's
 * overview flow feeds the list controller. A tap on a locked mini album asks the view model for a
 * product, then opens the billing dialog. Billing results come back on a separate event stream,
 * which updates the view model or retries through the resume dialog. The shared view model's
 * loading flag is set before a purchase request and cleared either by that request failing or by
 * the next billing event. Navigation arguments can also resume an interrupted mini album purchase
 * once the page is resumed.
 */
package com.lorvavio.android.vaib.album

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.DataTracker
import app.extension.launchRepeatIn
import app.extension.launchWhenResumedSafely
import app.extension.launchWithDefaults
import app.extension.setOptionalIconsVisibleCompat
import app.extension.showBillingError
import app.extension.viewLifecycleScope
import logging.AppLog
import app.settings.AppSettings
import app.settings.ErrorTracker
import app.settings.fallbackOnError
import landing.LandingFragmentInfo
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.create.EntryChannel
import com.lorvavio.android.vaib.databinding.LayoutAlbumSetBinding
import com.lorvavio.android.vaib.databinding.LayoutMenuCreateAlbumBinding
import com.lorvavio.android.vaib.http.response.PurchasedMiniAlbum
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.CoroutineScopeHolder
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.ResumeBillingArgs
import com.lorvavio.android.vaib.ui.collection.AvatarCollectionActivity
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentArgs
import com.lorvavio.android.vaib.ui.main.BaseMainFragment
import com.lorvavio.android.vaib.ui.main.MainActivity
import com.vaib.ai.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AlbumSetFragment : BaseMainFragment<LayoutAlbumSetBinding>(LayoutAlbumSetBinding::inflate) {

    /**
     * Scoped to the activity, so this page shares state with other fragments in the same activity,
     * and the state outlives this fragment's view.
     */
    private val viewModel by activityViewModel<AlbumSetViewModel>()
    private val navController by lazy { findNavController() }
    private val navArgs by navArgs<AlbumSetFragmentArgs>()

    private val billingManager by inject<BillingManager>()
    /**
     * Built from the current view's scope on each use, so billing launches and retries keep
     * working after the page's view is recreated (e.g. back from an album).
     */
    private val iapScope get() = billingManager.withIapScope(viewLifecycleScope)
    /**
     * The scope is passed as a lambda, so the controller reads the current view scope each time it
     * needs one instead of keeping the scope of the first view.
     */
    private val overviewController by lazy {
        AlbumOverviewController(
            { viewLifecycleScope },
            viewModel::toggleThemeExpanded,
            { overview, miniAlbum ->
                onMiniAlbumClick(overview, miniAlbum)
            },
            {
                startCreateCollection()
            }
        )
    }

    override val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_album_set, menu)
            menu.setOptionalIconsVisibleCompat(true)
            // If the item has no action view, the custom button is not bound and taps arrive
            // through onMenuItemSelected instead.
            menu.findItem(R.id.actionCreateAlbum).actionView?.let {
                LayoutMenuCreateAlbumBinding.bind(it).apply {
                    lifecycleOwner = viewLifecycleOwner
                    setScope(viewLifecycleScope)
                    // The create button is enabled only as far as the view model's
                    // allReadyLiveData allows.
                    setEnabledState(viewModel.allReadyLiveData)
                    setClickListener { startCreateCollection() }
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                // Returns true to consume the tap. Other items return false so other handlers can
                // act on them.
                R.id.actionCreateAlbum -> {
                    startCreateCollection()
                    true
                }

                else -> false
            }
        }
    }

    override val screenName = "All Collections Page"

    override fun setupViews() {
        super.setupViews()

        // Opening this page records the current theme banner image value as seen. The write is
        // skipped when the two values already match.
        val lastSeenImageOffset = AppSettings.lastSeenThemeBannerImagePref.get()
        val currentImageOffset = AppSettings.currentThemeBannerImagePref.get()
        if (lastSeenImageOffset != currentImageOffset) {
            AppSettings.lastSeenThemeBannerImagePref.set(currentImageOffset)
        }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@AlbumSetFragment.viewModel)
            setRefreshListener { reloadAlbums() }
            recyclerView.setController(overviewController)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // Each list the view model emits replaces the controller's data. Collection is tied to the
        // view lifecycle at STARTED.
        viewModel.albumOverviews.onEach { items ->
            overviewController.setData(items)
        }.launchRepeatIn(viewLifecycleOwner, Lifecycle.State.STARTED)

        // Loading is cleared first for every event, including the ignored ones, which ends the
        // spinner turned on in onMiniAlbumClick.
        billingManager.getEvents().onEach { result ->
            viewModel.loading.value = false
            when (result) {
                is BillingFailure.Success -> {
                    // Only the first purchase token is used. With an empty token list, no toast is
                    // shown and purchaseSucceed is not called.
                    result.purchaseTokens.firstOrNull()?.let {
                        FnfApp.showToast("Unlocked successfully")
                        viewModel.purchaseSucceed(it)
                    }
                }

                is BillingFailure.NothingConsumable -> Unit

                is BillingFailure.WrongStatePurchase -> {
                    FnfApp.showToast(R.string.purchase_item_pending)
                }

                is BillingFailure.NoAvailableProducts -> {
                    AppLog.error("[IAP] Can't find any products using ids: ${result.productIds}")
                    FnfApp.showToast("No available products")
                }

                is BillingFailure.ApiError, is BillingFailure.ThrowableError -> {
                    AppLog.error("[IAP] $result")
                    // Errors fall back to the resume dialog for the first product type. An empty
                    // list gives null, which startPurchaseOf ignores.
                    startPurchaseOf(result.productTypes.firstOrNull())
                }

                is BillingFailure.UnhandledResponse -> {
                    AppLog.error("[IAP] $result")
                    // The resume dialog is tried only when showBillingError returns false.
                    if (!result.billingResult.showBillingError()) {
                        startPurchaseOf(result.productTypes.firstOrNull())
                    }
                }

                else -> Unit
            }
        }.launchRepeatIn(viewLifecycleOwner, Lifecycle.State.STARTED)

        AppLog.debug("[IAP] resumeBillingArgs:${navArgs.resumeBillingArgs}")
        // These arguments are set by navigateToResume. The work waits until the view is resumed
        // and reports failures to the billing manager's exception handler.
        navArgs.resumeBillingArgs?.let { args ->
            viewLifecycleOwner.launchWhenResumedSafely(billingManager.exceptionHandler) {
                when (val productType = args.actualOrderType) {
                    is FnfOrder.Type.General,
                    FnfOrder.Type.AvatarGeneration,
                    FnfOrder.Type.UnWatermark -> {
                        // only mini album purchases are resumed on this page
                        UnsupportedOperationException("Active $productType does not supposedly happen in ${this@AlbumSetFragment}")
                            .fallbackOnError(Unit)
                    }

                    FnfOrder.Type.MiniAlbum -> {
                        // The product type of the actual order takes precedence. When actualOrder
                        // is null, the MiniAlbum type itself is passed on.
                        val purchaseType = args.actualOrder?.productType ?: productType
                        startPurchaseOf(purchaseType)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returning from a collection activity, so the list
        // reflects purchases made meanwhile.
        viewModel.refresh()
    }

    /**
     * Scrolls to the top before reloading, so the refreshed list is seen from its first item.
     */
    override fun onRefresh() {
        binding.recyclerView.smoothScrollToPosition(0)
        reloadAlbums()
    }

    private fun reloadAlbums() = viewModel.refresh()

    private fun onMiniAlbumClick(
        albumOverview: AlbumOverview,
        miniAlbum: MiniAlbumDto
    ) {
        // Purchased albums open directly, with the order id, the mini album id, a title formatted
        // from the album number, and the prices currently held by the view model.
        if (miniAlbum.miniAlbum is PurchasedMiniAlbum) {
            startActivity(
                AvatarCollectionActivity.start(
                    requireContext(),
                    albumOverview.avatarOrder.id,
                    (miniAlbum.miniAlbum as PurchasedMiniAlbum).miniAlbumId,
                    resources.getString(
                        R.string.album_title,
                        albumOverview.albumNumber
                    ),
                    viewModel.iapPrices.value
                )
            )
        } else {
            DataTracker.trackClick("Unlock Mini Album Click", EntryChannel.ALL_COLLECTIONS_PAGE.eventProperty)
            // A locked album with no product type only records the click.
            miniAlbum.miniAlbum.productType?.let { productType ->
                iapScope.launchWithDefaults {
                    // Loading stays on until a purchase result arrives, since the result collector
                    // is what clears it, or until the purchase request fails.
                    viewModel.loading.value = true
                    runCatching {
                        viewModel.getExtraIapProduct(
                            albumOverview.avatarOrder.id,
                            productType
                        )
                    }.onFailure { throwable ->
                        viewModel.loading.value = false
                        // Cancellation, for example when the view scope ends, is not reported or
                        // toasted, but loading is still reset above.
                        if (throwable !is CancellationException) {
                            ErrorTracker.reportException(throwable)
                            FnfApp.showToast(R.string.something_went_wrong)
                        }
                    }.onSuccess { (paymentId, productDetails) ->
                        billingManager.openBillingDialog(
                            requireActivity(),
                            CoroutineScopeHolder(iapScope),
                            paymentId,
                            productDetails
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared by the menu item, its action view and the overview controller. It opens the avatar
     * class sheet with the new-collection entry channel.
     */
    private fun startCreateCollection() {
        DataTracker.trackClick("Create New Collection Clicked")
        navController.navigate(
            AlbumSetFragmentDirections.actionAlbumSetFragmentToAvatarClassBottomSheetDialog(
                EntryChannel.NEW_COLLECTION
            )
        )
    }

    private fun startPurchaseOf(type: FnfOrder.Type?) {
        // Returns silently when the fragment has no context or when no product type is known.
        val ctx = context ?: return
        if (type == null) return
        // The resume dialog receives the view model's loading state along with the current billing
        // scope.
        billingManager.showResumeBillingDialogIfNecessary(ctx, iapScope, viewModel.loading, type, CoroutineScopeHolder(iapScope))
    }

    companion object {

        /**
         * Opens the main activity on the album landing tab. The optional feed args are passed as a
         * bundle, or null when absent.
         */
        fun launch(context: Context, args: SocialFeedFragmentArgs? = null, reloadVideoCount: Boolean = false) {
            MainActivity.launch(context, LandingFragmentInfo.Album, args?.toBundle(), reloadVideoCount)
        }

        /**
         * Navigates to this page carrying resume arguments, which initViewModel reads to continue
         * a mini album purchase.
         */
        fun navigateToResume(navController: NavController, args: ResumeBillingArgs?) {
            navController.navigate(
                R.id.albumSetFragment,
                AlbumSetFragmentArgs.Builder().setResumeBillingArgs(args).build().toBundle()
            )
        }
    }

}
