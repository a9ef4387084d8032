package unnamed

/**
 * A change a queue controller applies.
 */
interface QueueUpdate
