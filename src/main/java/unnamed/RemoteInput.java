package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the app is driven by a remote's keys: a listed key press switches it on
 * (RemoteInputWindowCallback), and the screens read it through their composition local.
 */
public final class RemoteInput {
    public final MutableStateFlow active = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
