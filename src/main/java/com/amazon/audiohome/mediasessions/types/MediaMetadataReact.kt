/*
 * Builds the React-facing snapshot of a media session from a MediaSessionData record.
 * Converter.from reads the session's MediaMetadataCompat and prefers Alexa-specific keys, falling
 * back to standard MediaMetadataCompat keys where a standard equivalent exists. Parsing of
 * creators, provider, background and art lists is handed to the helpers on those types, and
 * controls come from ControlState. The injected JsonUtil is passed only to the helpers that parse
 * JSON-encoded metadata strings.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.MediaMetadataCompat
import com.amazon.audiohome.react.utils.JsonUtil

data class MediaMetadataReact(
  val audioItemId: String?,
  val playbackSourceId: String?,
  val playerInfo: PlayerInfo?,
  val name: String?,
  val creators: List<Creator>,
  val originCollection: String?,
  val playingCollection: String?,
  val mediaCategory: String?,
  val contentFormatType: String?,
  val provider: Provider,
  val art: List<Image>,
  val background: Background,
  val durationMillis: Long,
  val controls: Map<Control, ControlState>,
  val playRequestorId: String?,
  val playRequestorType: String?,
) {
  class Converter(
    private val jsonUtil: JsonUtil,
  ) {
    /**
     * Returns null when the session has no metadata yet; otherwise builds a full object, with
     * string fields left null wherever their key is absent.
     */
    fun from(sessionData: MediaSessionData): MediaMetadataReact? {
      val metadata = sessionData.metadata ?: return null

      val playRequestorId =
        metadata.getString("com.amazon.alexa.metadata.PLAY_REQUESTOR_ID")
      val playRequestorType =
        metadata.getString("com.amazon.alexa.metadata.PLAY_REQUESTOR_TYPE")

      // Prefer the Alexa art list, then the single album art URI, else no art
      val images =
        Image.listFrom(
          jsonUtil,
          metadata.getString("com.amazon.alexa.metadata.ALBUM_ART_URI_LIST"),
        ) ?: metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
          ?.let { listOf(Image(it)) }
          ?: listOf()

      // originCollection falls back to the album and playingCollection to the display subtitle
      // when the Alexa keys are missing. durationMillis is 0 when no duration is set, because
      // getLong returns 0 for an absent key. Controls are read from the whole session data, not
      // only from its metadata.
      return MediaMetadataReact(
        audioItemId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
        playbackSourceId = metadata.getString("com.amazon.alexa.externalmediaplayer.metadata.PLAYBACK_SOURCE_ID"),
        playerInfo = PlayerInfo.fromPackageName(sessionData.packageName),
        name = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
        creators = Creator.listFrom(jsonUtil, metadata),
        originCollection = metadata.getString("com.amazon.alexa.metadata.ORIGIN_COLLECTION")
          ?: metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
        playingCollection = metadata.getString("com.amazon.alexa.metadata.PLAYING_COLLECTION")
          ?: metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE),
        mediaCategory = metadata.getString("com.amazon.alexa.metadata.MEDIA_CATEGORY"),
        contentFormatType = metadata.getString("com.amazon.alexa.metadata.CONTENT_FORMAT_TYPE"),
        provider = Provider.from(metadata),
        art = images,
        background = Background.from(jsonUtil, metadata),
        durationMillis = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
        controls = ControlState.getTrackControls(sessionData),
        playRequestorId = playRequestorId,
        playRequestorType = playRequestorType
      )
    }
  }
}
