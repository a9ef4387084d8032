/*
 * Renders a device picker panel as a composable lambda. `invoke` emits one column holding a header
 * with a title and close button, a two-tab pill bar, a faded list of items for the chosen tab, a
 * play-now button row and a bottom spacer. The Boolean in `selectedTab` drives the tab highlight,
 * the item filter, the empty-list message and whether play-now is enabled. `selectionMap` (item id
 * to Boolean) also decides enablement and is handed to the list content and the play click
 * handler. List and footer geometry come from two native core calls, each cached in the composer's
 * remembered slots and repeated only when its inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlinx.collections.immutable.ImmutableList;
import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.RectConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.ShapeConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PickerContent implements Function3 {
    /**
     * Theme supplying typography, button height and palette colours for every part of the panel.
     */
    public final Theme uiState;
    /**
     * Scales the dp values and builds text styles; its `unitConverter` turns pixels into dp and
     * its `density` field multiplies the fade height.
     */
    public final TextStyleFactory density;
    public final PickerViewModel pickerViewModel;
    /**
     * Lowered and sent to the core bands call; its `safeY` also sizes the spacer at the bottom of
     * the column.
     */
    public final GridSpec pickerHandle;
    /**
     * Treated as a pixel width: it is converted with `pxToDp` and becomes the width of the
     * rectangle sent to the core bands call.
     */
    public final int bandIndex;
    /**
     * When true, the play-now button is always rendered disabled, because the selection scan that
     * could enable it is skipped.
     */
    public final boolean showPlayNow;
    /**
     * Passed to the close button in the header.
     */
    public final Function0 onNavigate;
    /**
     * Attached only to the selected tab's highlight modifier.
     */
    public final FocusRequester background;
    /**
     * Holds a Boolean: true shows the groups tab (index 1), false the speakers tab (index 0).
     */
    public final MutableValue selectedTab;
    /**
     * When true, the list area shows the action-failed message regardless of the items.
     */
    public final boolean hasError;
    /**
     * Keyed by item id; only an entry equal to `Boolean.TRUE` counts as selected when enabling
     * play-now.
     */
    public final SnapshotStateMap selectionMap;
    /**
     * Handed to the list content builder along with the visible items.
     */
    public final FocusRequester onSelectItem;
    public final Function2 onPlay;

    /**
     * Stores every argument unchanged; the fields are only read during `invoke`.
     */
    public PickerContent(Theme uiState, TextStyleFactory density, PickerViewModel pickerViewModel, GridSpec pickerHandle, int bandIndex, boolean showPlayNow, Function0 onNavigate, FocusRequester background, MutableValue selectedTab, boolean hasError, SnapshotStateMap selectionMap, FocusRequester onSelectItem, Function2 onPlay) {
        this.uiState = uiState;
        this.density = density;
        this.pickerViewModel = pickerViewModel;
        this.pickerHandle = pickerHandle;
        this.bandIndex = bandIndex;
        this.showPlayNow = showPlayNow;
        this.onNavigate = onNavigate;
        this.background = background;
        this.selectedTab = selectedTab;
        this.hasError = hasError;
        this.selectionMap = selectionMap;
        this.onSelectItem = onSelectItem;
        this.onPlay = onPlay;
    }

    /**
     * Emits nodes in a fixed order: header box, tab row, list box, play row, spacer. The composer
     * matches nodes by slot position on recomposition, so this order has to stay the same on every
     * pass.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The four node setters are fetched once and reused for every emitted node. They are
        // applied only after `createNode` or `useNode`, so they target the node just opened.
        ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
        ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
        ComposerSetter setLocalMap = LayoutNodeProps.SET_LOCALS;
        ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
        Object scope = scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        TimeMapper boxAlignment = LayoutNodeProps.CENTER;
        // `getClass` on a null scope throws `NullPointerException`, so this acts as a null check;
        // the scope is otherwise unused.
        scope.getClass();
        // When the composer reports that nothing needs re-executing, the else branch calls
        // `skipToGroupEnd` and none of the emission below runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = ModifierOps.materialize(composer, emptyModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 layoutNodeRole = LayoutTreeNode.FACTORY;
            // On first composition the node is created from the factory; on later passes the node
            // already in this slot is reused.
            if (inserting) {
                composer.createNode(layoutNodeRole);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposerSetter.set(setLocalMap, composer, columnLocals);
            ComposerSetter.set(setKeyHash, composer, Integer.valueOf(columnKeyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, columnModifier);
            Theme theme = this.uiState;
            AhThemeType typography = theme.type;
            float headerHeight = theme.buttons.height + 12.0F;
            Modifier fullWidth = Padding.FILL_MAX_WIDTH;
            TextStyleFactory density = this.density;
            float headerStart = density.scaleFloat(20.0F);
            AhDeviceClass metrics = density.unitConverter;
            // The +12 and −12 cancel, so the header height is max(40, buttons.height) scaled. For
            // example, a button height of 48 gives 48, and 30 gives 40. Scaled 20, 12 and 20 plus
            // a zero are passed as padding around the full-width header.
            Modifier headerModifier = Padding.height(Padding.paddingEach(fullWidth, headerStart, density.scaleFloat(12.0F), density.scaleFloat(20.0F), 0.0F, 8), density.scaleFloat(Math.max(40.0F, headerHeight - 12.0F)));

            // Header: title and close button
            MeasurePolicy headerPolicy = TransitionDefaults.getSpec(boxAlignment, false);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierOps.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeRole);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, headerPolicy);
            ComposerSetter.set(setLocalMap, composer, headerLocals);
            ComposerSetter.set(setKeyHash, composer, Integer.valueOf(headerKeyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, headerMaterialized);
            // The title is drawn in the title style with the primary text colour inside the
            // centred header box.
            CoroutineLauncher.renderText(AndroidLocals.stringResource(R.string.nps_devices_title, composer), density.getTextStyle(typography.title, theme.palette.textPrimary), null, null, 0, 0, composer, 0, 60);
            TimeMapper closeAlignment = LayoutNodeProps.CENTER_END;
            // The close button is placed at the end-centre of the header box and runs
            // `onNavigate`; `endGroup(true)` below closes the header box.
            ComposeHelpersKt.CloseButton(SnFactory.INSTANCE.create(closeAlignment), this.onNavigate, composer, 0);
            composer.endGroup(true);

            // Tab bar: speakers / groups
            float listPadding = density.scaleFloat(20.0F);
            CornerShape pillShape = ShapeDefaults.fromRadius(density.normalizeFloat(9999.0F));
            // The bar is twice a scaled 124 wide and a scaled 48 high. Each of the two tabs
            // carries weight 1, so each gets half the width.
            Modifier tabBarSize = Padding.height(Padding.width(EmptyModifier.INSTANCE, density.scaleFloat(124.0F) * 2.0F), density.scaleFloat(48.0F));
            CompositionLocal valueStack = LocalThemeHolder.configurationLocal;
            // This ARGB constant colours the tab bar. It is also the play-now button colour unless
            // it is replaced by the accent when the button is enabled.
            int playNowColor = -869977789;
            Modifier tabBarModifier = Items.background(tabBarSize, ColorUtils.fromArgb(-869977789), pillShape);
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, LayoutNodeProps.TOP, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierOps.materialize(composer, tabBarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeRole);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
            ComposerSetter.set(setLocalMap, composer, rowLocals);
            ComposerSetter.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, rowMaterialized);
            // The replace group brackets the tab loop so its two child nodes are tracked as one
            // unit; `endGroup(false)` closes it after the loop.
            composer.startReplaceGroup(2108593971);
            // The two tabs come in fixed order: the speakers title at index 0, the groups title at
            // index 1.
            Iterator tabs = ArraysKt.asList(new Integer[]{R.string.nps_speakers, R.string.nps_groups}).iterator();
            int index = 0;
            Object empty;
            MutableValue selectedTab;
            // `selectedTab` and `empty` are assigned before the exit check, so they stay set after
            // the break and are used by the list and play-now code.
            while (true) {
                boolean hasNext = tabs.hasNext();
                selectedTab = this.selectedTab;
                empty = ComposerEmpty.EMPTY;
                if (!hasNext) {
                    break;
                }
                Object tab = tabs.next();
                int nextIndex = index + 1;
                // This guards against index overflow; with a two-element list the index only takes
                // 0 and 1, so it is not reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int titleRes = ((Number) tab).intValue();
                boolean showGroups = (Boolean) selectedTab.getValue();
                boolean groupsTab = true;
                if (index != 1) {
                    groupsTab = false;
                }
                // A tab is selected when its group-ness matches the Boolean. For example, true
                // with index 1 is selected, and true with index 0 is not.
                boolean selected = showGroups == groupsTab;
                Modifier weighted = new WeightModifier(1.0F, true).then(Padding.verticalArrangement);
                Modifier highlight;
                // Only the selected tab gets the accent pill background and the `background` focus
                // requester; the other tab keeps the empty modifier.
                if (selected) {
                    highlight = FocusRequesterElement.focusRequester(Items.background(emptyModifier, ColorUtils.fromArgb(theme.palette.accent), pillShape), this.background);
                } else {
                    highlight = emptyModifier;
                }
                Modifier tabModifier = weighted.then(highlight);
                boolean indexChanged = composer.changed(index);
                Object tabClick = composer.rememberedValue();
                // The click handler is remembered per slot and rebuilt only when the index changes
                // or the slot is empty. It captures the index and `selectedTab`.
                if (indexChanged || tabClick == empty) {
                    tabClick = new TabClickHandler(index, selectedTab);
                    composer.updateRememberedValue(tabClick);
                }
                Modifier clickableTab = AsyncImageKt.clickableModifier(tabModifier, pillShape, false, false, null, null, null, null, null, (Function0) tabClick, composer, 0, 0, 8190);
                MeasurePolicy tabPolicy = TransitionDefaults.getSpec(boxAlignment, false);
                int tabKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap tabLocals = composer.currentCompositionLocalMap();
                Modifier tabMaterialized = ModifierOps.materialize(composer, clickableTab);
                LayoutTreeNode.FACTORY.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(layoutNodeRole);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, tabPolicy);
                ComposerSetter.set(setLocalMap, composer, tabLocals);
                ComposerSetter.set(setKeyHash, composer, Integer.valueOf(tabKeyHash));
                ComposerSetter.updateKeyHash(composer);
                ComposerSetter.set(setModifier, composer, tabMaterialized);
                // The label uses `focusedColor` on the selected tab and `textPrimary` on the
                // other.
                CoroutineLauncher.renderText(AndroidLocals.stringResource(titleRes, composer), density.getTextStyle(typography.label, selected ? theme.palette.focusedColor : theme.palette.textPrimary), null, null, 0, 0, composer, 0, 60);
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            // Closes the tab row node opened before the loop.
            composer.endGroup(true);

            // Bands are computed by the core library and cached until the handle or width changes
            ImmutableList itemList = this.pickerViewModel.items;
            GridSpec pickerHandle = this.pickerHandle;
            // The cached bands are keyed on `pickerHandle` and `bandIndex`; either change
            // recomputes them.
            boolean handleChanged = composer.changed(pickerHandle);
            int bandIndex = this.bandIndex;
            boolean bandsChanged = handleChanged | composer.changed(bandIndex);
            Object bandsValue = composer.rememberedValue();
            RectConverter2 rectConverter = RectConverter2.INSTANCE;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            ShapeConverter2 bandsConverter = ShapeConverter2.INSTANCE;
            if (bandsChanged || bandsValue == empty) {
                // The request rectangle sits at the origin with zero height; only its width, from
                // `bandIndex` in dp, carries information.
                Rect2 availableWidth = new Rect2(0.0F, 0.0F, metrics.pxToDp(bandIndex), 0.0F);
                pickerHandle.getClass();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_picker_bands(FfiRecordConverter.INSTANCE.lower(pickerHandle),
                        rectConverter.lower(availableWidth), status);
                // The status is checked before the returned buffer is lifted. If either step
                // throws, nothing is remembered, so the next composition calls the core again.
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                bandsValue = (PickerBands) bandsConverter.liftChecked(value);
                composer.updateRememberedValue(bandsValue);
            }
            PickerBands pickerBands = (PickerBands) bandsValue;
            // The scaled fade height feeds both the list's fade mask and the bottom content
            // padding of the list.
            float fadeHeight = density.scaleFloat(pickerBands.fadeH);
            Modifier listBase = AudioHomeUiUtils.testTag(new WeightModifier(1.0F, true).then(Padding.FILL_MAX_WIDTH), "picker-list");
            Object layerBlock = composer.rememberedValue();
            // The graphics layer block is remembered once with no key, so the same instance serves
            // every recomposition of this slot.
            if (layerBlock == empty) {
                layerBlock = new GraphicsLayerBlock(1.0F, TransformOrigin.CENTER, CornerShape.NONE, false, Color.Black, Color.Black, 1);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier listLayered = CoroutineLauncher.addCallbackModifier(listBase, (kotlin.jvm.functions.Function1) layerBlock);
            boolean fadeChanged = composer.changed(fadeHeight);
            Object offsetBlock = composer.rememberedValue();
            // `FadeMask` is rebuilt only when the fade height changes; its second argument is the
            // fade height multiplied by `density.density`.
            if (fadeChanged || offsetBlock == empty) {
                offsetBlock = new FadeMask(0.0F, fadeHeight * density.density);
                composer.updateRememberedValue(offsetBlock);
            }
            Modifier listModifier = Items.drawWithContent(listLayered, (kotlin.jvm.functions.Function1) offsetBlock);
            MeasurePolicy listPolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap listLocals = composer.currentCompositionLocalMap();
            Modifier listMaterialized = ModifierOps.materialize(composer, listModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeRole);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, listPolicy);
            ComposerSetter.set(setLocalMap, composer, listLocals);
            ComposerSetter.set(setKeyHash, composer, Integer.valueOf(listKeyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, listMaterialized);

            // Items of the currently selected tab
            ArrayList visibleItems;
            // A null item list stays null, which later selects the loading message rather than the
            // empty-list message.
            if (itemList != null) {
                visibleItems = new ArrayList<>();
                Iterator items = itemList.iterator();
                while (items.hasNext()) {
                    Object item = items.next();
                    // An item is kept only when its `isGroup` equals the tab Boolean, so the
                    // groups tab lists only groups.
                    if (((StateOutput) item).isGroup == ((Boolean) selectedTab.getValue()).booleanValue()) {
                        visibleItems.add(item);
                    }
                }
            } else {
                visibleItems = null;
            }
            String activeId;
            if (visibleItems != null) {
                int size = visibleItems.size();
                int position = 0;
                Object candidate;
                // This is a linear search for the first visible item with `isActive`. For `[a
                // inactive, b active, c active]`, `activeId` is `b.id`; with no active item it
                // stays null.
                do {
                    if (position >= size) {
                        candidate = null;
                        break;
                    }
                    candidate = visibleItems.get(position);
                    position++;
                } while (!((StateOutput) candidate).isActive);
                StateOutput activeItem = (StateOutput) candidate;
                if (activeItem != null) {
                    activeId = activeItem.id;
                } else {
                    activeId = null;
                }
            } else {
                activeId = null;
            }
            boolean hasError = this.hasError;
            SnapshotStateMap selectionMap = this.selectionMap;
            // Message precedence is error, then loading (null list), then empty tab, then the
            // list. For example, an error with items loaded still shows only the failure text.
            if (hasError) {
                // Each branch uses its own replace-group key, so switching between branches does
                // not reuse another branch's slots.
                composer.startReplaceGroup(1965575790);
                ComposeHelpersKt.NpsTitle(AndroidLocals.stringResource(R.string.nps_action_failed, composer), composer, 0);
                composer.endGroup(false);
            } else if (visibleItems == null) {
                composer.startReplaceGroup(1965578727);
                ComposeHelpersKt.NpsTitle(AndroidLocals.stringResource(R.string.dp_loading, composer), composer, 0);
                composer.endGroup(false);
            } else if (visibleItems.isEmpty()) {
                composer.startReplaceGroup(1965581556);
                // The empty message follows the tab: no groups when the groups tab is shown,
                // otherwise no devices.
                ComposeHelpersKt.NpsTitle(AndroidLocals.stringResource(((Boolean) selectedTab.getValue()).booleanValue() ? R.string.dp_no_groups : R.string.dp_no_devices,
                        composer), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1965585845);
                float itemSpacing = density.scaleFloat(8.0F);
                // Padding is `listPadding` at both sides, a scaled 8 at the top and the fade
                // height at the bottom.
                PaddingValues contentPadding = new PaddingValues(listPadding, itemSpacing, listPadding, fadeHeight);
                float dividerSpacing = density.scaleFloat(8.0F);
                SpacedArrangement dashedDivider = new SpacedArrangement(dividerSpacing, true, new VerticalAlignment(-1.0F));
                // The list content is rebuilt when the `visibleItems` instance or `activeId`
                // changes. It captures both of these plus `selectionMap` and `onSelectItem`.
                boolean itemsChanged = composer.changedInstance(visibleItems) | composer.changed(activeId);
                Object listContent = composer.rememberedValue();
                if (itemsChanged || listContent == empty) {
                    listContent = new MultiStepAction(visibleItems, selectionMap, activeId, this.onSelectItem, 1);
                    composer.updateRememberedValue(listContent);
                }
                Functions.lazyColumn(null, null, contentPadding, dashedDivider, null, null, false, null, (kotlin.jvm.functions.Function1) listContent, composer, 0, 491);
                composer.endGroup(false);
            }
            composer.endGroup(true);

            // Play now is enabled only when an item of the current tab is selected
            boolean showPlayNow = this.showPlayNow;
            // Play-now starts disabled and is enabled only by the scan below, which runs only when
            // `showPlayNow` is false.
            boolean playEnabled = false;
            if (!showPlayNow) {
                Collection candidates;
                // A null item list is treated as empty, which leaves play-now disabled.
                if (itemList == null) {
                    candidates = CollectionsKt.emptyList();
                } else {
                    candidates = itemList;
                }
                if (!candidates.isEmpty()) {
                    Iterator candidateIterator = candidates.iterator();
                    // This scans the full item list rather than `visibleItems` but applies the
                    // same `isGroup` filter, stopping at the first selected match. For example, on
                    // the groups tab a selected speaker does not enable the button.
                    while (candidateIterator.hasNext()) {
                        StateOutput item = (StateOutput) candidateIterator.next();
                        if (item.isGroup == ((Boolean) selectedTab.getValue()).booleanValue()
                                && Intrinsics.areEqual(selectionMap.get(item.id), Boolean.TRUE)) {
                            playEnabled = true;
                            break;
                        }
                    }
                }
            }
            String playNowLabel = AndroidLocals.stringResource(R.string.dp_play_now, composer);
            ComposeTextStyle labelStyle = density.getTextStyle(theme.label.text, theme.palette.textPrimary);
            TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
            // The button rectangle is cached on the bands, the label text and the label style,
            // because each of these changes the measured width or the core's layout.
            boolean labelChanged = composer.changed(pickerBands) | composer.changed(playNowLabel) | composer.changed(labelStyle);
            Object playNowValue = composer.rememberedValue();
            if (labelChanged || playNowValue == empty) {
                // The upper 32 bits of the measured packed size are taken as the label's pixel
                // width, then converted to dp for the core call.
                float labelWidth = metrics.pxToDp((int) (TextMeasurer.measure(measurer, playNowLabel, labelStyle, 1, 0L, 1004).size >> 32));
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The core receives the bands, the label width and three fixed values, and returns
                // a rectangle. Its `x` becomes the row's start padding, and its width and height
                // size the button.
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_picker_play_on_rows(bandsConverter.lower(pickerBands),
                        labelWidth, 12.0F, 104.0F, 20.0F, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                playNowValue = (Rect2) rectConverter.liftChecked(value);
                composer.updateRememberedValue(playNowValue);
            }
            Rect2 playNowRect = (Rect2) playNowValue;
            // The play row spans the full width, takes its height from the bands footer and is
            // indented by the scaled `playNowRect.x`.
            Modifier playRowModifier = Padding.paddingEach(Padding.height(Padding.FILL_MAX_WIDTH, density.scaleFloat(pickerBands.footer.height)), density.scaleFloat(playNowRect.x), 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy playRowPolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER_START, false);
            int playRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap playRowLocals = composer.currentCompositionLocalMap();
            Modifier playRowMaterialized = ModifierOps.materialize(composer, playRowModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeRole);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, playRowPolicy);
            ComposerSetter.set(setLocalMap, composer, playRowLocals);
            ComposerSetter.set(setKeyHash, composer, Integer.valueOf(playRowKeyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, playRowMaterialized);
            CornerShape buttonShape = ShapeDefaults.fromRadius(density.normalizeFloat(9999.0F));
            // The enabled button takes the theme accent; a disabled one keeps the default ARGB
            // constant.
            if (playEnabled) {
                playNowColor = theme.palette.accent;
            }
            long buttonColor = ColorUtils.fromArgb(playNowColor);
            float buttonPadX = density.scaleFloat(12.0F);
            PaddingValues buttonPadding = new PaddingValues(buttonPadX, 0.0F, buttonPadX, 0.0F);
            // The button is sized to the scaled width and height of `playNowRect` and tagged for
            // lookup in tests.
            Modifier buttonModifier = AudioHomeUiUtils.testTag(Padding.height(Padding.width(emptyModifier, density.scaleFloat(playNowRect.width)), density.scaleFloat(playNowRect.height)), "picker-play-now");
            boolean showPlayNowChanged = composer.changed(showPlayNow);
            Function2 onPlay = this.onPlay;
            boolean clickChanged = showPlayNowChanged | composer.changed(onPlay);
            Object playClick = composer.rememberedValue();
            // The click handler is keyed on `showPlayNow` and `onPlay`. It also captures
            // `selectionMap` and `selectedTab`, which are read through their own state objects.
            if (clickChanged || playClick == empty) {
                playClick = new PlayNowClickHandler(showPlayNow, onPlay, selectionMap, selectedTab);
                composer.updateRememberedValue(playClick);
            }
            // `playEnabled` goes both to the surface and to `PlayNowLabel`, which also receives
            // the same label text that was measured above.
            CoroutineLauncher.renderSurface((Function0) playClick, buttonModifier, playEnabled, new Color(buttonColor), buttonShape, buttonPadding, ComposableLambdas.composableLambda(2090822130, new PlayNowLabel(density, theme, playNowLabel, playEnabled), composer), composer, 12582912, 64);
            // Closes the play row node.
            composer.endGroup(true);
            // The bottom spacer's height is `pickerHandle.safeY` scaled, and its content lambda
            // emits nothing.
            ComposeHelpersKt.emitNode(TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false), Padding.height(emptyModifier, density.scaleFloat(pickerHandle.safeY)), composer, spacer -> Unit.INSTANCE);
            // Closes the outer column opened at the start of `invoke`.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
