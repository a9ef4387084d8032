package unnamed

/** A tile of a home row as the row draws it; key is unique within the row. */
data class Tile(
    val id: String,
    val title: String,
    val image: String?,
    val wide: Boolean,
    val isStation: Boolean,
    val explicit: Boolean,
    val isLink: Boolean,
    val key: String,
    val subtitle: String,
    val caption: String?,
    val shape: TileShape,
)
