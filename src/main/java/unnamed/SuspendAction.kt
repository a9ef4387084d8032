/*
 * A single suspend function object runs one of thirty small coroutine bodies, chosen by the
 * integer kind fixed at construction. Its working values come from receiver and target, captured
 * when it is built, or from the argument passed to invoke. The bodies do several jobs. Some
 * forward flows into collectors or channels. Others wait and then hand the core bridge's due loads
 * to the home view model, or apply a loaded home page to view-model state. The rest register
 * network callbacks, post a signed request, replay the last track, report a render fallback
 * metric, or drive scrolling. Most return Unit. The signed post returns the response body, the
 * channel branch returns the received value, and the two Nothing-typed collectors end only by
 * cancellation or exception.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos

import android.net.ConnectivityManager
import android.util.Log
import androidx.compose.runtime.Recomposer
import com.amazon.audiohome.MainActivity
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.MetadataConverter2
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.CoreBindingsKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

/**
 * Suspendable actions selected by [kind]; [receiver] and [target] are the values the action works on,
 * and some kinds take their receiver from the argument of [invoke] instead.
 */
@Suppress("UNCHECKED_CAST")
class SuspendAction(private val receiver: Any?, private val target: Any?, private val kind: Int) : suspend (Any?) -> Any? {

    /**
     * Leaves receiver null, so it suits kinds that read their working value from invoke's argument
     * instead: 2, 3, 15, 18, 26 and the else branch.
     */
    constructor(target: Any?, kind: Int) : this(null, target, kind)

    /**
     * The form Java callers use when they launch it as a suspend block; the continuation is the
     * one invoke is given.
     */
    constructor(receiver: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : this(receiver, target, kind)

    /**
     * Casts are unchecked until this point, so a receiver, target or argument of the wrong type
     * fails here with ClassCastException, not at construction. Every kind outside 0 to 28,
     * negative ones included, takes the else branch.
     */
    override suspend fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kinds 0 and 1 call the same-named overloads; the cast on target decides which one
            // runs.
            0 -> runPageAction(receiver as ActionSink, target as PageAction)
            1 -> runPageAction(receiver as ActionSink, target as PageEvent)
            2 -> runCollect(arg as CoroutineScope, target as StateBinding)
            3 -> runCollectFlow(arg as FlowCollector<Any?>, target as () -> Any?)
            4 -> runFetch(receiver as Flow<Any?>, target as StatusListener)
            5 -> runWhen(receiver as Flow<Any?>, target as FlowCollector<Any?>)
            6 -> runFocus(receiver as HomeHeader, target as FocusController)
            7 -> runSubscribe(receiver as Flow<Any?>, target as HomeScreenViewModel)
            8 -> runLoadPage(receiver as HomeScreenViewModel, target as ItemEvent)
            9 -> runLoadRows(receiver as HomeScreenViewModel, target as FetchConfig)
            10 -> retryPage(receiver as RetryAfter, target as HomeScreenViewModel)
            11 -> retryWidget(receiver as SeekEvent, target as HomeScreenViewModel)
            12 -> retryBlock(receiver as JumpEvent, target as HomeScreenViewModel)
            13 -> applyTabTitle(receiver as HomeScreenViewModel, target as String?)
            14 -> applyHomeState(receiver as HomeLoadHost, target as HomeRequest)
            15 -> collectToChannel(arg as ProducerScope<Any?>, target as Flow<Any?>)
            16 -> collectOperator(arg as FlowCollector<Any?>, target as Flow<Any?>)
            17 -> animateThenRun(receiver as SlidingPanel, target as Runnable)
            18 -> registerNetwork(arg as ProducerScope<Any?>, target as NetworkStateMonitor)
            19 -> postSigned(receiver as SignedRequest, target as NetworkGraph)
            20 -> playLastTrack(receiver as LastTrackSaver, target as (Any?) -> Any?)
            21 -> skipNext(receiver as QueueController, target as () -> Any?)
            22 -> collectEvents(receiver as ScreenModel, target as ScreenView)
            23 -> sendMetric(receiver as RenderResultReporter, target as RenderFailure)
            24 -> collectActivity(receiver as Recomposer, target as MainActivity)
            25 -> collectSlider(receiver as SharedFlow<Any?>, target as FullscreenController)
            26 -> runTimer(arg as CoroutineScope, target as AutoScroller)
            27 -> removeItem(receiver, target as MutableList<Any?>)
            28 -> runInput(receiver as ScrollHost, target as Function2<*, *, *>)
            else -> runCancellable(arg as CoroutineScope, target as ReceiveChannel<Any?>)
        }

    /**
     * Suspends for as long as the sink's submit does, then reports Unit.
     */
    private suspend fun runPageAction(sink: ActionSink, action: PageAction): Any? {
        sink.submit(action)
        return Unit
    }

    private suspend fun runPageAction(sink: ActionSink, event: PageEvent): Any? {
        sink.submit(event)
        return Unit
    }

    /**
     * Builds a BindingAction of kind 0 holding the binding and the scope, then collects the
     * holder's stream into it; this call stays suspended until that collection ends.
     */
    private suspend fun runCollect(scope: CoroutineScope, binding: StateBinding): Any? {
        val stream = binding.holder.stream
        val action = BindingAction(0, binding, scope)
        StateStream.collectInto(stream, action)
        return Unit
    }

    /**
     * The factory runs again on each invocation, so every run collects a freshly obtained flow; a
     * non-Flow result fails the cast.
     */
    private suspend fun runCollectFlow(collector: FlowCollector<Any?>, flowFactory: () -> Any?): Any? {
        val flow = flowFactory() as Flow<Any?>
        flow.collect(collector)
        return Unit
    }

    /**
     * The listener sits behind a TargetCollector of kind 8; this returns only when the source flow
     * completes.
     */
    private suspend fun runFetch(source: Flow<Any?>, listener: StatusListener): Any? {
        val collector = TargetCollector(8, listener)
        source.collect(collector)
        return Unit
    }

    private suspend fun runWhen(source: Flow<Any?>, collector: FlowCollector<Any?>): Any? {
        source.collect(collector)
        return Unit
    }

    /**
     * Returns at once for a restricted header, an empty chip list or disabled focus. After the
     * frame, enabled is read again because it can change during the wait. A missing focus target
     * passes null to restoreFocus.
     */
    private suspend fun runFocus(header: HomeHeader, focus: FocusController): Any? {
        if (header.restricted || (header.chips as List<*>).isEmpty() || !focus.enabled) return Unit
        // Wait for the next frame before restoring focus
        withFrameNanos { }
        if (focus.enabled) {
            val target = focus.focusTarget
            focus.restoreFocus(if (target != null) target.get() as FocusTargetNode else null)
        }
        return Unit
    }

    /**
     * The view model receives values through a TargetCollector of kind 0 until the source
     * completes.
     */
    private suspend fun runSubscribe(source: Flow<Any?>, viewModel: HomeScreenViewModel): Any? {
        source.collect(TargetCollector(0, viewModel))
        return Unit
    }

    private suspend fun runLoadPage(viewModel: HomeScreenViewModel, action: ItemEvent): Any? {
        viewModel.loadRowItems(action.id, action.segment, action.label)
        return Unit
    }

    private suspend fun runLoadRows(viewModel: HomeScreenViewModel, action: FetchConfig): Any? {
        viewModel.loadViewConfig(action.value)
        return Unit
    }

    /**
     * The three retry kinds share one shape: wait, then ask the core bridge for due loads, passing
     * the load token and both clock readings. They differ only in the leading code: 4 here, 5 for
     * the reveal and 6 for the nothing-drawn check. The returned list goes to handleEvents.
     */
    private suspend fun retryPage(retry: RetryAfter, viewModel: HomeScreenViewModel): Any? {
        delay(retry.afterMs)
        Log.i("HomeScreen", "retrying the page load")
        viewModel.handleEvents(viewModel.coreBridge.loadDue(4, retry.load, viewModel.nowMillis(), viewModel.now()) as List<Any?>)
        return Unit
    }

    private suspend fun retryWidget(retry: SeekEvent, viewModel: HomeScreenViewModel): Any? {
        // The reveal: first is the load's token, second the wait in ms.
        delay(retry.second)
        viewModel.handleEvents(viewModel.coreBridge.loadDue(5, retry.first, viewModel.nowMillis(), viewModel.now()) as List<Any?>)
        return Unit
    }

    private suspend fun retryBlock(retry: JumpEvent, viewModel: HomeScreenViewModel): Any? {
        // The nothing-drawn check: first is the load's token, second the wait in ms.
        delay(retry.second)
        viewModel.handleEvents(viewModel.coreBridge.loadDue(6, retry.first, viewModel.nowMillis(), viewModel.now()) as List<Any?>)
        return Unit
    }

    private suspend fun applyTabTitle(viewModel: HomeScreenViewModel, title: String?): Any? {
        // yield lets other pending work run before the tab is opened.
        yield()
        // The core opens the tab (null: its current one) and answers with the loads to start.
        viewModel.handleEvents(viewModel.coreBridge.loadOpen(viewModel.nowMillis(), viewModel.now(), title) as List<Any?>)
        return Unit
    }

    /**
     * Runs the HomeLoader on the host's IO dispatcher, then resumes on the caller's context to
     * write results into the host. The order matters: plain fields first, then the header in
     * state, then tab bookkeeping, and last render and focus.
     */
    private suspend fun applyHomeState(viewModel: HomeLoadHost, request: HomeRequest): Any? {
        val result = withContext(viewModel.ioDispatcher, HomeLoader(viewModel, request, null, 0)) as HomeLoadResult
        val page = result.page
        val account = result.account
        val tabBar = page.tabBar
        viewModel.tabBar = tabBar
        viewModel.accountId = account.id
        viewModel.layout = page.layout
        viewModel.promo = result.promo
        viewModel.footer = result.footer
        // Without a tab bar the title is empty.
        val title = tabBar?.selectedId ?: ""
        // With a tab bar, this is true when its first tab is selected, or when it has no tabs at
        // all; without a tab bar it is false. Example: tabs a and b with b selected gives false.
        val isFirstTabSelected = if (tabBar != null) {
            val first = tabBar.tabs.firstOrNull() as Tab?
            if (first != null) first.id == tabBar.selectedId else true
        } else false
        val chips = result.chips
        val signedIn = account.signedIn
        val badgeCount = account.badgeCount
        val restricted = account.restricted
        // NONE leaves the header with no carousel, and a message gives an empty, flagged state
        // carrying that message. MINI_EMPTY schedules HomeTask kind 3 on the main thread and gives
        // an empty, flagged state. Items set title and subtitle and pick the index.
        val carousel = when (val content = result.carousel) {
            CarouselStates.NONE -> null
            is CarouselMessage -> CarouselState(emptyList(), 0, true, content.message)
            CarouselStates.MINI_EMPTY -> {
                Log.i("HomeScreen", "Home: the MINI page has no items; For You feeds the carousel")
                viewModel.runOnMain(HomeTask(viewModel, 3))
                CarouselState(emptyList(), 0, true, null)
            }
            is CarouselItems -> {
                val previous = result.request
                // Keep the current carousel position when the same items come back and it is still in range
                val keepIndex = viewModel.carouselIndex != previous.selectedIndex &&
                    content.itemIds == previous.itemIds &&
                    viewModel.carouselIndex in 0 until content.items.size
                viewModel.carouselTitle = content.title
                viewModel.carouselSubtitle = content.subtitle
                if (!keepIndex) viewModel.carouselIndex = content.startIndex
                CarouselState(content.items, viewModel.carouselIndex, false, content.footer)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val tabCount = tabBar?.tabs?.size ?: 0
        val header = HomeHeader(title, isFirstTabSelected, chips, signedIn, badgeCount, restricted, carousel, tabCount)
        // update swaps in a copy of the state with only the header replaced.
        viewModel.state.update { it.copy(header = header) }
        if (tabBar != null) {
            // An empty selected id counts as none: no tab bookkeeping and no refreshTab.
            val selectedId = tabBar.selectedId.takeIf { it.isNotEmpty() }
            if (selectedId != null) {
                // A newly selected tab resets focus to row and column -1 and clears visited rows.
                // A tracking event is posted only when there was a previous tab and the tracker is
                // enabled; its position is the tab's index, or 0 when the id is not in the list.
                if (selectedId != viewModel.selectedTabId) {
                    val previousId = viewModel.selectedTabId
                    viewModel.selectedTabId = selectedId
                    viewModel.focusedRow = -1
                    viewModel.focusedColumn = -1
                    viewModel.visitedRows.clear()
                    if (previousId != null) {
                        val tracker = viewModel.tracker
                        val index = tabBar.tabs.indexOfFirst { (it as Tab).id == selectedId }
                        val position = if (index < 0) 0 else index
                        if (tracker.enabled) {
                            (tracker.queue as SerialQueue).post(RailFocusEvent(tracker, selectedId, position, 1))
                        }
                    }
                    viewModel.onTabChanged()
                }
                // Runs on every non-empty selection, changed or not.
                viewModel.refreshTab()
            }
        }
        // The page is stored before render, and focus is updated only after rendering.
        viewModel.lastPage = page
        viewModel.render(page)
        viewModel.updateFocus()
        return Unit
    }

    private suspend fun collectToChannel(producer: ProducerScope<Any?>, source: Flow<Any?>): Any? {
        // send suspends while the channel cannot take more, so the source is collected no faster
        // than the consumer reads.
        source.collect { producer.send(it) }
        return Unit
    }

    private suspend fun collectOperator(collector: FlowCollector<Any?>, source: Flow<Any?>): Any? {
        source.collect(collector)
        return Unit
    }

    private suspend fun animateThenRun(panel: SlidingPanel, onComplete: Runnable): Any? {
        val animator = panel.animator
        // Animates by minus the current offset, so the offset ends at zero; an offset of 120 gives
        // animateBy(-120). If the animation is cancelled, the panel is not hidden and onComplete
        // does not run.
        animator.animateBy(0.0f - animator.offset)
        panel.visibility.shown.value = false
        onComplete.run()
        return Unit
    }

    /**
     * A null manager or a throwing registration leaves registered false. Only a thrown error is
     * logged. awaitClose keeps the producer open until its channel closes or is cancelled, then
     * runs the CallbackRunnable of kind 1 with the registered flag.
     */
    private suspend fun registerNetwork(producer: ProducerScope<Any?>, monitor: NetworkStateMonitor): Any? {
        val manager: ConnectivityManager? = monitor.connectivityManager
        val callback = NetworkAvailabilityCallback(producer)
        val registration = if (manager != null) {
            runCatching { manager.registerDefaultNetworkCallback(callback) }
        } else null
        val error = registration?.exceptionOrNull()
        if (error != null) CommonUtils.logWarning("no network callback: ", error.message, "Connectivity")
        val registered = registration?.isSuccess == true
        producer.awaitClose { CallbackRunnable(registered, monitor, callback, 1).invoke() }
        return Unit
    }

    private suspend fun postSigned(request: SignedRequest, graph: NetworkGraph): Any? {
        // The payload is URL-encoded as UTF-8 and appended after an ampersand, so baseUrl is
        // expected to carry a query already.
        val url = request.baseUrl + "&signedRequest=" + java.net.URLEncoder.encode(request.payload, "UTF-8")
        val client = graph.clients.httpClient.get() as okhttp3.OkHttpClient
        val body = ByteArray(0)
        // The POST goes out with an empty body and default headers on the IO dispatcher; the
        // response body is this kind's result.
        val response = withContext(Dispatchers.IO, PostCall(url, "POST", RequestHeaders.NONE, body, null)) as ApiResponse
        return response.body
    }

    private suspend fun playLastTrack(resumer: LastTrackSaver, starter: (Any?) -> Any?): Any? {
        // Uses the current account if known. Otherwise it waits up to timeoutMs for the first
        // non-null value, and a timeout leaves it null.
        var accountId = resumer.accountFlow.value as String?
        if (accountId == null) {
            accountId = withTimeoutOrNull(resumer.timeoutMs) { (resumer.accountFlow as Flow<Any?>).filterNotNull().first() } as String?
        }
        if (accountId == null) {
            Log.i("AudioHomeEmp", "onPlay with nothing loaded: account not known, the last track is not played")
            return Unit
        }
        val lastTrack = withContext(resumer.dispatcher) {
            // The stored record is restored by the core for this account; none stored gives none.
            resumer.store.load()?.let { CoreBindingsKt.empLastTrackRestoreFor((resumer.clock.invoke() as Number).toLong(), it, accountId) }
        }
        // Playback starts only when a record was restored and the player still has no media item
        // after the restore; otherwise the log says which of the two was missing.
        if (lastTrack != null && resumer.playerState.mediaItem == null) {
            Log.i("AudioHomeEmp", "onPlay with nothing loaded: the last track again: ${lastTrack.title}")
            starter(lastTrack)
        } else Log.i("AudioHomeEmp", "onPlay with nothing loaded: ${if (lastTrack == null) "no last track to play again" else "a track loaded meanwhile"}")
        return Unit
    }

    private suspend fun skipNext(controller: QueueController, loader: () -> Any?): Any? {
        // The loader runs through a QueueLoad of kind 1 on the controller's IO dispatcher; a null
        // update changes nothing.
        val update = withContext(controller.ioDispatcher, QueueLoad(loader, null, 1)) as QueueUpdate?
        if (update != null) controller.applyUpdate(update)
        return Unit
    }

    private suspend fun collectEvents(model: ScreenModel, view: ScreenView): Any? {
        // snapshotFlow re-runs the StateReader whenever snapshot state it read changes and emits
        // only values that differ from the last. The view receives them through a TargetCollector
        // of kind 5, and this waits while collection continues.
        snapshotFlow(StateReader(model, 0)).collect(TargetCollector(5, view))
        return Unit
    }

    private suspend fun sendMetric(reporter: RenderResultReporter, failure: RenderFailure): Any? {
        val sender = reporter.fallbackSender.get() as FallbackSender
        val component = failure.component
        val reason = failure.reason
        // The fallback is sent first, and its success flag then decides the second byte given to
        // the metric builder.
        val result = sender.send(component, reason, failure.payload) as SendResult
        Log.i("LocalRenderResult", "$component.$reason fallback sent: ${result.success} ${result.detail}")
        val metrics = reporter.metrics
        val sentFlag = if (result.success) 1 else 0
        val status = UniffiRustCallStatus()
        val value: RustBuffer.ByValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_aml_launch_metric(
            1.toByte(), sentFlag.toByte(), status
        )
        // The call status is checked before lifting, so a failed native call raises an error
        // instead of lifting an unset buffer.
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        metrics.dispatchResult(MetadataConverter2.INSTANCE.lift(value) as OperationalEvent)
        return Unit
    }

    /**
     * Collecting a StateFlow never completes on its own, hence Nothing; it ends only by
     * cancellation or an exception from the collector.
     */
    private suspend fun collectActivity(model: Recomposer, activity: MainActivity): Nothing {
        // The activity's recomposer watch (ActionContinuation 8): a stopped recomposer recreates it.
        model.currentState.collect(ActionContinuation(8, activity) as FlowCollector<Any?>)
    }

    /**
     * A SharedFlow collection likewise never completes normally.
     */
    private suspend fun collectSlider(flow: SharedFlow<Any?>, fullscreen: FullscreenController): Nothing {
        flow.collect(TargetCollector(9, fullscreen))
    }

    /**
     * The 6 and 1 step sizes go through the scroller's density; at density 2 they are 12 and 2
     * pixels. receive suspends until a request arrives, and a closed channel or cancellation exits
     * the loop by throwing. finally clears scroller.job on every exit.
     */
    private suspend fun runTimer(scope: CoroutineScope, scroller: AutoScroller): Any? {
        try {
            // Apply each scroll request until the scope is cancelled
            while (scope.coroutineContext.isActive) {
                val request = scroller.requests.receive() as ScrollRequest
                val step = scroller.density.toPx(6.0f)
                val minStep = scroller.density.toPx(1.0f)
                scroller.scrollStep(scroller.scrollTarget, request, step, minStep)
            }
        } finally {
            scroller.job = null
        }
        return Unit
    }

    private suspend fun removeItem(item: Any?, banner: MutableList<Any?>): Any? {
        // Removes only the first equal element, and does nothing when the item is absent.
        banner.remove(item)
        return Unit
    }

    private suspend fun runInput(host: ScrollHost, block: Function2<*, *, *>): Any? {
        val target = host.target as ScrollableState
        // The block runs under the state's scroll mutex with UserInput priority, which cancels a
        // running scroll of equal or lower priority; this returns when the block finishes.
        target.scroll(MutatePriority.UserInput, block as suspend ScrollScope.() -> Unit)
        return Unit
    }

    private suspend fun runCancellable(scope: CoroutineScope, channel: ReceiveChannel<Any?>): Any? {
        // The background job runs only while waiting for the next value
        val job = scope.launch(block = BackgroundAction(2, null))
        try {
            return channel.receive()
        } finally {
            job.cancel(null)
        }
    }
}
