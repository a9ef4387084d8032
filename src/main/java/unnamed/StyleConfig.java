/*
 * Holds one lazy-list measure pass as a snapshot of final fields. The constructor copies its
 * eighteen arguments one to one into the eighteen fields. Nothing in this class computes, checks
 * or changes a value afterwards, so each field keeps exactly what the measuring code passed in.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * What one measure pass of a lazy list gives (DefaultStyles.DEFAULT_CONFIG is the pass of an empty
 * list): the first visible item and its scroll offset, whether it can scroll further, the scroll
 * consumed, the measured size, the visible items and the viewport's offsets.
 */
public final class StyleConfig {
    /**
     * Typed as Object, so any item type is accepted without a check.
     */
    public final Object firstVisibleItem;
    public final int firstVisibleItemScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final MeasureResult measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope coroutineScope;
    public final ScalePair density;
    /**
     * Kept as the single long value the caller passes, without unpacking it.
     */
    public final long childConstraints;
    public final int beforeContentPadding;
    /**
     * Raw List stored by reference. The constructor does not copy it, so later changes to the
     * caller's list show through this field.
     */
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final Orientation orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    /**
     * Takes its parameters in the same order as the fields above, so a caller has to match
     * eighteen positional arguments. Several neighbouring ones share a type: viewportStartOffset
     * and viewportEndOffset are both int, so swapping them still compiles.
     */
    public StyleConfig(Object firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollForward, float consumedScroll,
            MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope, ScalePair density,
            long childConstraints, int beforeContentPadding, List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset,
            int totalItemsCount, Orientation orientation, int afterContentPadding, int mainAxisItemSpacing) {
        // No argument is validated. A null list, negative offsets or a zero totalItemsCount are
        // all stored as given.
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.childConstraints = childConstraints;
        this.beforeContentPadding = beforeContentPadding;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }
}
