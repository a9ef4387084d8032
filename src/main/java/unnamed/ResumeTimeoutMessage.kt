package unnamed

/** Nothing played after the resume's Play command: the message's number and the mini player's title. */
data class ResumeTimeoutMessage(override val sequence: Long, val title: String) : OverlayMessage
