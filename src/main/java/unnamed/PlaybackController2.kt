/*
 * Turns Alexa activity signals into playback actions. setAlexaActive launches processSignal in the
 * supplied scope. processSignal first works out whether to stay paused. It then computes a list of
 * GateItem actions and a new set of active states on the single-task dispatcher, stores the
 * states, and carries out the actions in order through the player, the scheduler's Handler and
 * idleAction. The stored activeStates feed the next signal's decision, and released stops both new
 * signals and the use of results already in flight.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import android.os.Handler
import android.util.Log
import com.amazon.audiohome.core.EmpDialogGate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reacts to Alexa activity changes by pausing, resuming or holding playback.
 * The decisions run on a dispatcher limited to a single parallel task.
 */
class PlaybackController2(
    private val player: MediaPlayerController,
    val scheduler: MultiTypeHolder,
    private val pausedTracks: ServiceProbe,
    private val idleAction: ServiceProbe,
    private val scope: CoroutineScope,
) {
    @JvmField val monitor = EmpDialogGate()
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    var released = false

    private val pendingFlag: AtomicBoolean = AtomicBoolean()

    /**
     * Posted while waiting for Alexa; when it runs, the wait has timed out and the gate decides
     * what to do.
     */
    val resumeTask: TaskRunnable3 = TaskRunnable3(11, this)

    /**
     * Volatile so that the next signal, which may run on another thread, sees the set stored by
     * the last completed decision.
     */
    @Volatile
    var activeStates: Set<EnumValue> = emptySet()
        private set

    fun setAlexaActive(active: Boolean, block: Function2<Any?, Any?, Any?>) {
        // Once released, a signal is dropped before any coroutine is launched.
        if (released) return
        val signal = SignalSource()
        signal.alexaActive = active
        signal.handler = block
        scope.launch { processSignal(signal) }
    }

    suspend fun processSignal(signal: SignalSource) {
        val playing = player.isPlayingNow()
        // Staying paused needs three things: Alexa active, PAUSED among the current states, and a
        // non-empty list from pausedTracks. For example, active=true, states={PAUSED} and a
        // one-track list logs the track and yields true, while an empty list yields false.
        val stayPaused: Boolean = if (!signal.alexaActive || !activeStates.contains(EnumValue.PAUSED)) {
            false
        } else {
            val collection = pausedTracks.invoke() as List<*>
            if (collection.isNotEmpty()) {
                val joined = collection.joinToString()
                Log.i("AudioHomeEmp", "another player started during the Alexa turn ($joined): staying paused")
            }
            collection.isNotEmpty()
        }
        @Suppress("UNCHECKED_CAST")
        val result = withContext(dispatcher, HoldAndFetchCoroutine(signal, playing, stayPaused, this, null, 1) as suspend CoroutineScope.() -> Any?) as Pair<*, *>
        val actions = result.first as List<GateItem>
        val states = result.second as HashSet<EnumValue>
        // results arriving after release are ignored
        if (released) return
        activeStates = states
        // Actions run in list order and each branch ends with continue; an item of no known kind
        // stops processing by throwing.
        for (action in actions) {
            if (action === GateItemOne.INSTANCE) {
                player.isPlaying()
                continue
            }
            if (action === GateItemTwo.INSTANCE) {
                Log.i("AudioHomeEmp", "pausing the non-mixable track for Alexa")
                player.pause()
                continue
            }
            if (action === GateItemThree.INSTANCE) {
                Log.i("AudioHomeEmp", "Alexa done: resuming")
                val current = player.player
                if (current == null) {
                    Log.w("EmpPlayer", "resume: nothing loaded")
                    continue
                }
                // The flag is cleared before prepare, so the track is prepared again where it
                // stopped and only then is play requested.
                if (player.needsReprepare) {
                    player.needsReprepare = false
                    Log.i("EmpPlayer", "re-preparing the track where it stopped")
                    current.prepare()
                }
                current.setPlayWhenReady(true)
                continue
            }
            if (action is GateItemValued) {
                val timeout = action.value
                Log.i("AudioHomeEmp", "waiting for Alexa (up to $timeout ms)")
                // Any earlier posting of resumeTask is removed first, so only one timeout is
                // pending, and it counts this action's value in milliseconds.
                scheduler.cancelCallback(resumeTask)
                (scheduler.value as Handler).postDelayed(resumeTask, timeout)
                continue
            }
            if (action === GateItemFive.INSTANCE) {
                // Removing the pending timeout means resumeTask will not run for this wait.
                scheduler.cancelCallback(resumeTask)
                continue
            }
            if (action === GateItemSix.INSTANCE) {
                idleAction.invoke()
                continue
            }
            throw NoWhenBranchMatchedException()
        }
    }
}
