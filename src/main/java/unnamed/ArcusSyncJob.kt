/*
 * ArcusSyncJob is a single suspend function object whose invoke runs one of thirteen bodies,
 * chosen by kind (0 to 11, plus a fallback). Each body casts receiver and arg to the types it
 * needs and always returns Unit. The bodies cover several jobs: a frame-timed entrance animation,
 * a save request that rolls back on failure, and remote-config startup. They also forward to other
 * coroutine blocks and flows, scale a fling, search, show a delayed prompt, and wait on a
 * Recomposer. In kind 2, cached configuration is applied before the profile fetch and the
 * per-client sync start.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.runtime.withFrameNanos
import com.amazon.audiohome.R
import com.amazon.audiohome.core.StringPairConverter3
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.animationDurationMillis
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.checkSaveResult
import com.amazon.audiohome.core.featureGatesFromJson
import com.amazon.audiohome.core.localeAllowlistFromJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation

/**
 * Several coroutine bodies sharing one class; [kind] selects the body,
 * [receiver] and [arg] are the values it works on.
 */
class ArcusSyncJob(
    val receiver: Any?,
    val arg: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Leaves receiver null, which suits only the bodies that read arg alone, such as kinds 3 and
     * 11.
     */
    constructor(arg: Any?, kind: Int) : this(null, arg, kind)

    /**
     * The form Java callers launch it in; the continuation is the one invoke is given.
     */
    constructor(receiver: Any?, arg: Any?, completion: Continuation<*>?, kind: Int) : this(receiver, arg, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Each kind trusts that receiver and arg have the types it casts them to; a mismatch
        // throws ClassCastException. Any kind outside 0 to 11 falls to the Recomposer branch.
        when (kind) {
            0 -> {
                // Suspends until the next frame, so the animation starts from a frame-clock tick.
                withFrameNanos { }
                val animator = receiver as Animatable<Float, AnimationVector1D>
                // The flag is set only after animateTo returns normally; if the animation is
                // cancelled, the flag keeps its old value.
                animator.animateTo(1f, tween(animationDurationMillis().toInt()))
                (arg as MutableState<Boolean>?)?.value = true
            }
            1 -> {
                val controller = receiver as NowPlayingViewModel
                try {
                    val request = arg as SaveTarget
                    // checkSaveResult inspects the reply's message and can throw, which sends
                    // control into the catch below.
                    val outcome = controller.client.sendRequest(BridgeFunction(28, request, controller) as Function1<Any?, Any?>)
                    checkSaveResult(outcome.message)
                } catch (e: Exception) {
                    // Rethrown so that coroutine cancellation is not logged or rolled back as a
                    // failed save.
                    if (e is CancellationException) throw e
                    Log.w("NowPlaying", "save failed: ${ThrowableText.describe(e)}")
                    // Loading is cleared only when the current state is a LoadedUiState.
                    val current = controller.currentState as? LoadedUiState
                    if (current != null) controller.setUiPlaybackState(LoadedUiState.withLoading(current, false))
                    // Bump the rollback token after a failed save.
                    controller.saveGeneration += 1L
                    controller.setLyricsState(RollbackToken(controller.saveGeneration))
                }
            }
            2 -> {
                val repository = receiver as ConfigRepository
                val arcus = repository.arcus
                // Apply the cached configuration of each section first.
                for (id in listOf("localeAllowlist", "featureGates")) {
                    val cached = runCatching {
                        val client = arcus.clients[id]
                        if (client != null) {
                            val payload = client.cachedConfiguration()
                            val json = try {
                                JSONObject(payload.json)
                            } catch (e: JSONException) {
                                throw IllegalStateException("The configuration is invalid.", e)
                            }
                            // Re-serialising the parsed object passes a re-encoded JSON string to
                            // the section parsers, not the raw payload.
                            json.toString()
                        } else {
                            null
                        }
                    }
                    cached.exceptionOrNull()?.let {
                        Log.w("Arcus", "$id: no cached value: ${it.javaClass.simpleName}")
                    }
                    val kept = cached.getOrNull()
                    if (kept != null) {
                        try {
                            if (id == "localeAllowlist") repository.localeAllowlist.set(localeAllowlistFromJson(kept))
                            else if (id == "featureGates") repository.featureGates.set(featureGatesFromJson(kept))
                            else Log.w("RemoteConfig", "unknown section $id")
                        } catch (e: BaseErrorException) {
                            // When a parser throws, that section keeps whatever value it held
                            // before.
                            Log.w("RemoteConfig", "$id: kept the last value: ${e.javaClass.simpleName}")
                        }
                    }
                }

                // This runs only after both cached sections were handled; an exception here leaves
                // invoke, so no client sync starts.
                val serves: ProfileSnapshot = (arg as ConfigFetcher).fetch()

                val status = UniffiRustCallStatus()
                val buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_arcus_attribute_names(status)
                // Throws through CallErrorHandler if the native call reported an error, before the
                // buffer is lifted.
                checkCallStatus(CallErrorHandler.INSTANCE, status)
                val names = StringPairConverter3.INSTANCE.lift(buffer) as ArcusAttributeNames
                // Keys come from the native attribute names and values come from the fetched
                // profile.
                val attrs = mapOf(
                    names.customerId to serves.customerId,
                    names.pfm to serves.profileId,
                )

                // This one callback object is handed to the sync request of every client.
                val dn = RemoteConfigSyncCallback(1)

                // Reading clients is guarded separately, so a failure here is only logged and the
                // method returns without syncing.
                val cacheState = runCatching { arcus.clients }
                cacheState.exceptionOrNull()?.let {
                    Log.w("Arcus", "no client: ${it.javaClass.simpleName}")
                }
                val clients = cacheState.getOrNull()
                if (clients != null) {
                    // One section can fail to start without blocking the others.
                    for ((id, client) in clients) {
                        runCatching {
                            val bindings = client.attributes
                            for ((key, value) in attrs) {
                                // Empty values are skipped, so an empty profileId leaves the
                                // client's existing binding for that key untouched.
                                if (value.isNotEmpty()) bindings.put(key, value)
                            }
                            val cv = ConfigSyncRequest(6, id, dn)
                            // Each client gets its own single-thread executor. shutdown lets the
                            // submitted task finish while refusing new ones, and invoke does not
                            // wait for the sync.
                            val service = Executors.newSingleThreadExecutor()
                            service.submit(DispatchRunnable(16, client, cv))
                            service.shutdown()
                        }.exceptionOrNull()?.let {
                            Log.w("Arcus", "$id: sync not started: ${it.javaClass.simpleName}")
                        }
                    }
                }
            }
            3 -> {
                (arg as suspend CoroutineScope.() -> Unit).invoke(input as CoroutineScope)
            }
            4 -> {
                // The screen state of the Now Playing view model, applied to the host on each change.
                val controller = receiver as NowPlayingViewModel
                (controller.state as SharedFlowDelegate).collect(AudioHomeCollector(arg as ServiceHost, 0) as FlowCollector<Any?>)
            }
            5 -> {
                val onEvent = receiver as ChatActions
                // When reverse is set, both axes are negated.
                val sign = if (onEvent.reverse) -1f else 1f
                val handler = (arg as FlingTarget).flingHandler
                // Both halves of the packed velocity are scaled by the sign.
                val packed = onEvent.velocity
                // The high 32 bits hold x and the low 32 bits hold y as float bits. For example,
                // with x = 2f, y = -3f and reverse set, the result is -2f and 3f.
                val x = Float.fromBits((packed shr 32).toInt()) * sign
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                // Masking y's bits prevents a negative int from sign-extending over the x half.
                val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                handler.fling(scaled, false)
            }
            6 -> {
                val searchPageViewModel = receiver as SearchPageViewModel
                searchPageViewModel.search(arg as String)
            }
            7 -> {
                val promptDelay = receiver as PromptDelay
                delay(promptDelay.millis)
                (arg as HomeViewModel).state.update { it.copy(showPrompt = true) }
            }
            8 -> {
                (receiver as AudioStreamer).prepare()
                (arg as PlaybackQueue).reload()
            }
            9 -> {
                val source = receiver as ProfileSource
                val previous = Ref.ObjectRef<Any?>()
                // The current id is read before collecting and kept in a mutable holder that is
                // shared with the collector.
                previous.element = source.store.state.value.currentId
                val store = source.store
                store.state.collect(StateHolderValue(6, previous, arg as MutableState<String>))
            }
            10 -> {
                val source = receiver as TimerSource
                // With nothing pending, the method returns at once and visibility is left
                // unchanged.
                if (source.pending.count() == 0) return Unit
                // If cancelled during this 1600 ms wait, visible is never cleared.
                delay(1600L)
                source.visible.value = false
            }
            11 -> {
                (arg as FlowCollector<Any?>).emit(input)
            }
            else -> {
                val source = receiver as Recomposer
                val view = arg as View
                try {
                    // join suspends until the Recomposer has finished. The finally block runs even
                    // on cancellation.
                    source.join()
                } finally {
                    // The tag is cleared only while the view still points at this Recomposer, so a
                    // newer composition context set on the view is kept.
                    if (view.compositionContext === source) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
            }
        }
        return Unit
    }
}
