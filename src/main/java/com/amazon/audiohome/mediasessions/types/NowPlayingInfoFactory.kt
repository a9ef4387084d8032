/*
 * Builds a NowPlayingInfo from a session's metadata, its playback state and the package name of
 * the owning app. Metadata fields map onto text fields by key, and a missing key becomes null.
 * Nested playback state and package info come from two helper factories. The package factory is
 * built from the PackageManager unless one is passed in.
 */
package com.amazon.audiohome.mediasessions.types

import android.content.pm.PackageManager
import android.media.MediaMetadata
import android.media.session.PlaybackState

class NowPlayingInfoFactory(
        private val playbackStateInfoFactory: PlaybackStateInfoFactory,
        private val packageManager: PackageManager,
        private val packageInfoFactory: PackageInfoFactory = PackageInfoFactory(packageManager) // Internal PackageInfoFactory
) {
    /**
     * isPlaying goes only to the playback state factory; artist becomes subtitle1 and album
     * becomes subtitle2.
     */
    fun create(metadata: MediaMetadata, playbackState: PlaybackState, packageName: String, isPlaying: Boolean) =
            NowPlayingInfo(
                    title = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_TITLE),
                    subtitle1 = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_ARTIST),
                    subtitle2 = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_ALBUM),
                    albumArtUrl = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_ALBUM_ART_URI),
                    providerLogoUrl = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI),
                    mediaId = metadata.getStringOrNull(MediaMetadata.METADATA_KEY_MEDIA_ID),
                    playbackStateInfo = playbackStateInfoFactory.create(metadata, playbackState, isPlaying),
                    actions = Actions(playbackState.actions),
                    packageInfo = packageInfoFactory.create(packageName)
            )
}
