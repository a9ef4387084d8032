/*
 * Callback contract for media session changes: implementers hear about new playback state, a new
 * track, the end of playback, and a switch of the active MediaController, with a flag on whether
 * to keep the listener.
 */
package com.amazon.audiohome.mediasessions;

import android.media.session.MediaController;

import com.amazon.audiohome.mediasessions.types.NowPlayingInfo;
import com.amazon.audiohome.mediasessions.types.PlaybackStateInfo;

import org.jetbrains.annotations.NotNull;

public interface MediaSessionListener {

    void playbackStateChanged(@NotNull PlaybackStateInfo stateInfo);

    void trackChanged(@NotNull NowPlayingInfo nowPlayingInfo);

    void playbackEnded();

    void updateActiveMediaController(@NotNull MediaController controller, boolean shouldRetainListener);
}
