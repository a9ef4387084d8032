package unnamed

/** Picks the artwork URL for a wanted size from an item's images (`NamedIntText`: URL and width). */
object ImageUrls {
    /**
     * The smallest image at least `size` wide, else the widest one; images without a width count
     * as 0. With no images the fallback URL is used.
     */
    @JvmStatic
    fun pick(images: List<*>, fallback: String, size: Float): String {
        var best: NamedIntText? = null
        var bestWidth = 0
        for (image in images) {
            image as NamedIntText
            val width = image.value?.value ?: 0
            val fits = width >= size
            val bestFits = best != null && bestWidth >= size
            if (best == null || (fits && (!bestFits || width < bestWidth)) || (!fits && !bestFits && width > bestWidth)) {
                best = image
                bestWidth = width
            }
        }
        return best?.text ?: fallback
    }
}
