package unnamed

/** Our own resume's Play did not play and its item is hidden: the message's number. */
data class SequenceUpdate(override val sequence: Long) : OverlayMessage
