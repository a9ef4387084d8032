package unnamed;

import android.media.session.MediaSession;

import com.amazon.audiohome.player.EmpService;

/**
 * Supplies the framework media session of one EmpService; subclasses say how it is made.
 */
public abstract class BaseMediaSessionProvider {
    public final EmpService service;

    public BaseMediaSessionProvider(EmpService service) {
        this.service = service;
    }

    public abstract MediaSession createMediaSession(EmpService service);
}
