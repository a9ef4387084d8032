package unnamed

/** How many rows of a section's page a row load keeps. */
data class RowPlan(val limit: Int) {
    /** The first [limit] of the parsed [rows]. */
    operator fun invoke(rows: List<*>): List<*> = rows.take(limit)
}
