/*
 * Draws the up-next queue: rows with artwork, title, subtitle and a trailing duration or
 * now-playing indicator, under a header that shows a title, count or total-time summary and an
 * optional shuffle toggle. renderSectionHeaderFull chooses the host: with a panel spec it hands
 * off to renderPanel, and without one it draws a side panel or bottom sheet over a dismissing
 * scrim. Both hosts build the header, call renderDivider for shuffle and renderSection for the
 * list. renderSection keeps a reorderable copy of the rows plus drag state, measures the widest
 * duration label, and passes a remembered item builder to a lazy column. handleMove and
 * updateFocusOffset work on that kind of drag state, and formatDuration turns milliseconds into
 * localized hours and minutes. Each composable follows the same composer protocol: compute change
 * bits, skip when nothing changed, open and close groups in matching order, and register a restart
 * block at the end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;


import com.amazon.audiohome.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static composables and helpers, so no per-instance state exists; everything that must
 * survive recomposition lives in the composer's remembered slots, which are read back in call
 * order.
 */
public abstract class UpNextComposables {

    /**
     * Immutable set of seven colour swatches, built once in the static initializer; Kotlin's setOf
     * keeps the order in which the swatches are added.
     */
    public static final Set SWATCHES;

    static {
        int none = ColorSwatch.NONE;
        // The array length must match the seven slots filled below; a slot left unfilled would put
        // null into the set.
        ColorSwatch[] swatches = new ColorSwatch[7];
        long primary = ColorSwatch.PRIMARY;
        swatches[0] = new ColorSwatch(primary);
        long secondary = ColorSwatch.SECONDARY;
        swatches[1] = new ColorSwatch(secondary);
        long tertiary = ColorSwatch.TERTIARY;
        swatches[2] = new ColorSwatch(tertiary);
        long quaternary = ColorSwatch.QUATERNARY;
        swatches[3] = new ColorSwatch(quaternary);
        long quinary = ColorSwatch.QUINARY;
        swatches[4] = new ColorSwatch(quinary);
        long senary = ColorSwatch.SENARY;
        swatches[5] = new ColorSwatch(senary);
        long septenary = ColorSwatch.SEPTENARY;
        swatches[6] = new ColorSwatch(septenary);
        SWATCHES = kotlin.collections.SetsKt.setOf(swatches);
    }

    /**
     * Draws one queue row whose sizes all come from sizes in pixels, turned into dp by dividing by
     * the theme holder's density. Layout, left to right: an optional drag handle or a blank
     * spacer, then a weighted, clickable inner row with artwork, a title and subtitle column, and
     * a fixed-width trailing box. flags holds three change bits per parameter in this order: row,
     * nowPlaying, showHandle, lifted, dragHandle, focusTarget, sizes, onClick, starting at bit 1;
     * bit 0 goes straight to shouldExecute.
     */
    public static final void renderRow(UpNextRow row, boolean nowPlaying, boolean showHandle, boolean lifted,
            Function2 dragHandle, FocusRequester focusTarget, UpNextRowMetrics sizes, Function0 onClick,
            Composer composer, int flags) {
        // Opens the restart group that endRestartGroup closes at the end; every group and node
        // opened in between must be closed in reverse order, or the composer's slot table falls
        // out of step with the next pass.
        composer.startRestartGroup(503986297);
        int dirty;
        // A zero slot in flags means the caller gave no verdict for row, so the composer compares
        // row with its stored copy and records 4 for changed or 2 for same. A non-zero slot from
        // the caller is kept as given.
        if ((flags & 6) == 0) {
            dirty = (composer.changed(row) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        // Same pattern for each later parameter, each slot three bits further left: nowPlaying at
        // 0x30, showHandle at 0x180, up to onClick at 0xc00000. Lambdas and the drag handle go
        // through changedInstance, which compares by identity, so a new lambda instance counts as
        // changed.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(nowPlaying) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(showHandle) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(lifted) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(dragHandle) ? 16384 : 8192;
        }
        if ((0x30000 & flags) == 0) {
            dirty |= composer.changed(focusTarget) ? 131072 : 65536;
        }
        if ((0x180000 & flags) == 0) {
            dirty |= composer.changed(sizes) ? 1048576 : 524288;
        }
        if ((0xc00000 & flags) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 plus the 'same' bit (value 2) of each slot. The masked word equals
        // 0x492492 only when every slot has its 'same' bit set and bit 0 is clear; then the body
        // is skipped and the previous output kept.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The theme holder supplies the theme, the density used for every px-to-dp division
            // here, and normalizeFloat for the fixed sizes.
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            ChartStyle upNextStyle = theme.chart;
            SnackbarStyle pillStyle = theme.panel;
            Palette palette = theme.palette;
            // A radius of 9999 exceeds any row height, so the shape clamps to fully round pill
            // ends; the same shape clips the highlight and the click ripple.
            CornerShape shape = ShapeDefaults.fromRadius(densityScope.normalizeFloat(9999.0F));
            String subtitle;
            String text;
            // For the playing row with a non-empty subtitle, the subtitle is wrapped in the
            // now-playing string. The result is remembered and rebuilt only when the subtitle
            // changes. subtitle is assigned inside the condition, so it is set only on this
            // branch.
            if (nowPlaying && (subtitle = row.subtitle).length() > 0) {
                composer.startReplaceableGroup(-949501481);
                boolean subtitleChanged = composer.changed(subtitle);
                Object remembered = composer.rememberedValue();
                if (subtitleChanged || remembered == ComposerEmpty.EMPTY) {
                    remembered = context.getString(R.string.up_next_now_playing, subtitle);
                    // If getString yields null the bare subtitle is remembered instead, so text is
                    // never null on this branch.
                    if (remembered == null) {
                        remembered = subtitle;
                    }
                    composer.updateRememberedValue(remembered);
                }
                text = (String) remembered;
                composer.endGroup(false);
            } else {
                // An empty group with its own key keeps this branch's slot layout apart from the
                // now-playing branch, so the remembered string is not read back here after
                // nowPlaying flips.
                composer.startReplaceableGroup(-1000456543);
                composer.endGroup(false);
                text = row.subtitle;
            }
            int horizontalPadding = sizes.horizontalPadding;
            int indicatorSize = sizes.indicatorSize;
            int durationWidth = sizes.durationWidth;
            // Metrics are pixels; dividing by density gives dp. For example, horizontalPadding 24
            // at density 2.0 gives 12 dp, and textPadding 16 gives 8 dp.
            float horizontalPaddingDp = Integer.valueOf(horizontalPadding).floatValue() / density;
            float textPaddingDp = Integer.valueOf(sizes.textPadding).floatValue() / density;
            Modifier rowModifier = AudioHomeUiUtils.testTag(
                    Sizing.height(Sizing.FILL_WIDTH, Integer.valueOf(sizes.rowHeight).floatValue() / density),
                    "up-next-row");
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier highlight;
            // Lifted rows get a shadow of 16 (density cancels out) and the accent colour forced
            // fully opaque by OR-ing in 0xff000000. The playing row gets white at 8% alpha. Other
            // rows get no background.
            if (lifted) {
                highlight = Items.background(Shadows.shadow(16.0F * density / density, shape),
                        ColorUtils.fromArgb(upNextStyle.accentColor | 0xff000000), shape);
            } else {
                highlight = nowPlaying
                        ? Items.background(emptyModifier, Color.withAlpha(Color.White, 0.08F), shape)
                        : emptyModifier;
            }
            // The highlight is chained after the fixed height and the test tag, so it covers the
            // whole row area.
            Modifier outer = rowModifier.then(highlight);
            VerticalAlignment centerVertically = LayoutNodeProps.centerVertically;
            HorizontalArrangement start = Arrangements.START;
            // Start arrangement with vertical centring; the same kind of policy is built again for
            // the inner row.
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, outer);
            // Emits the outer row's layout node: a new node on first composition (inserting),
            // otherwise the existing one. Measure policy, locals, key hash and modifier are then
            // written into it; these setters must run after the node is created or reused and
            // before any child is emitted.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, keyHashValue);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            // With showHandle, draws dragHandle when one is given, else a blank spacer as wide as
            // a handle would be. Without showHandle nothing is reserved, so those rows start
            // further left.
            if (showHandle) {
                composer.startReplaceableGroup(718059093);
                Unit drawn;
                if (dragHandle == null) {
                    composer.startReplaceableGroup(718064796);
                    composer.endGroup(false);
                    drawn = null;
                } else {
                    composer.startReplaceableGroup(577352709);
                    // Shifts dragHandle's slot from bits 13–15 down to bits 1–3 and passes them as
                    // the handle lambda's change bits.
                    dragHandle.invoke(composer, dirty >> 12 & 0xe);
                    composer.endGroup(false);
                    drawn = Unit.INSTANCE;
                }
                if (drawn == null) {
                    // Keeps the row aligned with rows that show a drag handle
                    composer.startReplaceableGroup(577353145);
                    float indicatorWidthDp = indicatorWidth(sizes, composer);
                    // Spacer width is 12 after normalizeFloat plus indicatorSize/density from
                    // sizes; with indicatorSize 36 at density 2 that adds 18 dp.
                    Layout2.Layout(Sizing.width(emptyModifier, densityScope.normalizeFloat(12.0F) + indicatorWidthDp), composer, 0);
                } else {
                    composer.startReplaceableGroup(577352525);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(718135973);
            }
            composer.endGroup(false);
            // The inner content takes the remaining width (weight 1, filling) and the full row
            // height, and registers focusTarget when given so focus can be moved to this row from
            // outside.
            Modifier content = new WeightModifier(1.0F, true).then(Sizing.FILL_HEIGHT)
                    .then(focusTarget != null ? FocusRequesterElement.focusRequester(emptyModifier, focusTarget) : emptyModifier);
            Modifier clickModifier;
            // The playing row has no click action; every other row becomes clickable with a spoken
            // label built from the play-row string and the row title, and calls onClick.
            if (nowPlaying) {
                composer.startReplaceableGroup(577360901);
                composer.endGroup(false);
                clickModifier = emptyModifier;
            } else {
                composer.startReplaceableGroup(718345409);
                // onClick's slot sits at bits 22–24 and is shifted nine places down into bits
                // 13–15 for the clickable modifier's own change bits.
                clickModifier = AsyncImageKt.clickableModifier(emptyModifier, shape, false, true, null,
                        ((Context) composer.consume(AndroidLocals.localContext)).getString(R.string.up_next_play_row, new Object[]{row.title}),
                        null, null, null, onClick, composer, 100666374, dirty >> 9 & 0xe000, 8026);
                composer.endGroup(false);
            }
            // Only horizontal padding is applied; vertical centring comes from the row policy, so
            // rows of different text heights still centre.
            Modifier padded = Padding.paddingHorizontalVertical(content.then(clickModifier), horizontalPaddingDp, 0.0F);
            // Second row node for the content area, emitted with the same create-or-reuse sequence
            // as the outer row.
            RowMeasurePolicy innerPolicy = RowMeasurePolicy.rowMeasurePolicy(start, centerVertically, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, innerPolicy);
            ComposerSetter.set(setLocals, composer, innerLocals);
            ComposerSetter.set(setKeyHash, composer, innerKeyHash);
            ComposerSetter.set(setModifier, composer, innerMaterialized);
            String artwork = row.artwork;
            String duration = row.duration;
            int artworkSize = sizes.artworkSize;
            // Artwork is drawn artworkSize px square and also requested at that pixel size; its
            // corners use the panel style radius, and accentFill is passed as the colour argument.
            AsyncImageKt.AsyncImage(artwork, artworkSize, Padding.size(emptyModifier, Integer.valueOf(artworkSize).floatValue() / density),
                    ShapeDefaults.fromRadius(densityScope.normalizeFloat(pillStyle.radius)), ColorUtils.fromArgb(palette.accentFill), false,
                    null, false, false, 0L, null, null, composer, 0, 0, 4064);
            // The text column takes the space between artwork and trailing box, inset at its start
            // by textPadding.
            Modifier columnModifier = Padding.paddingEach(new WeightModifier(1.0F, true), textPaddingDp, 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setKeyHash, composer, columnKeyHash);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            // The title always renders and is tagged for UI tests; the subtitle below renders only
            // when non-empty.
            CoroutineLauncher.renderText(row.title, densityScope.getTextStyle(pillStyle.titleStyle, palette.onSurface),
                    AudioHomeUiUtils.testTag(emptyModifier, "up-next-title"), null, 1, 2, composer, 221568, 8);
            if (text.length() > 0) {
                composer.startReplaceableGroup(-1949609903);
                // Subtitle colour is the now-playing colour on the playing row and the muted
                // surface colour otherwise.
                CoroutineLauncher.renderText(text, densityScope.getTextStyle(pillStyle.subtitleStyle,
                        nowPlaying ? upNextStyle.subtitleColor : palette.onSurfaceMuted), null, null, 1, 2, composer,
                        221184, 12);
            } else {
                composer.startReplaceableGroup(-308216853);
            }
            composer.endGroup(false);
            // Closes the text column's node; endGroup(true) calls pair with startReusableNode,
            // endGroup(false) calls with replaceable groups.
            composer.endGroup(true);
            // The trailing box is left out only when no row has a duration (durationWidth 0 or
            // less) and this row is not playing.
            if (durationWidth <= 0 && !nowPlaying) {
                composer.startReplaceableGroup(-1366944223);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1367475656);
                // Width is the widest duration label, raised to the indicator size on the playing
                // row, so trailing content lines up across rows. Example: durationWidth 60 and
                // indicatorSize 36 give 60 px everywhere; durationWidth 0 gives 36 px on the
                // playing row only.
                int boxWidth = Math.max(durationWidth, nowPlaying ? indicatorSize : 0);
                Modifier boxModifier = Sizing.width(Padding.paddingEach(emptyModifier, textPaddingDp, 0.0F, 0.0F, 0.0F, 14),
                        Integer.valueOf(boxWidth).floatValue() / density);
                // Centre-end alignment pushes shorter duration labels and the indicator to the
                // box's end edge.
                MeasurePolicy boxPolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER_END, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                Modifier boxMaterialized = ModifierOps.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
                ComposerSetter.set(setLocals, composer, boxLocals);
                ComposerSetter.set(setKeyHash, composer, boxKeyHash);
                ComposerSetter.set(setModifier, composer, boxMaterialized);
                // Playing row: progress-coloured indicator at indicatorSize; otherwise the
                // duration in the shared duration style from sizes, or an empty group when the row
                // has no duration.
                if (nowPlaying) {
                    composer.startReplaceableGroup(1847659770);
                    SharedUtils.DrawItemIndicator(ColorUtils.fromArgb(palette.progressColor), true,
                            Integer.valueOf(indicatorSize).floatValue() / density, composer, 48);
                    composer.endGroup(false);
                } else if (duration.length() > 0) {
                    composer.startReplaceableGroup(1847828658);
                    CoroutineLauncher.renderText(duration, (ComposeTextStyle) sizes.durationStyle, null, null, 1, 0, composer, 24576, 44);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1847934368);
                    composer.endGroup(false);
                }
                // Closes the box node, then the replaceable group that opened it.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // Closes the inner row node and then the outer row node, in reverse of how they were
            // opened.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the update block re-invokes this composable with
        // the same arguments and original flags when recomposition is needed.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(10, flags, 0, row, nowPlaying, showHandle, lifted, dragHandle, focusTarget, sizes, onClick);
        }
    }

    /**
     * Lists the section's rows in a lazy column. rows is a local copy of section.upNext that a drag
     * can reorder before onMove confirms it.
     */
    public static final void renderSection(QueueState section, kotlin.jvm.functions.Function1 onAction, Function2 onMove,
            FocusRequester focusTarget, Integer rowHeight, UpNextPanelSpec panelSpec, UpNextRowSizes rowSizes,
            Composer composer, int flags, int defaults) {
        // Parameter slots in order: section, onAction, onMove, focusTarget, rowHeight, panelSpec,
        // rowSizes. Bit 0x20 of defaults marks panelSpec as omitted.
        composer.startRestartGroup(-1796798483);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(section) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onMove) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(focusTarget) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changed(rowHeight) ? 16384 : 8192;
        }
        // An omitted panelSpec gets the fixed slot value 0x30000 so it never reads as changed, and
        // spec is replaced by null once the body runs.
        int panelDefault = defaults & 0x20;
        UpNextPanelSpec spec;
        if (panelDefault != 0) {
            dirty |= 0x30000;
            spec = panelSpec;
        } else if ((0x30000 & flags) == 0) {
            spec = panelSpec;
            dirty |= composer.changed(panelSpec) ? 131072 : 65536;
        } else {
            spec = panelSpec;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changed(rowSizes) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 and the 'same' bit of all seven slots; the body runs unless every
        // slot reads same and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            if (panelDefault != 0) {
                spec = null;
            }
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            // A new copy is made whenever the composer sees section.upNext as changed, which
            // discards any reorder still held in rows.
            List items = section.upNext;
            boolean itemsChanged = composer.changed(items);
            Object rememberedRows = composer.rememberedValue();
            Object emptyMarker = ComposerEmpty.EMPTY;
            if (itemsChanged || rememberedRows == emptyMarker) {
                rememberedRows = MutableStateFactory.createState(CollectionsKt.toList(items));
                composer.updateRememberedValue(rememberedRows);
            }
            MutableValue rows = (MutableValue) rememberedRows;
            // The drag selection is reset along with rows, so a stale selection never indexes into
            // a new list.
            boolean itemsChangedAgain = composer.changed(items);
            Object rememberedSelection = composer.rememberedValue();
            if (itemsChangedAgain || rememberedSelection == emptyMarker) {
                rememberedSelection = MutableStateFactory.createState(null);
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableValue selection = (MutableValue) rememberedSelection;
            // The offset state has no key: it is created once and kept across list changes.
            Object rememberedOffset = composer.rememberedValue();
            if (rememberedOffset == emptyMarker) {
                rememberedOffset = new FloatState(0.0F);
                composer.updateRememberedValue(rememberedOffset);
            }
            FloatState offset = (FloatState) rememberedOffset;
            // Duration labels use the panel subtitle style in the muted colour; the same style is
            // measured here and later handed to each row through the metrics.
            ComposeTextStyle durationStyle = ComposeTextStyle.a(
                    densityScope.getTextStyle(theme.panel.subtitleStyle, theme.palette.onSurfaceMuted), 0L, 0L, null, 0,
                    0L, 0, 16777151);
            TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
            // The widest label is recomputed when the row copy or the style changes; a reorder
            // sets a new list into rows, so it also triggers remeasurement.
            boolean measureChanged = composer.changed((List) rows.getValue()) | composer.changed(durationStyle);
            Object rememberedWidth = composer.rememberedValue();
            if (measureChanged || rememberedWidth == emptyMarker) {
                // Widest duration label, so all rows reserve the same space
                Iterator iterator = ((List) rows.getValue()).iterator();
                Integer widest;
                // An empty list leaves widest null, which is stored as 0 and hides the trailing
                // box on rows that are not playing.
                if (!iterator.hasNext()) {
                    widest = null;
                } else {
                    UpNextRow first = (UpNextRow) iterator.next();
                    int width;
                    if (first.duration.length() == 0) {
                        width = 0;
                    } else {
                        // measure returns a packed size whose upper 32 bits hold the width in
                        // pixels; rows with an empty duration count as 0 and are not measured.
                        width = (int) (TextMeasurer.measure(measurer, first.duration, durationStyle, 1, 0L, 1004).size >> 32);
                    }
                    widest = width;
                    while (iterator.hasNext()) {
                        UpNextRow next = (UpNextRow) iterator.next();
                        Integer nextWidth = next.duration.length() == 0 ? 0
                                : (int) (TextMeasurer.measure(measurer, next.duration, durationStyle, 1, 0L, 1004).size >> 32);
                        // Keeps the running maximum: widths 48, 62 and 0 give 62.
                        if (((Comparable) widest).compareTo((Object) nextWidth) < 0) {
                            widest = nextWidth;
                        }
                    }
                }
                // Stored unboxed-compatible so the read below can treat it as a Number.
                rememberedWidth = widest != null ? widest.intValue() : 0;
                composer.updateRememberedValue(rememberedWidth);
            }
            int durationWidth = ((Number) rememberedWidth).intValue();
            UpNextRowMetrics sizes;
            // Pixel metrics are built only when rowSizes is given, combining its sizes with the
            // measured duration width and style; otherwise sizes stays null.
            if (rowSizes != null) {
                sizes = new UpNextRowMetrics(rowSizes.rowPx, rowSizes.artPx, rowSizes.insetPx,
                        rowSizes.textGapPx, rowSizes.iconPx, durationWidth, durationStyle);
            } else {
                sizes = null;
            }
            int spacing;
            // Item gap in pixels from rowSizes, or 0 without them.
            if (rowSizes != null) {
                spacing = rowSizes.gapPx;
            } else {
                spacing = 0;
            }
            boolean scrollEnabled;
            // Scrolling is turned off while a selection exists that has not been dropped, so the
            // list does not scroll under a drag; it returns once the selection is dropped or
            // cleared.
            if ((UpNextDragState) selection.getValue() != null) {
                UpNextDragState value = (UpNextDragState) selection.getValue();
                if (value == null || !value.dropped) {
                    scrollEnabled = false;
                } else {
                    scrollEnabled = true;
                }
            } else {
                scrollEnabled = true;
            }
            boolean isTrue;
            VerticalArrangement arrangement;
            // A positive gap becomes spaced arrangement in dp, e.g. 16 px at density 2 gives 8 dp;
            // zero uses the plain top arrangement.
            if (spacing > 0) {
                float spacingDp = Integer.valueOf(spacing).floatValue() / density;
                isTrue = true;
                arrangement = new SpacedArrangement(spacingDp, true, new VerticalAlignment(-1.0F));
            } else {
                isTrue = true;
                arrangement = Arrangements.TOP;
            }
            // Bottom content padding equal to the fade height lets the last row scroll clear of
            // the faded edge; it is 0 without a spec or with fading off.
            PaddingValues contentPadding = new PaddingValues(0.0F, 0.0F, 0.0F,
                    spec != null && spec.fadeEdges ? Integer.valueOf(spec.fadeHeight).floatValue() / density : 0.0F);
            // The item builder is rebuilt when any input it captures changes. The bit tests read
            // the 'changed' values of rowHeight, section, onMove, focusTarget and onAction from
            // dirty; the rest ask the composer. isTrue is true on both branches, so the last term
            // is just the onAction test.
            boolean contentChanged = (0xe000 & dirty) == 16384 | (dirty & 0xe) == 4 | composer.changed(sizes)
                    | composer.changed(rows) | composer.changed(selection) | composer.changed(densityScope)
                    | composer.changed(spacing) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composer.changedInstance(theme) | ((dirty & 0x70) != 32 ? false : isTrue);
            Object rememberedContent = composer.rememberedValue();
            if (contentChanged || rememberedContent == emptyMarker) {
                SnapshotListBuilder sectionItems = new SnapshotListBuilder(section, rowHeight, sizes, rows, densityScope, spacing,
                        selection, onMove, offset, focusTarget, onAction, theme);
                composer.updateRememberedValue(sectionItems);
                rememberedContent = sectionItems;
            }
            // The remembered builder is the lazy column's content lambda; contentPadding,
            // arrangement and scrollEnabled are recomputed every pass.
            Functions.lazyColumn(null, null, contentPadding, arrangement, null, null, scrollEnabled, null,
                    (kotlin.jvm.functions.Function1) rememberedContent, composer, 0, 363);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(11, flags, defaults, section, onAction, onMove, focusTarget, rowHeight, spec, rowSizes);
        }
    }

    /**
     * Ends a drag. A dropped selection means rows already shows the new order. The dragged row is
     * looked up in section.upNext to find where it started, and onMove gets that index and the
     * target; if onMove returns false, rows is reset to section.upNext. A selection that was not
     * dropped asks onMove first and reorders rows only when it returns true.
     */
    public static final void handleMove(QueueState section, Function2 onMove, MutableValue selection,
            MutableValue rows) {
        // Does nothing when no drag is in progress.
        UpNextDragState value = (UpNextDragState) selection.getValue();
        if (value != null) {
            int fromIndex = value.fromIndex;
            IntState target = value.target;
            // The selection is cleared before onMove runs, which turns list scrolling back on in
            // renderSection.
            selection.setValue(null);
            if (value.dropped) {
                // After a drop, the entry at the target index of rows is the dragged row; its
                // trackIndex is then looked up in section.upNext to find its starting position.
                UpNextRow moved = (UpNextRow) ((List) rows.getValue()).get(target.readInt());
                Iterator iterator = section.upNext.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // -1 means the row is not in section.upNext any more; then onMove is not
                        // called and rows keeps the dropped order.
                        index = -1;
                        break;
                    }
                    if (((UpNextRow) iterator.next()).trackIndex == moved.trackIndex) {
                        break;
                    }
                    index++;
                }
                // onMove is asked only when the row really moved: from 1 to 3 calls onMove(1, 3),
                // and a false result resets rows from section.upNext.
                if (index != target.readInt() && index >= 0 && !(Boolean) onMove.invoke(index, target.readInt())) {
                    // The move was rejected: restore the original order
                    rows.setValue(CollectionsKt.toList(section.upNext));
                    return;
                }
                return;
            }
            // Not yet dropped: onMove is asked first and rows is changed only when it returns
            // true.
            if (target.readInt() != fromIndex && (Boolean) onMove.invoke(fromIndex, target.readInt())) {
                List current = (List) rows.getValue();
                // Copies the list so the state receives a new instance and readers see a change.
                ArrayList list = new ArrayList<>(current);
                // Remove then insert: [A, B, C, D] moving from 1 to 3 becomes [A, C, D], then [A,
                // C, D, B], so the target is the row's final index and must be at most size − 1.
                list.add(target.readInt(), list.remove(fromIndex));
                rows.setValue(list);
            }
        }
    }

    /**
     * Draws one row. With pixel metrics it delegates to renderRow; without them it draws a
     * fixed-size row: artwork of 40 scaled units, 8 units of padding, 12-unit gaps, an optional
     * fixed height from rowHeight, and an animated lift scale. Slots in order: row, nowPlaying,
     * showHandle, lifted, dragHandle, focusTarget, rowHeight, sizes, onClick; bit 0x20 of defaults
     * marks focusTarget as omitted.
     */
    public static final void renderItem(UpNextRow row, boolean nowPlaying, boolean showHandle, boolean lifted,
            Function2 dragHandle, FocusRequester focusTarget, Integer rowHeight, UpNextRowMetrics sizes,
            Function0 onClick, Composer composer, int flags, int defaults) {
        composer.startRestartGroup(-1066976855);
        // row and showHandle are compared with the composer whatever flags holds for them;
        // nowPlaying's slot is taken from flags as passed.
        int dirty = (composer.changed(row) ? 4 : 2) | flags | (composer.changed(showHandle) ? 256 : 128);
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changed(lifted) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(dragHandle) ? 16384 : 8192;
        }
        // An omitted focusTarget gets the fixed slot value 0x30000 and becomes null once the body
        // runs.
        int focusDefault = defaults & 0x20;
        int dirtyFocus;
        FocusRequester target;
        if (focusDefault != 0) {
            dirtyFocus = dirty | 0x30000;
            target = focusTarget;
        } else {
            target = focusTarget;
            dirtyFocus = dirty | (composer.changed(focusTarget) ? 131072 : 65536);
        }
        // rowHeight and sizes are always compared; onClick only when its slot in flags is zero.
        int dirtySizes = dirtyFocus | (composer.changed(rowHeight) ? 1048576 : 524288)
                | (composer.changed(sizes) ? 8388608 : 4194304);
        int dirtyAll = (0x6000000 & flags) == 0 ? dirtySizes | (composer.changedInstance(onClick) ? 67108864 : 33554432)
                : dirtySizes;
        RestartScope scope;
        UpdateScope restart;
        // 0x2492493 covers bit 0 and the 'same' bit of all nine slots; the body is skipped only
        // when all read same.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            if (focusDefault != 0) {
                target = null;
            }
            // With pixel metrics the row is drawn by renderRow. Slots 0–5 keep their bits
            // (0x7fffe); sizes and onClick move down one slot by the three-bit shift, dropping
            // rowHeight's slot. The restart block is set before returning because the shared
            // ending below is not reached.
            if (sizes != null) {
                composer.startReplaceableGroup(745714921);
                int shifted = dirtyAll >> 3;
                renderRow(row, nowPlaying, showHandle, lifted, dragHandle, target, sizes, onClick, composer,
                        0x7fffe & dirtyAll | 0x380000 & shifted | shifted & 0x1c00000);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new UpdateScope(12, flags, defaults, row, nowPlaying, showHandle, lifted, dragHandle, target, rowHeight, sizes,
                            onClick);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(745791801);
            composer.endGroup(false);
            // From here on the row uses fixed sizes scaled through the theme holder rather than
            // per-list metrics.
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            SnackbarStyle pillStyle = theme.panel;
            TextStyle subtitleStyle = pillStyle.subtitleStyle;
            ChartStyle upNextStyle = theme.chart;
            int accentColor = upNextStyle.accentColor;
            Palette palette = theme.palette;
            int mutedColor = palette.onSurfaceMuted;
            CornerShape shape = ShapeDefaults.fromRadius(densityScope.normalizeFloat(9999.0F));
            // Artwork size in pixels from 40 scaled units; the same value is divided by density
            // for the image's dp size.
            int artworkSize = densityScope.unitConverter.scalePx(40.0F);
            // Lifted rows animate towards a 1.015 scale and others back to 1.0, using the theme's
            // emphasized motion spec.
            float liftScale = lifted ? 1.015F : 1.0F;
            IntStateRef lift = AnimatedSizeKt.animateSize(liftScale,
                    densityScope.createAnimationSpec(densityScope.textMeasurer.motion.emphasized), "lift", null, composer, 20);
            Object emptyMarker = ComposerEmpty.EMPTY;
            String subtitle;
            String text;
            // Same now-playing wrapping as renderRow, remembered against the subtitle; a null
            // localized string keeps the bare subtitle.
            if (nowPlaying && (subtitle = row.subtitle).length() > 0) {
                composer.startReplaceableGroup(746248679);
                boolean subtitleChanged = composer.changed(subtitle);
                Object remembered = composer.rememberedValue();
                if (subtitleChanged || remembered == emptyMarker) {
                    String localized = context.getString(R.string.up_next_now_playing, subtitle);
                    if (localized != null) {
                        subtitle = localized;
                    }
                    composer.updateRememberedValue(subtitle);
                    remembered = subtitle;
                }
                text = (String) remembered;
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1132455057);
                composer.endGroup(false);
                text = row.subtitle;
            }
            Modifier fillWidth = Sizing.FILL_WIDTH;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier heightModifier;
            // A given rowHeight fixes the height in dp (px / density); without it the row gets 4
            // units of bottom padding plus navigation-bar padding.
            if (rowHeight != null) {
                heightModifier = Sizing.height(emptyModifier, rowHeight.floatValue() / density);
            } else {
                heightModifier = Insets.navigationBarsPadding(
                        Padding.paddingEach(emptyModifier, 0.0F, 0.0F, 0.0F, densityScope.normalizeFloat(4.0F), 7));
            }
            Modifier sized = fillWidth.then(heightModifier);
            boolean liftChanged = composer.changed(lift);
            Object rememberedLayer = composer.rememberedValue();
            // The callback object holding the animated lift state is rebuilt only when the state
            // object itself changes, not on each animation frame.
            if (liftChanged || rememberedLayer == emptyMarker) {
                rememberedLayer = new PropertyBinder(lift, 7);
                composer.updateRememberedValue(rememberedLayer);
            }
            // The playing row's background keeps the accent's RGB and replaces its alpha with
            // 0x8c, so 0xff3366cc becomes 0x8c3366cc; lifted rows use the opaque accent with a
            // shadow as in renderRow.
            Modifier outer = CoroutineLauncher.addCallbackModifier(sized, (kotlin.jvm.functions.Function1) rememberedLayer)
                    .then(lifted ? Items.background(Shadows.shadow(16.0F * density / density, shape),
                            ColorUtils.fromArgb(accentColor | 0xff000000), shape)
                    : nowPlaying ? Items.background(emptyModifier, ColorUtils.fromArgb(accentColor & 0xffffff | 0x8c000000), shape)
                    : emptyModifier);
            VerticalAlignment centerVertically = LayoutNodeProps.centerVertically;
            HorizontalArrangement start = Arrangements.START;
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, outer);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setMeasurePolicy, composer, rowPolicy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, keyHashValue);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            if (showHandle) {
                composer.startReplaceableGroup(-1850724633);
                Unit drawn;
                if (dragHandle == null) {
                    composer.startReplaceableGroup(-1850718868);
                    composer.endGroup(false);
                    drawn = null;
                } else {
                    composer.startReplaceableGroup(1741414709);
                    // dragHandle's slot bits shift from 13–15 down to 1–3 for the handle lambda.
                    dragHandle.invoke(composer, dirtyAll >> 12 & 0xe);
                    composer.endGroup(false);
                    drawn = Unit.INSTANCE;
                }
                if (drawn == null) {
                    composer.startReplaceableGroup(1741415143);
                    // Without metrics the spacer is 12 normalised units plus the fallback
                    // indicator width, itself 12 normalised units.
                    float indicatorWidthDp = indicatorWidth(null, composer);
                    Layout2.Layout(Sizing.width(emptyModifier, densityScope.normalizeFloat(12.0F) + indicatorWidthDp), composer, 0);
                } else {
                    composer.startReplaceableGroup(1741414523);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1850649675);
            }
            composer.endGroup(false);
            // Unlike renderRow, the content does not fill the row height here, so the click area
            // follows the content's own height.
            Modifier content = new WeightModifier(1.0F, true)
                    .then(target != null ? FocusRequesterElement.focusRequester(emptyModifier, target) : emptyModifier);
            Modifier clickModifier;
            if (nowPlaying) {
                composer.startReplaceableGroup(1741422325);
                composer.endGroup(false);
                clickModifier = emptyModifier;
            } else {
                composer.startReplaceableGroup(1741423165);
                // onClick's slot is at bits 25–27 here, so a twelve-place shift moves it to bits
                // 13–15 for the clickable modifier.
                clickModifier = AsyncImageKt.clickableModifier(emptyModifier, shape, false, true, null,
                        ((Context) composer.consume(AndroidLocals.localContext)).getString(R.string.up_next_play_row, new Object[]{row.title}),
                        null, null, null, onClick, composer, 3078, dirtyAll >> 12 & 0xe000, 8154);
                composer.endGroup(false);
            }
            // 8 units of padding on every side of the content area.
            Modifier padded = Padding.padding(content.then(clickModifier), densityScope.normalizeFloat(8.0F));
            RowMeasurePolicy innerPolicy = RowMeasurePolicy.rowMeasurePolicy(start, centerVertically, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, innerPolicy);
            ComposerSetter.set(setLocals, composer, innerLocals);
            ComposerSetter.set(setKeyHash, composer, innerKeyHash);
            ComposerSetter.set(setModifier, composer, innerMaterialized);
            String artwork = row.artwork;
            String duration = row.duration;
            AsyncImageKt.AsyncImage(artwork, artworkSize, Padding.size(emptyModifier, Integer.valueOf(artworkSize).floatValue() / density),
                    ShapeDefaults.fromRadius(densityScope.normalizeFloat(pillStyle.radius)), ColorUtils.fromArgb(palette.accentFill), false,
                    null, false, false, 0L, null, null, composer, 0, 0, 4064);
            // The text column starts 12 normalised units after the artwork.
            Modifier columnModifier = Padding.paddingEach(new WeightModifier(1.0F, true), densityScope.normalizeFloat(12.0F), 0.0F, 0.0F, 0.0F, 14);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setKeyHash, composer, columnKeyHash);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            // Title and subtitle take the same styles and colours as in renderRow, but neither
            // gets a test tag here.
            CoroutineLauncher.renderText(row.title, densityScope.getTextStyle(pillStyle.titleStyle, palette.onSurface), null, null, 1, 2,
                    composer, 221184, 12);
            if (text.length() > 0) {
                composer.startReplaceableGroup(-2118143871);
                CoroutineLauncher.renderText(text, densityScope.getTextStyle(subtitleStyle, nowPlaying ? upNextStyle.subtitleColor : mutedColor),
                        null, null, 1, 2, composer, 221184, 12);
            } else {
                composer.startReplaceableGroup(-1237802565);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // No width is reserved at the end: the indicator is 12 normalised units and the
            // duration label sizes to its own text after a 12-unit start gap.
            if (nowPlaying) {
                composer.startReplaceableGroup(-1054571654);
                SharedUtils.DrawItemIndicator(ColorUtils.fromArgb(palette.progressColor), true, densityScope.normalizeFloat(12.0F), composer, 48);
                composer.endGroup(false);
            } else if (duration.length() > 0) {
                composer.startReplaceableGroup(-1054415631);
                CoroutineLauncher.renderText(duration, densityScope.getTextStyle(subtitleStyle, mutedColor),
                        Padding.paddingEach(emptyModifier, densityScope.normalizeFloat(12.0F), 0.0F, 0.0F, 0.0F, 14), null, 0, 0,
                        composer, 0, 56);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1054261871);
                composer.endGroup(false);
            }
            // Closes the inner row node, then the outer row node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Shared ending for the fixed-size path and the skipped path; the metrics path returned
        // earlier.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new UpdateScope(12, flags, defaults, row, nowPlaying, showHandle, lifted, dragHandle, target, rowHeight, sizes, onClick);
        scope.updateBlock = restart;
    }

    /**
     * Draws the shuffle toggle: a pill-shaped surface pillPx tall, filled with the toggle colour
     * while shuffle is on, plus a taller invisible tap area. Slots in order: shuffle, grid,
     * onShuffle.
     */
    public static final void renderDivider(boolean shuffle, UpNextGrid grid, Function0 onShuffle, Composer composer,
            int flags) {
        composer.startRestartGroup(-1318903275);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(shuffle) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(grid) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onShuffle) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the 'same' bits of the three slots; 146 (0x92) means all three
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            Palette palette = theme.palette;
            // pillPx in dp; it sets both the surface height and, halved, its corner radius.
            float buttonSize = Integer.valueOf(grid.pillPx).floatValue() / densityScope.density;
            // A top-start box that holds the tap layer and the surface on top of each other.
            MeasurePolicy boxPolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier materialized = ModifierOps.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, keyHashValue);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The tap layer fills the box, measures its child at full width and grid.pillTargetPx
            // tall, places it pillPadPx above the top, and still reports the box's maximum size.
            // The clickable after it covers that child area, so taps just above the pill also call
            // onShuffle; e.g. pillTargetPx 96 and pillPadPx 24 span from 24 px above the box top
            // to 72 px below it.
            Layout2.Layout(AudioHomeUiUtils.testTag(withScroll(CoroutineLauncher.withClickAction(BoxScopeImpl.INSTANCE.matchParentSize(emptyModifier),
                    (kotlin.jvm.functions.Function3) (scope, measurable, constraints) -> {
                        // The click target is the grid's target height, pillPadPx above the pill's top.
                        MeasuredPlaceable target = ((Transform) measurable).createEntry(
                                Constraints.fixed(Constraints.maxWidth((Long) constraints), grid.pillTargetPx));
                        return ((MeasureScope) scope).layout(Constraints.maxWidth((Long) constraints), Constraints.maxHeight((Long) constraints),
                                null, placement -> {
                                    ((PlacementScope) placement).place(target, 0, -grid.pillPadPx);
                                    return Unit.INSTANCE;
                                });
                    }), onShuffle, composer), "up-next-shuffle-target"), composer, 0);
            // Half the height as radius gives fully round ends.
            CornerShape shape = ShapeDefaults.fromRadius(buttonSize / 2.0F);
            // The checked fill is opaque toggle colour; unchecked is transparent, so only the
            // label shows.
            long checkedColor = ColorUtils.fromArgb(palette.toggleFill);
            long contentColor = ColorUtils.fromArgb(palette.onSurface);
            Modifier sizeModifier = Sizing.height(emptyModifier, buttonSize);
            // 16 normalised units of start and end padding inside the surface, none above or
            // below.
            float padding = densityScope.normalizeFloat(16.0F);
            // A toggle: the button fills with checkedColor while shuffle is on. Its label draws its own colour.
            CoroutineLauncher.renderSurface(onShuffle, sizeModifier, true, new Color(shuffle ? checkedColor : Color.Transparent), shape,
                    new PaddingValues(padding, 0.0F, padding, 0.0F),
                    ComposableLambdas.composableLambda(-751935712, new ShuffleRetryAction(densityScope, theme, 1), composer), composer, 0, 0);
            // Closes the box node that holds both layers.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(13, flags, 0, shuffle, grid, onShuffle);
        }
    }

    /**
     * Draws the up-next list inside a panel placed at panelSpec.bounds over a full-screen tap
     * target that calls onDismiss: a header row with a title, count or duration summary and the
     * optional shuffle toggle, then the list via renderSection, optionally with faded edges. Slots
     * in order: section, onAction, onShuffle, onDismiss, onMove, grid, panelSpec.
     */
    public static final void renderPanel(QueueState section, kotlin.jvm.functions.Function1 onAction, Function0 onShuffle,
            Function0 onDismiss, Function2 onMove, UpNextGrid grid, UpNextPanelSpec panelSpec,
            Composer composer, int flags) {
        ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
        ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
        ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
        ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
        // panelSpec must be non-null, since its bounds are read before the restart group opens.
        PixelRect bounds = panelSpec.bounds;
        TimeMapper topStart = LayoutNodeProps.TOP_START;
        composer.startRestartGroup(1694756843);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(section) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onShuffle) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(onMove) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changed(grid) ? 131072 : 65536;
        }
        // panelSpec's slot is compared only when flags leaves it zero.
        int dirtyAll = (flags & 0x180000) == 0 ? dirty | (composer.changed(panelSpec) ? 1048576 : 524288) : dirty;
        // Same skip test as renderSection: bit 0 plus the 'same' bits of the seven slots.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            ChartStyle upNextStyle = theme.chart;
            Palette palette = theme.palette;
            int onSurface = palette.onSurface;
            float radius = densityScope.normalizeFloat(36.0F);
            // Two focus requesters, each remembered once without a key: one for the scrim and
            // panel, one handed to the list.
            Object rememberedPanelFocus = composer.rememberedValue();
            Object emptyMarker = ComposerEmpty.EMPTY;
            if (rememberedPanelFocus == emptyMarker) {
                rememberedPanelFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedPanelFocus);
            }
            FocusRequester panelFocus = (FocusRequester) rememberedPanelFocus;
            Object rememberedListFocus = composer.rememberedValue();
            if (rememberedListFocus == emptyMarker) {
                rememberedListFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedListFocus);
            }
            // The list requester goes first in the array and the panel requester second.
            FocusRequester[] targets = new FocusRequester[2];
            FocusRequester listFocus = targets[0] = (FocusRequester) rememberedListFocus;
            targets[1] = panelFocus;
            Iterable items = section.upNext;
            // Passes both requesters with whether the queue is empty; the same remembered objects
            // are passed on each pass.
            ComposeUtils2.focusFirstWhen(targets, ((java.util.Collection) items).isEmpty(), false, composer, 0, 4);
            int panelWidth = bounds.getWidth();
            boolean fadeEdges = panelSpec.fadeEdges;
            FillModifier fillSize = Sizing.FILL_SIZE;
            int shifted = dirtyAll >> 6;
            // The full-size scrim calls onDismiss on tap, carries the panel requester and forms a
            // focus group around the panel.
            Modifier scrim = ComposeUtils2.focusGroup(FocusRequesterElement.focusRequester(withScroll(fillSize, onDismiss, composer), panelFocus));
            MeasurePolicy scrimPolicy = TransitionDefaults.getSpec(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier scrimMaterialized = ModifierOps.materialize(composer, scrim);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, scrimPolicy);
            ComposerSetter.set(setLocals, composer, locals);
            ComposerSetter.set(setKeyHash, composer, keyHash);
            ComposerSetter.set(setModifier, composer, scrimMaterialized);
            // The size block captures panelWidth and bounds; it is rebuilt when panelWidth changes
            // or panelSpec's slot reads changed, which also covers the bounds height.
            boolean layoutChanged = (dirtyAll & 0x380000) == 1048576 | composer.changed(panelWidth);
            Object rememberedLayout = composer.rememberedValue();
            if (layoutChanged || rememberedLayout == emptyMarker) {
                // The panel takes the width and height of its bounds.
                rememberedLayout = (kotlin.jvm.functions.Function3) (scope, measurable, constraints) -> {
                    // The child is forced to exactly the bounds width and height, whatever the
                    // incoming constraints.
                    MeasuredPlaceable placeable = ((Transform) measurable).createEntry(Constraints.fixed(panelWidth, bounds.getHeight()));
                    return ((MeasureScope) scope).layout(panelWidth, bounds.getHeight(), null, placement -> {
                        ((PlacementScope) placement).place(placeable, 0, 0);
                        return Unit.INSTANCE;
                    });
                };
                composer.updateRememberedValue(rememberedLayout);
            }
            kotlin.jvm.functions.Function3 layoutBlock = (kotlin.jvm.functions.Function3) rememberedLayout;
            Modifier base = EmptyModifier.INSTANCE;
            // Size first, then placement: the sized child is placed at bounds.left and bounds.top;
            // the test tag, background and no-op click below all apply to the sized box.
            Modifier positioned = CoroutineLauncher.withClickAction(base, layoutBlock);
            int panelX = bounds.left;
            int panelY = bounds.top;
            Modifier panel = Items.background(AudioHomeUiUtils.testTag(positioned.then(CoroutineLauncher.withClickAction(base,
                    (kotlin.jvm.functions.Function3) (scope, measurable, constraints) -> {
                        // Moves the panel to the corner of its bounds.
                        MeasuredPlaceable placeable = ((Transform) measurable).createEntry((Long) constraints);
                        return ((MeasureScope) scope).layout(placeable.width, placeable.height, null, placement -> {
                            ((PlacementScope) placement).place(placeable, panelX, panelY);
                            return Unit.INSTANCE;
                        });
                    })), "up-next-panel"), ColorUtils.fromArgb(palette.panelBackground),
                    ShapeDefaults.fromRadius(radius));
            // A remembered no-op click gives the panel its own click handler, so taps on it are
            // handled there instead of by the scrim's dismiss click; remembering keeps one lambda
            // instance.
            Object rememberedClick = composer.rememberedValue();
            if (rememberedClick == emptyMarker) {
                rememberedClick = (Function0) () -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedClick);
            }
            // panelSpec.padding in pixels becomes dp padding on every side of the panel content.
            Modifier padded = Padding.padding(withScroll(panel, (Function0) rememberedClick, composer),
                    Integer.valueOf(panelSpec.padding).floatValue() / density);
            MeasurePolicy panelPolicy = TransitionDefaults.getSpec(topStart, false);
            int panelKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap panelLocals = composer.currentCompositionLocalMap();
            Modifier panelMaterialized = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, panelPolicy);
            ComposerSetter.set(setLocals, composer, panelLocals);
            ComposerSetter.set(setKeyHash, composer, panelKeyHash);
            ComposerSetter.set(setModifier, composer, panelMaterialized);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalBias startAlignment = LayoutNodeProps.start;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, startAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setKeyHash, composer, columnKeyHash);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            // The header row is panelSpec.headerHeight px tall and spans the panel width.
            Modifier headerModifier = Sizing.height(Sizing.FILL_WIDTH, Integer.valueOf(panelSpec.headerHeight).floatValue() / density);
            VerticalAlignment centerVertically = LayoutNodeProps.centerVertically;
            RowMeasurePolicy headerPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierOps.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, headerPolicy);
            ComposerSetter.set(setLocals, composer, headerLocals);
            ComposerSetter.set(setKeyHash, composer, headerKeyHash);
            ComposerSetter.set(setModifier, composer, headerMaterialized);
            // The title column takes all header width left over by the shuffle toggle.
            WeightModifier titleWeight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy titlePolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, startAlignment, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifierOps.materialize(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, titlePolicy);
            ComposerSetter.set(setLocals, composer, titleLocals);
            ComposerSetter.set(setKeyHash, composer, titleKeyHash);
            ComposerSetter.set(setModifier, composer, titleMaterialized);
            // section's change bits, reused for the header and for renderSection's flags.
            int sectionFlag = dirtyAll & 0xe;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // Asks the composer about section only when its slot XOR 6 exceeds 4 (an undecided
            // slot or one with bit 3 set); otherwise it trusts the slot reading 4, meaning
            // changed.
            int sectionChanged = (sectionFlag ^ 6) > 4 && composer.changed(section) || (dirtyAll & 6) == 4 ? 1 : 0;
            Object rememberedHeader = composer.rememberedValue();
            if (sectionChanged != 0 || rememberedHeader == emptyMarker) {
                // Header rules: an empty queue shows the title, or null so an icon shows instead;
                // any row without a duration shows only the count; otherwise the count plus total
                // time. Rows of 180000, 240000 and 200000 ms total 620000 ms, which formatDuration
                // rounds to 10 minutes.
                int count = ((java.util.Collection) items).size();
                ArrayList durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (UpNextRow row : (Iterable<UpNextRow>) items) {
                    durations.add(row.durationMs);
                }
                header: {
                    if (count == 0) {
                        String title = context.getString(R.string.up_next_title);
                        // Reads the first configured locale's language, fetches the title through
                        // a fallback context too, and lets isDistinctLabel decide from both
                        // strings and the English flag whether the title is shown.
                        boolean english = kotlin.jvm.internal.Intrinsics.areEqual(
                                context.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
                        String englishTitle = LocaleContexts.fallbackContext(context).getString(R.string.up_next_title);
                        rememberedHeader = !LocaleContexts.isDistinctLabel(title, englishTitle, english) ? null : title;
                    } else {
                        // One missing duration is enough to drop the total, since a partial sum
                        // would understate the time.
                        if (!durations.isEmpty()) {
                            int size = durations.size();
                            int index = 0;
                            while (index < size) {
                                Object element = durations.get(index);
                                index++;
                                if ((Long) element == null) {
                                    // Without every duration only the count is shown
                                    rememberedHeader = context.getString(R.string.up_next_header_count, count);
                                    break header;
                                }
                            }
                        }
                        Integer countValue = count;
                        int size = durations.size();
                        long total = 0L;
                        int index = 0;
                        while (index < size) {
                            Object element = durations.get(index);
                            index++;
                            Long duration = (Long) element;
                            // Null entries would add 0, but this loop is reached only when none
                            // are null.
                            total += duration != null ? duration.longValue() : 0L;
                        }
                        rememberedHeader = context.getString(R.string.up_next_header, countValue,
                                formatDuration(context, total));
                    }
                }
                composer.updateRememberedValue(rememberedHeader);
            }
            String headerText = (String) rememberedHeader;
            // A null header draws the playlist icon at 1.2 times the header text size, turned into
            // dp.
            if (headerText != null) {
                composer.startReplaceableGroup(1252860592);
                CoroutineLauncher.renderText(headerText, densityScope.getTextStyle(upNextStyle.headerStyle, onSurface),
                        AudioHomeUiUtils.testTag(base, "up-next-header"), null, 1, 2, composer, 221568, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1253053784);
                AsyncImageKt.DrawMultiPath(IconRegistry.playlist, ColorUtils.fromArgb(onSurface),
                        densityScope.unitConverter.scaleValue(upNextStyle.headerStyle) * 1.2F / density, null, false, composer, 0, 24);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The toggle shows only when shuffleOn is non-null; a null value leaves just an empty
            // group.
            Boolean shuffle = section.shuffleOn;
            if (shuffle == null) {
                composer.startReplaceableGroup(1063085006);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1063085007);
                // grid's slot shifts from bits 16–18 to 4–6 and onShuffle's stays at 7–9;
                // shuffle's slot stays zero, so renderDivider compares it itself.
                renderDivider(shuffle, grid, onShuffle, composer, dirtyAll >> 12 & 0x70 | dirtyAll & 0x380);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // Fade height in dp, used for the mask and as the key of the remembered draw block.
            float fadeHeight = Integer.valueOf(panelSpec.fadeHeight).floatValue() / density;
            Modifier listModifier = Sizing.FILL_WIDTH.then(new WeightModifier(1.0F, false));
            // With fadeEdges the list area gets a layer callback, remembered once, plus a draw
            // step that applies FadeMask over the full drawn size with the fade height turned back
            // to pixels by the draw density. base is reassigned here, so only the list area
            // carries the fade.
            if (!fadeEdges) {
                composer.startReplaceableGroup(679351729);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(679358198);
                Object rememberedLayer = composer.rememberedValue();
                if (rememberedLayer == emptyMarker) {
                    rememberedLayer = new PropertyApplier(2, () -> 1.0F);
                    composer.updateRememberedValue(rememberedLayer);
                }
                Modifier layer = CoroutineLauncher.addCallbackModifier(base, (kotlin.jvm.functions.Function1) rememberedLayer);
                boolean fadeChanged = composer.changed(fadeHeight);
                Object rememberedFade = composer.rememberedValue();
                if (fadeChanged || rememberedFade == emptyMarker) {
                    rememberedFade = (kotlin.jvm.functions.Function1) drawer -> new FadeMask(new PixelRect(0, 0, ((ContentDrawer) drawer).width,
                            ((ContentDrawer) drawer).height), 0.0F, fadeHeight * ((ContentDrawer) drawer).density).invoke(drawer);
                    composer.updateRememberedValue(rememberedFade);
                }
                base = Items.drawWithContent(layer, (kotlin.jvm.functions.Function1) rememberedFade);
                composer.endGroup(false);
            }
            Modifier listArea = listModifier.then(base);
            MeasurePolicy listPolicy = TransitionDefaults.getSpec(topStart, false);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap listLocals = composer.currentCompositionLocalMap();
            Modifier listMaterialized = ModifierOps.materialize(composer, listArea);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, listPolicy);
            ComposerSetter.set(setLocals, composer, listLocals);
            ComposerSetter.set(setKeyHash, composer, listKeyHash);
            ComposerSetter.set(setModifier, composer, listMaterialized);
            // Row metrics for renderSection come from panelSpec in pixels; renderSection adds the
            // measured duration width and style.
            UpNextRowSizes rowSizes = new UpNextRowSizes(panelSpec.rowHeight, panelSpec.artworkSize, panelSpec.rowSpacing,
                    panelSpec.horizontalPadding, panelSpec.textPadding, panelSpec.indicatorSize);
            // Flags for renderSection: section keeps slot 0, focusTarget gets the fixed value
            // 0xc00 instead of a comparison, onAction stays in slot 1, onMove moves from slot 4 to
            // 2 and panelSpec from slot 6 to 5; rowHeight and rowSizes are left for renderSection
            // to compare.
            renderSection(section, onAction, onMove, listFocus, grid.rowPx, panelSpec, rowSizes, composer,
                    sectionFlag | 0xc00 | dirtyAll & 0x70 | shifted & 0x380 | dirtyAll >> 3 & 0x70000, 0);
            // Closes list box, outer column, panel box and scrim box nodes, innermost first.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(14, flags, 0, section, onAction, onShuffle, onDismiss, onMove, grid, panelSpec);
        }
    }

    /**
     * Chooses how the up-next list is hosted. With panelSpec it delegates to renderPanel;
     * otherwise it draws a scrim and either a side panel panelWidth px wide at the end edge or,
     * when panelWidth is null, a bottom sheet with a handle bar and drag and pointer handlers that
     * hold the latest onDismiss. Inside: header (title or icon, optional summary, shuffle toggle)
     * and the list via renderSection without a panel spec. Slots: section, onAction, onShuffle,
     * onDismiss, onMove, grid, panelWidth, endInset, panelSpec.
     */
    public static final void renderSectionHeaderFull(QueueState section, kotlin.jvm.functions.Function1 onAction, Function0 onShuffle,
            Function0 onDismiss, Function2 onMove, UpNextGrid grid, Integer panelWidth, int endInset,
            UpNextPanelSpec panelSpec, Composer composer, int flags) {
        Iterable items = section.upNext;
        composer.startRestartGroup(-1152229632);
        // Every slot is compared with the composer regardless of flags, and the results are OR-ed
        // over flags.
        int dirty = flags | (composer.changed(section) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changedInstance(onShuffle) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024)
                | (composer.changedInstance(onMove) ? 16384 : 8192) | (composer.changed(grid) ? 131072 : 65536)
                | (composer.changed(panelWidth) ? 1048576 : 524288) | (composer.changed(endInset) ? 8388608 : 4194304);
        int dirtyAll = (composer.changed(panelSpec) ? 67108864 : 33554432) | dirty;
        // Skip test over bit 0 and the 'same' bits of all nine slots.
        if (composer.shouldExecute(dirtyAll & 1, (0x2492493 & dirtyAll) != 38347922)) {
            if (panelSpec != null) {
                composer.startReplaceableGroup(-693894350);
                // Slots 0–5 keep their bits; panelSpec's slot shifts from bits 25–27 down six
                // places to 19–21, dropping panelWidth and endInset, which renderPanel does not
                // take.
                renderPanel(section, onAction, onShuffle, onDismiss, onMove, grid, panelSpec, composer,
                        0x380000 & dirtyAll >> 6 | 0x7fffe & dirtyAll);
                composer.endGroup(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new UpdateScope(15, flags, 0, section, onAction, onShuffle, onDismiss, onMove, grid, panelWidth,
                            endInset, panelSpec);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(-693817470);
            composer.endGroup(false);
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            AhDeviceClass sizeHolder = densityScope.unitConverter;
            // The theme holder's maxLines value is used as a width in pixels for the 5% side
            // insets below.
            int width = densityScope.maxLines;
            float density = densityScope.density;
            ChartStyle upNextStyle = theme.chart;
            CompositionLocal localContext = AndroidLocals.localContext;
            Context context = (Context) composer.consume(localContext);
            // Remembered once with no key, so whether the title or the icon shows is decided on
            // first composition only.
            Object rememberedTitle = composer.rememberedValue();
            Object emptyMarker = ComposerEmpty.EMPTY;
            if (rememberedTitle == emptyMarker) {
                String title = context.getString(R.string.up_next_title);
                boolean english = kotlin.jvm.internal.Intrinsics.areEqual(
                        context.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
                String englishTitle = LocaleContexts.fallbackContext(context).getString(R.string.up_next_title);
                if (LocaleContexts.isDistinctLabel(title, englishTitle, english)) {
                    rememberedTitle = title;
                } else {
                    rememberedTitle = null;
                }
                composer.updateRememberedValue(rememberedTitle);
            }
            String headerTitle = (String) rememberedTitle;
            Palette palette = theme.palette;
            int onSurface = palette.onSurface;
            int mutedColor = palette.onSurfaceMuted;
            int panelBackground = palette.panelBackground;
            float radius = densityScope.normalizeFloat(36.0F);
            float padding = densityScope.normalizeFloat(16.0F);
            Object rememberedPanelFocus = composer.rememberedValue();
            if (rememberedPanelFocus == emptyMarker) {
                rememberedPanelFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedPanelFocus);
            }
            FocusRequester panelFocus = (FocusRequester) rememberedPanelFocus;
            Object rememberedListFocus = composer.rememberedValue();
            if (rememberedListFocus == emptyMarker) {
                rememberedListFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedListFocus);
            }
            FocusRequester[] targets = new FocusRequester[2];
            FocusRequester listFocus = targets[0] = (FocusRequester) rememberedListFocus;
            targets[1] = panelFocus;
            ComposeUtils2.focusFirstWhen(targets, ((java.util.Collection) items).isEmpty(), false, composer, 0, 4);
            // The scrim fills the screen with the scrim colour, calls onDismiss on tap, carries
            // the panel requester and forms a focus group.
            Modifier scrim = ComposeUtils2.focusGroup(FocusRequesterElement.focusRequester(withScroll(Items.background(Sizing.FILL_SIZE,
                    ColorUtils.fromArgb(palette.scrim), CornerShape.NONE), onDismiss, composer), panelFocus));
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy scrimPolicy = TransitionDefaults.getSpec(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier scrimMaterialized = ModifierOps.materialize(composer, scrim);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            int shifted = dirtyAll >> 6;
            Function0 constructor = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter setMeasurePolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setMeasurePolicy, composer, scrimPolicy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            ComposerSetter setKeyHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, keyHashValue);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, scrimMaterialized);
            // Side insets are 5% of the width value, cut to int; the end inset is at least
            // endInset. With width 1920 px: 96 px sides, and endInset 120 makes the end 120 px; at
            // density 2 these are 48 and 60 dp.
            float sidePadding = Integer.valueOf((int) (width * 0.05F)).floatValue() / density;
            float endPadding = Integer.valueOf(Math.max((int) (width * 0.05F), endInset)).floatValue() / density;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            Modifier sheet;
            // Side panel: aligned centre-end in the scrim box, inset from the top, end and bottom,
            // panelWidth px wide, full height, fully rounded.
            if (panelWidth != null) {
                composer.startReplaceableGroup(1713659880);
                Modifier side = Items.background(Sizing.width(Padding.paddingEach(
                        boxScope.align(LayoutNodeProps.CENTER_END), 0.0F, sidePadding, endPadding, sidePadding, 1)
                        .then(Sizing.FILL_HEIGHT), panelWidth.floatValue() / density), ColorUtils.fromArgb(panelBackground),
                        ShapeDefaults.fromRadius(radius));
                // Same no-op click as in renderPanel, so taps on the side panel do not reach the
                // scrim's dismiss.
                Object rememberedClick = composer.rememberedValue();
                if (rememberedClick == emptyMarker) {
                    rememberedClick = (Function0) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(rememberedClick);
                }
                sheet = withScroll(side, (Function0) rememberedClick, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1714015574);
                // Bottom sheet: aligned bottom-centre, full width, and 70% of the theme holder's
                // minLines value tall, cut to int pixels.
                Modifier bottom = Sizing.height(boxScope.align(LayoutNodeProps.BOTTOM_CENTER).then(Sizing.FILL_WIDTH),
                        Integer.valueOf((int) (densityScope.minLines * 0.7F)).floatValue() / density);
                long background = ColorUtils.fromArgb(panelBackground);
                CornerShape defaultShape = ShapeDefaults.DEFAULT;
                float corner;
                // Only the top two corners are rounded, with the same radius as the side panel;
                // the bottom corners stay square at the screen edge.
                Modifier rounded = Items.background(bottom, background, new CornerShape(new FixedCornerSize(corner = radius),
                        new FixedCornerSize(corner), new FixedCornerSize(0.0F), new FixedCornerSize(0.0F)));
                Object rememberedClick = composer.rememberedValue();
                if (rememberedClick == emptyMarker) {
                    rememberedClick = (Function0) () -> Unit.INSTANCE;
                    composer.updateRememberedValue(rememberedClick);
                }
                Modifier clickable = withScroll(rounded, (Function0) rememberedClick, composer);
                // rememberUpdated keeps the latest onDismiss in a state object, so handlers
                // remembered once still call the current callback.
                MutableValue dismissState = MutableStateFactory.rememberUpdated(onDismiss, composer);
                Object rememberedDrag = composer.rememberedValue();
                if (rememberedDrag == emptyMarker) {
                    rememberedDrag = new SheetDragHandler(dismissState);
                    composer.updateRememberedValue(rememberedDrag);
                }
                Modifier draggable = clickable.then((SheetDragHandler) rememberedDrag);
                boolean dismissChanged = composer.changed(dismissState);
                Object rememberedPointer = composer.rememberedValue();
                // The pointer handler is rebuilt only when the state object changes; the
                // pointerInput key is Unit, so the key alone never restarts it.
                if (dismissChanged || rememberedPointer == emptyMarker) {
                    rememberedPointer = new PointerInputHandler2(0, dismissState);
                    composer.updateRememberedValue(rememberedPointer);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedPointer;
                sheet = PointerInputs.pointerInput(draggable, Unit.INSTANCE, handler);
                composer.endGroup(false);
            }
            // Padding on every side, except the bottom sheet has none on top so the handle row
            // sits at its top edge.
            Modifier sheetPadded = Padding.paddingEach(sheet, padding, panelWidth != null ? padding : 0.0F, padding, padding, 0);
            MeasurePolicy sheetPolicy = TransitionDefaults.getSpec(topStart, false);
            int sheetKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap sheetLocals = composer.currentCompositionLocalMap();
            Modifier sheetMaterialized = ModifierOps.materialize(composer, sheetPadded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, sheetPolicy);
            ComposerSetter.set(setLocals, composer, sheetLocals);
            ComposerSetter.set(setKeyHash, composer, sheetKeyHash);
            ComposerSetter.set(setModifier, composer, sheetMaterialized);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalBias startAlignment = LayoutNodeProps.start;
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, startAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnMaterialized = ModifierOps.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setKeyHash, composer, columnKeyHash);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            // Only the bottom sheet gets a 24-unit row holding a centred handle bar; the side
            // panel gets an empty group instead.
            if (panelWidth == null) {
                // Drag handle of the bottom sheet
                composer.startReplaceableGroup(279100683);
                Modifier handleArea = Sizing.height(Sizing.FILL_WIDTH, densityScope.normalizeFloat(24.0F));
                MeasurePolicy handlePolicy = TransitionDefaults.getSpec(LayoutNodeProps.CENTER, false);
                int handleKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap handleLocals = composer.currentCompositionLocalMap();
                Modifier handleMaterialized = ModifierOps.materialize(composer, handleArea);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, handlePolicy);
                ComposerSetter.set(setLocals, composer, handleLocals);
                ComposerSetter.set(setKeyHash, composer, handleKeyHash);
                ComposerSetter.set(setModifier, composer, handleMaterialized);
                // The bar is 36 units wide and at least 2 px tall, with 50% corners for round
                // ends; scalePx(4) of 1 still gives 2 px.
                Modifier handle = Sizing.height(Sizing.width(emptyModifier, densityScope.normalizeFloat(36.0F)),
                        Integer.valueOf(Math.max(2, sizeHolder.scalePx(4.0F))).floatValue() / density);
                long handleColor = ColorUtils.fromArgb(mutedColor);
                PercentCorner half = new PercentCorner(50.0F);
                Layout2.Layout(Items.background(handle, handleColor, new CornerShape(half, half, half, half)), composer, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(279432228);
                composer.endGroup(false);
            }
            // 12 units of space under the header row.
            Modifier headerModifier = Padding.paddingEach(emptyModifier, 0.0F, 0.0F, 0.0F, densityScope.normalizeFloat(12.0F), 7);
            VerticalAlignment centerVertically = LayoutNodeProps.centerVertically;
            RowMeasurePolicy headerPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap headerLocals = composer.currentCompositionLocalMap();
            Modifier headerMaterialized = ModifierOps.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, headerPolicy);
            ComposerSetter.set(setLocals, composer, headerLocals);
            ComposerSetter.set(setKeyHash, composer, headerKeyHash);
            ComposerSetter.set(setModifier, composer, headerMaterialized);
            WeightModifier titleWeight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy titlePolicy = ColumnMeasurePolicy.columnMeasurePolicy(top, startAlignment, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
            Modifier titleMaterialized = ModifierOps.materialize(composer, titleWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setMeasurePolicy, composer, titlePolicy);
            ComposerSetter.set(setLocals, composer, titleLocals);
            ComposerSetter.set(setKeyHash, composer, titleKeyHash);
            ComposerSetter.set(setModifier, composer, titleMaterialized);
            // Title text when remembered, otherwise the playlist icon at 1.2 times the header text
            // size.
            if (headerTitle != null) {
                composer.startReplaceableGroup(1799018341);
                CoroutineLauncher.renderText(headerTitle, densityScope.getTextStyle(upNextStyle.headerStyle, onSurface), null, null, 0, 0,
                        composer, 6, 60);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1799145379);
                AsyncImageKt.DrawMultiPath(IconRegistry.playlist, ColorUtils.fromArgb(onSurface),
                        sizeHolder.scaleValue(upNextStyle.headerStyle) * 1.2F / density, null, false, composer, 0, 24);
                composer.endGroup(false);
            }
            // section's change bits, reused for the summary key and renderSection's flags.
            int sectionFlag = dirtyAll & 0xe;
            Context summaryContext = (Context) composer.consume(localContext);
            boolean largeScreen = AsyncImageKt.isLargeScreen(composer);
            boolean smallScreen = !largeScreen;
            // Same section check as in renderPanel: ask the composer only for an undecided or
            // bit-3 slot, otherwise trust 'changed'.
            boolean sectionChanged = (sectionFlag ^ 6) > 4 && composer.changed(section) || (dirtyAll & 6) == 4;
            // The summary is also rebuilt when the screen size class changes, because the plural
            // resource chosen depends on it.
            boolean summaryChanged = composer.changed(smallScreen) | sectionChanged;
            Object rememberedSummary = composer.rememberedValue();
            // Durations are collected in order and the loop ends with a null summary at the first
            // row without one. Rows of 60000 and 150000 ms total 210000 ms, which formats as 4
            // minutes.
            if (summaryChanged || rememberedSummary == emptyMarker) {
                ArrayList durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                String summary;
                while (true) {
                    if (!iterator.hasNext()) {
                        int size = durations.size();
                        long total = 0L;
                        int index = 0;
                        while (index < size) {
                            Object element = durations.get(index);
                            index++;
                            total = ((Number) element).longValue() + total;
                        }
                        String durationText = formatDuration(summaryContext, total);
                        // The reorder wording applies when the section is expanded on a screen
                        // that is not large.
                        int pluralId = section.expanded && !largeScreen ? R.plurals.up_next_summary_reorder
                                : R.plurals.up_next_summary;
                        Object[] args = new Object[2];
                        java.util.Collection collection = (java.util.Collection) items;
                        int count = collection.size();
                        args[0] = collection.size();
                        args[1] = durationText;
                        // The count picks the plural form and is also the first format argument;
                        // the formatted total is the second.
                        summary = summaryContext.getResources().getQuantityString(pluralId, count, args);
                        break;
                    }
                    Long duration = ((UpNextRow) iterator.next()).durationMs;
                    if (duration == null) {
                        // No summary unless every row has a duration
                        summary = null;
                        break;
                    }
                    durations.add(duration);
                }
                composer.updateRememberedValue(summary);
                rememberedSummary = summary;
            }
            String summaryText = (String) rememberedSummary;
            // A null summary shows nothing under the title, but the group keys still differ
            // between the two branches.
            if (summaryText == null) {
                composer.startReplaceableGroup(1799341112);
            } else {
                composer.startReplaceableGroup(1799341113);
                CoroutineLauncher.renderText(summaryText, densityScope.getTextStyle(theme.panel.subtitleStyle, mutedColor), null, null,
                        0, 0, composer, 0, 60);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // Same toggle rule and flag mapping as in renderPanel.
            Boolean shuffle = section.shuffleOn;
            if (shuffle == null) {
                composer.startReplaceableGroup(-619326119);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-619326118);
                renderDivider(shuffle, grid, onShuffle, composer, dirtyAll >> 12 & 0x70 | dirtyAll & 0x380);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // defaults 32 marks panelSpec as omitted, so renderSection gets no fade padding; row
            // sizes come from grid.rows, and flags match renderPanel's apart from the panelSpec
            // slot.
            renderSection(section, onAction, onMove, listFocus, grid.rowPx, null, grid.rows, composer,
                    sectionFlag | 0xc00 | dirtyAll & 0x70 | shifted & 0x380, 32);
            // Closes the header column, sheet and scrim nodes, innermost first.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(15, flags, 0, section, onAction, onShuffle, onDismiss, onMove, grid, panelWidth, endInset,
                    panelSpec);
        }
    }

    /**
     * Makes modifier clickable with onClick, adding a remembered interaction source and a
     * remembered semantics block. It uses two remembered slots, so each caller must reach it in
     * the same order on every composition inside the same group.
     */
    public static final Modifier withScroll(Modifier modifier, Function0 onClick, Composer composer) {
        Object rememberedInteractions = composer.rememberedValue();
        ComposerEmpty emptyMarker = ComposerEmpty.EMPTY;
        if (rememberedInteractions == emptyMarker) {
            rememberedInteractions = new SuspendingBuffer();
            composer.updateRememberedValue(rememberedInteractions);
        }
        SuspendingBuffer interactions = (SuspendingBuffer) rememberedInteractions;
        Object rememberedSemantics = composer.rememberedValue();
        if (rememberedSemantics == emptyMarker) {
            rememberedSemantics = new SemanticsBlock(11);
            composer.updateRememberedValue(rememberedSemantics);
        }
        // Semantics are applied first, then the clickable with the shared interaction source and
        // enabled set to true.
        return IconWidgets.clickable(ModifierUtils.semantics(modifier, (kotlin.jvm.functions.Function1) rememberedSemantics), interactions,
                null, true, null, null, onClick);
    }

    /**
     * Applies a drag delta to the selection's offset and works out the target index. The offset is
     * clamped so the row stays between the first and last slots, and the target is fromIndex plus
     * the offset rounded to whole items, clamped to 0..count−1. Example: fromIndex 2, count 5,
     * itemSize 100 gives the range −200..200; a delta of 130 from 0 gives 130, which rounds 1.3 to
     * 1 and targets 3.
     */
    public static final void updateFocusOffset(UpNextDragState selection, float delta, float itemSize, int count) {
        // A size of zero or less would divide by zero or invert the range, so the call changes
        // nothing.
        if (itemSize <= 0.0F) {
            return;
        }
        FloatState offset = selection.offset;
        int fromIndex = selection.fromIndex;
        float moved = offset.get() + delta;
        int last = count - 1;
        // count must be at least 1: with 0 and fromIndex 0 the bounds are 0 and −itemSize, and
        // coerceIn throws on an inverted range.
        offset.set(kotlin.ranges.RangesKt.coerceIn(moved, -fromIndex * itemSize, (last - fromIndex) * itemSize));
        // roundToInt rounds to nearest, so a row swaps places once it has moved more than half an
        // item.
        int target = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(offset.get() / itemSize) + fromIndex, 0, last);
        selection.target.setValue(target);
    }

    /**
     * Formats milliseconds as short localized hours and minutes for the first configured locale.
     * Whole hours omit minutes and times under an hour omit hours: 3600000 ms gives 1 hour only,
     * 3690000 ms (61.5 minutes) rounds to 62 and gives 1 hour 2 minutes, and 0 or any negative
     * value gives 1 minute.
     */
    public static final String formatDuration(Context context, long duration) {
        // Rounded to whole minutes, at least one
        long minutes = (duration + 30000L) / 60000L;
        // Durations under 30 seconds and negative ones round to 0 or below and are raised to 1.
        if (minutes < 1L) {
            minutes = 1L;
        }
        List parts = CollectionsKt.createListBuilder();
        // 125 minutes gives 2 hours here and 5 minutes below.
        if (minutes >= 60L) {
            parts.add(new Measure(Long.valueOf(minutes / 60L), MeasureUnit.HOUR));
        }
        long remainder = minutes % 60L;
        // Minutes are added when non-zero, and always under an hour so that a clamped 1 still
        // shows.
        if (remainder != 0L || minutes < 60L) {
            parts.add(new Measure(Long.valueOf(remainder), MeasureUnit.MINUTE));
        }
        List built = CollectionsKt.build(parts);
        // SHORT width gives abbreviated unit names; the exact text comes from the locale's data.
        MeasureFormat format = MeasureFormat.getInstance(context.getResources().getConfiguration().getLocales().get(0),
                MeasureFormat.FormatWidth.SHORT);
        Measure[] measures = (Measure[]) built.toArray(new Measure[0]);
        // The measures are passed as the varargs array, so hours come before minutes in the
        // output.
        return format.formatMeasures(Arrays.copyOf(measures, measures.length));
    }

    /**
     * Width in dp of the indicator part of a drag-handle spacer: indicatorSize px divided by
     * density when metrics exist, else 12 normalised units. Example: indicatorSize 36 at density 3
     * gives 12 dp.
     */
    public static final float indicatorWidth(UpNextRowMetrics sizes, Composer composer) {
        TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        if (sizes != null) {
            Number indicatorSize = sizes.indicatorSize;
            return indicatorSize.floatValue() / densityScope.density;
        }
        Theme theme = densityScope.textMeasurer;
        return densityScope.normalizeFloat(12.0F);
    }
}
