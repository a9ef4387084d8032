/*
 * Runs one of two coroutine bodies, chosen by the mode that each constructor fixes. Mode 0 loads a
 * page scrim for the current prompt configuration on a background dispatcher, stores it in a
 * mutable holder and copies its inks into the request context's selection. Mode 1 loads the
 * now-playing upsell: it fetches a session and then a user context through the save controller's
 * client, and builds a session snapshot. It applies the fetched prompt through applyPrompt and
 * then launches one section task per section. Each body is a label-driven state machine that saves
 * its locals in the shared untyped fields before suspending and reads them back on resume, so a
 * field means different things in each mode.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Intrinsics
import android.util.Log
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.PromptConverter
import com.amazon.audiohome.core.SessionSnapshot
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.util.Calendar
import java.util.concurrent.CancellationException

class NowPlayingUpsellCoroutine : SuspendLambda, Function2 {
    val mode: Int
    val scope: Any?
    var label: Int = 0
    /**
     * Mode 0 uses this slot for the scrim holder, saved across the background load. Mode 1 uses it
     * for the request id, saved across the session and context fetches and cleared once the
     * snapshot is built.
     */
    var result: Any? = null
    /**
     * In mode 0 this is the request context. In mode 1 it is the coroutine scope handed to create,
     * into which the section tasks are launched.
     */
    var flow: Any? = null
    /**
     * In mode 0 this is the holder of the prompt configuration. In mode 1 it is the fetched
     * session info, kept across the context fetch.
     */
    var state: Any? = null
    /**
     * In mode 0 this is the holder that receives the loaded scrim. In mode 1 it is the session
     * snapshot, saved before applyPrompt so that label 3 can restore it.
     */
    var config: Any? = null
    val service: Any?
    var request: Any? = null
    val viewModel: Any?

    constructor(
        m1: PromptTarget,
        ka: RequestContext,
        h: MutableValue,
        r1: TextStyleFactory,
        g: GridSpec,
        ue: ServiceHandle,
        h1: MutableValue,
        e: Continuation<*>?
    ) : super(2, e) {
        mode = 0
        this.request = m1
        this.flow = ka
        this.state = h
        this.scope = r1
        this.viewModel = g
        this.service = ue
        this.config = h1
    }

    /**
     * Mode 1 takes only the now-playing view config, the save controller and the item; create
     * fills in flow with the scope afterwards.
     */
    constructor(a: NowPlaying, x1: SaveController, ue: PlayItem, e: Continuation<*>?) : super(2, e) {
        mode = 1
        this.scope = a
        this.viewModel = x1
        this.service = ue
    }

    /**
     * Builds a fresh instance through create for the given scope and starts it at label 0, with
     * Unit as the first result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val l = o as CoroutineScope
        val e = o1 as Continuation<*>
        return (create(e, l) as NowPlayingUpsellCoroutine).invokeSuspend(Unit)
    }

    /**
     * Copies the mode's captured arguments into a new instance bound to continuation e. Only mode
     * 1 keeps the scope v, in flow, because only that body launches child tasks into it.
     */
    override fun create(e: Continuation<*>, v: Any?): Continuation<*> {
        when (mode) {
            0 ->
                return NowPlayingUpsellCoroutine(
                    this.request as PromptTarget, this.flow as RequestContext,
                    this.state as MutableValue,
                    this.scope as TextStyleFactory, this.viewModel as GridSpec,
                    this.service as ServiceHandle,
                    this.config as MutableValue, e
                )

            else -> {
                val it = NowPlayingUpsellCoroutine(
                    this.scope as NowPlaying, this.viewModel as SaveController,
                    this.service as PlayItem,
                    e
                )
                it.flow = v
                return it
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (mode) {
            0 -> return invokeSuspendPrompt(o)
            else -> return invokeSuspendFlow(o)
        }
    }

    /**
     * Label 0 starts the load and label 1 resumes with the loaded PageScrim; any other label is
     * rejected.
     */
    private fun invokeSuspendPrompt(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val we: ScrimInks? = null
        val t = this.config as MutableValue
        val label = this.label
        val h: MutableValue
        val ve: PageScrim?
        if (label == 0) {
            Intrinsics.checkNotNull(o)
            val s = this.state as MutableValue
            val a1 = PromptDefaults.instance
            val value = s.getValue() as PromptConfig?
            val u = if (value != null) this.request as PromptTarget? else null
            // The load runs only when both the configuration and the prompt target are present.
            // Otherwise the holder is set to null, so the selection becomes null as well.
            if (value != null && u != null) {
                val a2 = Dispatcher.background
                val io1 = PromptLoader(
                    value,
                    this.scope as TextStyleFactory, this.viewModel as GridSpec, u, this.service as ServiceHandle,
                    null
                )
                // The holder is saved in result so that the resumed call at label 1 can write the
                // scrim into it.
                this.result = t
                this.label = 1
                val o1 = Coroutines.launchCoroutine(a2, io1, this)
                // If the load finished without suspending, its value is used at once instead of
                // waiting for a resume.
                if (o1 === suspended) {
                    return suspended
                }
                h = t
                ve = o1 as PageScrim?
            } else {
                h = t
                ve = null
            }
        } else {
            if (label != 1) {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            h = this.result as MutableValue
            ve = o as PageScrim?
        }
        val a1 = PromptDefaults.instance
        h.setValue(ve)
        val v = this.flow as RequestContext
        // The holder is read back after the write, so the selection always matches the scrim just
        // stored: its inks, or null when there is no scrim.
        val value = t.getValue() as PageScrim?
        val we1 = if (value != null) value.inks else we
        v.selection.setValue(we1)

        return Unit
    }

    /**
     * Labels mean: 0 start, 1 after fetchSession, 2 after fetchContext, 3 after applyPrompt. Each
     * later step is guarded by label <= n, so a resume at one label falls through to every
     * remaining step.
     */
    private fun invokeSuspendFlow(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val ue = this.service as PlayItem
        val a1 = this.scope as NowPlaying
        val x1 = this.viewModel as SaveController
        val b = x1.client
        val v = this.flow as CoroutineScope
        val label = this.label
        lateinit var r: String
        lateinit var s: SessionInfo
        lateinit var t: SessionSnapshot
        lateinit var u: SectionTracker
        // Restore the locals saved before the last suspension.
        when (label) {
            0 -> Intrinsics.checkNotNull(o)
            1 -> r = this.result as String
            2 -> {
                s = this.state as SessionInfo
                r = this.result as String
            }
            3 -> {
                u = this.request as SectionTracker
                t = this.config as SessionSnapshot
            }
            else -> {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            var value = o
            if (label == 0) {
                // Logs only whether each id is empty or set, never the ids themselves.
                Log.i(
                    "NowPlaying",
                    "nps: view config aid=" + (if (a1.aid.length == 0) "empty" else "set") +
                        " cid=" + (if (a1.cid.length == 0) "empty" else "set") + " sid=" +
                        (if (a1.sid.length == 0) "empty" else "set")
                )
                r = SessionClient.newRequestId()
                val f1 = RequestLambda(26, r, ue)
                // The scope and request id are saved before the call, because the body resumes at
                // label 1 with only these fields.
                this.flow = v
                this.result = r
                this.label = 1
                value = b.fetchSession(f1, this)
                if (value === suspended) {
                    return suspended
                }
            } else {
                Intrinsics.checkNotNull(o)
            }
            if (label <= 1) {
                s = value as SessionInfo
                this.flow = v
                this.result = r
                this.state = s
                this.label = 2
                value = b.fetchContext(this)
                if (value === suspended) {
                    return suspended
                }
            }
            if (label <= 2) {
                val ui1 = value as UserContext
                // The local hour, 0 to 23, goes into the snapshot; a fetch at 14:30 passes 14.
                val get = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                t = SessionSnapshot(ui1, r, this.service as PlayItem, get, s)
                u = SectionTracker(5)
                this.flow = v
                // The request id and session are already in the snapshot, so their slots are
                // cleared. Config and request now carry what label 3 restores.
                this.result = null
                this.state = null
                this.config = t
                this.request = u
                this.label = 3
                if (applyPrompt(x1, ue, t, u, this) === suspended) {
                    return suspended
                }
            }
            val ue1 = this.service as PlayItem
            // Section tasks start only after applyPrompt has returned. Each is handed to
            // CoroutineLauncher with the scope v, and this body returns Unit without waiting on
            // them.
            for (ni in t.sections() as List<PromptSection>) {
                val p1 = SectionTask(t, ni, x1, ue1, u, v, null)
                CoroutineLauncher.launchCoroutine(v, null, p1, 3)
            }
            return Unit
        } catch (e: Exception) {
            // Cancellation is rethrown so that it propagates; every other exception is absorbed
            // here.
            if (e is CancellationException) {
                throw e
            }
            // A failure is shown only if the item is still the current one; a failure for an item
            // that is no longer current changes nothing.
            if (x1.currentItem == ue) {
                x1.loadFailed = true
                x1.refresh()
            }
            return Unit
        }
    }

    companion object {
        /**
         * Suspends while PromptFetch runs on the controller's dispatcher, then decides whether the
         * fetched prompt replaces the controller's last prompt.
         */
        @JvmStatic
        fun applyPrompt(
            controller: SaveController,
            item: PlayItem,
            snapshot: SessionSnapshot,
            tracker: SectionTracker,
            continuation: ContinuationBase
        ): Any? {
            var o = controller
            var p = item
            val frame: UpsellContinuation
            // A frame whose label has the sign bit set is reused after that bit is cleared; any
            // other continuation gets a fresh frame wrapping it.
            if (continuation is UpsellContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                frame = continuation
            } else {
                frame = UpsellContinuation(continuation)
            }
            var result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                p = frame.item
                o = frame.controller
                Intrinsics.checkNotNull(result)
            } else {
                Intrinsics.checkNotNull(result)
                // A prompt for an item that is no longer current is dropped before any fetch.
                if (o.currentItem != p) {
                    return Unit
                }
                val m = o.dispatcher
                val ds1 = PromptFetch(snapshot, tracker, null, 8)
                frame.controller = o
                frame.item = p
                frame.label = 1
                result = Coroutines.launchCoroutine(m, ds1, frame)
                val m1 = COROUTINE_SUSPENDED
                if (result === m1) {
                    return m1
                }
            }
            val pa = result as UpsellPrompt
            // The current item is checked again after the fetch, because it may have changed while
            // the fetch ran.
            if (o.currentItem == p) {
                val pa1 = o.lastPrompt
                // An eligible last prompt is only replaced by another eligible one. Example: if
                // the last prompt is eligible and the new one is not, nothing changes and no
                // refresh happens. If the last prompt is null or not eligible, the new one is
                // always taken.
                if (pa1 == null || !pa1.eligible || pa.eligible) {
                    val a1 = pa.section
                    val pa3 = o.lastPrompt
                    // k is true when the new prompt's section equals the last one's; a null last
                    // prompt compares against null.
                    val k = a1 == (if (pa3 != null) pa3.section else null)
                    if (pa.eligible) {
                        val pa4 = o.lastPrompt
                        // Reserve the upsell only when it was not already eligible before.
                        if (pa4 == null || !pa4.eligible) {
                            // The current reserved flag goes to the native reserve call as a byte,
                            // 1 or 0. The byte it returns replaces the flag, with nonzero meaning
                            // reserved.
                            val i = if (o.upsellReserved) 1 else 0
                            val status = UniffiRustCallStatus()
                            val reserved = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_upsell_reserve(
                                i.toByte(),
                                PromptConverter.lower(pa), status
                            )
                            // checkCallStatus inspects the status that the native call filled in;
                            // if it throws, upsellReserved and lastPrompt stay unchanged.
                            checkCallStatus(CallErrorHandler, status)
                            o.upsellReserved = reserved.toInt() != 0
                            val s = SectionFormatter.format(pa.sections)
                            val b = pa.offer
                            // A missing offer or refusal is logged as none.
                            val s2 = if (b != null) b.id else "none"
                            val s1 = pa.refusal?.name ?: "none"
                            Log.i("NowPlaying", "upsell: prompt_sections=$s shown=$s2 refused=$s1")
                        }
                    }
                    o.lastPrompt = pa
                    // Only a change of section selects the new section in the host and reloads the
                    // controller; the refresh below runs either way.
                    if (!k) {
                        o.host.sectionState.select(a1)
                        SaveController.reload(o, null, null, false, 7)
                    }
                    o.refresh()
                    return Unit
                }
            }
            return Unit
        }
    }
}
