package unnamed

/** A message shown once over the mini player; its id tells a newer message from the one shown. */
sealed interface OverlayMessage {
    val id: Long
}

/** Nothing played after the Play command; detail is the mini player's timestamps, empty with none. */
data class ResumeTimeoutMessage(override val id: Long, val detail: String) : OverlayMessage
