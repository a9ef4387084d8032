package unnamed

/**
 * The cue label's side effect after each pass: with animation off, or before any position was
 * kept, the holder takes the progress at once, so the label shows there without a fade; otherwise
 * the fade's end moves it (BridgeFunction 14).
 */
class AnimationEffect(
    private val animationOff: Boolean,
    private val progress: Float,
    private val holder: FloatHolder,
) : () -> Unit {
    override fun invoke() {
        if (animationOff || holder.value == 0.0f) holder.value = progress
    }
}
