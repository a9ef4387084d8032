package unnamed

import androidx.compose.animation.core.AnimationEndReason

/** The end of an animateTo run: the state it ended in and why it ended. */
class AnimationResult(@JvmField val endState: Scheduler, @JvmField val endReason: AnimationEndReason)
