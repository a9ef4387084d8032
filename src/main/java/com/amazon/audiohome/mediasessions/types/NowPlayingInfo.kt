/*
 * Holds a snapshot of what a media session is playing: text fields, playback state, supported
 * actions and source package. It flattens that snapshot into React Native maps. The caller
 * supplies every writable container, and toReactMap fills the outer map plus the nested ones
 * before returning the outer map.
 */
package com.amazon.audiohome.mediasessions.types

import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import java.util.Date

/**
 * lastUpdated defaults to the moment the object is built, and toReactMap writes neither it nor
 * mediaId.
 */
data class NowPlayingInfo(
        val title: String?,
        val subtitle1: String?,
        val subtitle2: String?,
        val albumArtUrl: String?,
        val providerLogoUrl: String?,
        val mediaId: String?,
        val playbackStateInfo: PlaybackStateInfo,
        val lastUpdated: Date = Date(),
        val actions: Actions,
        val packageInfo: PackageInfo
) {
    companion object {
        private const val TITLE_KEY = "title"
        private const val SUBTITLE_1_KEY = "subtitle1"
        private const val SUBTITLE_2_KEY = "subtitle2"
        private const val ALBUM_ART_URL_KEY = "albumArtUrl"
        private const val PROVIDER_LOGO_URL = "providerLogoUrl"
        private const val PACKAGE_INFO: String = "packageInfo"
        private const val POSITION_IN_MILLISECONDS = "positionInMilliseconds"
        private const val BUFFERED_POSITION_IN_MILLISECONDS = "bufferedPositionInMilliseconds"
        private const val DURATION_IN_MILLISECONDS = "durationInMilliseconds"
        private const val PLAYBACK_STATE = "playbackState"
        private const val DISPLAYABLE_PLAYBACK_STATE = "displayablePlaybackState"
        private const val ACTIONS = "actions"
    }

    /**
     * Null text fields are still written as explicit null entries, so the JavaScript side always
     * sees every text key.
     */
    fun toReactMap(map: WritableMap, actionArray: WritableArray, packageInfoMap: WritableMap, playbackStateInfoMap: WritableMap): WritableMap {
        map.putString(TITLE_KEY, title)
        map.putString(SUBTITLE_1_KEY, subtitle1)
        map.putString(SUBTITLE_2_KEY, subtitle2)
        map.putString(ALBUM_ART_URL_KEY, albumArtUrl)
        map.putString(PROVIDER_LOGO_URL, providerLogoUrl)
        // This key is a literal string rather than one of the companion constants, so renaming the
        // constants does not change it.
        map.putMap("playbackStateInfo", playbackStateInfo.toReactMap(playbackStateInfoMap))
        // actionArray receives one name per supported action, for example PAUSE and SKIP_TO_NEXT.
        map.putArray(ACTIONS, actions.toReactList(actionArray))
        map.putMap(PACKAGE_INFO, packageInfo.toReactMap(packageInfoMap))
        return map
    }
}
