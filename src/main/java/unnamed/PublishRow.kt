package unnamed

import com.amazon.audiohome.core.BiRowRecordConverter
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.DetailedRecordConverter
import com.amazon.audiohome.core.FiveStringRecordConverter
import com.amazon.audiohome.core.StringPairConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus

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
        val biPage = FileCache.fetchBiPage(page)
        val biRow = CoreBindingsKt.biRow(Row())
        val items = row.row.arrayList as List<*>
        for (index in range) {
            val item = items.getOrNull(index) as Item? ?: continue
            val tile = CoreBindingsKt.biTile(index, item, Row())
            val status = UniffiRustCallStatus()
            val event = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_carousel_item_appear(
                StringPairConverter.INSTANCE.lower(biPage),
                BiRowRecordConverter.INSTANCE.lower(biRow),
                FiveStringRecordConverter.INSTANCE.lower(tile),
                index,
                row.index,
                status,
            )
            checkCallStatus(CallErrorHandler.INSTANCE, status)
            (reporter.source as Scope).dispatchListener(DetailedRecordConverter.INSTANCE.lift(event) as BiEvent)
        }
    }
}
