package unnamed

/**
 * The home header's carousel: its [items], the [selectedIndex] shown, whether it is [empty], and
 * the [message] shown under it (the empty message or the items' footer).
 */
data class CarouselState(
    val items: List<Any?>,
    val selectedIndex: Int,
    val empty: Boolean,
    val message: Any?,
)
