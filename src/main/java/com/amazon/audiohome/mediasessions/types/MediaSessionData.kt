/*
 * Holds mutable state for one media session: whether it is alive, its package, its latest metadata
 * and playback state, and its shuffle, repeat and rating settings.
 */
package com.amazon.audiohome.mediasessions.types

import android.media.Rating
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

data class MediaSessionData(
  var alive: Boolean = true,
  var packageName: String = "",
  var metadata: MediaMetadataCompat? = null,
  var playbackState: PlaybackStateCompat? = null,
  var shuffleMode: Int = 0,
  var repeatMode: Int = PlaybackStateCompat.REPEAT_MODE_NONE,
  var ratingType: Int = Rating.RATING_NONE,
)
