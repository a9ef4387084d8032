package unnamed

import androidx.compose.foundation.ScrollState

/** The scrolling container whose anchors SuspendingTask 18 follows: its scroll state. */
class ScrollHost(@JvmField val state: ScrollState)
