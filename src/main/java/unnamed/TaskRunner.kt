/*
 * Times a suspend block with the injected clock and records one Op per run through the scheduler.
 * The Op holds the block's name, the elapsed time and whether the block finished normally. A
 * negative duration, from a clock that goes back, is clamped to 0.
 */
package unnamed

import java.util.concurrent.CancellationException

class TaskRunner(
    val scheduler: ScheduleRunner,
    val clock: () -> Any?
) {
    companion object {
        init {
            TaskRunner(NoOpScheduleRunner.instance, SelectorFunction(8))
        }
    }

    suspend fun measureAndRun(str: String, block: suspend () -> Any?): Any? {
        val start = (clock() as Number).toLong()
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Record the failed run with its clamped duration before rethrowing.
            val dt = (clock() as Number).toLong() - start
            val delt = if (dt < 0L) 0L else dt
            scheduler.record(Op(str, delt, false, this))
            throw e
        }
        val dt = (clock() as Number).toLong() - start
        val delt = if (dt < 0L) 0L else dt
        scheduler.record(Op(str, delt, true, this))
        return result
    }

}
