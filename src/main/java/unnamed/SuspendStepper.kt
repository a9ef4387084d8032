/*
 * A single FlowCollector class picks one of six bodies for each emitted value from the integer
 * kind fixed at construction, and first and second hold the objects that body casts them to. Kinds
 * 1 to 3 wrap a shared holder and either a downstream collector or a predicate, for forwarding on
 * change, dropping one value, or capturing a match. Kinds 0 and 4 react to interaction values by
 * updating a node or publishing combined flags, kind 5 stores text and queues work on an executor,
 * and any other kind runs an action when a number changes. If first and second do not match the
 * kind, the first cast in emit throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import android.os.SystemClock

/**
 * Flow collector whose [emit] runs one of several bodies, chosen by [kind].
 */
class MergedFlowCollector(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a kind 1 collector; source is not stored, and previous holds the last forwarded
     * value.
     */
    constructor(source: kg0, previous: sq2, downstream: FlowCollector<Any?>) : this(1, previous, downstream)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Tracks press and focus interactions on the node.
            0 -> {
                val interaction = value as pc1
                val node = first as c4
                if (interaction is om2) {
                    // Because of the post-increment, only a press that finds G at 0 writes the
                    // time to J, so with overlapping presses the 200 ms minimum counts from the
                    // earliest one.
                    if (node.G++ == 0) {
                        node.J = SystemClock.uptimeMillis()
                    }
                    node.K?.a(null)
                    node.I = true
                    b8.M(node)
                    if (node.E != null) {
                        CoroutineLauncher.launchCoroutine(node.y0(), null, b4(node, true, null), 3)
                    }
                } else if (interaction !is pm2 && interaction !is nm2) {
                    if (interaction is ut0) {
                        node.H = true
                    } else if (interaction is vt0) {
                        node.H = false
                    }
                } else {
                    // The count is clamped at zero, so a pm2 or nm2 value with no matching press
                    // leaves G at 0 and still starts the delayed job.
                    val remaining = node.G - 1
                    val pressCount = if (remaining >= 0) remaining else 0
                    node.G = pressCount
                    if (pressCount == 0) {
                        node.A.a
                        // Keep the pressed state for at least 200 ms after it began.
                        val delayMillis = 200L - (SystemClock.uptimeMillis() - node.J)
                        node.K = CoroutineLauncher.launchCoroutine(
                            second as CoroutineScope,
                            null,
                            z3(if (delayMillis < 0L) 0L else delayMillis, node, null, 0),
                            3
                        )
                    }
                }
                b8.M(node)
            }
            // Forwards a value only when it differs from the previous one.
            1 -> {
                val previous = first as sq2
                val oldValue = previous.l
                // While the holder still contains b8.g, any value is forwarded; after that, a
                // value equal to the last one is dropped.
                if (oldValue === b8.g || oldValue != value) {
                    previous.l = value
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            // Skips the first value and forwards the rest.
            2 -> {
                val skipped = first as qq2
                val count = skipped.l
                // A count below 1 is raised instead of forwarding, so a holder starting at 0 drops
                // exactly one value.
                if (count >= 1) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.l = count + 1
                }
            }
            // Stores the first value that matches the predicate and stops collecting.
            3 -> {
                val predicate = first as Function2<Any?, Any?, Any?>
                if (predicate.g(value) as Boolean) {
                    (second as sq2).l = value
                    throw e(this)
                }
            }
            // Keeps the list of active interactions and publishes their combined flags.
            4 -> {
                val interaction = value as pc1
                val target = second as xl1
                val active = first as w02
                if (interaction !is s51 && interaction !is ut0 && interaction !is om2) {
                    if (interaction is t51) {
                        active.k(interaction.a)
                    } else if (interaction is vt0) {
                        active.k(interaction.a)
                    } else if (interaction is pm2) {
                        active.k(interaction.a)
                    } else if (interaction is nm2) {
                        active.k(interaction.a)
                    }
                } else {
                    active.a(interaction)
                }
                val items = active.a
                val size = active.b
                // Flags are rebuilt from the whole list after each change, so a bit stays set
                // while any entry of its type remains; one s51 and one om2 give 2 or 4 = 6.
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as pc1
                    if (item is s51) {
                        flags = flags or 2
                    } else if (item is ut0) {
                        flags = flags or 1
                    } else if (item is om2) {
                        flags = flags or 4
                    }
                }
                target.b.k(flags)
            }
            // Stores the text and hands it to the executor.
            5 -> {
                val text = value as String
                (first as td3).b = text
                val handler = (second as mg0).get() as ac1
                // The runnable runs on the executor in handler.b, not inside emit.
                handler.b.execute(f8(10, handler, text))
            }
            // Runs the action whenever the observed number changes.
            else -> {
                val state = value as eg3
                val lastValue = first as qq2
                // The action fires only when b differs from the stored number, and the stored
                // number is updated either way.
                if (state.b != lastValue.l) {
                    ((second as h12).value as Function0<Any?>).a()
                }
                lastValue.l = state.b
            }
        }
    }
}
