package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The host's listener for Alexa's dialog state (kind 1, handed to DialogStateTracker): while Alexa
 * is busy the Now Playing controller is held inactive, and it is active again once Alexa is idle,
 * unless the activity is stopped meanwhile (onStart activates it then).
 */
public final class ServiceHostCallback implements Function1 {
    public final int kind;
    public final ServiceHost host;

    public ServiceHostCallback(int kind, ServiceHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean busy = (Boolean) obj;
        NowPlayingViewModel viewModel = host.getViewModel();
        if (viewModel != null && !host.isPaused) {
            viewModel.setActive(!busy);
        }
        return Unit.INSTANCE;
    }
}
