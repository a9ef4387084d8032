/*
 * Turns a ControlRequest into calls on a MediaControllerCompat, and separately pushes the
 * presenter's foreground state to the session. execute switches on the request's Control name and
 * parses the optional string value where a control needs one. It then either calls a standard
 * transport method or sends a custom action carrying a Bundle of keyed arguments. The executor
 * holds no state beyond its controller, so its methods can be called in any order. Factory builds
 * one executor per controller.
 */
package com.amazon.audiohome.mediasessions

import android.os.Bundle
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log

import com.amazon.audiohome.mediasessions.types.Control
import com.amazon.audiohome.mediasessions.types.ControlRequest
import com.amazon.audiohome.mediasessions.types.RepeatValue
import com.amazon.audiohome.mediasessions.types.ShuffleValue
import com.amazon.audiohome.mediasessions.types.ThumbUpDownValue

class ControlExecutor(
    private val mediaController: MediaControllerCompat,
) {

    /**
     * Handles one request. A missing value, an unparseable number, an unknown enum name or an
     * unsupported control throws out of here before the success log runs, so the caller gets the
     * exception instead of a log line.
     */
    fun execute(request: ControlRequest) {
        val mediaControllerClient = mediaController.transportControls
        val transportControls = mediaControllerClient
        with(request) {
            when (name) {
                Control.PLAY -> transportControls.play()
                Control.PAUSE -> transportControls.pause()
                Control.STOP -> transportControls.stop()
                Control.NEXT -> transportControls.skipToNext()
                Control.PREVIOUS -> transportControls.skipToPrevious()
                // SEEK parses the value as a decimal and truncates it toward zero, so "1500.9"
                // seeks to 1500. A non-numeric value throws NumberFormatException.
                Control.SEEK -> transportControls.seekTo(
                    (value ?: throw NullPointerException(UNEXPECTED_NULL + name)).toDouble().toLong()
                )
                // The value must exactly match a ShuffleValue constant name, or valueOf throws
                // IllegalArgumentException. The mode goes out as an int inside a custom action,
                // not through a transport method.
                Control.SHUFFLE -> ShuffleValue.valueOf(value ?: throw NullPointerException(UNEXPECTED_NULL + name)).let {
                    mediaControllerClient.sendCustomAction(
                        "android.support.v4.media.session.action.SET_SHUFFLE_MODE",
                        Bundle().also { bundle ->
                            bundle.putInt("android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE", it.shuffleMode)
                        },
                    )
                }
                // Works the same way as shuffle, using RepeatValue names and the repeat-mode
                // action and key.
                Control.REPEAT -> RepeatValue.valueOf(value ?: throw NullPointerException(UNEXPECTED_NULL + name)).let {
                    mediaControllerClient.sendCustomAction(
                        "android.support.v4.media.session.action.SET_REPEAT_MODE",
                        Bundle().also { bundle ->
                            bundle.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", it.repeatMode)
                        },
                    )
                }
                // The speed is parsed as a float, so "1.5" becomes 1.5f. A non-numeric value
                // throws NumberFormatException.
                Control.PLAYBACK_SPEED -> (value ?: throw NullPointerException(UNEXPECTED_NULL + name)).let {
                    mediaControllerClient.setPlaybackSpeed(it.toFloat())
                }
                // The when covers both ThumbUpDownValue constants, so it always yields a thumb
                // rating, which is then applied.
                Control.THUMB_UP_DOWN -> when (ThumbUpDownValue.valueOf(value ?: throw NullPointerException(UNEXPECTED_NULL + name))) {
                    ThumbUpDownValue.THUMB_UP -> RatingCompat.newThumbRating(true)
                    ThumbUpDownValue.THUMB_DOWN -> RatingCompat.newThumbRating(false)
                }.also { transportControls.setRating(it) }
                // Dismiss and snooze differ only in the type string sent under the alarm key. Both
                // then pause playback.
                Control.DISMISS_ALARM -> {
                    mediaControllerClient.sendCustomAction(
                        MUSIC_ALARM_ACTION,
                        Bundle().also { bundle ->
                            bundle.putString(MUSIC_ALARM_TYPE_KEY, DISMISS_TYPE)
                        },
                    )
                    transportControls.pause()
                }
                Control.SNOOZE_ALARM -> {
                    mediaControllerClient.sendCustomAction(
                        MUSIC_ALARM_ACTION,
                        Bundle().also { bundle ->
                            bundle.putString(MUSIC_ALARM_TYPE_KEY, SNOOZE_TYPE)
                        },
                    )
                    transportControls.pause()
                }
                Control.ALARM_TO_MUSIC -> {
                    // This override the previous snooze or dismiss
                    mediaControllerClient.sendCustomAction(
                        MUSIC_ALARM_ACTION,
                        Bundle().also { bundle ->
                            bundle.putString(MUSIC_ALARM_TYPE_KEY, DISMISS_TYPE)
                        },
                    )
                    // Unlike a plain dismiss, this resumes playback: pause is followed right away
                    // by play.
                    transportControls.pause()
                    transportControls.play()
                }
                else -> throw UnsupportedOperationException("control $name not [yet?] supported")
            }
        }.run {
            // Reached only when the chosen branch returned without throwing.
            Log.i(TAG, "Successfully executed control request $request")
        }
    }

    /**
     * Unlike execute, this catches any failure and logs it, so a failed metadata update never
     * reaches the caller.
     */
    fun updatePresenterState(playQueueId: String?, foreground: Boolean) {
        Log.i(TAG, "Updating presenter state to $foreground with playQueueId $playQueueId")
        try {
            mediaController.transportControls.sendCustomAction(
                "com.amazon.alexa.metadata.UPDATE_METADATA",
                Bundle().also { bundle ->
                    bundle.putString("com.amazon.alexa.metadata.PRESENTER_NAME", "AUDIO_HOME")
                    bundle.putBoolean("com.amazon.alexa.metadata.PRESENTER_STATE_FOREGROUND", foreground)
                    // The queue id key is added only when an id is given, so a null id is left out
                    // of the bundle entirely.
                    playQueueId?.let { bundle.putString("com.amazon.alexa.metadata.PRESENTER_PQID", it) }
                },
            )
        } catch (e: Exception) {
            Log.e(TAG, "Failed to update presenter state", e)
        }
    }

    /**
     * Builds a new executor for each controller it is given.
     */
    class Factory {
        fun create(mediaController: MediaControllerCompat): ControlExecutor {
            return ControlExecutor(mediaController)
        }
    }

    companion object {
        /**
         * Log tag shared by execute and updatePresenterState.
         */
        private const val TAG = "ActionExecutor"
        /**
         * Prefix of the message thrown when a value-taking control arrives without a value. The
         * control name is appended to it.
         */
        private const val UNEXPECTED_NULL = "Unexpected null value for "
        private const val MUSIC_ALARM_ACTION = "com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_ACTION"
        private const val MUSIC_ALARM_TYPE_KEY = "com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_TYPE"
        private const val SNOOZE_TYPE = "com.amazon.alexamediaplayer.musicalarms.SNOOZE_TYPE"
        private const val DISMISS_TYPE = "com.amazon.alexamediaplayer.musicalarms.DISMISS_TYPE"
    }
}
