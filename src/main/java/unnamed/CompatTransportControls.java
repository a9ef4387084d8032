package unnamed;

import android.media.session.MediaController;

/**
 * The session's transport controls as handed to a ResultCallback below API 29 (DispatchRunnable case 12).
 */
public final class CompatTransportControls {
    public final MediaController.TransportControls controls;

    public CompatTransportControls(MediaController.TransportControls controls) {
        this.controls = controls;
    }
}
