package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A valued command for the tracked media session, run on its transport controls. Kind 1 sets the
 * playback speed to value through the session's "setPlaybackSpeed" custom action (its "speed"
 * extra, as EmpMediaSessionCallback reads it).
 */
public final class ValueEvent implements Function1 {
    public final int kind;
    public final float value;

    public ValueEvent(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 1) {
            Bundle extras = new Bundle();
            extras.putDouble("speed", this.value);
            ((MediaControllerCompat.TransportControls) obj).sendCustomAction("setPlaybackSpeed", extras);
        }
        return Unit.INSTANCE;
    }
}
