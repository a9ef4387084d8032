package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

final class   ConstantTimingCalculator(
   val isActive: Boolean,
   val isLooping: Boolean,
   val timerState:  MutableState<Long>) {

    public final suspend fun run() {

        NowPlayingGridKt.defaultCueStyle
        // Always resets to 0. Only an active, looping timer reaches 1000 a second later.
        this.timerState.value = 0L

        if (this.isActive && this.isLooping) {
            delay(1000L)
            NowPlayingGridKt.defaultCueStyle
            this.timerState.value = 1000L
        }
    }
 }
