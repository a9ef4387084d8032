/*
 * Measure-and-place block for the now-playing extension header, run as a subcompose layout. It
 * first measures the clock to learn its width. It asks the native core for header geometry only
 * when the grid, entries, tab count, clock width or clock rect has changed, and caches the result
 * in headerCache. From that geometry it subcomposes the back button, an optional track indicator
 * marking the open tab, one item per tab and the clock. Each is recorded with a pixel offset, and
 * all are placed in a layout that fills the maximum constraints.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FloatConverter;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SceneConverter;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class TabBarContent implements Function2 {
    public final TextStyleFactory metrics;
    public final NpUiState state;
    public final PairHolder headerCache;
    public final GridSpec gridSpec;
    public final Size2 entries;
    public final float clockRect;
    public final String backLabel;
    public final RequestContext actions;
    public final FocusRequester focusRef;

    public TabBarContent(TextStyleFactory metrics, NpUiState state, PairHolder headerCache, GridSpec gridSpec, Size2 entries, float clockRect, String backLabel, RequestContext actions, FocusRequester focusRef) {
        this.metrics = metrics;
        this.state = state;
        this.headerCache = headerCache;
        this.gridSpec = gridSpec;
        this.entries = entries;
        this.clockRect = clockRect;
        this.backLabel = backLabel;
        this.actions = actions;
        this.focusRef = focusRef;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Object[] keyParts = new Object[5];
        SubcomposeMeasureScope scope = (SubcomposeMeasureScope) obj;
        long constraints = ((Number) obj2).longValue();
        // Children are measured with no size limits. Their positions come from the header
        // geometry, not from the incoming constraints.
        long unbounded = Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY);
        Function2 clockContent = (c, changed) -> {
            NowPlayingComposablesKt.ClockText(true, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
        MeasuredPlaceable clock = ((Transform) CollectionsKt.first(scope.subcompose("clock", ComposableLambdas.composableLambdaInstance(-916998846, true, clockContent)))).createEntry(unbounded);
        TextStyleFactory metrics = this.metrics;
        AhDeviceClass unitConverter = metrics.unitConverter;
        // The clock's pixel width, converted to dp, is one of the header inputs, so a change in
        // clock width can trigger a new header computation.
        float clockWidth = unitConverter.pxToDp(clock.width);
        NpUiState state = this.state;
        ImmutableList tabs = state.extTabs;
        int tabCount = tabs.size();
        IntText tabCountKey = new IntText(tabCount);
        Float clockWidthBox = clockWidth;
        float clockRect = this.clockRect;
        Float clockRectBox = clockRect;
        GridSpec gridSpec = this.gridSpec;
        keyParts[0] = gridSpec;
        Size2 entries = this.entries;
        keyParts[1] = entries;
        keyParts[2] = tabCountKey;
        keyParts[3] = clockWidthBox;
        keyParts[4] = clockRectBox;
        // Boxed values in a List compare element by element with equals. The key therefore matches
        // when every input has the same value, even if it is not the same instance.
        List key = CollectionsKt.listOf(keyParts);
        PairHolder headerCache = this.headerCache;
        // the header layout is only recomputed when one of its inputs changed
        if (!key.equals(headerCache.first)) {
            Float clockWidthArg = clockWidth;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            RustBuffer.ByValue headerBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_extension_header_with(FfiRecordConverter.INSTANCE.lower(gridSpec),
                    Size2Converter.INSTANCE.lower(entries), 0.0F, tabCount, FloatConverter.INSTANCE.lower(clockWidthArg), clockRect, 0.0F,
                    uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            // Both parts of the cache are overwritten together: second holds the lifted header and
            // first holds the key it was built from.
            headerCache.second = (ExtHeader) SceneConverter.INSTANCE.lift(headerBuffer);
            headerCache.first = key;
        }
        ExtHeader extHeader = (ExtHeader) headerCache.second;
        List placements = new ArrayList();
        Rect2 backTarget = extHeader.backTarget;
        ArrayList tabSlots = extHeader.tabs;
        PixelRect backRect = NowPlayingKt.scaledRect(unitConverter, backTarget);
        PixelRect backFrameRect = NowPlayingKt.scaledRect(unitConverter, extHeader.back);
        // The corner radius is a quarter of the back frame's height, converted to dp by dividing
        // by density. For example, 80 px at density 2 gives 10.
        CornerShape cornerShape = ShapeDefaults.fromRadius(backFrameRect.getHeight() * 0.25F / metrics.density);
        long backColor = ColorUtils.fromArgb(-14601912);
        PayloadB backStyle = NowPlayingKt.createItemLayout(metrics, backRect, backFrameRect, cornerShape, new Color(backColor));
        RequestContext actions = this.actions;
        BackAtContent backAtContent = new BackAtContent(this.backLabel, backStyle, actions);
        MeasuredPlaceable backAt = ((Transform) CollectionsKt.first(scope.subcompose("back-at", ComposableLambdas.composableLambdaInstance(1410713414, true, backAtContent)))).createEntry(unbounded);
        int backLeft = backRect.left;
        int backTop = backRect.top;
        // Offsets pack x into the high 32 bits and y into the low 32. For example, left 100 and
        // top 20 give (100 << 32) | 20.
        PackedOffset backOffset = new PackedOffset(backTop & 0xffffffffL | (long) backLeft << 32);
        placements.add(new kotlin.Pair(backAt, backOffset));
        Rect2 trackTarget = extHeader.track;
        if (trackTarget != null) {
            PixelRect trackRect = NowPlayingKt.scaledRect(unitConverter, trackTarget);
            // Slot indices run from 0 to the slot count minus 1. An empty slot list gives an empty
            // range and no selection.
            Iterator iterator = new IntRange(0, tabSlots.size() - 1).iterator();
            PixelRect noRect;
            Object selectedIndex;
            TabUi tabItem;
            // find the slot of the selected tab
            do {
                boolean hasNext = iterator.hasNext();
                noRect = null;
                if (!hasNext) {
                    selectedIndex = null;
                    break;
                }
                selectedIndex = iterator.next();
                tabItem = (TabUi) CollectionsKt.getOrNull(tabs, ((Number) selectedIndex).intValue());
            } while (!Intrinsics.areEqual(tabItem != null ? tabItem.id : null, state.extOpen));
            // selectedIndex is null when no slot's tab id equals extOpen, and the indicator then
            // gets a null selected rect. A slot past the end of tabs compares a null id.
            Number number = (Integer) selectedIndex;
            PixelRect selectedRect = number != null ? NowPlayingKt.scaledRect(unitConverter, ((TabSlot) tabSlots.get(number.intValue())).segment) : noRect;
            TrackIndicatorContent trackContent = new TrackIndicatorContent(trackRect, selectedRect);
            MeasuredPlaceable track = ((Transform) CollectionsKt.first(scope.subcompose("track", ComposableLambdas.composableLambdaInstance(418864570, true, trackContent)))).createEntry(unbounded);
            int trackLeft = trackRect.left;
            int trackTop = trackRect.top;
            PackedOffset trackOffset = new PackedOffset(trackTop & 0xffffffffL | (long) trackLeft << 32);
            placements.add(new kotlin.Pair(track, trackOffset));
        }
        Iterator iterator = tabSlots.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            TabSlot tabSlot = (TabSlot) iterator.next();
            TabUi tabItem = (TabUi) CollectionsKt.getOrNull(tabs, index);
            if (tabItem != null) {
                PixelRect labelRect = NowPlayingKt.scaledRect(unitConverter, tabSlot.target);
                String tabKey = "tab-" + index;
                TabContent tabContent = new TabContent(metrics, tabItem, tabSlot, state, this.focusRef, actions);
                // Each tab is subcomposed under its own key (tab-0, tab-1 and so on), tied to slot
                // position. Slots without a matching tab are skipped, and tabs beyond the slot
                // count are never placed.
                MeasuredPlaceable tab = ((Transform) CollectionsKt.first(scope.subcompose(tabKey, ComposableLambdas.composableLambdaInstance(932472246, true, tabContent)))).createEntry(unbounded);
                int tabLeft = labelRect.left;
                int tabTop = labelRect.top;
                PackedOffset tabOffset = new PackedOffset((long) tabLeft << 32 | tabTop & 0xffffffffL);
                placements.add(new kotlin.Pair(tab, tabOffset));
            }
            index = nextIndex;
        }
        Rect2 clockSlot = extHeader.clock;
        if (clockSlot != null) {
            PixelRect clockSlotRect = NowPlayingKt.scaledRect(unitConverter, clockSlot);
            // right-aligned in the slot, vertically centered
            long clockOffsetValue = (long) (clockSlotRect.right - clock.width) << 32 | (int) (clockSlotRect.center() & 0xffffffffL) - clock.height / 2 & 0xffffffffL;
            PackedOffset clockOffset = new PackedOffset(clockOffsetValue);
            placements.add(new kotlin.Pair(clock, clockOffset));
        }
        // The header always takes the full maximum width and height offered, whatever its
        // children's sizes.
        int maxWidth = Constraints.maxWidth(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        // Placement runs later, when the layout is placed. Children go down in list order: back
        // button, track, tabs, then clock.
        Function1 placementBlock = placementScope -> {
            for (Object placed : placements) {
                kotlin.Pair placement = (kotlin.Pair) placed;
                PlacementScope.place((PlacementScope) placementScope, (MeasuredPlaceable) placement.getFirst(), ((PackedOffset) placement.getSecond()).packedValue);
            }
            return Unit.INSTANCE;
        };
        return scope.layout(maxWidth, maxHeight, EmptyMapHolder.EMPTY, placementBlock);
    }
}
