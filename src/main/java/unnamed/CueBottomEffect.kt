package unnamed

/**
 * The playback grid's side effect after each pass: the cue label (showCueLabel) reads where the
 * cue's bottom sits and how many lines it may take from the request context.
 */
class CueBottomEffect(
    private val context: RequestContext,
    private val cueBottom: Float,
    private val cueLines: Int,
) : () -> Unit {
    override fun invoke() {
        context.progress = cueBottom
        context.pill = cueLines
    }
}
