package unnamed

import android.util.Log
import com.amazon.audiohome.core.OnTrackResultConverter
import com.amazon.audiohome.core.PlayQueue
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.TrackInfoConverter2
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.RustBuffer
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackQueueRepository(
    @JvmField val handle: PlayQueue,
    @JvmField val clientFactory: UpNextController,
    val trackSource: DcpHttpClient,
    val prefsCache: MediaPlayerController,
    @JvmField val scope: CoroutineScope,
    private val cacheDir: (TrackInfo) -> Unit,
    private val cacheCor: (EnumValue) -> Unit,
    private val prefsCore: Function1<*, *>,
    val downloads: (TrackInfo) -> String?,
    val trackstreamState: CallTracer
) : PlaybackListener {
    /** Where restore hands the restored track (the service's playTrack). */
    @JvmField val indexListener: (TrackInfo) -> Unit = cacheDir

    suspend fun playTrack(
        info: TrackInfo,
        unspecified: Boolean
    ) {
        // A URL from downloads wins. Only a null result falls back to the getTrack lookup.
        var trackUrl = downloads.invoke(info) as String?
        if (trackUrl == null) {
            trackUrl = trackstreamState.trace("getTrack") { trackSource.sendWithTokenRefresh(info.request).message }
        }
        val id = info.id
        val name = info.primaryText
        val queue = this.handle
        val cleanable = queue.cleaner
        val counter = queue.callCounter
        // the counter keeps the native handle alive while a call is running
        while (true) {
            val count = counter.get()
            // A zero count means the queue object is destroyed. Leaving the loop throws below.
            if (count == 0L) {
                break
            }
            // Refuses to increment past Long.MAX_VALUE.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(PlayQueue::class.java.simpleName + " call counter would overflow")
            }
            // compareAndSet fails if another thread changed the counter in between, and the loop
            // then retries with a fresh count.
            if (counter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = queue.cloneHandle()
                    val handler = CallErrorHandler.INSTANCE
                    val status = UniffiRustCallStatus()
                    val lib = UniffiLib.INSTANCE
                    val encoder = Charsets.UTF_8.newEncoder()
                    // With REPORT, malformed input makes encode throw instead of being silently
                    // replaced.
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    val encoded = encoder.encode(CharBuffer.wrap(trackUrl))
                    // The buffer is sized to exactly the encoded byte count.
                    val buffer = RustBufferAllocator.allocRustBuffer(encoded.limit().toLong())
                    val target = buffer.asByteBuffer()!!
                    target.put(encoded)
                    val result = lib.uniffi_music_and_more_core_fn_method_empqueue_on_track(handle, id, buffer, status)
                    checkCallStatus(handler, status)
                    result
                } finally {
                    // When the count drops to zero and a cleaner exists, clean runs, so the handle
                    // is released only after no call is using it.
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean()
                    }
                }
                // The result is lifted after the counter has been released.
                when (val result = OnTrackResultConverter.INSTANCE.lift(value) as OnTrackResult) {
                    is QueueAdvanced -> {
                        val track = result.track
                        Log.i("AudioHomeEmp", "$name: index ${track.number}")
                        cacheDir.invoke(track)
                    }
                    is QueueExhausted -> {
                        // When unspecified is true, running out of tracks stops the queue and
                        // reports QUEUE_ENDED. Otherwise it is only logged.
                        if (unspecified) {
                            Log.i("AudioHomeEmp", "end of the queue")
                            queue.end()
                            cacheCor.invoke(EnumValue.QUEUE_ENDED)
                        } else {
                            Log.i("AudioHomeEmp", "no more tracks")
                        }
                    }
                    is QueueChanged -> {
                        // Nothing is played; the change is only logged.
                        Log.i("AudioHomeEmp", "$name: the queue changed meanwhile")
                    }
                }
                return
            }
        }
        throw IllegalStateException(PlayQueue::class.java.simpleName + " object has already been destroyed")
    }

    fun skip(reason: SkipDirection, playlist: Boolean) {
        val tag = "AudioHomeEmp"
        // A user skip while an earlier one is still active is dropped. Track-end skips always
        // launch.
        if (!playlist) {
            val job = this.skipJob
            if (job != null && job.isActive) {
                val msg = "skip $reason: one is in flight, this tap joins it"
                Log.i(tag, msg)
                return
            }
        }

        val suffix = if (playlist) " (track ended)" else ""
        val msg = "skip $reason$suffix"
        Log.i(tag, msg)

        // Only a player that plays (or whose track just ended) goes on playing: a skip from pause stays paused.
        val resume = prefsCache.player?.playWhenReady == true
        val job = scope.launch {
            // The core moves the queue: a track it holds plays at once, one it must fetch first
            // goes through playTrack. Next, a tap or a track's end alike, plays the row up next
            // shows first (its order after a move or a shuffle); Previous goes back in the queue.
            val moved = try {
                if (reason == SkipDirection.NEXT) clientFactory.skipNext(trackSource.fetchToken())
                else handle.skip(AdvanceReason.NEXT, false, trackSource.fetchToken())
            } catch (e: BaseErrorException) {
                // The queue could not move (no track after the last one): the session shows it.
                @Suppress("UNCHECKED_CAST")
                (prefsCore as (Throwable) -> Unit).invoke(e)
                return@launch
            }
            when (val result = moved) {
                is TrackState -> cacheDir.invoke(result.track)
                is InfoState -> playTrack(result.info, playlist)
            }
            // the track moved to plays once prepared (its prepare switched play-when-ready off)
            if (resume) prefsCache.resumeIfPrepared()
        }

        // Only user skips are recorded, so a track-end skip never makes a later tap get dropped.
        if (!playlist) {
            this.skipJob = job
        }
    }

    /**
     * A change of the play queue from the media session (loop mode, shuffle): the queue takes it
     * and gives the request that stores it in the cloud, which is sent as the call named; then the
     * up-next list follows the queue (a shuffle orders what comes next anew).
     */
    fun updatePlayQueue(change: Function1<Any?, Any?>, name: String): Job =
        scope.launch {
            val record = change.invoke(trackSource.fetchToken()) as TrackInfo
            trackstreamState.trace(name) { trackSource.sendWithTokenRefresh(record.request) }
            clientFactory.onEvent(null)
        }

    fun startQueue(request: String): TrackInfo {
        val queue = this.handle
        val cleanable = queue.cleaner
        val counter = queue.callCounter
        while (true) {
            val count = counter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(PlayQueue::class.java.simpleName + " call counter would overflow")
            }
            if (counter.compareAndSet(count, count + 1L)) {
                val value = try {
                    val handle = queue.cloneHandle()
                    // The core's errors come back typed (an unreadable token as ParseFailure),
                    // which the media session's play command catches.
                    val handler = BaseErrorException.errorHandler
                    val status = UniffiRustCallStatus()
                    val lib = UniffiLib.INSTANCE
                    val encoder = Charsets.UTF_8.newEncoder()
                    encoder.onMalformedInput(CodingErrorAction.REPORT)
                    val encoded = encoder.encode(CharBuffer.wrap(request))
                    val buffer = RustBufferAllocator.allocRustBuffer(encoded.limit().toLong())
                    val target = buffer.asByteBuffer()!!
                    target.put(encoded)
                    val result = lib.uniffi_music_and_more_core_fn_method_empqueue_start(handle, buffer, status)
                    checkCallStatus(handler, status)
                    result
                } finally {
                    if (counter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean()
                    }
                }
                // Lifted after the counter has been released, as in playTrack.
                return TrackInfoConverter2.INSTANCE.lift(value) as TrackInfo
            }
        }
        throw IllegalStateException(PlayQueue::class.java.simpleName + " object has already been destroyed")
    }

    override fun onEvent(event: EnumValue) {
        // Dispatches on the ordinal. 13 takes the same skip path as a track ending, and unlisted
        // events are ignored.
        when (event.ordinal) {
            1 -> CoroutineLauncher.launchCoroutine(scope, null, WorkerContinuation(this, null, 1), 3)

        13 -> this.skip(SkipDirection.NEXT, true)
        else -> {}
        }
    }

    private var skipJob: Job? = null

    var trackCache = CompletableDeferred<Unit>().apply { complete(Unit) }
}
