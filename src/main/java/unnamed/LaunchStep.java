package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One step of a tile launch, posted when the launch is asked for: the controller asks the core for
 * the next step of its pending launch. The launched id, the playback status then and the time of
 * the request go with it.
 */
public final class LaunchStep implements Function0 {
    public final TileLaunchController controller;
    public final String launchId;
    public final PlaybackStatus status;
    public final long requestedAt;

    public LaunchStep(TileLaunchController controller, String launchId, PlaybackStatus status, long requestedAt) {
        this.controller = controller;
        this.launchId = launchId;
        this.status = status;
        this.requestedAt = requestedAt;
    }

    @Override
    public final Object invoke() {
        controller.handleLaunchStep();
        return Unit.INSTANCE;
    }
}
