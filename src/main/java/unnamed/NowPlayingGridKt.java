/*
 * Lays out and draws the video form of a now-playing screen as Compose-style composables, taking
 * every rectangle, line count and offset from a native core reached through UniFFI calls.
 * showPlaybackGrid is the entry point. It remembers a grid size and a VideoGrid from
 * buildVideoGrid, picks a playback mode from the error text and shouldShowBuffering, asks the core
 * for the matching video state, and then either draws a skeleton or hands everything to a content
 * lambda under provided locals. showCueLabel, drawLevelBars, showProgressSection and
 * showLoadingDots each draw one piece from a RequestContext, VideoGrid or LayoutRecord. Each
 * composable ends its restart group by registering a block that calls it again with the same
 * arguments, so it can be recomposed on its own. Remembered values are read back one slot per call
 * in call order, so the order of remember steps within a pass must stay stable.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalRecordConverter3;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.FloatListConverter;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.LayoutConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members: one composition local and the composables and helpers below, which
 * share no mutable state of their own.
 */
public abstract class NowPlayingGridKt {
    /**
     * Provided by showPlaybackGrid with an EmptyLocalValue that is remembered per theme, so
     * content inside the grid sees a fresh value whenever the theme changes.
     */
    public static final CompositionLocal defaultCueStyle;

    static {
        // Built once at class load; this default object is what readers of defaultCueStyle get
        // wherever no value has been provided.
        CompositionLocalDefault defaults = new CompositionLocalDefault(27);
        defaultCueStyle = new CompositionLocal(0, defaults);
    }

    /**
     * Draws the cue text on a background of the cue's fill color, scaled by the cue style, offset
     * horizontally by the page spacing, and faded in or out as playback progress moves the cue.
     */
    public static final void showCueLabel(RequestContext requestContext, Composer composer, int i) {
        ListState cueState = requestContext.listState;
        composer.startRestartGroup(-347245573);
        // Dirty flags: bits 1 to 2 hold requestContext's state, 4 if it changed and 2 if it is the
        // same, merged with the caller's own bits.
        int iRecomposeScope = (composer.changed(requestContext) ? 4 : 2) | i;
        // The body is skipped only when bit 0 is clear and the single parameter is known to be
        // unchanged (field equal to 2).
        if (composer.shouldExecute(iRecomposeScope & 1, (iRecomposeScope & 3) != 2)) {
            String str = (String) cueState.cueText.getValue();
            // With no cue text nothing is emitted, but the restart block is still registered
            // before returning, so a later change to the text recomposes this label.
            if (str.length() == 0) {
                RestartScope scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateRecordEndRestartGroup != null) {
                    scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                // Re-runs with the caller's flags and bit 0 set, the bit that shouldExecute
                // receives as its first argument.
                showCueLabel(requestContext, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
                    return;
                }
                return;
            }
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme sharedState = densityScope.textMeasurer;
            CueStyle cueStyle = (CueStyle) cueState.styleState.getValue();
            TextStyle textStyle = sharedState.body.regular;
            int i2 = cueStyle.textColor;
            float f = cueStyle.scale;
            ComposeTextStyle textStyle2 = densityScope.getTextStyle(textStyle, i2);
            long j = textStyle2.fontSize;
            ComposeUtils2.checkSpecified(j);
            // Keeps the unit bits of the packed font size (mask 0xff00000000) and replaces its
            // value with size times scale; a size of 16 with scale 1.5 becomes 24 in the same
            // unit.
            long scaledFill = ComposeUtils2.packFloatBits(j & 0xff00000000L, Defaults3.sizeOf(j) * f);
            long j2 = textStyle2.lineHeight;
            ComposeUtils2.checkSpecified(j2);
            // Copies the resolved body style with the scaled font size and a line height scaled
            // the same way, so text and line spacing grow together.
            ComposeTextStyle spanStyleHolderCopy = ComposeTextStyle.a(textStyle2, 0L, scaledFill, null, 3, ComposeUtils2.packFloatBits(j2 & 0xff00000000L, Defaults3.sizeOf(j2) * f), 131587, 14516221);
            AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
            // The only color set here is the background, taken from the cue style's fill color, so
            // the fill covers exactly the cue text.
            ColorRef colorRef = new ColorRef(0L, 0L, null, null, null, null, null, 0L, null, null, null, ColorUtils.fromArgb(cueStyle.fillColor), null, null, 63487);
            StringBuilder text = builder.builder;
            // The span starts at the builder's current length and its end stays open
            // (Integer.MIN_VALUE) until closeSpansTo runs in the finally block, which happens even
            // if the append throws.
            MutableRange mutableRange = new MutableRange(colorRef, text.length(), Integer.MIN_VALUE, "");
            ArrayList spanStyles = builder.annotations;
            spanStyles.add(mutableRange);
            builder.openSpans.add(mutableRange);
            // Index of the span just pushed, so closeSpansTo closes back to and including it.
            int size = spanStyles.size() - 1;
            try {
                text.append(str);
            } finally {
                builder.closeSpansTo(size);
            }
            AnnotatedString annotated = builder.build();
            float fCurrentValue = requestContext.progress.floatValue();
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            boolean zChanged = composer.changed(context);
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // The animation setting is read once per Context and cached; a new Context forces it
            // to be read again.
            if (zChanged || rememberedValue == empty) {
                rememberedValue = NowPlayingKt.isAnimationDisabled(context);
                composer.updateRememberedValue(rememberedValue);
            }
            boolean zBooleanValue = (Boolean) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            // Remembered once and shared by AnimationEffect, which writes it, and by the
            // animateSize callback, which also receives it.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new FloatHolder();
                composer.updateRememberedValue(rememberedValue2);
            }
            FloatHolder floatHolder = (FloatHolder) rememberedValue2;
            boolean zChanged2 = composer.changed(zBooleanValue) | composer.changed(fCurrentValue);
            Object rememberedValue3 = composer.rememberedValue();
            if (zChanged2 || rememberedValue3 == empty) {
                // Rebuilt whenever the animation setting or the current progress changes, so the
                // side effect always runs with the latest pair.
                rememberedValue3 = new AnimationEffect(zBooleanValue, fCurrentValue, floatHolder);
                composer.updateRememberedValue(rememberedValue3);
            }
            Functions.sideEffect((Function0) rememberedValue3, composer);
            float value = floatHolder.value;
            // Three cases. If animations are off or the holder is still 0, the label gets
            // (progress, 1, 0): shown at once. If the holder already equals progress, it gets
            // (progress, 1, 150): a fade in. Otherwise it gets (holder, 0, 150): a fade out at the
            // old place. For example, holder 0.4 with progress 0.6 gives (0.4, 0, 150).
            CueFade cueFade = (zBooleanValue || value == 0.0f) ? new CueFade(fCurrentValue, 1.0f, 0) : value == fCurrentValue ? new CueFade(fCurrentValue, 1.0f, 150) : new CueFade(value, 0.0f, 150);
            AnimSpec animationSpec = Items.createSpec(cueFade.durationMs, 6, null);
            // True when requestContext's dirty field is 4, meaning it changed; only then is the
            // animateSize callback rebuilt.
            boolean z = (iRecomposeScope & 14) == 4;
            Object rememberedValue4 = composer.rememberedValue();
            if (z || rememberedValue4 == empty) {
                // Callback handed to animateSize, built from requestContext and the same
                // FloatHolder that AnimationEffect updates.
                rememberedValue4 = new BridgeFunction(14, requestContext, floatHolder);
                composer.updateRememberedValue(rememberedValue4);
            }
            // The animated value reaches its target over the chosen duration and becomes the
            // label's alpha in the render call below.
            IntStateRef intStateRefAnimateSize = AnimatedSizeKt.animateSize(cueFade.endValue, animationSpec, "cue-place", (Function1) rememberedValue4, composer, 4);
            float pageOffset = densityScope.normalizeFloat(sharedState.spacing.page);
            // The x offset is page spacing times density, rounded and shifted into the upper 32
            // bits with zero below; spacing 12 at density 2 gives 24.
            Modifier modifierOffset = OffsetModifiers.offset(Padding.bothArrangement,
                    (Function1) scope -> new PackedOffset(((long) Math.round(pageOffset * ((MeasureScope) scope).getDensity())) << 32));
            // The label sits at the bottom, its padding below reaching up to the cue's bottom.
            MeasurePolicy measureRule = TransitionDefaults.getSpec(LayoutNodeProps.BOTTOM_START, false);
            // The compound key hash is stored on the node so its saved state can be matched to
            // this position in the tree.
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap compositionLocalMapCurrentCompositionLocalScope = composer.currentCompositionLocalMap();
            Modifier modifierMaterialize = ModifierOps.materialize(composer, modifierOffset);
            LayoutTreeNode.FACTORY.getClass();
            // A node is created while inserting and reused otherwise; the measure policy, locals,
            // key hash and modifier are then set on it in that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, measureRule);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, compositionLocalMapCurrentCompositionLocalScope);
            Integer hash = iHashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, modifierMaterialize);
            int value2 = requestContext.pill.intValue();
            int i3 = densityScope.minLines;
            float f2 = cueFade.startValue;
            // Bottom padding in dp is (minLines minus the scaled fade start) divided by density;
            // 720 minus 500 at density 2 gives 110.
            float bottomPadding = Integer.valueOf(i3 - densityScope.unitConverter.scalePx(f2)).floatValue() / densityScope.density;
            // The cue is rendered with the padded modifier at the animated alpha, and with the
            // pill value as its third argument.
            CoroutineLauncher.renderAnnotatedText(annotated, spanStyleHolderCopy, SharedUtils.applyAlphaModifier(Padding.paddingEach(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, bottomPadding, 7), ((Number) intStateRefAnimateSize.getValue()).floatValue()), value2, 2, composer, 196608);
            // Closes the node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            // When the inputs are unchanged, the earlier output of this group is kept without
            // running the body.
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateRecordEndRestartGroup2 = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup2 != null) {
            scopeUpdateRecordEndRestartGroup2.updateBlock = (c, force) -> {
                showCueLabel(requestContext, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Runs contentBlock inside the picture rectangle, then draws the top and bottom scrim bands
     * over it as white vertical gradients. Each band carries a modifier built from callback2.
     */
    public static final void drawLevelBars(VideoGrid videoGrid, Function0 callback2, Function3 contentBlock, Composer composer, int i) {
        // getClass throws NullPointerException on a null callback before any composer work begins.
        callback2.getClass();
        composer.startRestartGroup(-1769538609);
        int i2;
        // A field the caller left at zero is computed here from changed(); a nonzero field from
        // the caller is trusted as it is. The 48 and 384 checks do the same for the next two
        // parameters.
        if ((i & 6) == 0) {
            i2 = (composer.changed(videoGrid) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(callback2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(contentBlock) ? 256 : 128;
        }
        // Mask 147 takes bit 0 and the low bit of each of the three fields; 146 means all three
        // are the same and no forced run was asked for.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Rect2 picture = videoGrid.picture;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Shifts the contentBlock field (bits 7 to 8) down to bits 4 to 5 as the flags passed
            // to the lambda.
            contentBlock.invoke(NowPlayingKt.placeInBounds(emptyModifier, densityScope, picture), composer, (i2 >> 3) & 112);
            // Always two bands, top first, so the bottom band is drawn over the top one wherever
            // they overlap.
            for (Shape bandGroup : (List<Shape>) ArraysKt.asList(new Shape[]{videoGrid.scrimTop, videoGrid.scrimBottom})) {
                Modifier modifier2PlaceInBounds = NowPlayingKt.placeInBounds(emptyModifier, densityScope, bandGroup.bounds);
                // True only when callback2's field is 32 (changed); only then is the wrapper
                // rebuilt.
                boolean z = (i2 & 112) == 32;
                Object rememberedValue = composer.rememberedValue();
                if (z || rememberedValue == ComposerEmpty.EMPTY) {
                    // Each loop pass takes its own remember slot, so both bands keep their own
                    // wrapper around the same callback.
                    rememberedValue = new PropertyApplier(1, callback2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier modifierLayer = CoroutineLauncher.addCallbackModifier(modifier2PlaceInBounds, (Function1) rememberedValue);
                ArrayList stops = bandGroup.bandStops;
                // collectionSizeOrDefault returns the list's size here, so the list is sized
                // exactly.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stops, 10));
                int size = stops.size();
                int i3 = 0;
                while (i3 < size) {
                    Object obj = stops.get(i3);
                    i3++;
                    BandStop bandStop = (BandStop) obj;
                    Float at = bandStop.at;
                    // Each stop becomes a pair of its position and white at the stop's opacity; a
                    // stop at 0.3 with opacity 0.5 gives (0.3, white at half alpha).
                    long color = Color.withAlpha(Color.White, bandStop.opacity);
                    Color colorValue = new Color(color);
                    arrayList.add(new Pair(at, colorValue));
                }
                Pair[] refArr = (Pair[]) arrayList.toArray(new Pair[0]);
                // The band is a vertical gradient through its stops, over the band's whole box.
                long[] bandColors = new long[refArr.length];
                float[] bandOffsets = new float[refArr.length];
                // The offsets and colors arrays are filled from the same index, so the k-th color
                // sits at the k-th offset.
                for (int k = 0; k < refArr.length; k++) {
                    bandOffsets[k] = (Float) refArr[k].getFirst();
                    bandColors[k] = ((Color) refArr[k].getSecond()).packedValue;
                }
                // The band is a Layout with no content of its own; only its modifier chain draws.
                Layout2.Layout(Functions.gradientBackground(modifierLayer, new GradientColors(bandColors), new GradientOffsets(bandOffsets)), composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                drawLevelBars(videoGrid, callback2, contentBlock, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * When z is true, draws a flat track rectangle and time labels into the grid's track and times
     * rectangles. Otherwise it hands both rectangles to renderLiveRow.
     */
    public static final void showProgressSection(RequestContext requestContext, NpUiState npUiState, GridSpec pickerHandle, VideoGrid videoGrid, boolean z, Composer composer, int i) {
        Rect2 rect2 = videoGrid.times;
        Rect2 rect22 = videoGrid.track;
        composer.startRestartGroup(238605988);
        // Five dirty fields at bits 1, 4, 7, 10 and 13, each set to the changed value or the same
        // value; 9363 then masks their low bits together with bit 0.
        int iHashCode = i | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(pickerHandle) ? 256 : 128) | (composer.changed(videoGrid) ? 2048 : 1024) | (composer.changed(z) ? 16384 : 8192);
        RestartScope scopeUpdateRecordEndRestartGroup;
        if (composer.shouldExecute(iHashCode & 1, (iHashCode & 9363) != 9362)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            if (z) {
                // The two branches use separate replaceable groups, so switching z replaces this
                // part's slots instead of mixing them.
                composer.startReplaceableGroup(140289524);
                EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                Layout2.Layout(Items.background(NowPlayingKt.placeInBounds(emptyModifier, densityScope, rect22), ColorUtils.fromArgb(-14471360), ShapeDefaults.DEFAULT), composer, 0);
                // Passes requestContext's dirty field (mask 14) together with a fixed set of flag
                // bits for the literal booleans.
                NowPlayingComposablesKt.TimeLabels(requestContext, NowPlayingKt.placeInBounds(emptyModifier, densityScope, rect2), true, false, true, true, false, composer, (iHashCode & 14) | 221568, 72);
                composer.endGroup(false);
                // This early return skips the shared ending below, so the group is closed and the
                // restart block registered here as well.
                scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateRecordEndRestartGroup != null) {
                    scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showProgressSection(requestContext, npUiState, pickerHandle, videoGrid, z, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
                    return;
                }
                return;
            }
            // An empty group whose key marks the non-z branch, keeping the slot structure
            // different from the z branch.
            composer.startReplaceableGroup(140575902);
            composer.endGroup(false);
            // Mask 1022 keeps the fields of the first three parameters (bits 1 to 9), which
            // renderLiveRow receives in the same order.
            NowPlayingKt.renderLiveRow(requestContext, npUiState, pickerHandle, rect22, rect2, composer, iHashCode & 1022);
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup == null) {
            return;
        }
        scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showProgressSection(requestContext, npUiState, pickerHandle, videoGrid, z, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
    }

    /**
     * Builds the whole video grid. Remembered core results are chained (grid size, VideoGrid,
     * playback mode, video state, cue bottom and cue lines, recs) and keyed on the inputs each one
     * uses, and then the content lambda draws the result.
     */
    public static final void showPlaybackGrid(RequestContext requestContext, NpUiState npUiState, GridSpec pickerHandle, Function0 callback2, Modifier modifier2, Composer composer, int i) {
        // When true, recommendations are never requested (see the recs step), whatever recsState
        // says.
        boolean z = npUiState.empty;
        VideoInfo playbackInfo = npUiState.video;
        pickerHandle.getClass();
        callback2.getClass();
        modifier2.getClass();
        composer.startRestartGroup(1080021023);
        int iHashCode = i | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(pickerHandle) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024) | (composer.changed(modifier2) ? 16384 : 8192);
        if (composer.shouldExecute(iHashCode & 1, (iHashCode & 9363) != 9362)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme sharedState = densityScope.textMeasurer;
            AhDeviceClass sizeInfo = densityScope.unitConverter;
            boolean zChanged = composer.changed(densityScope);
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (zChanged || rememberedValue == empty) {
                // Rebuilt only when the density scope changes, so every later core call for this
                // grid sees the same size object.
                rememberedValue = NowPlayingKt.createSize(sizeInfo, densityScope.maxLines, densityScope.minLines);
                composer.updateRememberedValue(rememberedValue);
            }
            Size2 gridSize = (Size2) rememberedValue;
            CompositionLocal timeLabelsLocal = NowPlayingComposablesKt.localStyle;
            // True if there is a non-empty logo URL or a logo key, so either one reserves logo
            // space in the grid.
            boolean z2 = npUiState.logoUrl.length() > 0 || npUiState.logoKey != null;
            // Bits 7 to 9 hold pickerHandle's dirty field; 256 means it changed, and every later
            // core cache checks this value.
            int pickerDirty = iHashCode & 896;
            boolean zChanged2 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(z2);
            Object rememberedValue2 = composer.rememberedValue();
            if (zChanged2 || rememberedValue2 == empty) {
                // Rebuilt when the picker, the grid size or the logo flag changes.
                rememberedValue2 = buildVideoGrid(pickerHandle, gridSize, z2);
                composer.updateRememberedValue(rememberedValue2);
            }
            VideoGrid videoGrid = (VideoGrid) rememberedValue2;
            CompositionLocal localContext = AndroidLocals.localContext;
            Context context = (Context) composer.consume(localContext);
            String str = playbackInfo.errorMessage;
            boolean z3 = playbackInfo.showCues;
            String string;
            // An error gets the localized failure text, with a generic text in its place when the
            // locale lacks a translation. For example, a German locale whose string equals the
            // root one ends with nps_action_failed.
            if (str != null) {
                context.getClass();
                string = context.getString(R.string.nps_playback_failed);
                string.getClass();
                // Only the language of the first configured locale is compared, so regional
                // English variants count as English.
                boolean zK = Intrinsics.areEqual(context.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
                // A copy set to Locale.ROOT, so this lookup returns the default string without
                // touching the app's real configuration.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.ROOT);
                Context contextCreateConfigurationContext = context.createConfigurationContext(configuration);
                contextCreateConfigurationContext.getClass();
                String string2 = contextCreateConfigurationContext.getString(R.string.nps_playback_failed);
                string2.getClass();
                // Outside English, a string that matches the root locale has no translation
                if (!zK && string.equals(string2)) {
                    string = null;
                }
                // Reached with null only through the untranslated case above.
                if (string == null) {
                    string = context.getString(R.string.nps_action_failed);
                    string.getClass();
                }
            } else {
                string = null;
            }
            TextStyle textStyle = sharedState.nowPlaying.message;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new SelectorLambda(1);
                composer.updateRememberedValue(rememberedValue3);
            }
            ComposeTextStyle spanStyleHolder = ThemeLocals.resolveStyle(textStyle, (Function1) rememberedValue3, composer);
            TextMeasurer textMeasurer = TextMeasurer.rememberMeasurer(composer);
            boolean zChanged3 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(videoGrid);
            Object rememberedValue4 = composer.rememberedValue();
            if (zChanged3 || rememberedValue4 == empty) {
                // The state computed for error mode with one line is used only for its frame,
                // which sets the room used to measure the error text below.
                rememberedValue4 = CoreBindingsKt.npGridVideoState(pickerHandle, gridSize, videoGrid, new ErrorMessage(1)).frame;
                composer.updateRememberedValue(rememberedValue4);
            }
            RectFrame cueInfo = (RectFrame) rememberedValue4;
            int iMeasure;
            if (string != null && cueInfo != null) {
                // Room above the frame: the scaled top of its first rectangle minus the scaled
                // factor, which can come out negative.
                int i3 = NowPlayingKt.scaledRect(sizeInfo, cueInfo.first).top - sizeInfo.scalePx(cueInfo.factor);
                // A negative result becomes 0 and the value is clamped to between 0 and 13 before
                // it goes into measure; 40 becomes 13.
                int lineCount = TextMeasurer.measure(textMeasurer, string, spanStyleHolder, 0, kotlin.ranges.RangesKt.coerceIn(i3 < 0 ? 0 : i3, 0, 13), 988).paragraph.lineCount;
                int maxLines = pickerHandle.errorMaxLines;
                // The measured line count is clamped between 1 and errorMaxLines, which is itself
                // raised to 1 if lower; 3 lines with a maximum of 2 gives 2.
                iMeasure = kotlin.ranges.RangesKt.coerceIn(lineCount, 1, maxLines < 1 ? 1 : maxLines);
            } else {
                iMeasure = 1;
            }
            // Takes the buffering flag and the current playing flag; see shouldShowBuffering for
            // the delay.
            boolean zShouldShowBuffering = shouldShowBuffering(playbackInfo.buffering, (Boolean) requestContext.playing.getValue(), composer);
            boolean z4 = playbackInfo.hasUpsell;
            String str2 = playbackInfo.errorMessage;
            SharedInstance sharedInstance = SharedInstance.INSTANCE;
            Object playbackMode;
            // Mode priority is error, then buffering with upsell (variant 4), then plain buffering (3), then
            // idle (1).
            if (str2 != null) {
                playbackMode = new ErrorMessage(iMeasure);
            } else if (zShouldShowBuffering && z4) {
                playbackMode = TertiaryVariant.INSTANCE;
            } else if (zShouldShowBuffering) {
                playbackMode = sharedInstance;
            } else {
                playbackMode = PrimaryVariant.INSTANCE;
            }
            boolean zChanged4 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(videoGrid) | composer.changed(playbackMode);
            Object rememberedValue5 = composer.rememberedValue();
            if (zChanged4 || rememberedValue5 == empty) {
                // The real state for the chosen mode, recomputed when the picker, size, grid or
                // mode changes.
                rememberedValue5 = CoreBindingsKt.npGridVideoState(pickerHandle, gridSize, videoGrid, playbackMode);
                composer.updateRememberedValue(rememberedValue5);
            }
            LayoutRecord videoState = (LayoutRecord) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                // Created once at 1.0 and driven by SpeedSyncEffect from then on.
                rememberedValue6 = Functions.createSpring(1.0f);
                composer.updateRememberedValue(rememberedValue6);
            }
            AnimatableState animatableState = (AnimatableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                // The fade length is read from the core once and kept for the life of the
                // composition.
                rememberedValue7 = (int) CoreBindingsKt.launchSkeletonFadeMs();
                composer.updateRememberedValue(rememberedValue7);
            }
            int fadeMs = ((Number) rememberedValue7).intValue();
            boolean showSkeleton = videoState.flag;
            RectFrame cue = videoState.frame;
            Boolean showSkeletonKey = showSkeleton;
            boolean zChangedSync = composer.changed(videoState) | composer.changedInstance(animatableState);
            Object rememberedValueSync = composer.rememberedValue();
            if (zChangedSync || rememberedValueSync == empty) {
                // Relaunched whenever showSkeleton flips, and rebuilt when the video state or the
                // animatable changes, so it always sees current values.
                rememberedValueSync = new SpeedSyncEffect(videoState, animatableState, fadeMs, null);
                composer.updateRememberedValue(rememberedValueSync);
            }
            Functions.launchedEffect1((Function2) rememberedValueSync, composer, showSkeletonKey);
            // In skeleton mode only the skeleton is drawn; the cue, recs and controls steps below
            // do not run in this pass.
            if (videoState.flag) {
                composer.startReplaceableGroup(1308279561);
                // Shifts pickerHandle's field (bits 7 to 8) down to bits 1 to 2, the
                // first-parameter position for renderVideoSkeleton.
                NowPlayingKt.renderVideoSkeleton(pickerHandle, composer, (iHashCode >> 6) & 14);
                composer.endGroup(false);
                RestartScope scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateRecordEndRestartGroup != null) {
                    scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showPlaybackGrid(requestContext, npUiState, pickerHandle, callback2, modifier2, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(1308304547);
            composer.endGroup(false);
            boolean zChanged5 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(videoGrid) | composer.changed(z3) | composer.changed(cue);
            Object rememberedValue8 = composer.rememberedValue();
            if (zChanged5 || rememberedValue8 == empty) {
                // The cue's bottom position comes from the core for the current cue-visibility
                // flag and cue frame.
                rememberedValue8 = CoreBindingsKt.npGridCueBottom(pickerHandle, gridSize, videoGrid, z3, cue);
                composer.updateRememberedValue(rememberedValue8);
            }
            float fFloatValue = ((Number) rememberedValue8).floatValue();
            float pxVar = densityScope.normalizeFloat(sharedState.body.regular.fontSize);
            // Cue text height in pixels: body font size times the cue style's scale.
            float cueHeight = ((CueStyle) requestContext.listState.styleState.getValue()).scale * pxVar;
            // Pixels per core unit, taken as scalePx(100)/100 and floored at 0.01 so the division
            // cannot blow up; 150/100 gives 1.5, so a height of 36 becomes 24 units.
            float fScalePx = sizeInfo.scalePx(100.0f) / 100.0f;
            float f = cueHeight / (fScalePx < 0.01f ? 0.01f : fScalePx);
            boolean zChanged6 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(videoGrid);
            boolean zChanged7 = composer.changed(z3) | zChanged6 | composer.changed(cue) | composer.changed(f);
            Object rememberedValue9 = composer.rememberedValue();
            if (zChanged7 || rememberedValue9 == empty) {
                int showCuesFlag = playbackInfo.showCues ? 1 : 0;
                gridSize.getClass();
                videoGrid.getClass();
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                // Asks the core how many cue lines fit, passing showCues as a byte and the cue
                // height in core units.
                int cueLines = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_cue_lines(FfiRecordConverter.INSTANCE.lower(pickerHandle),
                        Size2Converter.INSTANCE.lower(gridSize), LayoutConverter.INSTANCE.lower(videoGrid), (byte) showCuesFlag,
                        OptionalRecordConverter3.INSTANCE.lower(cue), f, uniffiRustCallStatus);
                // The call status is checked before the returned count is cached.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                rememberedValue9 = cueLines;
                composer.updateRememberedValue(rememberedValue9);
            }
            int iIntValue = ((Number) rememberedValue9).intValue();
            int contextDirty = iHashCode & 14;
            boolean z5 = contextDirty == 4 | composer.changed(fFloatValue) | composer.changed(iIntValue);
            Object rememberedValue10 = composer.rememberedValue();
            if (z5 || rememberedValue10 == empty) {
                // Built with requestContext, the cue bottom and the line count, and handed to
                // sideEffect, so these values reach it after composition rather than during it.
                rememberedValue10 = new CueBottomEffect(requestContext, fFloatValue, iIntValue);
                composer.updateRememberedValue(rememberedValue10);
            }
            Functions.sideEffect((Function0) rememberedValue10, composer);
            boolean dimmed = videoState.secondFlag;
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            // A dimmed state draws the content at 68 percent alpha; otherwise the modifier is left
            // empty.
            Modifier modifier2Alpha = dimmed ? SharedUtils.applyAlphaModifier(emptyModifier, 0.68f) : emptyModifier;
            String str3 = npUiState.subtitle;
            // True only for plain buffering; the upsell variant and other modes give false.
            boolean zEquals = playbackMode.equals(sharedInstance);
            Context context2 = (Context) composer.consume(localContext);
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == empty) {
                // A flag that starts false; PressFeedbackCoroutine receives it and is relaunched
                // whenever zEquals flips.
                rememberedValue11 = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue11);
            }
            IntStateRef intStateRef = (MutableValue) rememberedValue11;
            Boolean equalsKey = zEquals;
            boolean zChanged8 = composer.changed(zEquals);
            Object rememberedValue12 = composer.rememberedValue();
            if (zChanged8 || rememberedValue12 == empty) {
                rememberedValue12 = new PressFeedbackCoroutine(zEquals, intStateRef, null, 2);
                composer.updateRememberedValue(rememberedValue12);
            }
            Functions.launchedEffect1((Function2) rememberedValue12, composer, equalsKey);
            String localizedErrorString;
            // While the flag is set, the buffering text is looked up; unlike the error text, a
            // missing translation gives null here with no fallback.
            if ((Boolean) intStateRef.getValue()) {
                context2.getClass();
                localizedErrorString = context2.getString(R.string.nps_buffering);
                localizedErrorString.getClass();
                boolean zK2 = Intrinsics.areEqual(context2.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
                Configuration configuration2 = new Configuration(context2.getResources().getConfiguration());
                configuration2.setLocale(Locale.ROOT);
                Context contextCreateConfigurationContext2 = context2.createConfigurationContext(configuration2);
                contextCreateConfigurationContext2.getClass();
                String string4 = contextCreateConfigurationContext2.getString(R.string.nps_buffering);
                string4.getClass();
                if (!zK2 && localizedErrorString.equals(string4)) {
                    localizedErrorString = null;
                }
            } else {
                localizedErrorString = null;
            }
            // Joins subtitle and status: "Artist" and "Buffering" give "Artist · Buffering". An
            // empty subtitle leaves the status alone, and no status leaves the subtitle alone.
            if (localizedErrorString != null) {
                if (str3.length() != 0) {
                    str3 = str3 + " \u00b7 " + localizedErrorString;
                    localizedErrorString = str3;
                }
            } else {
                localizedErrorString = str3;
            }
            Rect2 rect22 = videoGrid.track;
            Bounds recsList = videoGrid.recs;
            // Controls are placed from the grid's track and controls rectangles before recs are
            // worked out.
            SlotPlacement controlsStateE = NpControlsKt.placeSlot(requestContext, npUiState, pickerHandle, rect22, videoGrid.controls, composer);
            // Ordinal 0 gives one entry holding the column count, 1 gives one entry per rec row with
            // its tile count, and 2 gives none. Any other ordinal throws.
            int iOrdinal = npUiState.recsState.ordinal();
            List list;
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        composer.startReplaceableGroup(-1481771361);
                        composer.endGroup(false);
                        Assert.throwUnsupported();
                        return;
                    }
                    composer.startReplaceableGroup(-1481764950);
                    composer.endGroup(false);
                    list = CollectionsKt.emptyList();
                } else {
                    composer.startReplaceableGroup(-1481769731);
                    composer.endGroup(false);
                    Iterable recs = npUiState.recs;
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recs, 10));
                    list = arrayList;
                    for (RecRowUi recsUiModel : (Iterable<RecRowUi>) recs) {
                        int id = recsUiModel.tiles.size();
                        arrayList.add(new IntText(id));
                    }
                }
            } else {
                composer.startReplaceableGroup(-1481767778);
                // Column count cached inside its own group, keyed on the picker and the grid size.
                boolean zChanged9 = pickerDirty == 256 | composer.changed(gridSize);
                Object rememberedValue13 = composer.rememberedValue();
                if (zChanged9 || rememberedValue13 == empty) {
                    int columns = CoreBindingsKt.npGridRecColumns(pickerHandle, gridSize);
                    rememberedValue13 = new IntText(columns);
                    composer.updateRememberedValue(rememberedValue13);
                }
                list = CollectionsKt.listOf(rememberedValue13);
                composer.endGroup(false);
            }
            boolean zChanged10 = pickerDirty == 256 | composer.changed(gridSize) | composer.changed(recsList) | composer.changed(list) | composer.changed(z);
            Object rememberedValue14 = composer.rememberedValue();
            if (zChanged10 || rememberedValue14 == empty) {
                RecsState recsState;
                // Recs are requested only when the state is not empty and the list has entries;
                // otherwise null is cached, and the same inputs keep it null.
                if (!z && !list.isEmpty()) {
                    recsState = CoreBindingsKt.npGridRecs(pickerHandle, gridSize, recsList, list);
                } else {
                    recsState = null;
                }
                composer.updateRememberedValue(recsState);
                rememberedValue14 = recsState;
            }
            RecsState recsState2 = (RecsState) rememberedValue14;
            // A scroll state starting at position 0, shared by the two scroll effects and the
            // derived state below.
            ScrollPosition pointerHoverHostRememberInteraction = LayoutOps.rememberScroll(0, composer, 1);
            String strUiName = requestContext.uiName();
            boolean zChanged11 = composer.changed(pointerHoverHostRememberInteraction);
            Object rememberedValue15 = composer.rememberedValue();
            if (zChanged11 || rememberedValue15 == empty) {
                // Relaunched whenever uiName changes, giving each new screen name a fresh run
                // against the same scroll state.
                rememberedValue15 = new ScrollResetEffect(pointerHoverHostRememberInteraction, null, 0);
                composer.updateRememberedValue(rememberedValue15);
            }
            Functions.launchedEffect1((Function2) rememberedValue15, composer, strUiName);
            boolean zChanged12 = composer.changed(pointerHoverHostRememberInteraction) | contextDirty == 4;
            Object rememberedValue16 = composer.rememberedValue();
            if (zChanged12 || rememberedValue16 == empty) {
                // Rebuilt when the scroll state or requestContext changes; it is keyed on the
                // scroll state alone.
                rememberedValue16 = new ScrollReportEffect(pointerHoverHostRememberInteraction, requestContext, null, 0);
                composer.updateRememberedValue(rememberedValue16);
            }
            Functions.launchedEffect1((Function2) rememberedValue16, composer, pointerHoverHostRememberInteraction);
            boolean zChanged13 = composer.changed(recsState2) | composer.changed(densityScope);
            Object rememberedValue17 = composer.rememberedValue();
            if (zChanged13 || rememberedValue17 == empty) {
                // Derived from recs, density and scroll position, so readers update only when the
                // derived value changes.
                rememberedValue17 = DerivedStates.of(new ScrollInfoProvider(recsState2, densityScope, pointerHoverHostRememberInteraction, 0));
                composer.updateRememberedValue(rememberedValue17);
            }
            IntStateRef intStateRef2 = (IntStateRef) rememberedValue17;
            // Header box at the origin: full grid width, header height, scaled by the size info.
            PixelRect boxInsets = PixelRect.scaled(sizeInfo, 0.0f, 0.0f, gridSize.width, pickerHandle.header);
            // The content's focus fill is the palette's focused background.
            CompositionLocal compositionLocal = AsyncImageKt.LocalPlaceholderTint;
            boolean zChanged14 = composer.changed(sharedState);
            Object rememberedValue18 = composer.rememberedValue();
            if (zChanged14 || rememberedValue18 == empty) {
                int shapeSize = sharedState.palette.focusedBackground;
                rememberedValue18 = Integer.valueOf(shapeSize);
                composer.updateRememberedValue(rememberedValue18);
            }
            // The focus color is remembered per theme, so it is recomputed only when the theme
            // changes.
            ProvidedValue providedValueA = new ProvidedValue(compositionLocal, rememberedValue18, false, null, null, true);
            boolean zChanged15 = composer.changed(sharedState);
            Object rememberedValue19 = composer.rememberedValue();
            if (zChanged15 || rememberedValue19 == empty) {
                rememberedValue19 = new EmptyLocalValue();
                composer.updateRememberedValue(rememberedValue19);
            }
            // Every value worked out above is captured by the content lambda, which draws the grid
            // inside both provided locals.
            ComposeHelpersKt.ProvideLocals(new ProvidedValue[]{providedValueA, new ProvidedValue(NowPlayingGridKt.defaultCueStyle, rememberedValue19, false, null, null, true)},
                    ComposableLambdas.composableLambda(-1379617953,
                    new SettingsItemContent(modifier2, animatableState, intStateRef2, boxInsets, pointerHoverHostRememberInteraction, densityScope, sharedState, recsState2, videoState, requestContext, npUiState, pickerHandle, gridSize, callback2, controlsStateE, videoGrid, modifier2Alpha, string, localizedErrorString, spanStyleHolder), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup != null) {
            scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showPlaybackGrid(requestContext, npUiState, pickerHandle, callback2, modifier2, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a row of dots from videoState.rects, plus an optional half-white backdrop. Each dot's
     * alpha follows a shared looping phase and a list of opacities from the core.
     */
    public static final void showLoadingDots(LayoutRecord videoState, Composer composer, int i) {
        ArrayList dots = videoState.rects;
        composer.startRestartGroup(1224671746);
        int iHashCode = (composer.changed(videoState) ? 4 : 2) | i;
        RestartScope scopeUpdateRecordEndRestartGroup;
        if (composer.shouldExecute(iHashCode & 1, (iHashCode & 3) != 2)) {
            // With no dots, nothing is drawn, not even the backdrop, and the restart block is
            // still registered.
            if (dots.isEmpty()) {
                scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
                if (scopeUpdateRecordEndRestartGroup != null) {
                    scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showLoadingDots(videoState, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
                    return;
                }
                return;
            }
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme sharedState = densityScope.textMeasurer;
            Object rememberedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // The opacity list is fetched from the core once and kept for the life of the
            // composition.
            if (rememberedValue == empty) {
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_loading_dot_opacity(uniffiRustCallStatus);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                rememberedValue = (List) FloatListConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(rememberedValue);
            }
            List list = (List) rememberedValue;
            // Phase runs from 0 to the number of opacities over 320 ms each and repeats; three
            // opacities loop from 0 to 3 every 960 ms.
            AnimatedFloatState dotPhase = CoroutineLauncher.animateFloat(CoroutineLauncher.rememberLazyState("video-dots", composer), 0.0f, list.size(),
                    Items.repeating(Items.createSpec((int) (320.0f * list.size()), 2, Easings.DEFAULT)), "video-dots", composer, 28728);
            Rect2 rect2 = videoState.optionalRect;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Keys that differ by one separate the with-backdrop and without-backdrop branches, so
            // a change between them replaces the slots.
            if (rect2 == null) {
                composer.startReplaceableGroup(-1550725775);
            } else {
                composer.startReplaceableGroup(-1550725774);
                Layout2.Layout(Items.background(NowPlayingKt.placeInBounds(emptyModifier, densityScope, rect2), Color.withAlpha(Color.White, 0.5f), ShapeDefaults.DEFAULT), composer, 0);
            }
            composer.endGroup(false);
            // -1 is ARGB 0xFFFFFFFF, opaque white; the dots' alpha comes only from the per-dot
            // modifier.
            long packedHigh = ColorUtils.fromArgb(-1);
            int size = dots.size();
            int i2 = 0;
            int i3 = 0;
            while (i3 < size) {
                Object obj = dots.get(i3);
                i3++;
                int i4 = i2 + 1;
                // Guards the index counter against wrapping past Integer.MAX_VALUE.
                if (i2 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Modifier modifier2PlaceInBounds = NowPlayingKt.placeInBounds(emptyModifier, densityScope, (Rect2) obj);
                boolean zChanged = composer.changedInstance(list) | composer.changed(i2) | composer.changed(dotPhase);
                Object rememberedValue2 = composer.rememberedValue();
                if (zChanged || rememberedValue2 == empty) {
                    // Each dot's alpha callback holds the opacity list, its own index and the
                    // shared phase; it is rebuilt when any of these changes.
                    rememberedValue2 = new DotAlphaLambda(list, i2, dotPhase, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Layout2.Layout(Items.background(CoroutineLauncher.addCallbackModifier(modifier2PlaceInBounds, (Function1) rememberedValue2), packedHigh, ShapeDefaults.DEFAULT), composer, 0);
                i2 = i4;
            }
        } else {
            composer.skipToGroupEnd();
        }
        scopeUpdateRecordEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateRecordEndRestartGroup == null) {
            return;
        }
        scopeUpdateRecordEndRestartGroup.updateBlock = (c, force) -> {
                showLoadingDots(videoState, (Composer) c, UiUtils.spreadBits(i | 1));
                return Unit.INSTANCE;
            };
    }

    /**
     * Asks the core for the VideoGrid of a picker spec and size, passing a fixed 0 for the float
     * argument and the logo flag as a byte.
     */
    public static final VideoGrid buildVideoGrid(GridSpec pickerHandle, Size2 gridSize, boolean z) {
        pickerHandle.getClass();
        gridSize.getClass();
        // Filled in by the native call and checked before the returned buffer is lifted into a
        // VideoGrid.
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_video_with(FfiRecordConverter.INSTANCE.lower(pickerHandle),
                Size2Converter.INSTANCE.lower(gridSize), 0.0f, z ? (byte) 1 : (byte) 0, uniffiRustCallStatus);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
        return (VideoGrid) LayoutConverter.INSTANCE.lift(value);
    }

    /**
     * Decides whether buffering shows. z is the buffering flag and z2 the second condition
     * (playing, from showPlaybackGrid); a millisecond count kept in state delays the second case.
     */
    public static final boolean shouldShowBuffering(boolean z, boolean z2, Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        ComposerEmpty empty = ComposerEmpty.EMPTY;
        if (rememberedValue == empty) {
            // Starts at 0, so right after the second condition turns on, buffering stays hidden
            // until the job raises the count.
            rememberedValue = MutableStateFactory.createState(0L);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableValue mutableState = (MutableValue) rememberedValue;
        Boolean boolValueOf = z;
        Boolean boolValueOf2 = z2;
        boolean zChanged = composer.changed(z) | composer.changed(z2);
        Object rememberedValue2 = composer.rememberedValue();
        if (zChanged || rememberedValue2 == empty) {
            // Relaunched whenever either flag changes; it receives both flags and the state it
            // updates.
            rememberedValue2 = new DelayedResetJob(z, z2, mutableState, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        Functions.launchedEffect2(boolValueOf, boolValueOf2, (Function2) rememberedValue2, composer);
        // Examples: z false gives false. z true with z2 false gives true at once. z and z2 both
        // true give false at 400 and true at 1200.
        long jLongValue = ((Number) mutableState.getValue()).longValue();
        // While upsell is shown, buffering only counts once it lasted 1000 ms
        return z && (!z2 || jLongValue >= 1000L);
    }
}
