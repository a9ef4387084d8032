/*
 * Keeps state.trackedId and trackedPosition pointing at one entry of a stream of changes. The
 * first step gets a value from id3.b and records its a and c; then it repeatedly awaits
 * scope.a(il2.Main, ...) and keeps only the entries of each batch whose d is true. An entry for
 * which er1.e(candidate.a, trackedId) holds is preferred, otherwise my.Y picks one, and an empty
 * batch sets trackedId to -1 and ends the loop. eventScope carries the jc3 scope across
 * suspensions; label is 1 while the first value is awaited and 2 while a batch is awaited.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class TrackSelectionLambda(
    @JvmField val state: TrackState,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    @JvmField
    var eventScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as jc3
        return (create(p2 as Continuation<Any?>, scope) as TrackSelectionLambda).invokeSuspend(Unit)
    }

    /**
     * The value passed to invoke, the jc3 scope, is stored in the new instance's eventScope
     * because invokeSuspend reads it from there at label 0.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val continuation = TrackSelectionLambda(state, completion)
        continuation.eventScope = value
        return continuation
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumedAt = label
        val coroutineSuspended = COROUTINE_SUSPENDED
        val scope: jc3
        var value: Any? = result
        when (resumedAt) {
            0 -> {
                iq1.y(value)
                scope = eventScope as jc3
                eventScope = scope
                label = 1
                value = id3.b(scope, this, 2)
                if (value === coroutineSuspended) return coroutineSuspended
            }

            1 -> {
                scope = eventScope as jc3
                iq1.y(value)
            }

            2 -> {
                scope = eventScope as jc3
                iq1.y(value)
            }

            else -> {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A resume at label 2 already holds a batch in value, so it skips recording the first
        // value and goes straight into the loop.
        if (resumedAt != 2) {
            // The first change becomes the tracked one before the event loop starts.
            val first = value as ol2
            state.trackedId = first.a
            state.trackedPosition = first.c
            eventScope = scope
            label = 2
            value = scope.a(il2.Main, this)
            if (value === coroutineSuspended) return coroutineSuspended
        }
        // Keeps following the tracked change; when it is gone, the first remaining one is taken over.
        do {
            val changes = (value as hl2).a
            val list = ArrayList<Any?>(changes.size)
            val size = changes.size
            for (index in 0 until size) {
                val element = changes[index]
                if ((element as ol2).d) {
                    list.add(element)
                }
            }
            var item: Any? = null
            val iterator = list.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val candidate = iterator.next()
                if (er1.e((candidate as ol2).a, state.trackedId)) {
                    item = candidate
                    break
                }
            }
            // If no filtered entry passes er1.e against the tracked id, my.Y(list) supplies the
            // replacement; selected stays null only if that returns null.
            var selected = item as ol2?
            if (selected == null) {
                selected = my.Y(list) as ol2?
            }
            if (selected != null) {
                state.trackedId = selected.a
                state.trackedPosition = selected.c
            }
            // The empty check runs after selection, so an empty batch sets trackedId to -1, leaves
            // trackedPosition as it was, and finishes with Unit.
            if (list.isEmpty()) {
                state.trackedId = -1L
                return Unit
            }
            // eventScope and label 2 are set before each wait so a suspension resumes in branch 2
            // with the scope intact; a result that does not suspend is handled again at once.
            eventScope = scope
            label = 2
            value = scope.a(il2.Main, this)
        } while (value !== coroutineSuspended)
        return coroutineSuspended
    }
}
