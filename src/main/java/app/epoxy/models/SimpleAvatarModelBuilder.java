/*
 * Declares the chainable setters for the avatar model's five attributes and its numeric ids.
 * SimpleAvatarModel implements each one and returns itself, so a chain started through this
 * interface keeps configuring the same model.
 */
package app.epoxy.models;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc;
import com.lorvavio.android.vaib.widget.ClickAction;

public interface SimpleAvatarModelBuilder {
    SimpleAvatarModelBuilder setSingleClick(ClickAction singleClick);

    SimpleAvatarModelBuilder setSrc(CoilRequestSrc src);

    /**
     * ids may be null or any count, and they are passed straight to id.
     */
    SimpleAvatarModelBuilder setIds(@Nullable Number... ids);

    SimpleAvatarModelBuilder setDefaultImg(CoilDrawableSrc defaultImg);

    SimpleAvatarModelBuilder setBlurConfig(BlurTransformation.Config blurConfig);

    SimpleAvatarModelBuilder setLocked(Boolean locked);
}
