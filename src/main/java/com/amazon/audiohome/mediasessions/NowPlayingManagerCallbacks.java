/*
 * Callback contract for now-playing updates: a new track, a change in playback state, or the end
 * of playback.
 */
package com.amazon.audiohome.mediasessions;

import com.amazon.audiohome.mediasessions.types.NowPlayingInfo;
import com.amazon.audiohome.mediasessions.types.PlaybackStateInfo;

import org.jetbrains.annotations.NotNull;

public interface NowPlayingManagerCallbacks {

    void playbackEnded();

    void trackChanged(@NotNull NowPlayingInfo nowPlayingInfo);

    void playbackStateChanged(@NotNull PlaybackStateInfo playbackStateInfo);

}
