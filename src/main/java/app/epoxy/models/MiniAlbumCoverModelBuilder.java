/*
 * Chained setter contract for the mini album cover tile. MiniAlbumCoverBindingModel implements
 * each method and returns itself, so calls keep chaining on the concrete type.
 */
package app.epoxy.models;

import android.view.View;

import androidx.annotation.Nullable;

import com.lorvavio.android.vaib.album.MiniAlbumDto;
import com.lorvavio.android.vaib.utils.coil.BlurTransformation;
import com.lorvavio.android.vaib.utils.coil.CoilDrawableSrc;

import kotlinx.coroutines.CoroutineScope;

public interface MiniAlbumCoverModelBuilder {
    /**
     * Takes a nullable key, which the implementing model hands to the CharSequence overload of id.
     */
    MiniAlbumCoverModelBuilder withKey(@Nullable CharSequence key);

    MiniAlbumCoverModelBuilder coroutineScope(CoroutineScope coroutineScope);

    MiniAlbumCoverModelBuilder click(View.OnClickListener click);

    MiniAlbumCoverModelBuilder defaultImage(CoilDrawableSrc defaultImage);

    MiniAlbumCoverModelBuilder miniAlbum(MiniAlbumDto miniAlbum);

    MiniAlbumCoverModelBuilder blur(BlurTransformation.Config blur);
}
