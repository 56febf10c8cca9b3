/*
 * Chained setter contract for the album overview row. AlbumOverviewBindingModel implements it and
 * narrows each return type to itself.
 */
package app.epoxy.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.album.AlbumOverview;

import carousel.CarouselCallbacks;

import kotlinx.coroutines.CoroutineScope;

public interface AlbumOverviewModelBuilder {
    AlbumOverviewModelBuilder themeExpandClick(View.OnClickListener themeExpandClick);

    AlbumOverviewModelBuilder album(AlbumOverview album);

    /**
     * Takes a nullable key, which the model passes to the CharSequence overload of id.
     */
    AlbumOverviewModelBuilder withKey(@Nullable CharSequence key);

    AlbumOverviewModelBuilder coroutineScope(CoroutineScope coroutineScope);

    AlbumOverviewModelBuilder miniAlbumBlock(CarouselCallbacks miniAlbumBlock);
}
