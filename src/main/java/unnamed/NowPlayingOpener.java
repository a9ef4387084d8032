package unnamed;

import com.amazon.audiohome.player.EmpService;

/**
 * Opens the app's Now Playing screen from the playback service, for the session's activity and for
 * the external player's requests.
 */
public final class NowPlayingOpener {
    public final EmpService service;

    public NowPlayingOpener(EmpService service) {
        this.service = service;
    }
}
