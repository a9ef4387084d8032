package unnamed;

import com.amazon.audiohome.player.EmpService;

/**
 * The playback service as its helpers reach it, to start, promote or stop it.
 */
public final class ServiceHandle {
    public final EmpService service;

    public ServiceHandle(EmpService service) {
        this.service = service;
    }
}
