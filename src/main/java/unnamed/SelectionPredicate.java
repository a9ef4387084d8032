/*
 * Layout block taking a layout scope, a measurable and a constraint holder. It creates a placeable
 * from the constraint value and reports the placeable's size. In lookahead, when the predicate
 * rejects the flow's current state, the size is zero instead. In every case the placeable is
 * handed over in a PlaceableBlock.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionPredicate extends Lambda implements Function3 {
    public final Function1 predicate;
    public final PlaybackFlow playbackFlow;

    public SelectionPredicate(Function1 predicate, PlaybackFlow playbackFlow) {
        super(3);
        this.predicate = predicate;
        this.playbackFlow = playbackFlow;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        LayoutFactory layout = (LayoutFactory) o1;
        MeasuredPlaceable placeable = ((Transform) o2).createEntry(((BoundsHolder) o3).value);

        long packed;
        // In lookahead the size collapses to zero when the predicate rejects the current state.
        if (layout.isLookahead()) {
            Object value = playbackFlow.state.getValue();
            Boolean matches = (Boolean) predicate.invoke(value);
            if (!matches) {
                packed = 0L;
            } else {
                // Width goes in the high 32 bits and height in the low 32, and both are unpacked
                // below: width 300 and height 200 come back as 300 and 200, while a rejection
                // gives 0 by 0.
                packed = (((long) placeable.width) << 32)
                        | (((long) placeable.height) & 0xFFFFFFFFL);
            }
        } else {
            packed = (((long) placeable.width) << 32)
                    | (((long) placeable.height) & 0xFFFFFFFFL);
        }

        int width = (int) (packed >> 32);
        int height = (int) (packed & 0xFFFFFFFFL);

        return layout.createDefault(width, height, ContentAlignment.DEFAULT, new PlaceableBlock(placeable, 0));
    }
}
