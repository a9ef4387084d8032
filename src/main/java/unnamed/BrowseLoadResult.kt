package unnamed

/** A loaded tab page and its rows, held back while search is open and applied when it closes. */
data class BrowseLoadResult(val page: HomePage?, val items: List<Any?>)
