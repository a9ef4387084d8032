package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A music-alarm command for the tracked media session (kind 1), as the media sessions' control
 * executor sends it: the alarm action with its type (SNOOZE_TYPE or DISMISS_TYPE), then pause, and
 * play again when the alarm goes on to music.
 */
public final class AlarmEvent implements Function1 {
    public final int kind;
    public final String type;
    public final boolean thenPlay;

    public AlarmEvent(int kind, String type, boolean thenPlay) {
        this.kind = kind;
        this.type = type;
        this.thenPlay = thenPlay;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaControllerCompat.TransportControls controls = (MediaControllerCompat.TransportControls) obj;
        Bundle extras = new Bundle();
        extras.putString("com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_TYPE",
                "com.amazon.alexamediaplayer.musicalarms.".concat(this.type));
        controls.sendCustomAction("com.amazon.alexamediaplayer.musicalarms.MUSIC_ALARM_ACTION", extras);
        controls.pause();
        if (this.thenPlay) {
            controls.play();
        }
        return Unit.INSTANCE;
    }
}
