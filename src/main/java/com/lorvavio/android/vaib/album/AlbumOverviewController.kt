/*
 * Builds an Epoxy list of album overviews: first an optional theme promotion banner, then one
 * model per overview, each carrying a carousel of mini album covers. Owner-supplied callbacks
 * handle banner clicks, theme expansion toggles and mini album clicks, and the coroutine scope
 * provider is called again for every model built. Mini album models are produced by
 * MiniAlbumModelsBuilder, a function over a ModelCollector that is handed to the carousel through
 * CarouselCallbacks and reaches back into this controller for its scope provider and click
 * callback.
 */
package com.lorvavio.android.vaib.album

import android.view.View
import carousel.CarouselCallbacks
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import com.lorvavio.android.vaib.http.response.OrderStatus
import com.lorvavio.android.vaib.utils.coil.BlurTransformation
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.vaib.ai.R
import kotlinx.coroutines.CoroutineScope
import app.epoxy.models.AlbumOverviewBindingModel
import app.epoxy.models.MiniAlbumCoverBindingModel
import app.epoxy.models.ThemePromotionBannerModel
import app.settings.AppSettings

class AlbumOverviewController(
    private val coroutineScopeProvider: () -> CoroutineScope,
    private val toggleThemesExpansion: (albumOverview: AlbumOverview) -> Unit,
    private val onMiniAlbumClicked: (albumOverview: AlbumOverview, miniAlbum: MiniAlbumDto) -> Unit,
    private val onThemeBannerClicked: () -> Unit
) : TypedEpoxyController<List<AlbumOverview>>() {

    override fun buildModels(data: List<AlbumOverview>?) {
        // The preference is read on every build, so a changed banner URL shows up on the next
        // rebuild; an empty value, or null or empty data, hides the banner.
        val bannerUrl = AppSettings.currentThemeBannerImagePref.get()
        // The banner is only shown while no album order is still processing
        if (bannerUrl.isNotEmpty() && !data.isNullOrEmpty() &&
            data.none { it.avatarOrder.isStatus(OrderStatus.PROCESSING) }
        ) {
            // The banner URL doubles as the model's string id, so a new URL gives the banner a new
            // identity when Epoxy diffs.
            ThemePromotionBannerModel()
                .setStringId(bannerUrl)
                .setCoroutineScope(coroutineScopeProvider())
                .setBannerImage(CoilRequestSrc.String(bannerUrl))
                .setClick { _ -> onThemeBannerClicked() }
                .addTo(this)
        }

        // Each overview model is keyed by its order id so Epoxy can match overviews across
        // rebuilds; two overviews with the same order id would share a key.
        data?.forEach { albumOverview ->
            AlbumOverviewBindingModel()
                .withKey(albumOverview.avatarOrder.id)
                .album(albumOverview)
                .coroutineScope(coroutineScopeProvider())
                .themeExpandClick { v ->
                    toggleThemesExpansion(albumOverview)
                }
                .miniAlbumBlock(
                    CarouselCallbacks(
                        data = albumOverview.miniAlbums,
                        modelBuilder = MiniAlbumModelsBuilder(
                            albumOverview = albumOverview,
                            controller = this
                        )
                    )
                )
                .addTo(this)
        }
    }

    /**
     * Fills a ModelCollector with the overview's mini album covers and keeps the controller so
     * those models can use its scope provider and mini album click callback.
     */
    private class MiniAlbumModelsBuilder(
        private val albumOverview: AlbumOverview,
        private val controller: AlbumOverviewController
    ) : (ModelCollector) -> Unit {

        override fun invoke(collector: ModelCollector) {
            collector.addMiniAlbums(albumOverview, controller)
        }

        private fun ModelCollector.addMiniAlbums(
            albumOverview: AlbumOverview,
            controller: AlbumOverviewController
        ) {
            albumOverview.miniAlbums.forEachIndexed { index, miniAlbum ->
                MiniAlbumCoverBindingModel()
                    .withKey(miniAlbum.label ?: "miniAlbum:[$index]")
                    .coroutineScope(controller.coroutineScopeProvider())
                    .miniAlbum(miniAlbum)
                    .defaultImage(defaultCoilDrawable)
                    .blur(lockedBlurConfig)
                    .click { view -> dispatchMiniAlbumClick(controller, albumOverview, miniAlbum, view) }
                    .let { add(it) }
            }
        }

        private fun dispatchMiniAlbumClick(
            controller: AlbumOverviewController,
            albumOverview: AlbumOverview,
            miniAlbum: MiniAlbumDto,
            view: View
        ) {
            // The enclosing overview is passed along with the mini album so the owner knows which
            // album the click came from.
            controller.onMiniAlbumClicked(albumOverview, miniAlbum)
        }
    }

    companion object {
        /**
         * These are created once per process and reused by every controller and every rebuild.
         */
        private val lockedBlurConfig = BlurTransformation.Config()

        private val defaultCoilDrawable = CoilDrawableSrc.ResId(
            R.drawable.avatar_placeholder
        )
    }
}
