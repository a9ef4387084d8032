package unnamed

/** How many items a row load asks the core for. */
data class RowPlan(val limit: Int)
