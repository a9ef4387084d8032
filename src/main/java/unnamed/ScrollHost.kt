package unnamed

import androidx.compose.foundation.ScrollState

/**
 * A scrolling container: its scroll state, which SuspendingTask 18 follows and SuspendAction 28
 * scrolls with user-input priority.
 */
class ScrollHost(@JvmField val target: ScrollState)
