package unnamed

/** An event of a page, handed to an [ActionSink] by SuspendAction. */
class PageEvent
