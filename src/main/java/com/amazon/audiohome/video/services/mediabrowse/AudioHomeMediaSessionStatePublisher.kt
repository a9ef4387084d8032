/*
 * Turns playback events into updates of a media session: a playback state (state code, position,
 * speed, timestamp, allowed actions and an extras bundle), track metadata, shuffle and repeat
 * modes, and whether the session is active. onPlaybackEvent is the single entry point; each event
 * branch picks a state code and calls updateMediaMetadata and/or updatePlaybackState, which read
 * everything else from the event's snapshot. The only state kept between events is
 * hasStartedPlayback, which decides whether a buffering event is published. clearMediaSession
 * resets the session outside the event flow and leaves it inactive until a prepare or start event
 * reactivates it.
 */
package com.amazon.audiohome.video.services.mediabrowse

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.util.Log

import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.events.PlaybackSnapshot
import com.amazon.audiohome.video.services.events.RepeatMode
import com.amazon.audiohome.video.services.events.SupportedOperation
import com.amazon.audiohome.video.services.pqm.model.ArtSourceInternal
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal

import org.json.JSONArray
import org.json.JSONObject

/**
 * Publishes [PlaybackEvent]s to the [MediaSessionCompat] as playback state and
 * metadata, including the EMP (external media player) `Bundle` extras.
 *
 * Implements [PlaybackEventListener].
 */
internal class AudioHomeMediaSessionStatePublisher(
    private val mediaSession: MediaSessionCompat,
) : PlaybackEventListener {
    /**
     * True from PlaybackStarted until a stop, error, track end, queue end, idle timeout,
     * PlaybackPrepared or clearMediaSession; while it is true, isBuffering=true events are
     * dropped, so a stall mid-playback leaves the session showing its last playing or paused
     * state.
     */
    private var hasStartedPlayback = false

    override fun onPlaybackEvent(event: PlaybackEvent) {
        // Every branch publishes from this one snapshot, so position, speed, actions and extras
        // describe the moment of the event.
        val snapshot = event.snapshot

        when (event) {
            is PlaybackEvent.PlaybackPrepared -> {
                Log.i(TAG, "Event: PlaybackPrepared pos=${snapshot.positionMs}")
                // The session is activated before anything is published, and the flag is cleared
                // so buffering before the first start is still reported.
                mediaSession.isActive = true
                hasStartedPlayback = false
                // A prepared item is reported as paused: loaded but not playing.
                updatePlaybackState(STATE_PAUSED, snapshot)
                updateMediaMetadata(snapshot)
            }

            is PlaybackEvent.PlaybackStarted -> {
                Log.i(TAG, "Event: PlaybackStarted pos=${snapshot.positionMs}")
                hasStartedPlayback = true
                mediaSession.isActive = true
                // Metadata is set before the PLAYING state, so a controller that reacts to the
                // state change already sees the new track.
                updateMediaMetadata(snapshot)
                updatePlaybackState(STATE_PLAYING, snapshot)
            }

            is PlaybackEvent.PlaybackPaused -> {
                Log.i(TAG, "Event: PlaybackPaused pos=${snapshot.positionMs}")
                // Only the state changes here; metadata and active flag stay as they were.
                updatePlaybackState(STATE_PAUSED, snapshot)
            }

            is PlaybackEvent.PlaybackStopped -> {
                Log.i(TAG, "Event: PlaybackStopped")
                hasStartedPlayback = false
                updatePlaybackState(STATE_STOPPED, snapshot)
                // Deactivation comes after STOPPED is published, so the last state the session
                // carries is the stopped one.
                mediaSession.isActive = false
            }

            is PlaybackEvent.SeekCompleted -> {
                Log.i(TAG, "Event: SeekCompleted pos=${snapshot.positionMs}")
                // A seek does not change play/pause; the state is taken from snapshot.isPlaying
                // and only position and timestamp really move.
                updatePlaybackState(resolvePlayingOrPausedState(snapshot), snapshot)
            }

            is PlaybackEvent.SpeedChanged -> {
                Log.i(
                    TAG,
                    "Event: SpeedChanged speed=${snapshot.speed} pos=${snapshot.positionMs} " +
                        "range=${snapshot.playbackSpeedRange}",
                )
                updatePlaybackState(resolvePlayingOrPausedState(snapshot), snapshot)
            }

            is PlaybackEvent.BufferingChanged -> {
                // Only publish STATE_BUFFERING during initial startup, not mid-playback.
                if (event.isBuffering && hasStartedPlayback) {
                    Log.i(TAG, "Event: BufferingChanged isBuffering=true (mid-playback, not published)")
                    return
                }
                val mappedState = if (event.isBuffering) STATE_BUFFERING else resolvePlayingOrPausedState(snapshot)
                Log.i(TAG, "Event: BufferingChanged isBuffering=${event.isBuffering}")
                updatePlaybackState(mappedState, snapshot)
            }

            is PlaybackEvent.PlaybackError -> {
                Log.e(TAG, "Event: PlaybackError code=${event.errorCode} msg=${event.message}")
                // The error state is built here instead of through updatePlaybackState because it
                // needs setErrorMessage; as a result shuffle and repeat modes are not re-synced on
                // this path and the session stays active.
                hasStartedPlayback = false
                val state = PlaybackStateCompat.Builder()
                    .setState(
                        STATE_ERROR,
                        snapshot.positionMs,
                        snapshot.speed,
                        SystemClock.elapsedRealtime(),
                    )
                    .setActions(mapSupportedActions(snapshot.supportedOperations))
                    .setErrorMessage(event.errorCode, event.message)
                    .setExtras(buildEmpExtras(snapshot))
                    .build()
                // The position and speed from the snapshot are kept, so a controller still shows
                // where playback failed.
                mediaSession.setPlaybackState(state)
            }

            is PlaybackEvent.TrackChanged -> {
                Log.i(TAG, "Event: TrackChanged")
                // Metadata first, then the state, matching the order used on PlaybackStarted.
                updateMediaMetadata(snapshot)
                updatePlaybackState(resolvePlayingOrPausedState(snapshot), snapshot)
            }

            is PlaybackEvent.PlayModeChanged -> {
                Log.i(TAG, "Event: PlayModeChanged shuffle=${snapshot.shuffle} repeat=${snapshot.repeat}")
                updatePlaybackState(resolvePlayingOrPausedState(snapshot), snapshot)
            }

            is PlaybackEvent.TrackEnded -> {
                Log.i(TAG, "Event: TrackEnded")
                hasStartedPlayback = false
                // Unlike PlaybackStopped and QueueEnded, this leaves the session active and keeps
                // the current metadata.
                updatePlaybackState(STATE_STOPPED, snapshot)
            }

            is PlaybackEvent.QueueEnded -> {
                // Report STOPPED, then NONE to end the EMP playback session, and deactivate the session.
                Log.i(TAG, "Event: QueueEnded — ending the EMP playback session")
                hasStartedPlayback = false
                updatePlaybackState(STATE_STOPPED, snapshot)
                // Two states are published back to back; each call also rewrites shuffle and
                // repeat modes from the same snapshot.
                updatePlaybackState(STATE_NONE, snapshot)
                mediaSession.isActive = false
            }

            is PlaybackEvent.SurfaceModeChanged -> {
                // Nothing is published; the new surface mode only reaches COVER_ID at the next
                // updateMediaMetadata call.
                Log.i(TAG, "Event: SurfaceModeChanged surfaceMode=${snapshot.surfaceMode}")
                // Snapshot already contains surfaceMode and contentMimeType via PlaybackSnapshot
            }

            is PlaybackEvent.SessionIdleTimeout -> {
                // Idle teardown: report NONE to end the EMP playback session, then deactivate the session.
                Log.i(TAG, "Event: SessionIdleTimeout — ending the EMP playback session")
                hasStartedPlayback = false
                // Only NONE is published here, with no STOPPED before it as in QueueEnded.
                updatePlaybackState(STATE_NONE, snapshot)
                mediaSession.isActive = false
            }

            is PlaybackEvent.PlaybackStartInitiated -> {
                // No state change for this event.
            }
        }
    }

    /**
     * Used by every event that does not fix a state itself, so these events cannot move the
     * session into or out of buffering, stopped or error.
     */
    private fun resolvePlayingOrPausedState(snapshot: PlaybackSnapshot): Int =
        if (snapshot.isPlaying) STATE_PLAYING else STATE_PAUSED

    /**
     * Updates MediaMetadata on the MediaSession.
     */
    private fun updateMediaMetadata(snapshot: PlaybackSnapshot) {
        val metadata = snapshot.trackMetadata
        // With no metadata the previously published metadata is left on the session, not cleared.
        if (metadata == null) {
            Log.w(TAG, "No track metadata available, skipping metadata publish")
            return
        }

        // A missing duration is published as 0.
        val durationMs = metadata.durationMs ?: 0L
        // A fresh builder each call means any key a helper skips is absent from the new metadata,
        // not carried over from the previous track.
        val builder = MediaMetadataCompat.Builder()
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)

        snapshot.mediaId?.let {
            builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it)
        }

        // The track name fills both title and display title.
        builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, metadata.name)
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, metadata.name)

        // Each helper adds only the keys it has data for; the order does not matter because the
        // helpers write disjoint keys.
        publishCreators(builder, metadata)
        publishCollections(builder, metadata)
        publishArt(builder, metadata)
        publishProvider(builder, metadata)
        publishMediaCategory(builder, metadata)
        publishBackground(builder, metadata)
        // Runs unconditionally, so every metadata update carries a rating.
        publishUserRating(builder)
        publishContentFormatType(builder, snapshot)
        publishCoverId(builder, snapshot)
        publishTrackId(builder, snapshot)

        val mediaMetadata = builder.build()
        mediaSession.setMetadata(mediaMetadata)

        // Log the built metadata for debugging
        val title = metadata.name
        // These values are read back from the built metadata, so each is null exactly where its
        // publish helper skipped the key.
        val artist = metadata.creators?.firstOrNull()?.name
        val coverId = mediaMetadata.getString("com.amazon.alexa.externalmediaplayer.metadata.COVER_ID")
        val trackId = mediaMetadata.getString("com.amazon.alexa.externalmediaplayer.metadata.TRACK_ID")
        val contentType = mediaMetadata.getString("com.amazon.alexa.externalmediaplayer.metadata.CONTENT_TYPE")
        val surfaceMode = snapshot.surfaceMode
        Log.i(TAG, "Published metadata: title=$title, artist=$artist, coverId=$coverId, trackId=$trackId, contentType=$contentType, surfaceMode=$surfaceMode")
    }

    private fun publishTrackId(
        builder: MediaMetadataCompat.Builder,
        snapshot: PlaybackSnapshot,
    ) {
        // TRACK_ID repeats the media id; with no media id neither key is written.
        val mediaId = snapshot.mediaId ?: return
        builder.putString("com.amazon.alexa.externalmediaplayer.metadata.TRACK_ID", mediaId)
    }

    private fun publishCreators(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // A null or empty creator list writes nothing. Example: creators [A with no role, B with
        // role R] give artist and subtitle "A" and CREATORS
        // [{"role":"ARTIST","name":"A"},{"role":"R","name":"B"}].
        metadata.creators?.let { creators ->
            if (creators.isNotEmpty()) {
                val primaryArtist = creators.firstOrNull()?.name
                // If the first creator has no name, the artist keys are skipped while the CREATORS
                // list is still written.
                if (primaryArtist != null) {
                    builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, primaryArtist)
                    builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, primaryArtist)
                }

                val creatorsJson = JSONArray()
                creators.forEach { creator ->
                    creatorsJson.put(
                        JSONObject().apply {
                            // A creator with no role is labelled ARTIST in the list.
                            put("role", creator.role?.name ?: "ARTIST")
                            put("name", creator.name)
                        }
                    )
                }
                builder.putString("com.amazon.alexa.metadata.CREATORS", creatorsJson.toString())
            }
        }
    }

    private fun publishCollections(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // The origin collection doubles as the standard album field; the playing collection gets
        // only its own key.
        metadata.originCollection?.let { originCollection ->
            builder.putString("com.amazon.alexa.metadata.ORIGIN_COLLECTION", originCollection)
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, originCollection)
        }
        metadata.playingCollection?.let { playingCollection ->
            builder.putString("com.amazon.alexa.metadata.PLAYING_COLLECTION", playingCollection)
        }
    }

    private fun publishArt(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // The first image becomes the album art URI; the full list is added only for two or more
        // images, so a single image is published only through the album art key.
        if (metadata.art.isNotEmpty()) {
            val primaryArt = metadata.art.firstOrNull()
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, primaryArt?.url)

            if (metadata.art.size > 1) {
                builder.putString("com.amazon.alexa.metadata.ALBUM_ART_URI_LIST", artListToJson(metadata.art))
            }
        }
    }

    /** Serializes images to a JSON array of `url` / `height` / `width` objects. */
    private fun artListToJson(images: List<ArtSourceInternal>): String {
        val artListJson = JSONArray()
        images.forEach { artImage ->
            val artJson = JSONObject().apply {
                put("url", artImage.url)
                // Height and width are converted to Int, dropping any fraction, and are left out
                // of the object when null.
                artImage.height?.let { put("height", it.toInt()) }
                artImage.width?.let { put("width", it.toInt()) }
            }
            artListJson.put(artJson)
        }
        return artListJson.toString()
    }

    private fun publishProvider(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // The provider name fills both provider keys; only the first logo's URL is used, as the
        // display icon.
        metadata.provider?.let { provider ->
            provider.name?.let { providerName ->
                builder.putString("com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_NAME", providerName)
                builder.putString("com.amazon.alexa.externalmediaplayer.metadata.PROVIDER_DISPLAY_NAME", providerName)
            }
            provider.logo?.firstOrNull()?.url?.let { logoUrl ->
                builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, logoUrl)
            }
        }
    }

    private fun publishMediaCategory(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // The category enum's name is written to two keys; a category with no type writes neither.
        metadata.mediaCategory?.let { category ->
            category.type?.let { enumValue ->
                builder.putString("com.amazon.alexa.metadata.MEDIA_CATEGORY", enumValue.name)
                builder.putString("com.amazon.alexa.externalmediaplayer.metadata.CONTENT_TYPE", enumValue.name)
            }
        }
    }

    private fun publishBackground(
        builder: MediaMetadataCompat.Builder,
        metadata: TrackMetadataInternal,
    ) {
        // An empty or missing background list writes no key.
        metadata.background?.images?.let { bgImages ->
            if (bgImages.isNotEmpty()) {
                builder.putString("com.amazon.alexa.metadata.BACKGROUND_IMAGES_LIST", artListToJson(bgImages))
            }
        }
    }

    private fun publishUserRating(builder: MediaMetadataCompat.Builder) {
        // Publishes an unrated thumbs up/down user rating.
        val ratingStyle = RatingCompat.RATING_THUMB_UP_DOWN
        // Always unrated, so the published rating never reflects a rating the user set before.
        builder.putRating(MediaMetadataCompat.METADATA_KEY_USER_RATING, RatingCompat.newUnratedRating(ratingStyle))
    }

    private fun publishContentFormatType(
        builder: MediaMetadataCompat.Builder,
        snapshot: PlaybackSnapshot,
    ) {
        // Skipped when there is no content format type.
        snapshot.contentFormatType?.name?.let {
            builder.putString("com.amazon.alexa.metadata.CONTENT_FORMAT_TYPE", it)
        }
    }

    /**
     * Publishes COVER_ID to MediaMetadata in the "surfaceMode_mimeType" format.
     */
    private fun publishCoverId(
        builder: MediaMetadataCompat.Builder,
        snapshot: PlaybackSnapshot,
    ) {
        // Only publish when we have the mimeType — no coverId without it.
        val mimeType = snapshot.contentMimeType ?: return
        // Example: surface mode constant FOO with mime type video/mp4 gives FOO_video/mp4.
        val coverId = "${snapshot.surfaceMode.name}_$mimeType"
        builder.putString("com.amazon.alexa.externalmediaplayer.metadata.COVER_ID", coverId)
    }

    /**
     * Computes the available [PlaybackStateCompat] actions bitmask from the device's
     * supported operations.
     */
    private fun mapSupportedActions(operations: Set<SupportedOperation>): Long {
        // Starts at 0, so an empty set publishes no actions; each operation ORs in its bit, e.g.
        // {PLAY, PAUSE} gives ACTION_PLAY or ACTION_PAUSE. The when is an expression, so a new
        // SupportedOperation constant will not compile until it is mapped here.
        var actions = 0L
        operations.forEach { operation ->
            actions = actions or when (operation) {
                SupportedOperation.PLAY -> PlaybackStateCompat.ACTION_PLAY
                SupportedOperation.PAUSE -> PlaybackStateCompat.ACTION_PAUSE
                SupportedOperation.STOP -> PlaybackStateCompat.ACTION_STOP
                SupportedOperation.NEXT -> PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                SupportedOperation.PREVIOUS -> PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                SupportedOperation.SEEK -> PlaybackStateCompat.ACTION_SEEK_TO
                SupportedOperation.FAST_FORWARD -> PlaybackStateCompat.ACTION_FAST_FORWARD
                SupportedOperation.REWIND -> PlaybackStateCompat.ACTION_REWIND
                SupportedOperation.SHUFFLE -> PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE
                SupportedOperation.REPEAT -> PlaybackStateCompat.ACTION_SET_REPEAT_MODE
                SupportedOperation.SET_SPEED -> PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED
            }
        }
        return actions
    }

    /**
     * Builds the EMP-specific `Bundle` extras for the playback state.
     *
     * Keys populated:
     * - `com.amazon.alexa.externalmediaplayer.playbackSessionId`
     * - `com.amazon.alexa.externalmediaplayer.playbackSpeed` (Double, rounded to 2 decimals)
     * - `com.amazon.alexa.externalmediaplayer.playbackSpeedMin/Max/Step` (Double)
     */
    private fun buildEmpExtras(snapshot: PlaybackSnapshot): Bundle =
        Bundle().apply {
            // The session id is omitted when null, the speed is always written, and the three
            // range keys are written together or not at all.
            snapshot.playbackSessionId?.let {
                putString(EMP_PLAYBACK_SESSION_ID_KEY, it)
            }
            putDouble(EMP_PLAYBACK_SPEED_KEY, round2(snapshot.speed.toDouble()))
            snapshot.playbackSpeedRange?.let { range ->
                putDouble(EMP_PLAYBACK_SPEED_MIN_KEY, range.min)
                putDouble(EMP_PLAYBACK_SPEED_MAX_KEY, range.max)
                putDouble(EMP_PLAYBACK_SPEED_STEP_KEY, range.step)
            }
        }

    /** Rounds to 2 decimal places. */
    private fun round2(v: Double): Double = Math.rint(v * 100.0) / 100.0

    /**
     * Standard playback-state update for steady-state events.
     */
    private fun updatePlaybackState(
        state: Int,
        snapshot: PlaybackSnapshot,
    ) {
        // No custom actions.
        val customActions = emptyList<PlaybackStateCompat.CustomAction>()

        // The elapsedRealtime timestamp together with position and speed lets a controller
        // extrapolate the current position while playing.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setState(
                state,
                snapshot.positionMs,
                snapshot.speed,
                SystemClock.elapsedRealtime(),
            )
            .setActions(mapSupportedActions(snapshot.supportedOperations))
            .setExtras(buildEmpExtras(snapshot))
        customActions.forEach { stateBuilder.addCustomAction(it) }
        // The state is set before the modes; shuffle and repeat go through separate session calls,
        // not through this state object.
        mediaSession.setPlaybackState(stateBuilder.build())

        // Keep the session's shuffle/repeat modes in sync with the snapshot.
        updateShuffleAndRepeat(snapshot)
    }

    /**
     * Writes [snapshot.shuffle] and [snapshot.repeat] to the MediaSession via
     * setShuffleMode / setRepeatMode.
     */
    private fun updateShuffleAndRepeat(snapshot: PlaybackSnapshot) {
        // The boolean maps only to ALL or NONE.
        val shuffleMode = if (snapshot.shuffle) {
            PlaybackStateCompat.SHUFFLE_MODE_ALL
        } else {
            PlaybackStateCompat.SHUFFLE_MODE_NONE
        }
        mediaSession.setShuffleMode(shuffleMode)

        // Exhaustive when over RepeatMode, so a new mode must be mapped here before the code
        // compiles.
        val repeatMode = when (snapshot.repeat) {
            RepeatMode.ONE -> PlaybackStateCompat.REPEAT_MODE_ONE
            RepeatMode.ALL -> PlaybackStateCompat.REPEAT_MODE_ALL
            RepeatMode.OFF -> PlaybackStateCompat.REPEAT_MODE_NONE
        }
        mediaSession.setRepeatMode(repeatMode)
    }

    /**
     * Clears the metadata, publishes a buffering state with no actions and
     * deactivates the session.
     */
    fun clearMediaSession() {
        Log.i(TAG, "clearMediaSession: resetting session for new playback request")
        // Clearing the flag means the next isBuffering=true event is published rather than
        // dropped.
        hasStartedPlayback = false
        mediaSession.setMetadata(null)
        // This state carries no actions, extras or session id, position 0 and speed 1.0; shuffle
        // and repeat modes are left as they were.
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setState(STATE_BUFFERING, 0L, 1.0f)
                .build(),
        )
        // The session stays inactive until PlaybackPrepared or PlaybackStarted sets it active
        // again.
        mediaSession.isActive = false
    }

    companion object {
        private const val TAG = "AudioHomeMBS"

        // Keys of the EMP extras bundle.
        private const val EMP_PLAYBACK_SESSION_ID_KEY = "com.amazon.alexa.externalmediaplayer.playbackSessionId"
        /**
         * The speed keys hold Doubles written by buildEmpExtras; the session id key holds a
         * String.
         */
        private const val EMP_PLAYBACK_SPEED_KEY = "com.amazon.alexa.externalmediaplayer.playbackSpeed"
        private const val EMP_PLAYBACK_SPEED_MIN_KEY = "com.amazon.alexa.externalmediaplayer.playbackSpeedMin"
        private const val EMP_PLAYBACK_SPEED_MAX_KEY = "com.amazon.alexa.externalmediaplayer.playbackSpeedMax"
        private const val EMP_PLAYBACK_SPEED_STEP_KEY = "com.amazon.alexa.externalmediaplayer.playbackSpeedStep"
    }
}
