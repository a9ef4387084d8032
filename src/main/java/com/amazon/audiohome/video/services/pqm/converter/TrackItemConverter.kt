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

import l2.D_2
import l2.f_2
import l2.o_2
import l2.p_2
import l2.u_2

/**
 * Converter for SDK types to internal types.
 *
 * Converts SDK response DTOs to internal domain models.
 */
object TrackItemConverter {

    // ==================== Main Conversion Entry Point ====================

    /**
     * Converts SDK [D_2] to internal [TrackItemInternal].
     * Returns `null` if the track has no playable stream URL.
     */
    fun toInternal(sdk: D_2): TrackItemInternal? {
        val trackId = sdk.e
        // A missing stream throws here. Only a present stream whose URL is null or blank is
        // skipped with a null result.
        val stream = sdk.d!!
        val url = stream.f
        if (url.isNullOrBlank()) {
            Log.w("TrackItemConverter", "PQM returned track without stream URL (trackId=$trackId)")
            return null
        }
        // This check runs after the URL check, so a track with no URL returns null even when its
        // metadata, trackId, type or duration is missing. Once the URL is present, each of these
        // must be non-null or the conversion throws.
        val metadata = sdk.b!!
        return TrackItemInternal(
            trackId = trackId!!,
            type = sdk.c!!,
            durationInMilliseconds = sdk.f!!,
            stream = StreamInfoInternal(
                url = url,
                stream.g,
                stream.e,
                stream.b,
                interruptedBehavior = stream.d?.let(::mapInterruptedBehavior) ?: InterruptedBehaviorInternal.PAUSE,
                httpHeaders = stream.c?.let(::mapHttpHeaders),
                cdmData = null,
                attributes = stream.a?.let { attrs ->
                    ContentFormatInternal(
                        type = attrs.a?.a()?.let(::mapContentFormatType) ?: ContentFormatType.AUDIO,
                        reason = null, // no reason provided as part of attributes
                    )
                }
            ),
            metadata = TrackMetadataInternal(
                title = metadata.f ?: "",
                creators = metadata.c?.map { creator ->
                    CreatorInternal(
                        name = creator.a ?: "",
                        role = creator.b?.a()?.let(::mapCreatorRole),
                    )
                },
                metadata.g,
                indexInPlaylist = null,
                mediaCategory = metadata.e?.a?.a()?.let(::mapMediaCategory),
                artSources = metadata.a?.map { source ->
                    ArtSourceInternal(
                        url = source.b ?: "",
                        squareEdgeDimension = source.a,
                        accessibilityText = source.c
                    )
                } ?: emptyList(),
                background = metadata.b?.let { bg ->
                    BackgroundInternal(
                        artSources = bg.a?.map { src ->
                            ArtSourceInternal(
                                url = src.b ?: "",
                                squareEdgeDimension = src.a,
                                accessibilityText = src.c
                            )
                        }
                    )
                },
                provider = metadata.h?.let {
                    // The SDK provider carries only a name here; badgeImage is always null.
                    ProviderInternal(
                        name = it.a ?: "",
                        badgeImage = null
                    )
                },
                metadata.d,
            ),
            controls = mapControls(sdk.a),
            actionMetadata = sdk.c
        )
    }

    private fun mapControls(controls: u_2?): PlayerControlsInternal {
        // When the whole controls object is absent, previous, next and seek are enabled. When only
        // one of them is absent, mapAction disables it.
        if (controls == null) {
            return PlayerControlsInternal(
                previous = ControlTypeInternal.Action(true),
                next = ControlTypeInternal.Action(true),
                seek = ControlTypeInternal.Action(true)
            )
        }

        // thumbsUp and thumbsDown are always null. Repeat gets no options, and its selection falls
        // back to "OFF" when the SDK gives none.
        return PlayerControlsInternal(
            previous = mapAction(controls.c),
            next = mapAction(controls.a),
            seek = mapAction(controls.e),
            repeat = controls.d?.a?.let {
                ControlTypeInternal.Selection(
                    supported = it.b ?: false,
                    options = emptyList(),
                    selected = it.a ?: "OFF",
                )
            },
            shuffle = controls.f?.a?.let {
                ControlTypeInternal.Toggle(
                    supported = it.b ?: false,
                    isEnabled = it.a ?: false
                )
            },
            thumbsUp = null,
            thumbsDown = null,
            playbackSpeed = controls.b?.a?.let {
                // Only the supported flag comes from the SDK. The bounds are fixed at 0.5 to 3.0,
                // with no default or step.
                ControlTypeInternal.Range(
                    supported = it.a ?: false,
                    min = 0.5,
                    max = 3.0,
                    default = null,
                    step = null
                )
            }
        )
    }

    /**
     * A null action is disabled. An f_2.a_2 with a value uses its flag, and a null flag counts as
     * false. Any other subtype, or an f_2.a_2 with a null value, is enabled.
     */
    private fun mapAction(action: f_2?): ControlTypeInternal.Action {
        if (action == null) {
            return ControlTypeInternal.Action(isEnabled = false)
        }
        val value = (action as? f_2.a_2)?.a
        value?.let {
            return ControlTypeInternal.Action(
                isEnabled = (value.a ?: false),
            )
        }
        return ControlTypeInternal.Action(isEnabled = true)
    }

    private fun mapMediaCategory(value: String): MediaCategoryInternal? {
        // Matching ignores case, so "music" maps to MUSIC. Unknown values give no category at all.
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
        return (type?.let { MediaCategoryInternal(it) })
    }

    private fun mapCreatorRole(role: String): CreatorTypeInternal? {
        // Matching ignores case; unknown roles leave the creator without a role.
        return when (role.uppercase()) {
            "ARTIST" -> CreatorTypeInternal.ARTIST
            "AUTHOR" -> CreatorTypeInternal.AUTHOR
            "NARRATOR" -> CreatorTypeInternal.NARRATOR
            else -> null // Unknown roles map to null
        }
    }

    private fun mapContentFormatType(value: String): ContentFormatType {
        // Matching ignores case. Every value except "VIDEO", including unknown ones, is treated as
        // audio.
        return when (value.uppercase()) {
            "VIDEO" -> ContentFormatType.VIDEO
            else -> ContentFormatType.AUDIO
        }
    }

    private fun mapHttpHeaders(sdk: o_2): HttpHeadersInternal {
        // Entries are kept even when incomplete: a missing name or value becomes an empty string.
        // Example: {name=null, value="x"} becomes ("", "x").
        return HttpHeadersInternal(
            precondition = sdk.c?.map { HttpHeaderInternal(it.a ?: "", it.b ?: "") },
            head = sdk.d?.map { HttpHeaderInternal(it.a ?: "", it.b ?: "") },
            get = sdk.b?.map { HttpHeaderInternal(it.a ?: "", it.b ?: "") },
            post = sdk.a?.map { HttpHeaderInternal(it.a ?: "", it.b ?: "") }
        )
    }

    /**
     * Only p_2.a_2 attenuates; every other subtype pauses, as does an absent behaviour upstream.
     */
    private fun mapInterruptedBehavior(sdk: p_2): InterruptedBehaviorInternal = when (sdk) {
        is p_2.a_2 -> InterruptedBehaviorInternal.ATTENUATE
        else -> InterruptedBehaviorInternal.PAUSE
    }
}
