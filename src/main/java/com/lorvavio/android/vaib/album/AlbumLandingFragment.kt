/*
 * Shows a collection screen for one avatar order taken from the navigation arguments. It has three
 * avatar carousels (today, upcoming, unlocked) and a button that buys watermark removal.
 * setupViews wires the carousels and the button, and initViewModel binds the view model's LiveData
 * to the carousel controllers and loads the avatars. Purchases go through BillingManager on a
 * scope tied to the view lifecycle. Its event flow clears the loading flag on each event and then
 * refreshes the data, offers to resume the purchase, or reports the problem.
 */
package com.lorvavio.android.vaib.album

import app.analytics.DataTracker
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.avatar.AvatarGroup
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.databinding.LayoutAlbumLandingBinding
import com.lorvavio.android.vaib.extension.observeUntil
import com.lorvavio.android.vaib.http.response.AvatarOrder
import com.lorvavio.android.vaib.manager.billing.BillingFailure
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.CoroutineScopeHolder
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.feed.SocialFeedFragmentDirections
import com.lorvavio.android.vaib.ui.main.BaseMainFragment
import com.vaib.ai.R
import kotlinx.coroutines.flow.onEach
import logging.AppLog
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.extension.launchRepeatIn
import app.extension.launchWithDefaults
import app.extension.onClick
import app.extension.showBillingError
import app.extension.viewLifecycleScope

class AlbumLandingFragment : BaseMainFragment<LayoutAlbumLandingBinding>(LayoutAlbumLandingBinding::inflate) {

    override val screenName: String = "Collection Page"

    private val navArgs by navArgs<AlbumLandingFragmentArgs>()
    /**
     * The order from the navigation arguments is passed as a Koin parameter, so the arguments must
     * be readable when the view model is first used, which happens in setupViews.
     */
    private val viewModel by viewModel<AlbumLandingViewModel> { parametersOf(navArgs.avatarOrder) }

    /**
     * Resolved from Koin on first use; the same instance serves the button, the event flow and the
     * resume path.
     */
    private val billingManager: BillingManager by lazy { get<BillingManager>() }

    /**
     * Built on each use from viewLifecycleScope, so it must be read while the view exists and
     * serves each recreated view.
     */
    private val iapScope get() = billingManager.withIapScope(viewLifecycleScope)

    /**
     * Tapping an item in today's carousel opens the single-picture viewer at that index.
     */
    private val dropController by lazy {
        SimpleAvatarController { index, data -> onAvatarSelected(index, data) }
    }
    private val upcomingController by lazy {
        // The upcoming carousel is built with true and a selection callback that does nothing, so
        // tapping an upcoming avatar opens nothing.
        SimpleAvatarController(true) { _, _ -> }
    }
    private val unlockedController by lazy {
        SimpleAvatarController { index, data -> onAvatarSelected(index, data) }
    }

    override fun setupViews() {
        super.setupViews()

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@AlbumLandingFragment.viewModel)

            todayOverview.setupAvatarsOverview(dropController)
            upcomingOverview.setupAvatarsOverview(upcomingController)
            unlockedOverview.setupAvatarsOverview(unlockedController)

            // Acts only when both the unlocked list and the order have loaded; otherwise the click
            // is ignored.
            unlockedOverview.setOnClickListener {
                this@AlbumLandingFragment.viewModel.getUnlockedAvatars().value?.let { list ->
                    val urls = list.map { it.url }
                    val order = this@AlbumLandingFragment.viewModel.getAvatarOrder().value ?: return@let
                    ViewPicturesActivity.start(requireContext(), R.string.unlocked_avatars, AvatarGroup.unlocked.value, order)
                }
            }

            button.onClick(viewLifecycleScope) {
                iapScope.launchWithDefaults {
                    // The loading flag is set before the dialog opens and is cleared by the next
                    // billing event collected in initViewModel.
                    this@AlbumLandingFragment.viewModel.getLoading().value = true
                    val (orderId, product) = this@AlbumLandingFragment.viewModel.getRemoveWatermarkProduct()
                    billingManager.openBillingDialog(requireActivity(), CoroutineScopeHolder(iapScope), orderId, product)
                }
            }
        }
    }

    /**
     * Scrolls back to the top, then reloads both the order and the avatars.
     */
    override fun onRefresh() {
        binding.scrollView.smoothScrollTo(0, 0)
        viewModel.refreshCurrentOrder()
        viewModel.loadAvatars()
    }

    override fun initViewModel() {
        super.initViewModel()

        // These observers are attached before loadAvatars below, so the first results reach the
        // controllers.
        viewModel.getTodayAvatars().observe(viewLifecycleOwner) { dropController.setData(it) }
        viewModel.getUpcomingAvatars().observe(viewLifecycleOwner) { upcomingController.setData(it) }
        viewModel.getUnlockedAvatars().observe(viewLifecycleOwner) { unlockedController.setData(it) }

        viewModel.loadAvatars()

        // The flow is collected only while the view lifecycle is at least STARTED, and every
        // event, whatever its kind, first turns loading off.
        billingManager.getEvents().onEach { event ->
            viewModel.getLoading().value = false

            when (event) {
                is BillingFailure.Success -> {
                    FnfApp.showToast("Watermark removed successfully")
                    // After a successful purchase, the avatars and the order are reloaded so the
                    // screen shows the new watermark state.
                    viewModel.loadAvatars()
                    viewModel.refreshCurrentOrder()
                }
                is BillingFailure.NothingConsumable -> {}
                is BillingFailure.WrongStatePurchase -> FnfApp.showToast(R.string.purchase_item_pending)
                is BillingFailure.NoAvailableProducts -> {
                    AppLog.log("[IAP] Can't find any products using ids: ${event.productIds}")
                    FnfApp.showToast("No available products")
                }
                is BillingFailure.ApiError, is BillingFailure.ThrowableError -> {
                    AppLog.log("[IAP] $event")
                    // Errors offer to resume the purchase using the first product type. If the
                    // event lists no types, startPurchase receives null and does nothing.
                    startPurchase(event.productTypes.firstOrNull())
                }
                is BillingFailure.UnhandledResponse -> {
                    AppLog.log("[IAP] $event")
                    // Unhandled responses are retried only when showBillingError showed no toast
                    // for the billing result; otherwise they are just logged.
                    if (!event.billingResult.showBillingError()) {
                        startPurchase(event.productTypes.firstOrNull())
                    }
                }
            }
        }.launchRepeatIn(viewLifecycleOwner, Lifecycle.State.STARTED)

        // The first non-null order offers, on the IAP scope, to resume a pending un-watermark
        // purchase.
        viewModel.getAvatarOrder().observeUntil(viewLifecycleOwner) {
            iapScope.launchWithDefaults {
                startPurchase(FnfOrder.Type.UnWatermark)
            }
        }
    }

    /**
     * An out-of-range position gives a null avatar. The click is still tracked, without theme
     * properties, and the viewer still opens at that position.
     */
    private fun onAvatarSelected(position: Int, list: List<Avatar>) {
        val avatar = list.getOrNull(position)
        val id = avatar?.id ?: ""
        DataTracker.trackClick(
            "Collection Avatar Selected",
            "avatar_id" to id,
            *(avatar?.rawResponse?.theme?.getEventProperties() ?: emptyArray())
        )
        // The viewer receives the whole list of raw responses, so it can page from the chosen
        // index.
        ViewSinglePictureActivity.start(requireContext(), position, list.map { it.rawResponse })
    }

    /**
     * Returns without acting when the fragment has no context or when no order type is given.
     * Otherwise the billing manager decides whether a resume dialog is needed and uses the loading
     * LiveData.
     */
    private fun startPurchase(type: FnfOrder.Type?) {
        context?.let { context ->
            if (type == null) return
            // The same iapScope is passed both directly and wrapped in a holder, so both the
            // dialog and its purchase run on the view-lifecycle scope.
            billingManager.showResumeBillingDialogIfNecessary(context, iapScope, viewModel.getLoading(), type, CoroutineScopeHolder(iapScope))
        }
    }

    companion object {
        /** Navigate to Album Landing Page from anywhere */
        fun navigateToAlbumLanding(navController: NavController, avatarOrder: AvatarOrder, initMiniAlbumId: String?) {
            // Uses the generated action when the current destination is one of the two known
            // screens. A null destination falls to the else branch.
            when (navController.currentDestination?.id) {
                R.id.albumSetFragment -> {
                    navController.navigate(AlbumSetFragmentDirections.actionAlbumSetFragmentToAlbumLandingFragment(avatarOrder, initMiniAlbumId))
                }
                R.id.socialFeedFragment -> {
                    navController.navigate(SocialFeedFragmentDirections.actionSocialFeedFragmentToAlbumLandingFragment(avatarOrder, initMiniAlbumId))
                }
                else -> {
                    // For any other destination, navigates straight to the landing screen's id
                    // with a bundle built from the same two arguments.
                    navController.navigate(
                        R.id.albumLandingFragment,
                        AlbumLandingFragmentArgs.Builder(avatarOrder, initMiniAlbumId).build().toBundle()
                    )
                }
            }
        }
    }
}
