/*
 * Asks owner for a start value for point over duration, stores it on holder, then has holder
 * perform a FlingAction that carries the same item and callback, paired with an ActionRunner built
 * from owner, holder and point.
 */
package unnamed

import kotlinx.coroutines.Job

final class FlingJob(val holder: HolderOwner, val owner: FlingOwner, val point: FlingTarget, val duration: Long, val callback: Job) {

    public final suspend fun run(item: Item) {

        val flingResult = owner.startValueFor(point, duration)

        // startValue is stored before perform is called, so the action and runner are created
        // after the holder already has the new value.
        this.holder.startValue = flingResult

        val action = FlingAction(this.owner, this.holder, this.callback, item)
        val runner = ActionRunner(this.owner, this.holder, this.point, 8)
        this.holder.perform(action, runner)
    }
}
