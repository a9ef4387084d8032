// Stand-in for the PQM (play queue manager) cloud client library, which is not in the repo: the
// calls the video service makes (getTrack, updatePlayQueue), sent as JSON over HTTP to the PQM
// service named by the "audiohome.pqm.endpoint" setting (LocalPqmService on loopback here).
package com.amazon.audiohome.pqm.client

import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PqmClient(
    private val marketplaceId: String,
    private val tokenProvider: () -> String?,
    private val logger: (String) -> Unit,
) {
    private val gson = Gson()

    fun getTrack(request: GetTrackRequest): GetTrackResponse =
        post("getTrack", request, GetTrackResponse::class.java)

    fun updatePlayQueue(
        playQueueId: String,
        playbackSpeed: Float? = null,
        loopUpdate: LoopUpdate? = null,
        isShufflingEnabled: Boolean? = null,
        includeNextTrack: Boolean? = null,
    ): UpdatePlayQueueResponse = post(
        "updatePlayQueue",
        UpdatePlayQueueRequest(playQueueId, playbackSpeed, loopUpdate?.loopingMode, isShufflingEnabled, includeNextTrack),
        UpdatePlayQueueResponse::class.java,
    )

    private fun <T> post(operation: String, body: Any, type: Class<T>): T {
        val endpoint = System.getProperty(ENDPOINT_SETTING) ?: throw IOException("$ENDPOINT_SETTING is not set")
        val connection = URL("$endpoint/$operation").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("x-amzn-marketplace-id", marketplaceId)
            tokenProvider()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
            logger("$operation -> ${connection.responseCode}")
            if (connection.responseCode != 200) throw IOException("PQM $operation failed: HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { gson.fromJson(it, type) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val ENDPOINT_SETTING = "audiohome.pqm.endpoint"
    }
}

enum class Direction { NEXT, PREVIOUS }

enum class LoopingMode { NONE, ONE, ALL }

class GetTrackRequest(builder: Builder) {
    val playQueuePendingId: String? = builder.playQueuePendingId
    val sequenceIndex: Int = builder.sequenceIndex
    val trackDirection: Direction = builder.trackDirection
    val isPrefetchNext: Boolean = builder.isPrefetchNext

    class Builder {
        var playQueuePendingId: String? = null
        var sequenceIndex: Int = 0
        var trackDirection: Direction = Direction.NEXT
        var isPrefetchNext: Boolean = false
    }
}

class GetTrackResponse(val track: Track?, val isQueueFinished: Boolean?)

class LoopUpdate(builder: Builder) {
    val loopingMode: LoopingMode? = builder.loopingMode

    class Builder {
        var loopingMode: LoopingMode? = null
    }
}

class UpdatePlayQueueRequest(
    val playQueueId: String,
    val playbackSpeed: Float?,
    val loopingMode: LoopingMode?,
    val isShufflingEnabled: Boolean?,
    val includeNextTrack: Boolean?,
)

class UpdatePlayQueueResponse(val nextTrack: Track?, val isQueueFinished: Boolean?)

/** A track as the PQM service sends it. */
class Track(
    val trackId: String? = null,
    val playQueueId: String? = null,
    val trackIndex: Int? = null,
    val playbackSessionId: String? = null,
    val durationInMilliseconds: Long? = null,
    val stream: Stream? = null,
    val metadata: TrackMetadata? = null,
    val controls: PlayerControls? = null,
)

class Stream(
    val url: String? = null,
    val validUntil: String? = null,
    val offsetInMilliseconds: Long? = null,
    val endOffsetInMilliseconds: Long? = null,
    val interruptedBehavior: String? = null,
    val httpHeaders: HttpHeaders? = null,
    val contentFormat: String? = null,
)

class HttpHeaders(val key: List<HttpHeader>?, val manifest: List<HttpHeader>?, val audioSegment: List<HttpHeader>?, val all: List<HttpHeader>?)

class HttpHeader(val name: String?, val value: String?)

class TrackMetadata(
    val title: String? = null,
    val creators: List<Creator>? = null,
    val originCollection: String? = null,
    val playingCollection: String? = null,
    val mediaCategory: String? = null,
    val artSources: List<ArtSource>? = null,
    val background: List<ArtSource>? = null,
    val provider: String? = null,
)

class Creator(val name: String?, val role: String?)

class ArtSource(val url: String?, val size: Int?)

class PlayerControls(
    val previous: ControlAction? = null,
    val next: ControlAction? = null,
    val seek: ControlAction? = null,
    val repeat: ControlSelection? = null,
    val shuffle: ControlToggle? = null,
    val playbackSpeed: ControlToggle? = null,
)

class ControlAction(val enabled: Boolean?)

class ControlSelection(val supported: Boolean?, val selected: String?)

class ControlToggle(val supported: Boolean?, val enabled: Boolean?)
