package unnamed

/**
 * Reports to BI each tile of [row] inside its visible [range] (item indices, inclusive) as
 * appeared on [page]; indices past the row's items are skipped.
 */
class PublishRow(
    val reporter: FileCache,
    val page: HomePage,
    val row: RowItem,
    val range: IntRange,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (reporter.cache as ContentIndex).onItemVisible(FileCache.fetchBiPage(page), row, range)
    }
}
