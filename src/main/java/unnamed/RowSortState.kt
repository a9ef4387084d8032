package unnamed

/** The rows' sort order as the screen last reported it; an unchanged sort compares equal. */
data class RowSortState(val key: String, val ascending: Boolean)
