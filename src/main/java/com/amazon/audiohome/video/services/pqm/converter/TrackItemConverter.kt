/*
 * Converts the PQM client SDK's Track, whose fields are all nullable, into the internal
 * TrackItemInternal model. toInternal is the only public entry point. It first rejects tracks that
 * lack a usable stream URL, then builds the stream, metadata and controls sections through the
 * private mappers below. Those mappers turn loose SDK strings into internal enums
 * case-insensitively, replace absent text with empty strings and pick fixed defaults for absent
 * controls. The object keeps no state, so its calls need no particular order.
 */
package com.amazon.audiohome.video.services.pqm.converter

import android.util.Log

import com.amazon.audiohome.video.services.pqm.model.ArtSourceInternal
import com.amazon.audiohome.video.services.pqm.model.BackgroundInternal
import com.amazon.audiohome.video.services.pqm.model.ContentFormatInternal
import com.amazon.audiohome.video.services.pqm.model.ContentFormatType
import com.amazon.audiohome.video.services.pqm.model.ControlTypeInternal
import com.amazon.audiohome.video.services.pqm.model.CreatorInternal
import com.amazon.audiohome.video.services.pqm.model.HttpHeaderInternal
import com.amazon.audiohome.video.services.pqm.model.HttpHeadersInternal
import com.amazon.audiohome.video.services.pqm.model.InterruptedBehaviorInternal
import com.amazon.audiohome.video.services.pqm.model.MediaCategoryInternal
import com.amazon.audiohome.video.services.pqm.model.PlayerControlsInternal
import com.amazon.audiohome.video.services.pqm.model.ProviderInternal
import com.amazon.audiohome.video.services.pqm.model.StreamInfoInternal
import com.amazon.audiohome.video.services.pqm.model.TrackItemInternal
import com.amazon.audiohome.video.services.pqm.model.TrackMetadataInternal
import com.amazon.audiohome.video.services.pqm.model.enums.CreatorTypeInternal
import com.amazon.audiohome.video.services.pqm.model.enums.MediaCategoryTypeInternal

import com.amazon.audiohome.pqm.client.ArtSource
import com.amazon.audiohome.pqm.client.ControlAction
import com.amazon.audiohome.pqm.client.HttpHeaders
import com.amazon.audiohome.pqm.client.PlayerControls
import com.amazon.audiohome.pqm.client.Track

/**
 * Converter for SDK types to internal types.
 *
 * Converts SDK response DTOs to internal domain models.
 */
object TrackItemConverter {

    // ==================== Main Conversion Entry Point ====================

    /**
     * Converts SDK [Track] to internal [TrackItemInternal].
     * Returns `null` if the track has no playable stream URL.
     */
    fun toInternal(sdk: Track): TrackItemInternal? {
        // trackId is read before the URL check so the warning below can name it, printing null
        // when the SDK sent none.
        val trackId = sdk.trackId
        // A missing stream, or a present stream whose URL is null or blank, is
        // skipped with a null result.
        val stream = sdk.stream
        // Reading url into a local lets the isNullOrBlank check smart-cast it to a non-null
        // String, which StreamInfoInternal needs below.
        val url = stream?.url
        if (stream == null || url.isNullOrBlank()) {
            Log.w("TrackItemConverter", "PQM returned track without stream URL (trackId=$trackId)")
            return null
        }
        // This check runs after the URL check, so a track with no URL returns null even when its
        // metadata, trackId, queue or index is missing. Once the URL is present, each of these
        // must be non-null or the conversion throws.
        val metadata = sdk.metadata!!
        // validUntil, both offsets, originCollection, playingCollection and durationInMilliseconds
        // are passed by position, so they must stay in the constructor's parameter order; drm is
        // always left null here.
        return TrackItemInternal(
            trackId = trackId!!,
            playQueueId = sdk.playQueueId!!,
            trackIndex = sdk.trackIndex!!,
            stream = StreamInfoInternal(
                url = url,
                stream.validUntil,
                stream.offsetInMilliseconds,
                stream.endOffsetInMilliseconds,
                interruptedBehavior = stream.interruptedBehavior?.let(::mapInterruptedBehavior) ?: InterruptedBehaviorInternal.PAUSE,
                httpHeaders = stream.httpHeaders?.let(::mapHttpHeaders),
                drm = null,
                contentFormat = stream.contentFormat?.let {
                    // Any format string other than VIDEO, in any letter case, becomes AUDIO. An
                    // absent contentFormat leaves the field null rather than defaulting to audio.
                    ContentFormatInternal(type = mapContentFormatType(it))
                }
            ),
            metadata = TrackMetadataInternal(
                name = metadata.title ?: "",
                creators = metadata.creators?.map { creator ->
                    CreatorInternal(
                        name = creator.name ?: "",
                        role = creator.role?.let(::mapCreatorRole),
                    )
                },
                metadata.originCollection,
                metadata.playingCollection,
                mediaCategory = metadata.mediaCategory?.let(::mapMediaCategory),
                art = metadata.artSources?.map(::mapArtSource) ?: emptyList(),
                background = metadata.background?.let { bg ->
                    BackgroundInternal(images = bg.map(::mapArtSource))
                },
                provider = metadata.provider?.let {
                    // The SDK provider carries only a name here; the logo is always null.
                    ProviderInternal(name = it, logo = null)
                },
                sdk.durationInMilliseconds,
            ),
            controls = mapControls(sdk.controls),
            playbackSessionId = sdk.playbackSessionId
        )
    }

    /**
     * The one size value fills both height and width, so every art image is treated as square. A
     * null URL becomes an empty string instead of dropping the entry.
     */
    private fun mapArtSource(source: ArtSource): ArtSourceInternal =
        ArtSourceInternal(url = source.url ?: "", height = source.size, width = source.size)

    private fun mapControls(controls: PlayerControls?): PlayerControlsInternal {
        // With no controls block at all, previous, next and seek are all reported as enabled, and
        // the optional controls are not passed.
        if (controls == null) {
            return PlayerControlsInternal(
                previous = ControlTypeInternal.Action(true),
                next = ControlTypeInternal.Action(true),
                seek = ControlTypeInternal.Action(true)
            )
        }

        // Once a block is present, the three basic actions go through mapAction, so a missing
        // previous, next or seek becomes disabled rather than enabled.
        return PlayerControlsInternal(
            previous = mapAction(controls.previous),
            next = mapAction(controls.next),
            seek = mapAction(controls.seek),
            repeat = controls.repeat?.let {
                // Repeat becomes a selection with an empty list of values. An absent selected
                // value reads as OFF and an absent supported flag as false.
                ControlTypeInternal.Selection(
                    supported = it.supported ?: false,
                    supportedValues = emptyList(),
                    currentValue = it.selected ?: "OFF",
                )
            },
            shuffle = controls.shuffle?.let {
                // A shuffle entry with missing flags is treated as unsupported and switched off.
                ControlTypeInternal.Toggle(
                    supported = it.supported ?: false,
                    state = it.enabled ?: false
                )
            },
            thumbsUp = null,
            thumbsDown = null,
            playbackSpeed = controls.playbackSpeed?.let {
                // Only the supported flag is taken from the SDK. The range is fixed at 0.5 to 3.0,
                // with no current value and no increment.
                ControlTypeInternal.Range(
                    supported = it.supported ?: false,
                    min = 0.5,
                    max = 3.0,
                    current = null,
                    increment = null
                )
            }
        )
    }

    /**
     * A null action is disabled. An action with a flag uses it; a null flag counts as enabled.
     */
    private fun mapAction(action: ControlAction?): ControlTypeInternal.Action {
        if (action == null) {
            return ControlTypeInternal.Action(supported = false)
        }
        return ControlTypeInternal.Action(supported = action.enabled ?: true)
    }

    private fun mapMediaCategory(value: String): MediaCategoryInternal? {
        // The value is uppercased before matching, so music and Music both map to MUSIC. A value
        // not listed, such as VIDEO, yields null.
        val type = when (value.uppercase()) {
            "MUSIC" -> MediaCategoryTypeInternal.MUSIC
            "AD" -> MediaCategoryTypeInternal.AD
            "BOOK" -> MediaCategoryTypeInternal.BOOK
            "RADIO" -> MediaCategoryTypeInternal.RADIO
            "PODCAST" -> MediaCategoryTypeInternal.PODCAST
            "CUSTOM" -> MediaCategoryTypeInternal.CUSTOM
            "AMBIENT_SOUND" -> MediaCategoryTypeInternal.AMBIENT_SOUND
            "CUSTOM_STATION" -> MediaCategoryTypeInternal.CUSTOM_STATION
            else -> null
        }
        // A null type gives a null category, so the mediaCategory field in toInternal stays null
        // for unknown strings as well as absent ones.
        return (type?.let { MediaCategoryInternal(it) })
    }

    private fun mapCreatorRole(role: String): CreatorTypeInternal? {
        // Matching ignores letter case, so narrator and Narrator both map to NARRATOR.
        return when (role.uppercase()) {
            "ARTIST" -> CreatorTypeInternal.ARTIST
            "AUTHOR" -> CreatorTypeInternal.AUTHOR
            "NARRATOR" -> CreatorTypeInternal.NARRATOR
            else -> null // Unknown roles map to null
        }
    }

    private fun mapContentFormatType(value: String): ContentFormatType {
        return when (value.uppercase()) {
            "VIDEO" -> ContentFormatType.VIDEO
            else -> ContentFormatType.AUDIO
        }
    }

    /**
     * Each of the four header groups is mapped on its own, and a null group stays null. An entry
     * missing its name or value keeps its place with an empty string; toPlayerItem later reads
     * only the all group.
     */
    private fun mapHttpHeaders(sdk: HttpHeaders): HttpHeadersInternal {
        return HttpHeadersInternal(
            key = sdk.key?.map { HttpHeaderInternal(it.name ?: "", it.value ?: "") },
            manifest = sdk.manifest?.map { HttpHeaderInternal(it.name ?: "", it.value ?: "") },
            audioSegment = sdk.audioSegment?.map { HttpHeaderInternal(it.name ?: "", it.value ?: "") },
            all = sdk.all?.map { HttpHeaderInternal(it.name ?: "", it.value ?: "") }
        )
    }

    /**
     * Only ATTENUATE attenuates; every other value pauses, as does an absent behaviour upstream.
     */
    private fun mapInterruptedBehavior(sdk: String): InterruptedBehaviorInternal = when (sdk.uppercase()) {
        "ATTENUATE" -> InterruptedBehaviorInternal.ATTENUATE
        else -> InterruptedBehaviorInternal.PAUSE
    }
}
