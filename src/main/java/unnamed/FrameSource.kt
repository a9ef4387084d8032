package unnamed

/**
 * Hands out frame times: awaitFrame suspends until the next frame and returns its time in
 * nanoseconds.
 */
interface FrameSource {
    suspend fun awaitFrame(): Long
}
