/*
 * Builds a complete TrackItemInternal almost entirely from constants: one video stream URL, fixed
 * track metadata with two square artwork sizes, and a small set of enabled player controls. The
 * token passed in changes only the holder and session identifiers. The object keeps no state
 * between calls, so each call returns a fresh item built the same way.
 */
package com.amazon.audiohome.video.services.pqm.util

import com.amazon.audiohome.video.services.pqm.model.ArtSourceInternal
import com.amazon.audiohome.video.services.pqm.model.ContentFormatInternal
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.CreatorInternal
import com.amazon.audiohome.video.services.pqm.model.InterruptedBehaviorInternal
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal
import com.amazon.audiohome.video.services.pqm.model.ProviderInternal
import com.amazon.audiohome.video.services.pqm.model.StreamInfoInternal
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal
import com.amazon.audiohome.video.services.pqm.model.enums.CreatorTypeInternal

/**
 * Encapsulates the "Take It Easy" fallback track metadata and stream config.
 */
object FallbackTrackItemFactory {

    /**
     * This stream address is used for every item the factory creates and never depends on the
     * token.
     */
    private const val FALLBACK_STREAM_URL =
        "https://video.gamma.art19.com/episodes/c51cae05-b65b-460c-80b7-4d6414033f36.m3u8"

    /**
     * The identifiers are derived from token.hashCode(), so the same token always gives the same
     * holder and sessionId. Different tokens can share a hash and so get identical ids, and a
     * negative hash produces ids such as fallback--42. The queue name and index 0 are the same on
     * every call.
     */
    fun create(token: String): TrackItemInternal {
        // One enabled action shared by all enabled controls
        val action = ControlTypeInternal.Action(isEnabled = true)
        // Only play, pinFavorite and addToPlaylist reference the shared action, and the other
        // controls are null. Interruptions pause playback, and no DRM token or offsets are set. A
        // targetDurationMs of 212000 works out to 3 minutes 32 seconds.
        return TrackItemInternal(
            holder = "fallback-${token.hashCode()}",
            queue = "fallback-queue",
            index = 0,
            streamInfo = StreamInfoInternal(
                streamURL = FALLBACK_STREAM_URL,
                drmToken = null,
                expiry = 0L,
                expiryBehavior = null,
                interruptedBehavior = InterruptedBehaviorInternal.PAUSE,
                startOffsetMs = null,
                endOffsetMs = null,
                contentFormat = ContentFormatInternal(contentFormatType = ContentFormatType.VIDEO)
            ),
            trackMetadata = TrackMetadataInternal(
                title = "Take It Easy (2013 Remaster)",
                creators = listOf(CreatorInternal(name = "Eagles", type = CreatorTypeInternal.ARTIST)),
                subTitle = "Eagles (2013 Remaster)",
                album = "Eagles (2013 Remaster)",
                lyricsUrl = null,
                artSources = listOf(
                    ArtSourceInternal(
                        asset = "https://m.media-amazon.com/images/I/91bfmDSAmvL._UL256_.jpg",
                        width = 256,
                        height = 256
                    ),
                    ArtSourceInternal(
                        asset = "https://m.media-amazon.com/images/I/91bfmDSAmvL._UL600_.jpg",
                        width = 600,
                        height = 600
                    )
                ),
                expiryBehavior = null,
                provider = ProviderInternal(name = "Amazon Music", iconUrl = null),
                targetDurationMs = 212000L
            ),
            playerControls = PlayerControlsInternal(
                pinFavorite = action,
                addToPlaylist = action,
                setSleepTimer = null,
                backward = null,
                forward = null,
                like = null,
                play = action,
                removeFromPlaylist = null
            ),
            sessionId = "fallback-session-${token.hashCode()}"
        )
    }
}
