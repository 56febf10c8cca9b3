/*
 * Declares the chainable setters for the banner model's string id, scope, click listener and
 * image. ThemePromotionBannerModel implements each one and returns itself.
 */
package app.epoxy.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;

import kotlinx.coroutines.CoroutineScope;

public interface ThemePromotionBannerModelBuilder {
    ThemePromotionBannerModelBuilder setStringId(@Nullable CharSequence stringId);

    ThemePromotionBannerModelBuilder setCoroutineScope(CoroutineScope coroutineScope);

    ThemePromotionBannerModelBuilder setClick(View.OnClickListener click);

    ThemePromotionBannerModelBuilder setBannerImage(CoilRequestSrc bannerImage);
}
