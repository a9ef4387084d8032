package unnamed

/**
 * What a screen has selected; SelectionKey keys per-selection state by it.
 */
interface Selection
