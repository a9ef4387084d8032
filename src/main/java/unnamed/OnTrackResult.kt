package unnamed

/**
 * What the core's play queue says when a fetched page of tracks comes back: it moved on to a
 * track, it has no more tracks, or the queue changed meanwhile and the answer is stale.
 */
sealed class OnTrackResult

class QueueAdvanced(val track: TrackInfo) : OnTrackResult()

object QueueExhausted : OnTrackResult()

object QueueChanged : OnTrackResult()
