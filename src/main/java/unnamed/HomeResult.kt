package unnamed

import kotlinx.collections.immutable.ImmutableList

/** A home pass's result: the view, its rows, each section's load time, the rails, the header and the nav rail. */
class HomeResult(
    @JvmField val view: SessionState,
    @JvmField val payload: RowsPayload,
    @JvmField val timestampsBySection: Map<Any?, Any?>,
    @JvmField val rails: ImmutableList<Any?>,
    @JvmField val header: RailHeader,
    @JvmField val toolbar: RailState,
    @JvmField val session: DiffSession,
)
