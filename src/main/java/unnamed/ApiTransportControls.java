package unnamed;

import android.media.session.MediaController;

/**
 * The session's transport controls as handed to a ResultCallback on API 29 and above (DispatchRunnable case 12).
 */
public final class ApiTransportControls {
    public final MediaController.TransportControls controls;

    public ApiTransportControls(MediaController.TransportControls controls) {
        this.controls = controls;
    }
}
