/*
 * Lists the controls a request can name, each carrying PlaybackStateCompat action bits. PLAY and
 * PAUSE each also include ACTION_PLAY_PAUSE. The last four have a mask of 0, which sets no
 * standard action bit.
 */
package com.amazon.audiohome.mediasessions.types

import android.support.v4.media.session.PlaybackStateCompat

enum class Control(val actionMask: Long) {
    PLAY(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE),
    PAUSE(PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE),
    STOP(PlaybackStateCompat.ACTION_STOP),
    NEXT(PlaybackStateCompat.ACTION_SKIP_TO_NEXT),
    PREVIOUS(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS),
    SEEK(PlaybackStateCompat.ACTION_SEEK_TO),
    SHUFFLE(PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE),
    REPEAT(PlaybackStateCompat.ACTION_SET_REPEAT_MODE),
    PLAYBACK_SPEED(PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED),
    SET_RATING(PlaybackStateCompat.ACTION_SET_RATING),
    THUMB_UP_DOWN(0),
    DISMISS_ALARM(0),
    SNOOZE_ALARM(0),
    ALARM_TO_MUSIC(0);
}
