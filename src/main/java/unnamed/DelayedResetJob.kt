/*
 * Sets the shared timer value to 0L, then, only when both isActive and isLooping are true, waits
 * one second and sets it to 1000L.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** NowPlayingGridKt.shouldShowBuffering's timer, launched each time either flag changes. */
final class   DelayedResetJob(
   val isActive: Boolean,
   val isLooping: Boolean,
   val timerState:  MutableValue,
   completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    public final suspend fun run() {

        NowPlayingGridKt.defaultCueStyle
        this.timerState.setValue(0L)

        // If either flag is false the value stays at 0L; with both true, observers see 0L for
        // about a second and then 1000L.
        if (this.isActive && this.isLooping) {
            delay(1000L)
            NowPlayingGridKt.defaultCueStyle
            this.timerState.setValue(1000L)
        }
    }
 }
