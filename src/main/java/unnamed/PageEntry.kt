package unnamed

/** An entry of a focus pager's list (PagedSource): the key its page's focus item is named by. */
data class PageEntry(val key: String)
