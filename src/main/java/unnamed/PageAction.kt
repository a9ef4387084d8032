package unnamed

/** An action on a page, handed to an [ActionSink] by SuspendAction. */
class PageAction
