package unnamed

/**
 * What a status stream is collected for.
 */
interface StatusListener
