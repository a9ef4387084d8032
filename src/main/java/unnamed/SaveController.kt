package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the save state whose error SuspendingTask case 3 shows as a message; StateUpdateCollector
 * kind 2 clears the shown error again.
 */
class SaveController {
    @JvmField val uiState: MutableStateFlow<Any?> = MutableStateFlow(SaveState(null))
}
