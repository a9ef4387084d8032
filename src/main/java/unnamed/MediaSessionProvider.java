/*
 * Supplies the media session for an EmpService by delegating creation to ViewHelper; the base
 * class receives the same service.
 */
package unnamed;

import android.media.session.MediaSession;

import com.amazon.audiohome.player.EmpService;

public final class MediaSessionProvider extends BaseMediaSessionProvider {
    @Override
    public final MediaSession createMediaSession(EmpService service) {
        return ViewHelper.createMediaSession(service);
    }

    public MediaSessionProvider(EmpService service) {
        super(service);
    }
}
