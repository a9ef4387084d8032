package unnamed

/** A visible row of the home page: the row's id, its core row record and its place in the config. */
data class RowItem(val rowId: String, val row: TrackRecord, val index: Int)
