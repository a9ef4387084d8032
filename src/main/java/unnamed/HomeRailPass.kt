package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * One rail of a home pass before it gets its state: the section it belongs to, the row it shows
 * (none for a section-wide entry) and whether it stands in as a skeleton.
 */
class RailPassEntry(@JvmField val sectionId: String, @JvmField val row: TrackEntry?, @JvmField val isSkeleton: Boolean)

/**
 * A rail as the home screen keeps it between passes, keyed by [key]: a row-less rail has position
 * -1 and an empty tile key. [defaults] is the compiled call's default-argument mask; every
 * argument is passed, so it is not read.
 */
class RailItemState(
    @JvmField val key: String,
    @JvmField val sectionId: String,
    @JvmField val position: Int,
    @JvmField val tileKey: String,
    @JvmField val items: ImmutableList<Tile>,
    @JvmField val isSkeleton: Boolean,
    @JvmField val span: Int,
    @JvmField val visibleTiles: Int,
    val defaults: Int,
)

/** The rows of a home pass grouped by section, the rails they give, and the skeleton and failure flags. */
class RowsPayload(
    @JvmField val tilesBySection: LinkedHashMap<Any?, Any?>,
    @JvmField val entries: ArrayList<Any?>,
    @JvmField val showSkeleton: Boolean,
    @JvmField val failed: Boolean,
    @JvmField val skeletonCount: Int?,
)

/** The screen's size for tiles; the first row's visible-tile count comes from it and the columns per tile shape. */
class TileMetrics(
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val spacing: Float,
    @JvmField val columnsByType: Map<TileShape, Int>,
)

/** What goes above the home rails: nothing, the carousel loading, the carousel title, or the carousel rail. */
sealed class RailHeader {
    object NoCarousel : RailHeader()
    object CarouselLoading : RailHeader()

    companion object {
        @JvmField val NO_CAROUSEL: RailHeader = NoCarousel
        @JvmField val CAROUSEL_LOADING: RailHeader = CarouselLoading
    }
}

/** The carousel is unavailable: the header shows the view's carousel title. */
data class TitleHeader(@JvmField val title: String?) : RailHeader()

/** The carousel rail: the section's feed items, their ids, the tiles made of them, the position kept and the view's carousel title. */
data class CarouselRail(
    @JvmField val sectionId: String,
    @JvmField val items: List<Item>,
    @JvmField val itemIds: List<String>,
    @JvmField val tiles: ImmutableList<Tile>,
    @JvmField val position: Int,
    @JvmField val title: String?,
) : RailHeader()

/** The core's carousel feed for a browse view (CarouselFeedConverter). */
sealed class CarouselFeed

object FeedUnavailable : CarouselFeed()

object FeedEmpty : CarouselFeed()

object FeedLoading : CarouselFeed()

class FeedRows(@JvmField val sectionId: String, @JvmField val items: ArrayList<Item>) : CarouselFeed()
