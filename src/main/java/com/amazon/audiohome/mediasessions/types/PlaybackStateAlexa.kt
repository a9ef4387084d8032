/*
 * Holds the string key for an Alexa external media player playback session ID.
 */
package com.amazon.audiohome.mediasessions.types

object PlaybackStateAlexa {
  const val PLAYBACK_SESSION_ID = "com.amazon.alexa.externalmediaplayer.playbackSessionId"
}
