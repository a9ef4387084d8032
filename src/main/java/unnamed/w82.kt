/*
 * Reads progress on the owner's work dispatcher, then builds either a determinate state, when
 * prepared and not waiting, or an indeterminate one that may carry a seek preview; caption and
 * scale always carry over from the current state.
 */
package unnamed

/**
 * Refreshes the playback progress state and, while playing or buffering,
 * schedules the next refresh after a short delay.
 */
class PlaybackProgressUpdater(
    private val owner: SaveController,
    private val config: NowPlaying,
    private val duration: Long,
    private val position: Long
) {

    suspend fun run() {
        val progress = Dispatch.runOn(owner.workDispatcher) {
            owner.readProgress(position, duration, config)
        }

        val progressState = owner.progressState
        val current = progress.position
        val showElapsed = progress.showElapsed
        val buffering = progress.buffering
        val prepared = progress.prepared

        val waiting = buffering || config.phase == PlayerPhase.BUFFERING
        val caption = progressState.value.caption
        val scale = progressState.value.scale

        val next = if (prepared && !waiting) {
            // A duration of zero or less gives fraction 0; e.g. position 30000 of duration 120000
            // gives 0.25.
            val fraction = if (duration > 0) current.toFloat() / duration else 0f
            // Without showElapsed the text is only the total; with it, current / total, or current
            // alone when duration is not positive.
            val timeText = if (!showElapsed) if (duration > 0) TimeFormat.format(duration) else "" else
                if (duration > 0) "${TimeFormat.format(current)} / ${TimeFormat.format(duration)}" else TimeFormat.format(current)
            val elapsedText = if (showElapsed) TimeFormat.format(current) else ""
            val totalText = if (duration > 0) TimeFormat.format(duration) else ""

            ProgressUiState(
                position = current,
                progress = fraction,
                showElapsed = showElapsed,
                indeterminate = false,
                timeText = timeText,
                elapsedText = elapsedText,
                totalText = totalText,
                showTotal = (duration > 0),
                caption = caption,
                scale = scale
            )
        } else {
            // The preview needs no buffering in the read, a prepared item with positive duration
            // and matching current and expected keys, so a wait caused only by phase BUFFERING can
            // still show one.
            val preview = if (!buffering && prepared && duration > 0 && owner.currentKey == owner.expectedKey)
                SeekPreview(current.toFloat() / duration, TimeFormat.format(current), TimeFormat.format(duration)) else null
            ProgressUiState(
                progress = 0f,
                showElapsed = false,
                indeterminate = true,
                timeText = "",
                showTotal = true,
                caption = caption,
                scale = scale,
                preview = preview
            )
        }

        progressState.value = next
        // Only the PLAYING phase or a wait leads to a follow-up; other phases end this run after
        // the state is set.
        if (config.phase == PlayerPhase.PLAYING || waiting) {
            Delay2.await(250L)
            owner.scheduleProgress()
        }
    }
}
