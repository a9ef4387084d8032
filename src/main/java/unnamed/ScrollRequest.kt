package unnamed

/**
 * One request to an auto scroller.
 */
interface ScrollRequest
