package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The id of the item the mini player resumes, null until one is chosen.
 */
public final class SettingsRepository {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
