package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EntryCollectionConverter;
import com.amazon.audiohome.core.FloatConverter;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SceneConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Measure policy for the Now Playing tab header. It places the back button, an optional track
 * indicator, one item per tab slot, and the clock, using a header layout computed natively.
 */
public final class TabBarContent implements Function2 {
    public final DeviceMetrics metrics;
    public final NpUiState state;
    public final PairHolder headerCache;
    public final GridSpec gridSpec;
    public final EntryCollection entries;
    public final float clockRect;
    public final String backLabel;
    public final ActionHandler actions;
    public final TextStyleFactory textStyleFactory;

    public TabBarContent(DeviceMetrics metrics, NpUiState state, PairHolder headerCache, GridSpec gridSpec, EntryCollection entries, float clockRect, String backLabel, ActionHandler actions, TextStyleFactory textStyleFactory) {
        this.metrics = metrics;
        this.state = state;
        this.headerCache = headerCache;
        this.gridSpec = gridSpec;
        this.entries = entries;
        this.clockRect = clockRect;
        this.backLabel = backLabel;
        this.actions = actions;
        this.textStyleFactory = textStyleFactory;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Object[] keyParts = new Object[5];
        LayoutScope scope = (LayoutScope) obj;
        LayoutConstraints constraints = (LayoutConstraints) obj2;
        // The clock is measured first because its width, in units, is one of the inputs to the
        // header computation.
        PlacedItem clock = ((MeasurableItem) CollectionsKt.first(scope.subcompose(ObjectUtils.clockContent, "clock"))).measure(ConstraintsFactory.create(0, 0, 15));
        DeviceMetrics metrics = this.metrics;
        AhDeviceClass unitConverter = metrics.unitConverter;
        float clockWidth = ObjectUtils.pxToUnits(unitConverter, clock.width);
        NpUiState state = this.state;
        ObservableList tabs = state.tabs;
        int tabCount = ((ObservableListImpl) tabs).getSize();
        IntText tabCountKey = new IntText(tabCount);
        Float clockWidthBox = clockWidth;
        float clockRect = this.clockRect;
        Float clockRectBox = clockRect;
        GridSpec gridSpec = this.gridSpec;
        keyParts[0] = gridSpec;
        EntryCollection entries = this.entries;
        keyParts[1] = entries;
        keyParts[2] = tabCountKey;
        keyParts[3] = clockWidthBox;
        keyParts[4] = clockRectBox;
        // The cache key is made of the grid spec, the entries, the tab count, the clock width and
        // clockRect. A change in any one of them triggers a new native call.
        List key = CollectionsKt.listOf(keyParts);
        PairHolder headerCache = this.headerCache;
        // the header layout is only recomputed when one of its inputs changed
        if (!key.equals(headerCache.first)) {
            Float clockWidthArg = clockWidth;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            RustBuffer.ByValue headerBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_extension_header_with(FfiRecordConverter.INSTANCE.lower(gridSpec),
                    EntryCollectionConverter.INSTANCE.lower(entries), 0.0F, tabCount, FloatConverter.INSTANCE.lower(clockWidthArg), clockRect, 0.0F,
                    uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            headerCache.second = (ExtHeader) SceneConverter.INSTANCE.lift(headerBuffer);
            // The key is stored last, so if the native call or lift throws, the old key and header
            // stay paired.
            headerCache.first = key;
        }
        ExtHeader extHeader = (ExtHeader) headerCache.second;
        ListBuilder placements = CollectionsKt.createListBuilder();
        Rect2 backTarget = extHeader.backTarget;
        ArrayList tabSlots = extHeader.tabs;
        IntRect backRect = NowPlayingKt.scaledRect(unitConverter, backTarget);
        IntRect backFrameRect = NowPlayingKt.scaledRect(unitConverter, extHeader.backFrame);
        // The corner radius is a quarter of the back frame height, converted by density. For
        // example, 80 px at density 2 gives 10.
        CornerShape cornerShape = CornerShapes.rounded(backFrameRect.getHeight() * 0.25F / metrics.density);
        StyleValue styleDefault = StyleDefaults.DEFAULT;
        long backColor = ColorUtils.fromArgb(-14601912);
        ButtonStyle backStyle = NowPlayingKt.backButtonStyle(metrics, backRect, backFrameRect, cornerShape, new Color(backColor));
        ActionHandler actions = this.actions;
        BackAtContent backAtContent = new BackAtContent(this.backLabel, backStyle, actions, 4);
        PlacedItem backAt = ((MeasurableItem) CollectionsKt.first(scope.subcompose(new ComposableBlock(1410713414, true, backAtContent), "back-at"))).measure(ConstraintsFactory.create(0, 0, 15));
        int backLeft = backRect.left;
        int backTop = backRect.top;
        // Packs x into the high 32 bits and y into the low 32. y is masked so a negative value
        // cannot sign-extend into x. For example, x=10, y=-1 gives 0x0000000AFFFFFFFF.
        PackedOffset backOffset = new PackedOffset(backTop & 0xffffffffL | (long) backLeft << 32);
        placements.add(new ValuePair(backAt, backOffset));
        Rect2 trackTarget = extHeader.trackTarget;
        if (trackTarget != null) {
            IntRect trackRect = NowPlayingKt.scaledRect(unitConverter, trackTarget);
            Iterator iterator = new IntStepRange(0, tabSlots.size() - 1, 1).iterator();
            IntRect noRect;
            Object selectedIndex;
            TabItem tabItem;
            // find the slot of the selected tab
            do {
                IntStepIterator stepIterator = (IntStepIterator) iterator;
                boolean hasNext = stepIterator.hasNext;
                noRect = null;
                if (!hasNext) {
                    selectedIndex = null;
                    break;
                }
                selectedIndex = stepIterator.next();
                // getOrNull makes slots beyond the current tab list count as no match.
                tabItem = (TabItem) CollectionsKt.getOrNull(((Number) selectedIndex).intValue(), tabs);
            } while (!Intrinsics.areEqual(tabItem != null ? tabItem.id : null, state.selectedTabId));
            // When no tab has selectedTabId, selectedIndex is null and the track indicator gets a
            // null selected rect.
            Number number = (Integer) selectedIndex;
            IntRect selectedRect = number != null ? NowPlayingKt.scaledRect(unitConverter, ((TabSlot) tabSlots.get(number.intValue())).segment) : noRect;
            TrackIndicatorContent trackContent = new TrackIndicatorContent(trackRect, selectedRect);
            PlacedItem track = ((MeasurableItem) CollectionsKt.first(scope.subcompose(new ComposableBlock(418864570, true, trackContent), "track"))).measure(ConstraintsFactory.create(0, 0, 15));
            int trackLeft = trackRect.left;
            int trackTop = trackRect.top;
            PackedOffset trackOffset = new PackedOffset(trackTop & 0xffffffffL | (long) trackLeft << 32);
            placements.add(new ValuePair(track, trackOffset));
        }
        Iterator iterator = tabSlots.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            TabSlot tabSlot = (TabSlot) iterator.next();
            // Slots without a matching tab are skipped, but the index still advances, so each
            // "tab-N" key stays tied to slot position N.
            TabItem tabItem = (TabItem) CollectionsKt.getOrNull(index, tabs);
            if (tabItem != null) {
                IntRect labelRect = NowPlayingKt.scaledRect(unitConverter, tabSlot.labelRect);
                String tabKey = Helpers.withPrefix(index, "tab-");
                TabContent tabContent = new TabContent(metrics, tabItem, tabSlot, state, textStyleFactory, actions);
                PlacedItem tab = ((MeasurableItem) CollectionsKt.first(scope.subcompose(new ComposableBlock(932472246, true, tabContent), tabKey))).measure(ConstraintsFactory.create(0, 0, 15));
                int tabLeft = labelRect.left;
                int tabTop = labelRect.top;
                PackedOffset tabOffset = new PackedOffset((long) tabLeft << 32 | tabTop & 0xffffffffL);
                placements.add(new ValuePair(tab, tabOffset));
            }
            index = nextIndex;
        }
        Rect2 clockSlot = extHeader.clockSlot;
        if (clockSlot != null) {
            IntRect clockSlotRect = NowPlayingKt.scaledRect(unitConverter, clockSlot);
            // right-aligned in the slot, vertically centered
            long clockOffsetValue = (long) (clockSlotRect.right - clock.width) << 32 | (int) (clockSlotRect.center() & 0xffffffffL) - clock.height / 2 & 0xffffffffL;
            PackedOffset clockOffset = new PackedOffset(clockOffsetValue);
            placements.add(new ValuePair(clock, clockOffset));
        }
        ListBuilder builtPlacements = Lists.buildList(placements);
        int maxWidth = Constraints.maxWidth(constraints.value);
        int maxHeight = Constraints.maxHeight(constraints.value);
        PlacementBlock placementBlock = new PlacementBlock(0, builtPlacements);
        // The header always takes the full maximum width and height of the incoming constraints.
        return scope.layout(maxWidth, maxHeight, EmptyMapHolder.EMPTY, placementBlock);
    }
}
