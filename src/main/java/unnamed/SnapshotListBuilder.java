/*
 * Builds list content when invoked with a ListScope. It first adds one item keyed "current", whose
 * content is a ComposableLambda over scope, key and items. It then adds one item for each row in
 * the list read from itemsState, keyed by that row's trackIndex. Each row is rendered by a
 * ListItemContent that receives the list and every field of this builder, so rows share the same
 * selection, click handler and other state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SnapshotListBuilder implements Function1 {
    public final QueueState scope;
    public final Integer key;
    public final UpNextRowMetrics items;
    public final MutableValue itemsState;
    public final TextStyleFactory itemProvider;
    public final int count;
    public final MutableValue selectedState;
    public final Function2 clickHandler;
    public final FloatState density;
    public final FocusRequester layoutDirection;
    public final Function1 content;
    public final Theme parentBounds;

    public SnapshotListBuilder(QueueState scope, Integer num, UpNextRowMetrics items, MutableValue itemsState, TextStyleFactory itemProvider, int i,
                               MutableValue selectedState, Function2 clickHandler, FloatState density,
                               FocusRequester layoutDirection, Function1 content, Theme parentBounds) {
        this.scope = scope;
        this.key = num;
        this.items = items;
        this.itemsState = itemsState;
        this.itemProvider = itemProvider;
        this.count = i;
        this.selectedState = selectedState;
        this.clickHandler = clickHandler;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.content = content;
        this.parentBounds = parentBounds;
    }

    @Override
    public final Object invoke(Object obj) {
        final ListScope listScope = (ListScope) obj;

        listScope.getClass();
        final QueueState async = scope;
        final Integer num = key;
        final UpNextRowMetrics mpegFrameHeader = items;
        final ComposableLambda headerContent = new ComposableLambda(async, num, mpegFrameHeader, 2);
        ListScope.item(listScope, "current", ComposableLambdas.composableLambdaInstance(773319298, true, headerContent));
        final MutableValue snapshotState4 = itemsState;
        // Reads itemsState once; the item count and the list handed to the keys and the content
        // all come from this same list.
        final List list = (List) snapshotState4.getValue();
        // Rows are keyed by their track index.
        final Function2 probeFactory = (index, row) -> ((UpNextRow) row).trackIndex;
        // The number of items comes from this read of the list, so the count matches the rows that
        // the keys and content index into.
        final int i = list.size();
        final MultiCaseCallback mapCollectAction2 = new MultiCaseCallback(13, probeFactory, list);
        final List snapshotStateList = list;
        final Function1 typeLookup = TypeConverter.NUMBER_TO_NULL;
        final ListItemContent listItemContent = new ListItemContent((List) snapshotStateList, itemProvider, count, async, selectedState, snapshotState4, clickHandler, density, layoutDirection, num, mpegFrameHeader, content, parentBounds);
        listScope.items(i, mapCollectAction2, typeLookup, ComposableLambdas.composableLambdaInstance(2039820996, true, listItemContent));

        return Unit.INSTANCE;
    }
}
