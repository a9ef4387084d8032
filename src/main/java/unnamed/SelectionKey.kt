package unnamed

/**
 * Keys state kept per selection: equal for the same selection.
 */
data class SelectionKey(val selection: Selection?)
