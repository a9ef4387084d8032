/*
 * Composable content lambda for a panel of control rows. invoke emits a vertically scrollable box
 * holding an inner box whose height reaches from the item's top to below the last row, then one
 * row per rect in rowState.rows. Row positions come from the rects scaled by the device metrics.
 * Each row's layout, glyph and mark come from core calls whose results are remembered in
 * composition slots. Rows whose index has a non-null entry in glyphs are command rows using
 * labels; later rows come from extraRows with a queue icon and no mark, and clicks build a
 * DispatchTask6 over actions.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MoreControlsRows implements Function4 {
    /**
     * Source of unitConverter and density, and of textMeasurer, which provides the row height and
     * the palette.
     */
    public final TextStyleFactory layoutScope;
    /**
     * rows must be non-empty: the last rect sets the inner box height, and last throws on an empty
     * list.
     */
    public final MoreBoxes rowState;
    /**
     * Applied only to the row at index 0; every other row gets a null shape.
     */
    public final Modifier firstRowModifier;
    public final MoreFacts markSource;
    public final GridSpec item;
    /**
     * Holds the rows past the glyph rows: row i uses extraRows[i - glyphs.size], so rows.size may
     * not exceed glyphs.size + extraRows.size.
     */
    public final List extraRows;
    public final ArrayList glyphs;
    public final RequestContext actions;
    /**
     * Indexed like glyphs; each glyph row reads labels.get(i), so it needs at least as many
     * entries as there are glyph rows.
     */
    public final ArrayList labels;
    public final NpUiState theme;

    public MoreControlsRows(TextStyleFactory layoutScope, Modifier firstRowModifier, GridSpec item, List extraRows, MoreBoxes rowState, MoreFacts markSource, NpUiState theme, RequestContext actions, ArrayList glyphs, ArrayList labels) {
        this.layoutScope = layoutScope;
        this.rowState = rowState;
        this.item = item;
        this.firstRowModifier = firstRowModifier;
        this.glyphs = glyphs;
        this.markSource = markSource;
        this.labels = labels;
        this.actions = actions;
        this.extraRows = extraRows;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PixelRect itemValue = (PixelRect) obj2;
        Composer composer = (Composer) obj3;
        int intValue = (Integer) obj4;
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(itemValue) ? 32 : 16;
        }
        // The second argument is false only when the masked flags equal 144, meaning bits 16 and
        // 128 are set and bit 1 is clear; when shouldExecute returns false the group is skipped
        // instead.
        if (composer.shouldExecute(intValue & 1, (intValue & 145) != 144)) {
            // outer scrollable box
            Modifier scrollModifier = LayoutOps.verticalScroll(Sizing.FILL_SIZE, LayoutOps.rememberScroll(0, composer, 1), false, 14);
            BiasAlignment topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy measurePolicy = TransitionDefaults.getSpec(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, scrollModifier);
            // Node emission order matters: startReusableNode, then create on first insertion or
            // reuse, then the four setters and updateKeyHash. The node stays open until the
            // matching endGroup(true) at the end.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setMeasurePolicy, composer, measurePolicy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, boxedKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            TextStyleFactory layoutScope = this.layoutScope;
            AhDeviceClass metrics = layoutScope.unitConverter;
            NowPlayingTheme dimensions = layoutScope.textMeasurer.nowPlaying;
            MoreBoxes rowState = this.rowState;
            // Bottom edge, in pixels, of the last rect after scaling with the device metrics.
            int bottom = NowPlayingKt.scaledRect(metrics, (Rect2) CollectionsKt.last(rowState.rows)).bottom;
            GridSpec item = this.item;
            // For example, bottom padding 40, bottom 300 and itemValue.top 100 give 240 px. With
            // density 2.0, the inner box is 120 tall.
            int offset = metrics.scalePx(item.listBottomPadding) + bottom - itemValue.top;
            // inner box sized to the total height of the rows
            Modifier heightModifier = Sizing.height(EmptyModifier.INSTANCE, Integer.valueOf(offset).floatValue() / layoutScope.density);
            // The inner box reuses the top-start policy and repeats the node protocol with its own
            // key hash and locals.
            MeasurePolicy rowsPolicy = TransitionDefaults.getSpec(topStart, false);
            int rowsKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowsLocals = composer.currentCompositionLocalMap();
            Modifier rowsMaterialized = ModifierOps.materialize(composer, heightModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, rowsPolicy);
            ComposerSetter.set(setLocals, composer, rowsLocals);
            ComposerSetter.set(setKeyHash, composer, rowsKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(setModifier, composer, rowsMaterialized);
            // All rows sit in one replace group, and each row gets a movable group keyed by its
            // index, so slots stay attached to the row position.
            composer.startReplaceGroup(1205248188);
            Iterator iterator = rowState.rows.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                int i2 = i + 1;
                Rect2 rect = (Rect2) iterator.next();
                composer.startMovableGroup(1205249428, i);
                PixelRect cell = NowPlayingKt.scaledRect(metrics, rect);
                float rowHeight = dimensions.menuGlyph;
                // Uses | rather than || so every changed call runs; composer slots are positional,
                // and a skipped call would shift them.
                boolean itemChanged = composer.changed(item) | composer.changed(rect);
                boolean rowChanged = composer.changed(rowHeight) | itemChanged;
                Object remembered = composer.rememberedValue();
                com.amazon.audiohome.core.CallErrorHandler errorHandler = com.amazon.audiohome.core.CallErrorHandler.INSTANCE;
                ComposerEmpty empty = ComposerEmpty.EMPTY;
                // the row layout comes from the core and is remembered per rect
                if (rowChanged || remembered == empty) {
                    float currentHeight = dimensions.menuGlyph;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The core receives item, the unscaled rect and the current glyph height, and
                    // returns the MoreRow that is later passed to controlRow.
                    RustBuffer.ByValue byValue = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_more_row(com.amazon.audiohome.core.FfiRecordConverter.INSTANCE.lower(item),
                            com.amazon.audiohome.core.RectConverter.INSTANCE.lower(rect), currentHeight, status);
                    com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                    remembered = (MoreRow) com.amazon.audiohome.core.ViewportConverter.instance.lift(byValue);
                    composer.updateRememberedValue(remembered);
                }
                MoreRow moreRow = (MoreRow) remembered;
                Modifier shape;
                if (i == 0) {
                    shape = this.firstRowModifier;
                } else {
                    shape = null;
                }
                ArrayList glyphs = this.glyphs;
                // getOrNull returns null for indices past glyphs, which sends the row to the
                // extra-row branch.
                NpCommand control = (NpCommand) CollectionsKt.getOrNull(glyphs, i);
                RequestContext actions = this.actions;
                if (control != null) {
                    composer.startReplaceGroup(-1291634688);
                    boolean d = composer.changed(control.ordinal());
                    Object rememberedGlyph = composer.rememberedValue();
                    com.amazon.audiohome.core.MorePanelEnumConverter controlConverter = com.amazon.audiohome.core.MorePanelEnumConverter.NP_COMMAND;
                    // The glyph depends only on the command's ordinal and is recomputed when that
                    // changes; the core may return no icon.
                    if (d || rememberedGlyph == empty) {
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        RustBuffer.ByValue byValue2 = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_more_glyph(controlConverter.lower(control),
                                status);
                        com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                        rememberedGlyph = (AhIcon) com.amazon.audiohome.core.NullableEnumConverter.INSTANCE.lift(byValue2);
                        composer.updateRememberedValue(rememberedGlyph);
                    }
                    AhIcon icon = (AhIcon) rememberedGlyph;
                    ImageSource painter;
                    // Both branches open a replace group with distinct keys, so the slot layout
                    // differs between icon and no icon.
                    if (icon == null) {
                        composer.startReplaceGroup(-1291559855);
                        composer.endGroup(false);
                        painter = null;
                    } else {
                        composer.startReplaceGroup(-1291559854);
                        Palette transport = layoutScope.textMeasurer.palette;
                        long j;
                        // Without a palette, color 0L is passed to the painter.
                        if (transport != null) {
                            j = ColorUtils.fromArgb(transport.onSurface);
                        } else {
                            j = 0L;
                        }
                        painter = NowPlayingComposablesKt.glyphPainter(icon, j, composer, 0);
                        composer.endGroup(false);
                    }
                    boolean d2 = composer.changed(control.ordinal());
                    MoreFacts markSource = this.markSource;
                    boolean markChanged = d2 | composer.changed(markSource);
                    Object rememberedMark = composer.rememberedValue();
                    // The mark is recomputed when the command or markSource changes, and the core
                    // computes it from both.
                    if (markChanged || rememberedMark == empty) {
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        RustBuffer.ByValue byValue3 = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_more_mark(controlConverter.lower(control),
                                com.amazon.audiohome.core.FlagsRecordConverter.INSTANCE.lower(markSource), status);
                        com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                        rememberedMark = (ControlMark) com.amazon.audiohome.core.MorePanelEnumConverter.CONTROL_MARK.lift(byValue3);
                        composer.updateRememberedValue(rememberedMark);
                    }
                    ControlMark mark = (ControlMark) rememberedMark;
                    int left = itemValue.left;
                    int top = itemValue.top;
                    String s = (String) labels.get(i);
                    // The click task is remembered and rebuilt only when actions or the command
                    // changes, so other recompositions pass the same Function0 instance.
                    boolean actionChanged = composer.changed(actions) | composer.changed(control.ordinal());
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        onClick = new DispatchTask6(24, actions, control);
                        composer.updateRememberedValue(onClick);
                    }
                    NowPlayingComposablesKt.controlRow(cell, left, top, moreRow, s, painter, mark, shape, (Function0) onClick, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1291180290);
                    // For example, with 3 glyphs, row 4 reads extraRows[1].
                    int extraIndex = i - glyphs.size();
                    PageLinkUi extraRow = (PageLinkUi) this.extraRows.get(extraIndex);
                    int left = itemValue.left;
                    int top = itemValue.top;
                    String str2 = extraRow.title;
                    // Extra rows always use the queue icon with color 0L and ControlMark.NONE.
                    ImageSource queuePainter = NowPlayingComposablesKt.glyphPainter(NowPlayingComposablesKt.QUEUE_ICON, 0L, composer, 54);
                    boolean actionChanged = composer.changed(actions) | composer.changed(extraRow);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        onClick = new DispatchTask6(25, actions, extraRow);
                        composer.updateRememberedValue(onClick);
                    }
                    Function0 callback2 = (Function0) onClick;
                    NowPlayingComposablesKt.controlRow(cell, left, top, moreRow, str2, queuePainter, ControlMark.NONE, shape, callback2, composer, 1572864);
                    composer.endGroup(false);
                }
                // Closes the row's movable group opened at the top of the loop.
                composer.endGroup(false);
                i = i2;
            }
            // Closes the rows replace group, then the inner and outer nodes, in reverse order of
            // opening.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
