package carousel

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelCollector
import com.lorvavio.android.vaib.album.MiniAlbumDto

/**
 * The models of one album card's mini-album carousel: the binding hands it to
 * EpoxyRecyclerView.buildModelsWith, which calls [buildModels] with the carousel's controller.
 * Equality looks at [data] only, because [modelBuilder] is a new object on every build; an
 * unchanged list therefore does not rebind the carousel.
 */
class CarouselCallbacks(
    val data: List<MiniAlbumDto>,
    private val modelBuilder: (ModelCollector) -> Unit,
) : EpoxyRecyclerView.ModelBuilderCallback {

    override fun buildModels(controller: EpoxyController) {
        modelBuilder(controller)
    }

    override fun equals(other: Any?): Boolean = other is CarouselCallbacks && data == other.data

    override fun hashCode(): Int = data.hashCode()
}
