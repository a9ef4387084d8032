package unnamed

/**
 * The state of a save: the error to show, if any.
 */
data class SaveState(val error: SaveError?)
