/*
 * Relays stream events from an AudioTrack to the playback engine: data requests and tear-downs
 * wake the engine through its wakeup listener, and the end of presentation marks the output as
 * completed. Events from any track other than the owner's current output track are ignored.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.AudioTrack.StreamEventCallback;

public final class AudioTrackEventCallback extends StreamEventCallback {
    public final OffloadStreamCallbacks owner;

    public AudioTrackEventCallback(OffloadStreamCallbacks owner) {
        super();
        this.owner = owner;
    }

    /**
     * Wakes the engine only while resumeBar is non-null and the output is in offload playback. The
     * engine must be a PlaybackEngine or the cast throws ClassCastException, and a null listener
     * means nothing happens.
     */
    @Override
    public final void onDataRequest(AudioTrack track, int size) {
        OffloadStreamCallbacks owner = this.owner;
        if (track.equals(owner.output.track)) {
            AudioTrackOutput output = owner.output;
            ResumeBarState resumeBar = output.resumeBar;
            if (resumeBar != null && output.playingOffload) {
                WakeupListener wakeupListener = ((PlaybackEngine) resumeBar.engine).wakeupListener;
                if (wakeupListener != null) {
                    wakeupListener.onWakeup();
                }
            }
        }
    }

    /**
     * Same checks and wakeup as onDataRequest.
     */
    @Override
    public final void onTearDown(AudioTrack track) {
        OffloadStreamCallbacks owner = this.owner;
        if (track.equals(owner.output.track)) {
            AudioTrackOutput output = owner.output;
            ResumeBarState resumeBar = output.resumeBar;
            if (resumeBar != null && output.playingOffload) {
                WakeupListener wakeupListener = ((PlaybackEngine) resumeBar.engine).wakeupListener;
                if (wakeupListener != null) {
                    wakeupListener.onWakeup();
                }
            }
        }
    }

    /**
     * Sets completionReceived without looking at resumeBar or the offload state.
     */
    @Override
    public final void onPresentationEnded(AudioTrack track) {
        OffloadStreamCallbacks owner = this.owner;
        if (!track.equals(owner.output.track)) {
            return;
        }
        owner.output.completionReceived = true;
    }
}
