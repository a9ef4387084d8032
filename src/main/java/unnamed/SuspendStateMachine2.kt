/*
 * Runs one of the top-level runCase functions as a coroutine body, chosen by kind and fed the
 * three untyped fields after casting them to that function's parameter types. A field of the wrong
 * type for its kind fails with ClassCastException only when the body runs, not at construction.
 */
package unnamed

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.SearchSession
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The runCase bodies below as a coroutine body for CoroutineLauncher: kind n runs runCaseN with
 * first, second and third as its arguments (kind 6 is the MAP auth-state watch ProviderFactory
 * launches); other kinds run runCaseDefault on first.
 */
class SuspendStateMachine2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts are unchecked, and any kind outside 0..7 treats first as a TransitionHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: suspend (CoroutineScope) -> Unit = {
        when (kind) {
            0 -> runCaseZero(first as Item, second as java.util.concurrent.Executor, third as ItemController)
            1 -> runCaseOne(first as ControllerScope, second as ItemController, third as suspend (Item) -> Unit)
            2 -> runCaseTwo(first as SearchScreenModel, second as ControllerHolder, third as SelectionHandler?)
            3 -> runCaseThree(first as PendingSearch, second as SearchPageViewModel, third as String)
            4 -> runCaseFour(first as Flow<Any?>, second as CoroutineContext, third as ProduceStateScope<Any?>)
            5 -> runCaseFive(first as CoroutineScope, second as Job, third as suspend CoroutineScope.() -> Unit)
            6 -> runCaseSix(first as MapAuthManager, second as ValueHolder4, third as dagger.Lazy<*>)
            7 -> runCaseSeven(first as OptionalValue, second as BooleanArray, third as MutableState<() -> Unit>)
            else -> runCaseDefault(first as TransitionHolder)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}

/**
 * Never suspends: it gives an ItemForwarder to the executor and returns without waiting for it to
 * run.
 */
suspend fun runCaseZero(item: Item, source: java.util.concurrent.Executor, controller: ItemController) {
        val forwarder = ItemForwarder(10, item, controller)
        source.execute(forwarder)
    }

suspend fun runCaseOne(scope: ControllerScope, controller: ItemController, block: suspend (Item) -> Unit) {
        // activeScope is set before the item is read, so block already sees the controller bound
        // to this scope.
        controller.activeScope = scope
        val item = controller.item
        block(item)
    }

internal suspend fun runCaseTwo(screen: SearchScreenModel, holder: ControllerHolder, selection: SelectionHandler?) {
        // Wait for the next frame before acting on the session state.
        withFrameNanos { }
        val viewModel = screen.viewModel
        // Ordinal 0 does nothing, 1 re-selects the current selection when a handler exists, and 2
        // triggers the controller when one is present.
        when (viewModel.session.focusOnEnter(viewModel.context).ordinal) {
            0 -> {}
            1 -> if (selection != null) {
                selection.select(selection.current)
            }
            2 -> holder.controller?.trigger()
            else -> throw NoWhenBranchMatchedException()
        }
    }

internal suspend fun runCaseThree(pending: PendingSearch, viewModel: SearchPageViewModel, query: String) {
        delay(pending.delayMillis)
        val session = viewModel.session
        val requestId = pending.requestId
        val cleaner = session.cleaner
        val callCounter = session.callCounter
        // Holds a call slot on the native session while it is asked whether the request is still current.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                // A count of 0 means the session has been released, so no native call may start.
                throw IllegalStateException(SearchSession::class.java.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(SearchSession::class.java.simpleName + " call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val isCurrent = try {
                    val handle = session.cloneHandle()
                    val status = UniffiRustCallStatus()
                    val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_is_current(
                        handle,
                        requestId, status)
                    checkCallStatus(CallErrorHandler.INSTANCE, status)
                    result
                } finally {
                    // Whichever caller drops the count to 0 runs the cleaner, even when the native
                    // call threw.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean()
                    }
                }
                // The native result is a byte flag; the search runs only when it is nonzero.
                if (isCurrent.toInt() != 0) {
                    viewModel.search(query)
                }
                return
            }
        }
    }

suspend fun runCaseFour(flow: Flow<Any?>, context: CoroutineContext, scope: ProduceStateScope<Any?>) {
        // With an empty context the flow is collected in the caller's own context; otherwise
        // withContext switches to the given one. Either way, each emission overwrites scope.value.
        if (context == EmptyCoroutineContext) {
            flow.collect { scope.value = it }
        } else {
            withContext(context) { flow.collect { scope.value = it } }
        }
    }

suspend fun runCaseFive(scope: CoroutineScope, job: Job, block: suspend CoroutineScope.() -> Unit) {
        // block starts only after job has completed, for whatever reason, and it receives the
        // given scope, not the caller's.
        job.join()
        block(scope)
    }

suspend fun runCaseSix(manager: MapAuthManager, target: ValueHolder4, policy: dagger.Lazy<*>) {
        val flow = manager.keyStateView
        // collect suspends for as long as keyStateView keeps emitting.
        flow.collect(StateForwarder(5, target, policy))
    }

suspend fun runCaseSeven(optional: OptionalValue, pending: BooleanArray, callback: MutableState<() -> Unit>) {
        // pending[0] is a flag shared across runs. A run with a value sets it; a later run without
        // one clears it, waits a frame and calls callback. A further run without a value does
        // nothing, so the callback fires once per change from a value to none.
        val hasValue = optional.value != null

        if (hasValue) {
            pending[0] = true
            return
        }
        if (!pending[0])
            return
        pending[0] = false
        withFrameNanos { }
        callback.value()
    }

suspend fun runCaseDefault(holder: TransitionHolder) {
        holder.observer?.observeReads(holder, ObserverCallbacks.changed, holder.onChange)
        val mutex = holder.mutex
        // Under the lock, current is updated and the waiting continuation is resumed, then
        // cleared, so it is resumed at most once and later runs only update current.
        mutex.lock()
        try {
            holder.current = holder.target.value
            holder.continuation?.resume(holder.target.value)
            holder.continuation = null
        } finally {
            mutex.unlock(null)
        }
    }
