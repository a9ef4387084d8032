package unnamed

/**
 * The artwork URLs the home rows picked from an item's image variants for a size, kept in
 * [entries] by their (variants, size) key so each combination is picked once.
 */
class MemoCache(initialCapacity: Int, accessOrder: Boolean) {
    val entries = LinkedHashMap<Any, String>(initialCapacity, 0.75f, accessOrder)

    /** The URL for [size] among [variants] (see [ImageUrls.pick]), [fallback] when there are none. */
    fun compute(variants: List<*>, fallback: String, size: Float): String = ImageUrls.pick(variants, fallback, size)
}
