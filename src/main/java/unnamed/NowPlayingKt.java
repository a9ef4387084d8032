/*
 * Draws the now-playing screen through the composer and gets nearly all of its geometry from the
 * native core. Rects, grids, skeletons, live rows, labels and upsell pages come from UniffiLib
 * calls that take converter-lowered buffers and a UniffiRustCallStatus, and checkCallStatus runs
 * before each result is lifted. renderNowPlaying is the entry point. With video active it hands
 * off to the playback grid. Otherwise it fits a page, builds single- and multi-line grids and an
 * optional upsell page, then draws grid content, upsell, track list, header and banner in a
 * scrolling box. Every composable opens a restart group, packs three change bits per argument into
 * a dirty mask, runs or skips its body, and registers a block that calls it again. Cached values
 * go through rememberedValue/updateRememberedValue in a fixed sequence, where ComposerEmpty.EMPTY
 * marks a slot not yet filled.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.collections.immutable.ImmutableList;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.RectPairListConverter;
import com.amazon.audiohome.core.AudioSkeletonConverter;
import com.amazon.audiohome.core.ModeConverter2;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.FloatListConverter;
import com.amazon.audiohome.core.NpGridConverter;
import com.amazon.audiohome.core.ControlsLayoutConverter;
import com.amazon.audiohome.core.FloatVectorConverter;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.LiveBandConverter;
import com.amazon.audiohome.core.RectStateConverter;
import com.amazon.audiohome.core.OptionalRecordConverter6;
import com.amazon.audiohome.core.PlayerMetaConverter;
import com.amazon.audiohome.core.RectConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SkeletonKindConverter;
import com.amazon.audiohome.core.RectPairConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.UpsellLayoutConverter;
import com.amazon.audiohome.core.NullableTrackConverter;
import com.amazon.audiohome.core.PlaylistConverter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members. Being abstract, it is never instantiated directly; every method takes
 * the composer and a changed mask from its caller.
 */
public abstract class NowPlayingKt {
    /** The video and music glyphs of the header's audio/video toggle (UiResources names them). */
    public static final String VIDEO_PATH = "M15 8a2 2 0 0 0-2-2H4a2 2 0 0 0-2 2v8a2 2 0 0 0 2 2h9a2 2 0 0 0 2-2v-2l5 3V7l-5 3zm-2 8H4V8h9z";
    /**
     * renderHeader picks VIDEO_PATH when the badge is showing video and MUSIC_PATH otherwise,
     * passing either one to UiResources.iconForPath.
     */
    public static final String MUSIC_PATH = "M20 3v12.5a3.5 3.5 0 1 1-2-3.16V7.3l-8 1.6v8.6A3.5 3.5 0 1 1 8 14.34V5.5zM6.5 16a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3zm10-1a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3z";
    /** The warning glyph drawn before a message. */
    public static final String WARNING_PATH = "M1 21h22L12 2 1 21zm12-3h-2v-2h2v2zm0-4h-2v-4h2v4z";

    /**
     * renderNowPlaying uses this whenever npUiState.seekControls is null. There it serves only as a
     * cache key for the page fit.
     */
    public static final SeekControls defaultConfig = new SeekControls(
            true, false, false, false,
            new PlaybackOptions(
                    PlaybackMode.NONE, PlaybackMode.NONE, false, false, PlaybackMode.NONE, PlaybackMode.NONE,
                    null, false, false, false, null, false, false, false, 0, false, true, false
            ),
            new ButtonStates(false, false, false, false, false),
            new SkipButtonState(false, false),
            new SkipButtonState(false, false),
            SeekMode.NONE, 0L,
            new ToggleState(false, false, false),
            new ToggleState(false, false, false),
            null, null
    );

    /**
     * Asks the native core to fit a grid page. artLess selects the art-less variant. Both variants
     * take the converted spec, sizes and axis, plus a captions byte of 1 or 0, and the result is
     * lifted into a FloatVector.
     */
    public static final FloatVector gridPage(GridSpec gridSpec, Size2 gridSizes, Axis axis, boolean withCaptions,
            boolean artLess) {
        // The converters are all singletons, fetched once here so that the two branches below can
        // share them.
        ModeConverter2 axisConverter = ModeConverter2.INSTANCE;
        Size2Converter sizesConverter = Size2Converter.INSTANCE;
        FfiRecordConverter specConverter = FfiRecordConverter.INSTANCE;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        FloatVectorConverter handleConverter = FloatVectorConverter.INSTANCE;
        // The two branches differ only in which native function they call. The getClass calls act
        // as null checks, so a null argument throws before any buffer is lowered or any native
        // call is made.
        if (artLess) {
            gridSpec.getClass();
            gridSizes.getClass();
            axis.getClass();
            // The status object collects the native call's error state. checkCallStatus turns a
            // failed call into an exception, so the buffer is lifted only after a successful call.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_page_fit_art_less(
                    specConverter.lower(gridSpec), sizesConverter.lower(gridSizes), axisConverter.lower(axis),
                    withCaptions ? (byte) 1 : (byte) 0, status);
            CoreBindingsKt.checkCallStatus(errorHandler, status);
            // The returned buffer is turned into a FloatVector by the handle converter.
            // renderNowPlaying caches this page fit and passes it to every npGrid call.
            return (FloatVector) handleConverter.lift(value);
        }
        // This is the art variant, reached whenever artLess is false. Its null checks and order of
        // steps mirror the art-less branch above.
        gridSpec.getClass();
        gridSizes.getClass();
        axis.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_page_fit(
                specConverter.lower(gridSpec), sizesConverter.lower(gridSizes), axisConverter.lower(axis),
                withCaptions ? (byte) 1 : (byte) 0, status);
        CoreBindingsKt.checkCallStatus(errorHandler, status);
        return (FloatVector) handleConverter.lift(value);
    }

    /** The docked mini player's cut out of the page: its rect as the core lays it out, in pixels, and the cut's colour. */
    public static final Pair dockCutout(TextStyleFactory densityScope, MiniPlayer miniPlayer, long color) {
        // The mini player's core-space rect is scaled to pixels with the scope's unit converter.
        // The colour travels boxed as the Pair's second value; renderNowPlaying passes
        // Color.Transparent.
        return new Pair(scaledRect(densityScope.unitConverter, miniPlayer.rect), color);
    }

    /**
     * Turns an x, y, width, height rect into corner coordinates before scaling. For example, x 10,
     * y 20, width 100, height 50 becomes left 10, top 20, right 110, bottom 70, all passed to
     * PixelRect.scaled with the given scale.
     */
    public static final PixelRect scaledRect(AhDeviceClass pixelScale, Rect2 rect2) {
        pixelScale.getClass();
        rect2.getClass();
        return PixelRect.scaled(pixelScale, rect2.x, rect2.y, rect2.x + rect2.width, rect2.y + rect2.height);
    }

    /**
     * Reads the global animator duration scale, defaulting to 1.0 when the setting is absent. Only
     * an exact 0 counts as disabled, so a scale of 0.5 still animates.
     */
    public static final boolean isAnimationDisabled(Context context) {
        context.getClass();
        return Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
    }

    /**
     * Measures each alarm chip's label, asks the core to lay the chips out in the given rect, and
     * draws one clickable box per laid-out chip, each sending the chip's id to the view model.
     */
    public static final void renderAlarmChips(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            Rect2 rect2, Composer composer, int changed) {
        // The restart group opened here must be closed by endRestartGroup below on every path,
        // including the skip path.
        composer.startRestartGroup(-1493081893);
        // Each argument has a three-bit slot: bits 1-3 for requestContext, 4-6 for npUiState, 7-9
        // for gridSpec, 10-12 for rect2. In each slot the higher value (4, 32, 256, 2048) means
        // changed and the lower (2, 16, 128, 1024) means unchanged.
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changed(rect2) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the unchanged bit of every slot. The masked value equals 1170
        // (0x492) only when all four arguments are unchanged and bit 0 is clear, and only then is
        // the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The density scope supplies the theme (textMeasurer), the unit converter and the
            // density used for every px-to-dp step below.
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            AhDeviceClass pixelScale = densityScope.unitConverter;
            TextStyle chipStyle = theme.nowPlaying.meta;
            Object styleTweak = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // The style tweak has no key, so it is created once and then reused for the life of
            // this slot.
            if (styleTweak == empty) {
                styleTweak = new SelectorLambda(3);
                composer.updateRememberedValue(styleTweak);
            }
            ComposeTextStyle textStyle = ThemeLocals.resolveStyle(chipStyle, (Function1) styleTweak, composer);
            TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
            ImmutableList chips = npUiState.alarm;
            // Widths are measured again only when the chip list or the resolved style changes.
            // Otherwise the previous list of dp widths is reused.
            boolean widthsChanged = composer.changed(chips) | composer.changed(textStyle);
            Object widths = composer.rememberedValue();
            if (widthsChanged || widths == empty) {
                // The list is presized to the number of chips. Each chip is a Pair whose second
                // value is its label text.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chips, 10));
                widths = list;
                Iterator iterator = chips.iterator();
                while (iterator.hasNext()) {
                    // The high 32 bits of size are read as the pixel width. For example, a
                    // size of (180L << 32) | 40 gives 180 before conversion to dp.
                    list.add(Float.valueOf(pixelScale.pxToDp((int) (TextMeasurer.measure(measurer, (String) ((Pair) iterator.next()).getSecond(),
                                    textStyle, 1, 0L, 1004).size >> 32))));
                }
                // The cached widths are in dp, one per chip in chip order. The core's layout call
                // below relies on this order.
                composer.updateRememberedValue(widths);
            }
            List chipWidths = (List) widths;
            // The layout is fetched again when the gridSpec slot says changed (256), the rect2
            // slot says changed (2048), or the width list differs from the last one.
            boolean layoutChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | composer.changed(chipWidths);
            Object layouts = composer.rememberedValue();
            if (layoutChanged || layouts == empty) {
                gridSpec.getClass();
                chipWidths.getClass();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The core receives the grid spec, the area rect and the label widths, and returns
                // one layout per chip, each with a drawn rect and a target rect.
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_alarm_chips(
                        FfiRecordConverter.INSTANCE.lower(gridSpec), RectConverter2.INSTANCE.lower(rect2),
                        FloatListConverter.INSTANCE.lower(chipWidths), status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                // The cached list holds the chip layouts; the loop below casts each one to
                // AlarmChip.
                layouts = (List) RectPairListConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(layouts);
            }
            Iterable chipLayouts = (List) layouts;
            ThemeLocals.current(composer).getClass();
            // ThemeLocals.current is only null-checked here. The chip colour is a fixed ARGB
            // value, not a theme token.
            long chipColor = ColorUtils.fromArgb(-13811362);
            Iterator iterator = chipLayouts.iterator();
            int index = 0;
            // The loop walks the layouts, not the chips, and pairs them by index. A layout whose
            // index has no chip, or whose chip id is null, only opens and closes its replaceable
            // group and draws nothing.
            while (iterator.hasNext()) {
                composer.startReplaceableGroup(-1720827257);
                int nextIndex = index + 1;
                AlarmChip chip = (AlarmChip) iterator.next();
                // getOrNull lets the core return more layouts than there are chips without an
                // index error.
                Pair label = (Pair) CollectionsKt.getOrNull(chips, index);
                String chipId;
                if (label != null && (chipId = (String) label.getFirst()) != null) {
                    // This lookup cannot go out of range, because label was found non-null at the
                    // same index just above.
                    String chipText = (String) ((Pair) chips.get(index)).getSecond();
                    // The drawn rect becomes the box's outer bounds and the target rect its
                    // content area. createItemLayout then makes the content rect relative to the
                    // outer bounds.
                    PixelRect bounds = scaledRect(pixelScale, chip.drawn);
                    PixelRect contentBounds = scaledRect(pixelScale, chip.target);
                    CornerShape rectangle = ShapeDefaults.fromRadius(0.0F);
                    PayloadB payloadB = createItemLayout(densityScope, bounds, contentBounds, rectangle,
                            new Color(chipColor));
                    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
                    // Only the first chip carries the firstChip focus requester, which gives the
                    // screen a fixed focus target among the chips.
                    Modifier focusModifier = index == 0
                            ? FocusRequesterElement.focusRequester(modifierRoot, requestContext.focusTargets.firstChip)
                            : modifierRoot;
                    // The movable group is keyed by index, so each chip's remembered offset and
                    // click lambda stay attached to its position in the list.
                    composer.startMovableGroup(-332594625, index);
                    boolean boundsChanged = composer.changed(bounds);
                    Object offsetBlock = composer.rememberedValue();
                    if (boundsChanged || offsetBlock == empty) {
                        // The chip sits at its bounds' top-left, in dp.
                        offsetBlock = Padding.paddingEach(modifierRoot, bounds.left / densityScope.density,
                                bounds.top / densityScope.density, 0.0F, 0.0F, 12);
                        composer.updateRememberedValue(offsetBlock);
                    }
                    Modifier offsetModifier = (Modifier) offsetBlock;
                    MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
                    // This block, repeated throughout the file, builds a layout node. It starts
                    // the node, creates it when inserting or reuses it otherwise, then sets the
                    // measure policy, locals, compound key hash and materialized modifier. The
                    // matching endGroup(true) closes the node.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localScope = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierOps.materialize(composer, offsetModifier);
                    LayoutTreeNode.FACTORY.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutTreeNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
                    ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
                    Integer compositeKey = hashCode;
                    ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
                    ComposerSetter.updateKeyHash(composer);
                    ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
                    // The requestContext slot reads 4 when it changed. Together with the chip id,
                    // this decides whether the click lambda is rebuilt.
                    boolean contextChanged = (dirty & 0xe) == 4;
                    boolean clickChanged = composer.changed(chipId) | contextChanged;
                    Object onClick = composer.rememberedValue();
                    if (clickChanged || onClick == empty) {
                        // A chip's click is the view model's alarm action with the chip's id.
                        onClick = (Function0) () -> {
                            requestContext.sink.onAlarmAction(chipId);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(onClick);
                    }
                    // The defaults value 12 (4 | 8) tells renderBox to use its defaults for dimmed
                    // (false) and innerModifier (EmptyModifier). The changed value 24576 (0x6000)
                    // pre-settles the content slot, so renderBox skips its own check of the
                    // lambda.
                    renderBox(payloadB, AsyncImageKt.clickableModifier(focusModifier, rectangle, false, true, null, chipText, null,
                            null, null, (Function0) onClick, composer, 3072, 0, 8154), false, null,
                            ComposableLambdas.composableLambda(1988877038, (Function3) (scope, c, flags) -> {
                                // The chip's label, one line in the chip text style.
                                CoroutineLauncher.renderText(chipText, textStyle, null, null, 1, 1, (Composer) c, 0, 12);
                                return Unit.INSTANCE;
                            }, composer),
                            composer, 24576, 12);
                    // These close, in order, the layout node from startNode, the movable group and
                    // the replaceable group opened at the top of the iteration.
                    composer.endGroup(true);
                    composer.endGroup(false);
                    composer.endGroup(false);
                } else {
                    // On the skip path only the replaceable group was opened, so a single endGroup
                    // keeps the groups balanced.
                    composer.endGroup(false);
                }
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is registered only when the composer returns a scope. It replays these
        // four arguments with the caller's original changed mask.
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new DispatchingLambda(changed, 4, requestContext, npUiState, gridSpec, rect2);
        }
    }

    /**
     * Launches up to two effects keyed by the current media id: the art drawn (primaryEffect) and
     * the controls or chips drawn (secondaryEffect) go to the drawn telemetry. With no media id,
     * nothing runs.
     */
    public static final void renderTitles(RequestContext requestContext, boolean primaryEffect,
            boolean secondaryEffect, Composer composer, int changed) {
        // Slots: requestContext in bits 1-3, primaryEffect in 4-6, secondaryEffect in 7-9. The
        // mask 0x93 checked against 146 skips the body only when all three are unchanged and bit 0
        // is clear.
        composer.startRestartGroup(-659252629);
        int dirty = (composer.changed(requestContext) ? 4 : 2) | changed
                | (composer.changed(primaryEffect) ? 32 : 16)
                | (composer.changed(secondaryEffect) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String mediaId = requestContext.currentMediaId();
            // With no media id, the method ends its restart group and returns at once. This
            // registers a FlagInvoker with tag 0 instead of the tag 1 used at the normal end.
            if (mediaId == null) {
                RestartScope update = composer.endRestartGroup();
                if (update != null) {
                    update.updateBlock = new FlagInvoker(requestContext, primaryEffect, secondaryEffect, changed, 0);
                    return;
                }
                return;
            }
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // Each flag takes one of two replaceable groups with distinct keys. Switching a flag
            // therefore swaps which group occupies this position instead of reusing the other
            // branch's slots.
            if (primaryEffect) {
                composer.startReplaceableGroup(2113387100);
                // The effect is rebuilt when requestContext changed (its slot reads 4) or the
                // media id changed. Tag 0 marks it as the art effect.
                boolean effectChanged = (dirty & 0xe) == 4 | composer.changed(mediaId);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    effect = new NowPlayingDrawnEffect(requestContext, mediaId, null, 0);
                    composer.updateRememberedValue(effect);
                }
                // Keyed by the media id, so a new track restarts the launched effect even if its
                // lambda object was reused.
                Functions.launchedEffect1((Function2) effect, composer, mediaId);
            } else {
                composer.startReplaceableGroup(1090537751);
            }
            composer.endGroup(false);
            if (secondaryEffect) {
                composer.startReplaceableGroup(2113389284);
                boolean effectChanged = (dirty & 0xe) == 4 | composer.changed(mediaId);
                Object effect = composer.rememberedValue();
                if (effectChanged || effect == empty) {
                    // Tag 1 marks the controls/chips effect. Apart from the tag and the group
                    // keys, it follows the same keying rules as the art effect above.
                    effect = new NowPlayingDrawnEffect(requestContext, mediaId, null, 1);
                    composer.updateRememberedValue(effect);
                }
                Functions.launchedEffect1((Function2) effect, composer, mediaId);
            } else {
                composer.startReplaceableGroup(1090613143);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new FlagInvoker(requestContext, primaryEffect, secondaryEffect, changed, 1);
        }
    }

    /**
     * Lays out a box from a PayloadB: an outer node sized to payload.size, an inner node offset
     * and sized to contentRect with an optional background, and a slot node filling the inner one.
     * The content lambda runs in that slot.
     */
    public static final void renderBox(PayloadB payloadB, Modifier modifier, boolean dimmed, Modifier innerModifier,
            Function3 content, Composer composer, int changed, int defaults) {
        payloadB.getClass();
        modifier.getClass();
        composer.startRestartGroup(-379089310);
        int dirty;
        // A slot value of 0 from the caller means that argument has not been settled yet. The
        // composer's own check then fills in 4 or 2; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(payloadB) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // defaults bit 4 marks dimmed as defaulted. Its slot is then forced to 0x180 (both bits),
        // so no change check runs for it.
        int dimmedDefault = defaults & 4;
        if (dimmedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(dimmed) ? 256 : 128;
        }
        // defaults bit 8 marks innerModifier as defaulted. The actual value is replaced with
        // EmptyModifier only inside the run path below.
        int innerDefault = defaults & 8;
        Modifier inner;
        if (innerDefault != 0) {
            dirty |= 0xc00;
            inner = innerModifier;
        } else if ((changed & 0xc00) == 0) {
            inner = innerModifier;
            dirty |= composer.changed(innerModifier) ? 2048 : 1024;
        } else {
            inner = innerModifier;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the unchanged bit of five slots (payloadB, modifier, dimmed,
        // inner, content). The body is skipped only when the masked value is 0x2492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (dimmedDefault != 0) {
                dimmed = false;
            }
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            if (innerDefault != 0) {
                inner = modifierRoot;
            }
            Modifier dimModifier;
            // When dimmed, the slot content gets an alpha modifier of 0.68. The replaceable groups
            // use different keys in the two branches so their contents are not mixed.
            if (dimmed) {
                composer.startReplaceableGroup(767400106);
                Theme theme = ((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer;
                dimModifier = SharedUtils.applyAlphaModifier(modifierRoot, 0.68F);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(767401546);
                composer.endGroup(false);
                dimModifier = modifierRoot;
            }
            FloatRect contentRect = payloadB.contentRect;
            float left = contentRect.left;
            // size packs two float bit patterns in one long: the high 32 bits hold the width, the
            // low 32 bits the height. Each half is turned back into a float with
            // Float.intBitsToFloat.
            long size = payloadB.size;
            FillModifier fillWidth = Sizing.FILL_WIDTH;
            // The outer node takes exactly the payload size first, and only then the caller's
            // modifier. Clickable and focus modifiers therefore cover the whole box.
            Modifier outerModifier = Sizing.size(modifierRoot, Float.intBitsToFloat((int) (size >> 32)),
                    Float.intBitsToFloat((int) (size & 0xffffffffL))).then(modifier);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, outerModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKey, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            float top = contentRect.top;
            // The inner node is offset by the content rect's left/top and sized to its
            // width/height. For example, a contentRect of (8, 4, 108, 44) gives a padding of 8, 4
            // and a size of 100 x 40.
            Modifier contentModifier = Sizing.size(Padding.paddingEach(EmptyModifier.INSTANCE, left, top, 0.0F, 0.0F, 12), contentRect.right - left,
                    contentRect.bottom - top);
            Color background = payloadB.background;
            // The background is drawn only when the payload has one, and it uses the payload's
            // shape. The caller's inner modifier is appended after it.
            Modifier backgroundModifier = contentModifier
                    .then(background != null ? Items.background(modifierRoot, background.packedValue, payloadB.shape)
                            : modifierRoot)
                    .then(inner);
            TimeMapper center = LayoutNodeProps.CENTER;
            MeasurePolicy innerPolicy = new DefaultMeasurePolicy(center, false);
            int innerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap innerScope = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierOps.materialize(composer, backgroundModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, innerPolicy);
            ComposerSetter.set(setLocals, composer, innerScope);
            ComposerSetter.set(setKey, composer, innerHash);
            ComposerSetter.set(setModifier, composer, innerMaterialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The slot matches its parent's size and carries the dim alpha, so dimming affects the
            // content but not the background.
            Modifier slotModifier = boxScope.matchParentSize(modifierRoot).then(dimModifier);
            // Shifting dirty right by 3 and then by 6 moves the content lambda's change bits
            // (13-15) into bits 4-6. That makes them the second slot of the content call, while 6
            // marks its scope argument as settled.
            int slotFlags = dirty >> 3 & 0x1c00 | 0x30;
            MeasurePolicy slotPolicy = new DefaultMeasurePolicy(center, false);
            int slotHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap slotScope = composer.currentCompositionLocalMap();
            Modifier slotMaterialized = ModifierOps.materialize(composer, slotModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, slotPolicy);
            ComposerSetter.set(setLocals, composer, slotScope);
            ComposerSetter.set(setKey, composer, slotHash);
            ComposerSetter.set(setModifier, composer, slotMaterialized);
            content.invoke(boxScope, composer, slotFlags >> 6 & 0x70 | 6);
            // These three endGroup(true) calls close the slot, inner and outer nodes, in that
            // order.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // The restart block stores the dimmed and inner values after defaults were applied,
            // together with the original defaults mask.
            update.updateBlock = new CarouselContentFunction(payloadB, modifier, dimmed, inner, content, changed, defaults);
        }
    }

    /**
     * Renders a section card through renderSearchBar, with the label as its title content, the
     * description as its text and onClick as its action.
     */
    public static final void renderSection(String label, String description, PayloadB payloadB, Function0 onClick,
            Composer composer, int changed) {
        label.getClass();
        description.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1496828064);
        // Slots: label 1-3, description 4-6, payloadB 7-9, onClick 10-12. The lambda uses
        // changedInstance rather than an equality check.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changed(description) ? 32 : 16)
                | (composer.changed(payloadB) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The card's content is a row's (scope, composer, changed): the title drawn in it.
            TitleLambda title = new TitleLambda(4, label);
            // The flags repack the slots for renderSearchBar's order. payloadB bits 7-9 shift into
            // 1-3, description stays in 4-6, onClick bits 10-12 shift into 7-9, and 0xc00 settles
            // the fourth slot, which holds the content lambda.
            CoroutineLauncher.renderSearchBar(payloadB, description, onClick,
                    ComposableLambdas.composableLambda(-432163392, (Function3) (scope, c, flags) -> title.invoke(c, flags), composer), composer,
                    dirty >> 6 & 0xe | 0xc00 | dirty & 0x70 | dirty >> 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new DispatchingLambda(changed, 5, label, description, payloadB, onClick);
        }
    }

    /**
     * Draws one row: the warning glyph, a 4-unit spacer and the message text, all in the theme's
     * message style.
     */
    public static final void renderMessage(String message, Composer composer, int changed) {
        message.getClass();
        composer.startRestartGroup(-3476843);
        int dirty = changed | (composer.changed(message) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            // The message style comes from the theme token, with a fallback colour passed as a
            // fixed ARGB value.
            ComposeTextStyle textStyle = densityScope.getTextStyle(theme.nowPlaying.message, -460292);
            // The start padding (6) and end padding (12) are scaled by the density scope before
            // being applied to the row.
            float startPadding = densityScope.scaleFloat(6.0F);
            float endPadding = densityScope.scaleFloat(12.0F);
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            Modifier rowModifier = Padding.paddingEach(modifierRoot, startPadding, 0.0F, endPadding, 0.0F, 10);
            VerticalAlignment centerVertically = LayoutNodeProps.centerVertically;
            // The row starts at the start edge and centres its children vertically, so the glyph
            // lines up with the middle of the text.
            RowMeasurePolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, rowModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The glyph takes the text style's colour, so the icon always matches the message
            // colour. Its size is the theme glyph token, scaled.
            AsyncImageKt.DrawNamedPath(WARNING_PATH, textStyle.color, densityScope.scaleFloat(theme.nowPlaying.glyph), null, false,
                    composer, 0, 24);
            Layout2.Layout(Sizing.width(modifierRoot, densityScope.scaleFloat(4.0F)), composer, 0);
            // The changed bits of message (dirty & 0xe) are forwarded as the text's first slot, so
            // renderText can skip its own check.
            CoroutineLauncher.renderText(message, textStyle, null, null, 1, 2, composer, dirty & 0xe | 0x36000, 12);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // changed | 1 sets bit 0, which reaches shouldExecute as its first argument when the
            // block replays.
            update.updateBlock = (c, force) -> {
                renderMessage(message, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Shows a fading column for the docked player. It is shown only when the visible flag is set,
     * a docked player exists and the seek controls are non-null.
     */
    public static final void renderBanner(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            boolean visible, Function0 onClick, Composer composer, int changed) {
        gridSpec.getClass();
        onClick.getClass();
        composer.startRestartGroup(-779870730);
        int dirty = (composer.changed(requestContext) ? 4 : 2) | changed | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128);
        // The visible slot (bits 10-12) is checked only when the caller left it unsettled. onClick
        // always gets an identity check in bits 13-15.
        int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(visible) ? 2048 : 1024) : dirty)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // hidden is never set to true. It only supplies the false value when the condition below
        // fails.
        boolean hidden = false;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ThemeMotion motion = densityScope.textMeasurer.motion;
            // The docked player is read from the current NpStatus each time this runs, so a status
            // update that recomposes here changes visibility.
            SpeedState dockedPlayer = ((NpStatus) requestContext.status.getValue()).dockedPlayer;
            SeekControls transport = npUiState.seekControls;
            // Enter and exit fades take their specs from the theme motion tokens. The content
            // lambda receives the docked player, the state, the seek controls, the context, the
            // grid spec and the click action.
            VisibilityAnimator.show(visible && dockedPlayer != null && transport != null ? true : hidden, null,
                    Fades.enter(densityScope.createAnimationSpec(motion.enter), 2), Fades.exit(densityScope.createAnimationSpec(motion.exit), 2),
                    null, ComposableLambdas.composableLambda(1689800222,
                            new ColumnLambda(dockedPlayer, npUiState, transport, requestContext, gridSpec, onClick),
                            composer),
                    composer, 196608, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // ReplayableAction replays these six arguments with the original changed mask.
            update.updateBlock = new ReplayableAction(requestContext, npUiState, gridSpec, visible, onClick, changed);
        }
    }

    /**
     * Draws the page body for one NpGrid: the art, the failed line, the transport column, the live
     * row, the creator controls and the alarm chips. Animated dimming reacts to scrubbing and
     * screen state.
     */
    public static final void renderGridContent(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            NpGrid gridContent, int lineCount, SlotPlacement creatorControls, Composer composer,
            int changed) {
        // titleRect is read before the restart group opens, so a null gridContent throws before
        // any group is started.
        Rect2 titleRect = gridContent.titleRect;
        composer.startRestartGroup(-1250359606);
        // There are six slots, ending with lineCount in bits 13-15 and creatorControls in bits
        // 16-18. The body is skipped only when (dirty & 0x12493) equals 0x12492.
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changed(gridContent) ? 2048 : 1024)
                | (composer.changed(lineCount) ? 16384 : 8192)
                | (composer.changed(creatorControls) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            AhDeviceClass pixelScale = densityScope.unitConverter;
            NowPlayingTheme tokens = theme.nowPlaying;
            ThemeMotion motion = theme.motion;
            int contextBits = dirty & 0xe;
            int contextChanged = contextBits == 4 ? 1 : 0;
            Object scrubbing = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // The scrubbing flag is a derived state built from requestContext. It is rebuilt only
            // when requestContext changes.
            if (contextChanged != 0 || scrubbing == empty) {
                scrubbing = DerivedStates.of(new ItemStateProvider(requestContext, 2));
                composer.updateRememberedValue(scrubbing);
            }
            IntStateRef scrubState = (IntStateRef) scrubbing;
            // While scrubbing, the dim target is 0.68 and uses the enter motion. Otherwise the
            // target is 1.0 with the exit motion, and the animated value feeds the dim layer
            // below.
            IntStateRef dimAlpha = AnimatedSizeKt.animateSize(
                    ((Boolean) scrubState.getValue()).booleanValue() ? 0.68F : 1.0F,
                    densityScope.createAnimationSpec(((Boolean) scrubState.getValue()).booleanValue() ? motion.enter : motion.exit),
                    "scrub-dim", null, composer, 20);
            boolean dimmed = npUiState.dim;
            boolean failed = npUiState.failed;
            Collection chips = npUiState.alarm;
            // npUiState.dim lowers the art to 0.55, independently of the scrub dim.
            float alpha = dimmed ? 0.55F : 1.0F;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            Modifier alphaModifier = SharedUtils.applyAlphaModifier(modifierRoot, alpha);
            int stateBits = dirty & 0x70;
            // The layer block is rebuilt when npUiState changed (its slot reads 32) or the
            // animated alpha state object differs.
            boolean layerChanged = stateBits == 32 | composer.changed(dimAlpha);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new BridgeFunction(22, npUiState, dimAlpha);
                composer.updateRememberedValue(layerBlock);
            }
            // dimLayer is added to the primary, title and controls rects of the transport. The
            // alarm chips and the art do not get it.
            Modifier dimLayer = CoroutineLauncher.addCallbackModifier(modifierRoot, (Function1) layerBlock);
            String artUrl = npUiState.artUrl;
            Rect2 artRect = gridContent.artRect;
            Rect2 controlsRect = gridContent.controlsRect;
            float artWidth = artRect.width;
            // Art is present only when the core gave the art rect a positive width. A zero-width
            // rect means no image is loaded and the art counts as settled.
            boolean hasArt = artRect.width > 0.0F;
            // The art flag (named artFailed here) says the art area is settled: drawn, failed or
            // not shown. It is reset whenever the URL or the presence of art changes, starting true
            // when the art rect has no width and false while an image is to load.
            boolean artChanged = composer.changed(artUrl) | composer.changed(hasArt);
            Object artFailed = composer.rememberedValue();
            if (artChanged || artFailed == empty) {
                artFailed = MutableStateFactory.createState(artWidth <= 0.0F);
                composer.updateRememberedValue(artFailed);
            }
            MutableValue artFailedState = (MutableValue) artFailed;
            IntStateRef artFailedValue;
            // The image is requested only for a positive-width art rect. The artVersion from the
            // status is passed along with the URL.
            if (artWidth > 0.0F) {
                composer.startReplaceableGroup(995291252);
                String url = npUiState.artUrl;
                int artVersion = ((NpStatus) requestContext.status.getValue()).artVersion;
                // The art is placed in its rect, tagged "np-art" for tests, and then given the dim
                // alpha from npUiState.dim.
                Modifier artModifier = AudioHomeUiUtils.testTag(placeInBounds(modifierRoot, densityScope, artRect), "np-art")
                        .then(alphaModifier);
                CornerShape artShape = ShapeDefaults.fromRadius(densityScope.normalizeFloat(tokens.artRadius));
                ThemeLocals.current(composer).getClass();
                long placeholderColor = ColorUtils.fromArgb(-14601912);
                long tintColor = ColorUtils.fromArgb(densityScope.textMeasurer.palette.accent);
                // Both callbacks are rebuilt only when the state object itself is replaced, which
                // happens when the URL or hasArt changes.
                boolean loadedChanged = composer.changed(artFailedState);
                Object onLoaded = composer.rememberedValue();
                if (loadedChanged || onLoaded == empty) {
                    // A loaded image settles the art.
                    onLoaded = (Function2) (image, source) -> {
                        artFailedState.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onLoaded);
                }
                Function2 loadedCallback = (Function2) onLoaded;
                boolean errorChanged = composer.changed(artFailedState);
                Object onError = composer.rememberedValue();
                if (errorChanged || onError == empty) {
                    // So does a failed load (the placeholder stays drawn).
                    onError = (Function0) () -> {
                        artFailedState.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onError);
                }
                Function0 errorCallback = (Function0) onError;
                artFailedValue = artFailedState;
                AsyncImageKt.AsyncImage(url, artVersion, artModifier, artShape, placeholderColor, true, null, false, true,
                        tintColor, loadedCallback, errorCallback, composer, 100859904, 0, 192);
                composer.endGroup(false);
            } else {
                artFailedValue = artFailedState;
                composer.startReplaceableGroup(789820888);
                composer.endGroup(false);
            }
            // The settled art drives the first drawn effect. The second runs when creator controls
            // exist or there are alarm chips. Only requestContext's slot is
            // forwarded.
            renderTitles(requestContext, (Boolean) artFailedValue.getValue(),
                    creatorControls != null || !chips.isEmpty(), composer, contextBits);
            FfiRecordConverter specConverter = FfiRecordConverter.INSTANCE;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            RectConverter2 rectConverter = RectConverter2.INSTANCE;
            // On failure, the core computes the rect for the failure line from the spec and the
            // grid. The number of lines that fit and the localised message are each cached
            // separately.
            if (failed) {
                composer.startReplaceableGroup(790180364);
                int specBits = dirty & 0x380;
                // The line rect is recomputed when gridContent changed (slot bits 10-12 read 2048)
                // or gridSpec changed (256).
                int lineChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | (specBits == 256 ? 1 : 0);
                Object failedLine = composer.rememberedValue();
                if (lineChanged != 0 || failedLine == empty) {
                    gridSpec.getClass();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_failed_line(
                            specConverter.lower(gridSpec), NpGridConverter.INSTANCE.lower(gridContent), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    failedLine = (Rect2) rectConverter.lift(value);
                    composer.updateRememberedValue(failedLine);
                }
                Rect2 failedRect = (Rect2) failedLine;
                boolean maxLinesChanged = composer.changed(failedRect) | specBits == 256;
                Object maxLines = composer.rememberedValue();
                if (maxLinesChanged || maxLines == empty) {
                    // The line count is the rect height divided by the creator line height,
                    // rounded and at least 1. Height 70 over 24 gives 2.9 and so 3; height 10
                    // rounds to 0 and is raised to 1.
                    int round = Math.round(failedRect.height / gridSpec.creatorLine);
                    maxLines = round < 1 ? 1 : round;
                    composer.updateRememberedValue(maxLines);
                }
                int failedMaxLines = ((Number) maxLines).intValue();
                Context context = (Context) composer.consume(AndroidLocals.localContext);
                Configuration configuration = (Configuration) composer.consume(AndroidLocals.localConfiguration);
                // The message is resolved again when the context or configuration changes, so a
                // locale switch picks up the new translation.
                boolean contextValueChanged = composer.changed(context);
                boolean messageChanged = composer.changed(configuration) | contextValueChanged;
                Object message = composer.rememberedValue();
                if (messageChanged || message == empty) {
                    context.getClass();
                    message = context.getString(R.string.playback_stopped);
                    message.getClass();
                    // Only the first locale's language is checked, and only against "en".
                    boolean english = Intrinsics.areEqual(
                            context.getResources().getConfiguration().getLocales().get(0).getLanguage(), "en");
                    // A copy of the configuration set to the root locale yields the untranslated
                    // string for comparison. The app's own configuration is left unchanged.
                    Configuration rootConfiguration = new Configuration(context.getResources().getConfiguration());
                    rootConfiguration.setLocale(Locale.ROOT);
                    Context rootContext = context.createConfigurationContext(rootConfiguration);
                    rootContext.getClass();
                    String rootString = rootContext.getString(R.string.playback_stopped);
                    rootString.getClass();
                    // An untranslated string outside English falls back to the generic failure text.
                    if (!english && message.equals(rootString)) {
                        message = null;
                    }
                    // message can be null here only when it was cleared just above.
                    if (message == null) {
                        String fallback = context.getString(R.string.nps_action_failed);
                        fallback.getClass();
                        message = fallback;
                    }
                    composer.updateRememberedValue(message);
                }
                String failedMessage = (String) message;
                TextStyle failedStyle = tokens.message;
                Object failedTweak = composer.rememberedValue();
                if (failedTweak == empty) {
                    failedTweak = new SelectorLambda(1);
                    composer.updateRememberedValue(failedTweak);
                }
                // The failure text uses the theme message style with a once-created tweak, is
                // placed in the core's rect, is tagged "np-failed-line", and is limited to the
                // line count computed above.
                CoroutineLauncher.renderText(failedMessage, ThemeLocals.resolveStyle(failedStyle, (Function1) failedTweak, composer),
                        AudioHomeUiUtils.testTag(placeInBounds(modifierRoot, densityScope, failedRect), "np-failed-line"), null,
                        failedMaxLines, 2, composer, 196608, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(790745432);
                composer.endGroup(false);
            }
            int columnHidden;
            // The transport column fades out only in RetryState while the scrub offset is
            // positive. In every other case it fades back in.
            if (Intrinsics.areEqual(requestContext.screenState(), RetryState.INSTANCE)
                    && gridSpec.scrubOffset > 0.0F) {
                columnHidden = 1;
            } else {
                columnHidden = 0;
            }
            IntStateRef columnAlpha = AnimatedSizeKt.animateSize(columnHidden != 0 ? 0.0F : 1.0F,
                    densityScope.createAnimationSpec(columnHidden != 0 ? motion.exit : motion.enter), "column", null, composer, 20);
            int gridSpecBits = dirty & 0x380;
            // The controls box is recomputed when creatorControls changed (slot reads 131072),
            // gridSpec changed, or the grid's controls rect differs.
            boolean controlsChanged = (0x70000 & dirty) == 131072 | gridSpecBits == 256 | composer.changed(controlsRect);
            Object controls = composer.rememberedValue();
            if (controlsChanged || controls == empty) {
                // With creator controls, the core may return a replacement box for them. A null
                // result keeps the grid's own controls rect.
                if (creatorControls != null) {
                    SlotFrame slot = creatorControls.slot;
                    ControlsLayout creator = creatorControls.layout;
                    gridSpec.getClass();
                    creator.getClass();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_creator_box(
                            specConverter.lower(gridSpec), RectPairConverter.INSTANCE.lower(slot),
                            ControlsLayoutConverter.INSTANCE.lower(creator), rectConverter.lower(controlsRect), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    Rect2 creatorBox = (Rect2) rectConverter.lift(value);
                    if (creatorBox != null) {
                        controlsRect = creatorBox;
                    }
                }
                composer.updateRememberedValue(controlsRect);
                controls = controlsRect;
            }
            Rect2 controlsBox = (Rect2) controls;
            FillModifier fillMaxSize = Sizing.FILL_SIZE;
            boolean columnChanged = composer.changed(columnAlpha);
            Object columnLayer = composer.rememberedValue();
            if (columnChanged || columnLayer == empty) {
                // The column layer reads the animated column alpha, so the hide and show fade
                // applies to the whole transport node.
                columnLayer = new PropertyBinder(columnAlpha, 2);
                composer.updateRememberedValue(columnLayer);
            }
            Modifier columnModifier = CoroutineLauncher.addCallbackModifier(fillMaxSize, (Function1) columnLayer);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, columnModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            NpUiState transportState;
            // On failure the transport gets a copy of npUiState with the listed fields replaced.
            // The original state is still used everywhere else in this method.
            if (failed) {
                transportState = NpUiState.copy(npUiState, false, false, false, false, null, false, false, false, false,
                        false, false, false, 0.0, null, null, -33, 32767);
            } else {
                transportState = npUiState;
            }
            // The transport gets three placed modifiers, each followed by dimLayer, plus the line
            // count, the spec, the title and controls widths in pixels, and the current media id.
            NowPlayingComposablesKt.transport(transportState,
                    new TransportProps(placeInBounds(modifierRoot, densityScope, gridContent.primaryRect).then(dimLayer),
                            placeInBounds(modifierRoot, densityScope, titleRect).then(dimLayer),
                            placeInBounds(modifierRoot, densityScope, controlsBox).then(dimLayer), lineCount, gridSpec,
                            scaledRect(pixelScale, titleRect).getWidth(), scaledRect(pixelScale, controlsBox).getWidth(),
                            requestContext.currentMediaId()),
                    composer, 64);
            Rect2 trackRect = gridContent.trackRect;
            Rect2 trailingRect = gridContent.trailingRect;
            // 0x3fe forwards the slots of the first three arguments (requestContext, npUiState,
            // gridSpec) and drops bit 0, so the callee decides on its own whether to run.
            int leadingBits = dirty & 0x3fe;
            renderLiveRow(requestContext, npUiState, gridSpec, trackRect, trailingRect, composer, leadingBits);
            if (creatorControls == null) {
                composer.startReplaceableGroup(-1142929655);
            } else {
                composer.startReplaceableGroup(-1142929654);
                // 0x6000 settles the fifth slot, the literal false. The creatorControls slot stays
                // 0, so controlSlots checks it itself.
                NpControlsKt.controlSlots(requestContext, npUiState, gridSpec, creatorControls, false, composer,
                        contextBits | 0x6000 | stateBits | gridSpecBits);
            }
            composer.endGroup(false);
            // This closes the transport column node. Alarm chips are drawn after it and so are not
            // affected by the column fade.
            composer.endGroup(true);
            if (!chips.isEmpty()) {
                composer.startReplaceableGroup(995381524);
                // The chips reuse the first three slots. Their rect argument is left unsettled, so
                // renderAlarmChips checks alarmsRect itself.
                renderAlarmChips(requestContext, npUiState, gridSpec, gridContent.alarmsRect, composer, leadingBits);
            } else {
                composer.startReplaceableGroup(792096536);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderGridContent(requestContext, npUiState, gridSpec, gridContent, lineCount, creatorControls, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Builds the header. It animates the extras in and out, resolves the audio/video toggle label
     * from the core, and renders a subcomposition whose content object captures every header
     * input.
     */
    public static final void renderHeader(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            Size2 gridSizes, Rect2 rect2, Function0 onCollapse, SlotPlacement creatorControls,
            boolean expanded, Function0 transitionProgress, Function0 onMore, Composer composer, int changed,
            int defaults) {
        // badge is read before the restart group, so a null npUiState throws before any group is
        // opened.
        BadgeMode badge = npUiState.badge;
        gridSpec.getClass();
        onCollapse.getClass();
        composer.startRestartGroup(676795044);
        // Five slots sit in bits 1-15. onCollapse (bits 16-18) is identity-checked only when the
        // caller left its slot unsettled.
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changed(gridSizes) ? 2048 : 1024)
                | (composer.changed(rect2) ? 16384 : 8192);
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onCollapse) ? 131072 : 65536;
        }
        // defaults bit 0x80 marks expanded, 0x100 marks transitionProgress and 0x200 marks onMore.
        // renderNowPlaying passes 0, so none of these defaults apply there.
        int expandedDefault = defaults & 0x80;
        int dirty2;
        // A defaulted expanded value settles its slot (bits 22-24) as 0xc00000 without a check.
        // Otherwise 0x800000 means changed and 0x400000 means unchanged.
        if (expandedDefault != 0) {
            dirty2 = dirty | 0xc00000;
        } else {
            dirty2 = dirty | (composer.changed(expanded) ? 8388608 : 4194304);
        }
        int progressDefault = defaults & 0x100;
        Function0 progress;
        if (progressDefault != 0) {
            dirty2 |= 0x6000000;
            progress = transitionProgress;
        } else {
            progress = transitionProgress;
            if ((changed & 0x6000000) == 0) {
                dirty2 |= composer.changedInstance(transitionProgress) ? 67108864 : 33554432;
            }
        }
        Function0 more;
        // onMore's slot is bits 28-30. A defaulted onMore is always marked unchanged (0x10000000),
        // while a supplied one gets an identity check.
        if ((changed & 0x30000000) == 0) {
            int moreBits;
            if ((defaults & 0x200) == 0) {
                more = onMore;
                if (composer.changedInstance(onMore)) {
                    moreBits = 536870912;
                } else {
                    moreBits = 268435456;
                }
            } else {
                more = onMore;
                moreBits = 268435456;
            }
            dirty2 |= moreBits;
        } else {
            more = onMore;
        }
        // The mask covers bit 0 and the unchanged bit of nine slots. The body runs unless the
        // masked value is 0x12412492.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12412493) != 306259090)) {
            composer.startDefaults();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // On a restart, when defaults are still valid, the defaults group is skipped and the
            // replayed values stay as they are.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x200) != 0) {
                    dirty2 &= 0x8fffffff;
                }
            } else {
                if (expandedDefault != 0) {
                    // A defaulted expanded value becomes true, which shows the extras fully.
                    expanded = true;
                }
                if (progressDefault != 0) {
                    Object defaultProgress = composer.rememberedValue();
                    if (defaultProgress == empty) {
                        // A defaulted transition progress stays at 1 (fully shown).
                        defaultProgress = (Function0) () -> 1.0F;
                        composer.updateRememberedValue(defaultProgress);
                    }
                    progress = (Function0) defaultProgress;
                }
                if ((defaults & 0x200) != 0) {
                    dirty2 &= 0x8fffffff;
                    more = progress;
                    progress = more;
                }
            }
            composer.endDefaults();
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            // The extras alpha animates towards 1 when expanded and towards 0 when collapsed,
            // using the matching motion token.
            IntStateRef extrasAlpha = AnimatedSizeKt.animateSize(expanded ? 1.0F : 0.0F,
                    densityScope.createAnimationSpec(expanded ? densityScope.textMeasurer.motion.enter : densityScope.textMeasurer.motion.exit),
                    "header-extras", null, composer, 20);
            boolean alphaChanged = composer.changed(extrasAlpha);
            Object layerBlock = composer.rememberedValue();
            if (alphaChanged || layerBlock == empty) {
                layerBlock = new PropertyBinder(extrasAlpha, 1);
                composer.updateRememberedValue(layerBlock);
            }
            Function1 layer = (Function1) layerBlock;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            // Collapsed extras stay in layout but are hidden from semantics and input.
            Modifier extrasModifier = CoroutineLauncher.addCallbackModifier(modifierRoot, layer)
                    .then(expanded ? modifierRoot
                            : PointerInputs.pointerInput(FocusPropertiesElement.focusProperties(
                                    SemanticsModifiers.clear(modifierRoot, new SelectorLambda(4)),
                                    (Function1) scope -> {
                                        ((FocusPropertiesScope) scope).canFocus = false;
                                        return Unit.INSTANCE;
                                    }), Unit.INSTANCE, ConsumeTaps.handler));
            boolean videoActive = badge.videoActive;
            int showingVideo = badge.showingVideo ? 1 : 0;
            boolean canToggle;
            // The toggle is offered when video is active or already showing, and also only when
            // the badge allows switching. For example, videoActive false, showingVideo true and
            // canSwitch true gives true, while canSwitch false always gives false.
            if (!videoActive && showingVideo == 0 || !badge.canSwitch) {
                canToggle = false;
            } else {
                canToggle = true;
            }
            // The label is fetched again only when the showing-video flag flips. The byte sent to
            // the core is 1 while video is showing and 0 otherwise.
            boolean modeChanged = composer.changed(showingVideo != 0);
            Object labelRes = composer.rememberedValue();
            if (modeChanged || labelRes == empty) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_display_mode_label(
                        (byte) showingVideo, status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                value.getClass();
                String label;
                try {
                    // The length is a long narrowed to int. The bytes are copied out of the
                    // buffer's view before it is released.
                    byte[] bytes = new byte[(int) value.len];
                    ByteBuffer buffer = value.asByteBuffer();
                    buffer.getClass();
                    buffer.get(bytes);
                    label = new String(bytes, kotlin.text.Charsets.UTF_8);
                } finally {
                    RustBuffer.Companion.getClass();
                    RustBufferAllocator.freeRustBuffer(value);
                }
                // Only the exact value "SWITCH_TO_VIDEO" maps to the switch-to-video string. Any
                // other label maps to switch-to-audio.
                labelRes = label.equals("SWITCH_TO_VIDEO") ? R.string.switch_to_video : R.string.switch_to_audio;
                composer.updateRememberedValue(labelRes);
            }
            String toggleLabel = AndroidLocals.stringResource(((Number) labelRes).intValue(), composer);
            ImageSource toggleIcon;
            if (showingVideo != 0) {
                toggleIcon = UiResources.iconForPath(VIDEO_PATH);
            } else {
                toggleIcon = UiResources.iconForPath(MUSIC_PATH);
            }
            String title = AndroidLocals.stringResource(R.string.nps_music_and_more, composer);
            String collapseLabel = AndroidLocals.stringResource(R.string.nps_collapse, composer);
            ThemeLocals.current(composer).getClass();
            long chipColor = ColorUtils.fromArgb(-13811362);
            long tintColor = ColorUtils.fromArgb(densityScope.textMeasurer.nowPlaying.destinationFill);
            // The header cache (its key and the header built for it) is created once with no key
            // yet and is never replaced.
            Object focus = composer.rememberedValue();
            if (focus == empty) {
                PairHolder holder = new PairHolder();
                focus = holder;
                // The holder's first value starts as UiConstants.unsetValue.
                holder.first = UiConstants.unsetValue;
                composer.updateRememberedValue(focus);
            }
            PairHolder focusHolder = (PairHolder) focus;
            Modifier headerModifier = placeInBounds(modifierRoot, densityScope, rect2);
            // contentChanged covers npUiState (32), requestContext (4), gridSpec (256) and
            // gridSizes (2048) through their slots, and the other inputs through direct checks.
            boolean contentChanged = (dirty2 & 0x70) == 32 | composer.changed(title) | (dirty2 & 0xe) == 4
                    | composer.changed(canToggle) | composer.changed(densityScope) | composer.changed(toggleLabel)
                    | composer.changedInstance(toggleIcon) | composer.changedInstance(focusHolder)
                    | (dirty2 & 0x380) == 256 | (dirty2 & 0x1c00) == 2048;
            boolean moreChanged;
            // onMore counts as changed when its slot already says changed (0x20000000), or when
            // the slot is unsettled and the composer reports a different instance.
            if (((0x70000000 & dirty2 ^ 0x30000000) <= 536870912 || !composer.changed(more))
                    && (dirty2 & 0x30000000) != 536870912) {
                moreChanged = false;
            } else {
                moreChanged = true;
            }
            // Adds the onCollapse slot (131072), the transitionProgress slot (67108864), the
            // colours, the collapse label and the extras modifier to the change test.
            boolean anyChanged = contentChanged | moreChanged | composer.changed(tintColor)
                    | composer.changed(collapseLabel) | (dirty2 & 0x70000) == 131072
                    | (dirty2 & 0xe000000) == 67108864 | composer.changed(chipColor)
                    | composer.changed(extrasModifier);
            Object content = composer.rememberedValue();
            if (anyChanged || content == empty) {
                // GridSectionContent captures every header input, so the header content is rebuilt
                // only when one of the checks above reports a change.
                content = new GridSectionContent(npUiState, canToggle, densityScope, focusHolder, gridSpec, gridSizes, title,
                        requestContext, toggleLabel, toggleIcon, more, chipColor, tintColor, progress, collapseLabel,
                        onCollapse, extrasModifier);
                composer.updateRememberedValue(content);
            }
            // The header content is composed inside the header rect as a subcomposition, with 0 as
            // its changed flags.
            CoroutineLauncher.renderSubcomposition(headerModifier, (Function2) content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // The restart replays the arguments as the defaults left them.
            boolean expandedArg = expanded;
            Function0 progressArg = progress, moreArg = more;
            update.updateBlock = (c, force) -> {
                renderHeader(requestContext, npUiState, gridSpec, gridSizes, rect2, onCollapse, creatorControls, expandedArg, progressArg, moreArg, (Composer) c, UiUtils.spreadBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the live row: the live band or the track title with its scrub bubble in rect2, then a
     * badge or time labels in the trailing rect, chosen by the live badge.
     */
    public static final void renderLiveRow(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            Rect2 rect2, Rect2 rect22, Composer composer, int changed) {
        Rect2 bandRect = rect2;
        gridSpec.getClass();
        composer.startRestartGroup(931638057);
        // Slots: requestContext 1-3, npUiState 4-6, gridSpec 7-9, rect2 10-12, rect22 13-15. The
        // body is skipped only when (dirty & 0x2493) equals 0x2492.
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changed(rect2) ? 2048 : 1024)
                | (composer.changed(rect22) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            CompositionLocal themeLocal = LocalThemeHolder.configurationLocal;
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(themeLocal);
            LiveState liveState = npUiState.liveInfo;
            LiveRowBadge badge = null;
            LiveRow liveRow;
            // Only the LIVE_BADGE badge computes a LiveRow from the core. In every other case
            // liveRow stays null, and the band and label fall back to their plain rects.
            if ((liveState != null ? liveState.badge : null) == LiveRowBadge.LIVE_BADGE) {
                composer.startReplaceableGroup(1950985181);
                // Shifting right by 6 moves the gridSpec slot into bits 1-3 and the rect2 slot
                // into bits 4-6 for the row test below.
                int shifted = dirty >> 6;
                TextStyleFactory liveScope = (TextStyleFactory) composer.consume(themeLocal);
                String liveText = AndroidLocals.stringResource(R.string.nps_live, composer);
                TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
                TextStyle liveStyle = liveScope.textMeasurer.nowPlaying.liveLabel;
                Object tweak = composer.rememberedValue();
                ComposerEmpty empty = ComposerEmpty.EMPTY;
                if (tweak == empty) {
                    tweak = new SelectorLambda(5);
                    composer.updateRememberedValue(tweak);
                }
                ComposeTextStyle textStyle = ThemeLocals.resolveStyle(liveStyle, (Function1) tweak, composer);
                boolean widthChanged = composer.changed(liveText) | composer.changed(textStyle);
                Object width = composer.rememberedValue();
                if (widthChanged || width == empty) {
                    // The high 32 bits of the measured size hold the pixel width of the label, as
                    // in the chip measuring.
                    width = (int) (TextMeasurer.measure(measurer, liveText, textStyle, 1, 0L, 1004).size >> 32);
                    composer.updateRememberedValue(width);
                }
                int labelWidth = ((Number) width).intValue();
                // The row is recomputed when gridSpec or rect2 changed, either by their slot bits
                // or by a direct check when the slot is unsettled, or when the measured width
                // changed.
                boolean rowChanged = ((shifted & 0xe ^ 6) > 4 && composer.changed(gridSpec) || (shifted & 6) == 4)
                        | ((shifted & 0x70 ^ 0x30) > 32 && composer.changed(rect2) || (shifted & 0x30) == 32)
                        | composer.changed(labelWidth);
                Object row = composer.rememberedValue();
                if (rowChanged || row == empty) {
                    // The label width goes to the core in dp, together with the spec and rect2.
                    // The core returns the track rect and the badge layout.
                    float labelDp = liveScope.unitConverter.pxToDp(labelWidth);
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_live_row(
                            FfiRecordConverter.INSTANCE.lower(gridSpec), RectConverter2.INSTANCE.lower(rect2), labelDp,
                            status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    row = (LiveRow) RectStateConverter.INSTANCE.lift(value);
                    composer.updateRememberedValue(row);
                }
                liveRow = (LiveRow) row;
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(351023764);
                composer.endGroup(false);
                liveRow = null;
            }
            ViewKind kind = liveState != null ? liveState.kind : null;
            ViewKind band = ViewKind.BAND;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            // kind can only equal BAND when liveState is non-null, so reading liveState.animated
            // here is safe.
            if (kind == band) {
                composer.startReplaceableGroup(351072404);
                // The band uses the LiveRow's track rect when one was computed, and rect2
                // otherwise. 384 (0x180) settles its modifier slot.
                renderLiveBand(liveRow != null ? liveRow.track : bandRect, liveState.animated,
                        AudioHomeUiUtils.testTag(modifierRoot, "np-track"), composer, 384);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(351184438);
                Modifier trackModifier = placeInBounds(modifierRoot, densityScope, rect2);
                AhDeviceClass pixelScale = densityScope.unitConverter;
                Modifier taggedModifier = AudioHomeUiUtils.testTag(trackModifier, "np-track");
                boolean scrolling;
                if (liveState != null && liveState.scrolling) {
                    scrolling = true;
                } else {
                    scrolling = false;
                }
                // The title's minimum size, maximum size and line height are scaled to pixels and
                // boxed as Floats for trackTitle.
                Float minSize = (float) pixelScale.scalePx(gridSpec.titleMinSize);
                Float maxSize = (float) pixelScale.scalePx(gridSpec.titleMaxSize);
                Pair sizeRange = new Pair(minSize, maxSize);
                Float lineHeight = (float) pixelScale.scalePx(gridSpec.titleLine);
                int contextBits = dirty & 0xe;
                NowPlayingComposablesKt.trackTitle(requestContext, npUiState, taggedModifier, scrolling, sizeRange, true,
                        lineHeight, composer, dirty & 0x70 | (contextBits | 0x30000));
                int shifted = dirty >> 3;
                // Shifting right by 3 moves the gridSpec slot (7-9) into bits 4-6 and the rect2
                // slot (10-12) into bits 7-9. That matches renderErrorLine's argument order behind
                // requestContext's bits 1-3.
                renderErrorLine(requestContext, gridSpec, rect2, composer,
                        shifted & 0x380 | (contextBits | shifted & 0x70));
                composer.endGroup(false);
            }
            if (liveState != null) {
                badge = liveState.badge;
            }
            int branch;
            if (badge == null) {
                branch = -1;
            } else {
                // The badge's ordinal is mapped through a switch table. A missing badge draws the
                // default time labels, like branch 4.
                branch = NowPlayingSwitchMaps.liveRowBadge[badge.ordinal()];
            }
            if (branch != -1) {
                // Branch 1 draws nothing in the trailing rect. Branch 2 draws the live label only
                // when a LiveRow exists.
                if (branch == 1) {
                    composer.startReplaceableGroup(1951001933);
                    composer.endGroup(false);
                } else if (branch == 2) {
                    composer.startReplaceableGroup(351561150);
                    if (liveRow == null) {
                        composer.startReplaceableGroup(351561149);
                    } else {
                        composer.startReplaceableGroup(351561150);
                        renderLiveLabel(liveRow.badge, composer, 0);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                } else if (branch == 3) {
                    composer.startReplaceableGroup(1951005407);
                    // Branch 3 differs from the default time labels only in its last boolean and
                    // the flags that go with it.
                    NowPlayingComposablesKt.TimeLabels(requestContext, placeInBounds(modifierRoot, densityScope, rect22),
                            true, false, true, false, true, composer, dirty & 0xe | 0x186180, 40);
                    composer.endGroup(false);
                } else {
                    // A mapped value outside 1-4 calls Assert.noWhenBranch and returns.
                    if (branch != 4) {
                        composer.startReplaceableGroup(1951000706);
                        composer.endGroup(false);
                        Assert.noWhenBranch();
                        return;
                    }
                    composer.startReplaceableGroup(1951009194);
                    NowPlayingComposablesKt.TimeLabels(requestContext, placeInBounds(modifierRoot, densityScope, rect22),
                            true, false, true, false, false, composer, dirty & 0xe | 0x6180, 104);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceableGroup(1951009194);
                NowPlayingComposablesKt.TimeLabels(requestContext, placeInBounds(modifierRoot, densityScope, rect22), true,
                        false, true, false, false, composer, dirty & 0xe | 0x6180, 104);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderLiveRow(requestContext, npUiState, gridSpec, rect2, rect22, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Wraps the recommendation groups in a box that fills the available size. The box reports its
     * placement through a callback built from requestContext.
     */
    public static final void renderTrackList(RequestContext requestContext, NpUiState npUiState,
            RecsState trackListState, Composer composer, int changed) {
        trackListState.getClass();
        composer.startRestartGroup(-1617575049);
        int dirty = (composer.changed(requestContext) ? 4 : 2) | changed | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(trackListState) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            int contextChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object placedBlock = composer.rememberedValue();
            // The placement callback is rebuilt only when requestContext changes, since that is
            // the only value it captures.
            if (contextChanged != 0 || placedBlock == ComposerEmpty.EMPTY) {
                placedBlock = new ListLambda(requestContext, 0);
                composer.updateRememberedValue(placedBlock);
            }
            Function1 onPlaced = (Function1) placedBlock;
            Modifier listModifier = Sizing.FILL_SIZE.then(new OnPositionedModifier(onPlaced));
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, listModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The first three slots are forwarded, so renderTrackGroups can skip its own change
            // checks for them.
            renderTrackGroups(requestContext, npUiState, trackListState, composer, dirty & 0x3fe);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderTrackList(requestContext, npUiState, trackListState, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws one recommendation group. It computes the group's pixel bounds from its tiles, then
     * places each tile or a placeholder box relative to those bounds.
     */
    public static final void renderTrackGroup(RequestContext requestContext, int groupIndex, RecRowUi captionGroup,
            ArrayList items, boolean clickable, boolean focusFirst, Composer composer, int changed) {
        composer.startRestartGroup(-1887383789);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(groupIndex) ? 32 : 16)
                | (composer.changed(captionGroup) ? 256 : 128) | (composer.changed(items) ? 2048 : 1024)
                | (composer.changed(clickable) ? 16384 : 8192)
                | (composer.changed(focusFirst) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            AhDeviceClass pixelScale = densityScope.unitConverter;
            CornerShape tileShape = ShapeDefaults.fromRadius(densityScope.normalizeFloat(theme.nowPlaying.artRadius));
            // first and last throw on an empty list. renderTrackGroups calls this method only for
            // groups whose tiles are non-empty.
            SectionTile first = (SectionTile) CollectionsKt.first(items);
            SectionTile last = (SectionTile) CollectionsKt.last(items);
            Rect2 firstRect = first.firstRect;
            float left = firstRect.x;
            float top = firstRect.y;
            Iterator iterator = items.iterator();
            if (!iterator.hasNext()) {
                Assert.noSuchElement();
                return;
            }
            // The right edge is the largest tile right edge. Tiles at x 0 width 100 and x 110
            // width 100 give 210, so the width is 210 minus the first tile's x.
            Rect2 rect = ((SectionTile) iterator.next()).firstRect;
            float right = rect.x + rect.width;
            while (iterator.hasNext()) {
                Rect2 next = ((SectionTile) iterator.next()).firstRect;
                right = Math.max(right, next.x + next.width);
            }
            Rect2 firstTile = first.firstRect;
            float width = right - firstTile.x;
            Rect2 lastCaption = last.secondRect;
            // The bottom is the last caption's bottom edge. With the first tile at y 40 and the
            // last caption at y 150 with height 20, the height is 130.
            PixelRect groupBounds = PixelRect.scaled(pixelScale, left, top, left + width,
                    top + lastCaption.y + lastCaption.height - firstTile.y);
            String title;
            if (captionGroup != null) {
                title = captionGroup.title;
            } else {
                title = null;
            }
            if (title == null) {
                title = "";
            }
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            Modifier semantics;
            // Group-level semantics carry the title only when the group is clickable (it has no
            // heading) and the title is non-empty.
            if (clickable && title.length() > 0) {
                composer.startReplaceableGroup(-1299604165);
                boolean titleChanged = composer.changed(title);
                Object block = composer.rememberedValue();
                if (titleChanged || block == empty) {
                    block = new DescriptionSemantics(title, 5);
                    composer.updateRememberedValue(block);
                }
                semantics = modifierRoot.then(new SemanticsElement((Function1) block, true));
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1299602725);
                composer.endGroup(false);
                semantics = modifierRoot;
            }
            Modifier groupModifier = CoroutineLauncher.placeAt(modifierRoot, densityScope, groupBounds).then(semantics);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, groupModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            composer.startReplaceableGroup(183167423);
            Iterator tiles = items.iterator();
            int index = 0;
            while (tiles.hasNext()) {
                int nextIndex = index + 1;
                SectionTile item = (SectionTile) tiles.next();
                PixelRect tileBounds = scaledRect(pixelScale, item.firstRect);
                boolean boundsChanged = composer.changed(tileBounds) | composer.changed(groupBounds);
                Object offsetBlock = composer.rememberedValue();
                // Each tile is offset from the group's corner in dp. A tile left of 330 px in a
                // group at 300 px, at density 3, gets an offset of 10.
                if (boundsChanged || offsetBlock == empty) {
                    offsetBlock = Padding.paddingEach(modifierRoot, (tileBounds.left - groupBounds.left) / density,
                            (tileBounds.top - groupBounds.top) / density, 0.0F, 0.0F, 12);
                    composer.updateRememberedValue(offsetBlock);
                }
                Modifier tileModifier = (Modifier) offsetBlock;
                ImmutableList tileList;
                TileUi tile;
                // Tile data is matched to layout tiles by index. A missing group or index yields a
                // placeholder in the container colour and tile shape.
                if (captionGroup != null && (tileList = captionGroup.tiles) != null) {
                    tile = (TileUi) CollectionsKt.getOrNull(tileList, index);
                } else {
                    tile = null;
                }
                if (tile == null) {
                    composer.startReplaceableGroup(1383468153);
                    Layout2.Layout(Items.background(Sizing.size(tileModifier,
                            Integer.valueOf(tileBounds.getWidth()).floatValue() / density,
                            Integer.valueOf(tileBounds.getHeight()).floatValue() / density), ColorUtils.fromArgb(((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette.container),
                            tileShape), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(1383604026);
                    // Only the first tile of the group named by focusFirst gets the firstTileFocus
                    // requester.
                    if (focusFirst && index == 0) {
                        tileModifier = FocusRequesterElement.focusRequester(tileModifier, requestContext.firstTileFocus);
                    }
                    // captionTile receives the tile size in pixels, the gap in dp between the
                    // tile's bottom and its caption's top, and the requestContext and groupIndex
                    // slots (dirty & 0x7e).
                    NowPlayingComposablesKt.captionTile(requestContext, groupIndex, tile, tileBounds.getWidth(),
                            tileBounds.getHeight(),
                            Integer.valueOf(scaledRect(pixelScale, item.secondRect).top - tileBounds.bottom).floatValue()
                                    / density,
                            Integer.valueOf(0).floatValue() / density, tileModifier, composer, dirty & 0x7e);
                    composer.endGroup(false);
                }
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderTrackGroup(requestContext, groupIndex, captionGroup, items, clickable, focusFirst, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    public static final void renderTrackGroups(RequestContext requestContext, NpUiState npUiState,
            RecsState trackListState, Composer composer, int changed) {
        composer.startRestartGroup(-1854743703);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(trackListState) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            ArrayList groups = trackListState.sections;
            int size = groups.size();
            // Finds the index of the first section with tiles, or -1 when none has any. Tile sizes
            // of [0, 0, 3] give 2.
            int firstNonEmpty = 0;
            int position = 0;
            while (true) {
                if (position >= size) {
                    firstNonEmpty = -1;
                    break;
                }
                Object group = groups.get(position);
                position++;
                if (!((RecommendationSection) group).tiles.isEmpty()) {
                    break;
                }
                firstNonEmpty++;
            }
            Iterator iterator = trackListState.sections.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                int nextIndex = index + 1;
                RecommendationSection groupItem = (RecommendationSection) iterator.next();
                composer.startMovableGroup(2742361, index);
                // Caption data is used only while recs are SHOWN. Otherwise every group is drawn
                // without titles or tile data.
                RecRowUi captionGroup = (RecRowUi) CollectionsKt.getOrNull(npUiState.recs, index);
                String title = null;
                if (captionGroup == null || npUiState.recsState != RecsVisibility.SHOWN) {
                    captionGroup = null;
                }
                if (captionGroup != null) {
                    title = captionGroup.title;
                }
                if (title == null) {
                    title = "";
                }
                Rect2 titleRect = groupItem.heading;
                ArrayList items = groupItem.tiles;
                // Heading rects come from the layout. A title is drawn only when both the heading
                // rect and a non-empty title exist.
                if (titleRect == null) {
                    composer.startReplaceableGroup(85162581);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(85162582);
                    if (title.length() > 0) {
                        composer.startReplaceableGroup(736411232);
                        Modifier titleModifier = placeInBounds(EmptyModifier.INSTANCE, densityScope, titleRect);
                        MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.CENTER_START, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localScope = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, titleModifier);
                        LayoutTreeNode.FACTORY.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutTreeNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
                        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
                        Integer compositeKey = hashCode;
                        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
                        ComposerSetter.updateKeyHash(composer);
                        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
                        NowPlayingComposablesKt.captionBanner(title, composer, 48);
                        composer.endGroup(true);
                    } else {
                        composer.startReplaceableGroup(1354006853);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                if (!items.isEmpty()) {
                    composer.startReplaceableGroup(2752461);
                    // Groups without a heading are clickable as a whole, and only the first
                    // non-empty group asks for initial focus.
                    renderTrackGroup(requestContext, index, captionGroup, items, groupItem.heading == null,
                            index == firstNonEmpty, composer, dirty & 0xe);
                } else {
                    composer.startReplaceableGroup(85422393);
                }
                composer.endGroup(false);
                composer.endGroup(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderTrackGroups(requestContext, npUiState, trackListState, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the loading skeleton for the given kind. VIDEO goes to the video skeleton; every other
     * kind is drawn from an audio skeleton layout computed by the core.
     */
    public static final void renderSkeleton(GridSpec gridSpec, SkeletonKind kind, Function0 onCollapse,
            Composer composer, int changed) {
        gridSpec.getClass();
        composer.startRestartGroup(-917038386);
        // The kind is compared by ordinal, with -1 standing for null, so the same enum value
        // always reads as unchanged.
        int dirty = changed | (composer.changed(gridSpec) ? 4 : 2)
                | (composer.changed(kind == null ? -1 : kind.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onCollapse) ? 256 : 128);
        RestartScope update;
        Function2 restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The video branch ends the restart group and returns early, registering the same
            // restart lambda as the normal path.
            if (kind == SkeletonKind.VIDEO) {
                composer.startReplaceableGroup(796556186);
                renderVideoSkeleton(gridSpec, composer, dirty & 0xe);
                composer.endGroup(false);
                update = composer.endRestartGroup();
                if (update != null) {
                    restart = (c, force) -> {
                renderSkeleton(gridSpec, kind, onCollapse, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
                    update.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(796581172);
            composer.endGroup(false);
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            boolean scopeChanged = composer.changed(densityScope);
            Object sizes = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (scopeChanged || sizes == empty) {
                // Sizes are rebuilt when the density scope changes. createSize is given maxLines
                // and minLines as its width and height.
                sizes = createSize(densityScope.unitConverter, densityScope.maxLines, densityScope.minLines);
                composer.updateRememberedValue(sizes);
            }
            Size2 gridSizes = (Size2) sizes;
            Axis axis = currentMode(composer);
            boolean skeletonChanged = (dirty & 0xe) == 4 | composer.changed(gridSizes)
                    | composer.changed(axis.ordinal()) | (dirty & 0x70) == 32;
            Object skeleton = composer.rememberedValue();
            // The skeleton layout is fetched again when gridSpec or kind changed by slot, or when
            // the sizes or axis differ.
            if (skeletonChanged || skeleton == empty) {
                gridSizes.getClass();
                kind.getClass();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_audio_skeleton(
                        FfiRecordConverter.INSTANCE.lower(gridSpec), Size2Converter.INSTANCE.lower(gridSizes),
                        ModeConverter2.INSTANCE.lower(axis), SkeletonKindConverter.INSTANCE.lower(kind), status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                skeleton = (SkeletonData) AudioSkeletonConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(skeleton);
            }
            SkeletonData skeletonData = (SkeletonData) skeleton;
            long skeletonColor = ColorUtils.fromArgb(((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette.container);
            Modifier rootModifier = AudioHomeUiUtils.testTag(Sizing.FILL_SIZE, "np-audio-skeleton");
            Object clearBlock = composer.rememberedValue();
            if (clearBlock == empty) {
                clearBlock = new SelectorLambda(0);
                composer.updateRememberedValue(clearBlock);
            }
            // The root's semantics are cleared through a once-created block, so the placeholder
            // boxes are not exposed to semantics.
            Modifier semanticsModifier = SemanticsModifiers.clear(rootModifier, (Function1) clearBlock);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, semanticsModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Rect2 headerRect = skeletonData.header;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            // The header, art, text lines, controls and buttons are all plain boxes in the
            // container colour. Only the art uses the theme's art radius.
            Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, headerRect), skeletonColor,
                    ShapeDefaults.fromRadius(0.0F)), composer, 0);
            Layout2.Layout(Items.background(
                    AudioHomeUiUtils.testTag(placeInBounds(modifierRoot, densityScope, skeletonData.art), "np-skeleton-art"),
                    skeletonColor, ShapeDefaults.fromRadius(densityScope.normalizeFloat(densityScope.textMeasurer.nowPlaying.artRadius))),
                    composer, 0);
            composer.startReplaceableGroup(-397073549);
            ArrayList lines = skeletonData.lines;
            int lineCount = lines.size();
            int lineIndex = 0;
            while (lineIndex < lineCount) {
                Object line = lines.get(lineIndex);
                lineIndex++;
                Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, (Rect2) line),
                        skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            }
            composer.endGroup(false);
            Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, skeletonData.controls),
                    skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            composer.startReplaceableGroup(-397068686);
            ArrayList buttons = skeletonData.buttons;
            int buttonCount = buttons.size();
            int buttonIndex = 0;
            while (buttonIndex < buttonCount) {
                Object button = buttons.get(buttonIndex);
                buttonIndex++;
                Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, (Rect2) button),
                        skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // With a collapse action, a clickable box labelled with the collapse string covers the
            // header rect. Shifting the dirty mask left by 6 moves the onCollapse bits (7-9) into
            // bits 13-15.
            if (onCollapse != null) {
                composer.startReplaceableGroup(797491828);
                String collapseLabel = AndroidLocals.stringResource(R.string.nps_collapse, composer);
                Layout2.Layout(AsyncImageKt.clickableModifier(placeInBounds(modifierRoot, densityScope, skeletonData.header),
                        ShapeDefaults.fromRadius(0.0F), false, false, null, collapseLabel, null, null, null, onCollapse, composer, 0,
                        dirty << 6 & 0xe000, 8158), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(797645588);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        update = composer.endRestartGroup();
        if (update == null) {
            return;
        }
        restart = (c, force) -> {
                renderSkeleton(gridSpec, kind, onCollapse, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        update.updateBlock = restart;
    }

    /**
     * Draws the live badge: a background box at the outer rect, a dot inside it and the live text,
     * offset by the layout's spacing.
     */
    public static final void renderLiveLabel(BadgeLayout geometry, Composer composer, int changed) {
        composer.startRestartGroup(-222107992);
        int dirty = (composer.changed(geometry) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float density = densityScope.density;
            AhDeviceClass pixelScale = densityScope.unitConverter;
            PixelRect outer = scaledRect(pixelScale, geometry.first);
            PixelRect dot = scaledRect(pixelScale, geometry.second);
            // The text offset is measured from the badge's own left edge. Spacing that scales to
            // 60 px with outer.left at 40 px gives a 20 px offset.
            int textOffset = pixelScale.scalePx(geometry.spacing) - outer.left;
            boolean outerChanged = composer.changed(outer);
            Object offsetBlock = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (outerChanged || offsetBlock == empty) {
                // The badge is placed by padding its left/top in dp and is sized to the outer rect
                // in dp.
                offsetBlock = Padding.paddingEach(EmptyModifier.INSTANCE, outer.left / density, outer.top / density,
                        0.0F, 0.0F, 12);
                composer.updateRememberedValue(offsetBlock);
            }
            Modifier offset = (Modifier) offsetBlock;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            Modifier sized = Sizing.size(offset,
                    Integer.valueOf(outer.getWidth()).floatValue() / density,
                    Integer.valueOf(outer.getHeight()).floatValue() / density);
            ThemeLocals.current(composer).getClass();
            long badgeColor = ColorUtils.fromArgb(-13811362);
            CornerShape rectangle = ShapeDefaults.fromRadius(0.0F);
            Modifier badgeModifier = Items.background(sized, badgeColor, rectangle);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, badgeModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            boolean dotChanged = composer.changed(dot) | composer.changed(outer);
            Object dotBlock = composer.rememberedValue();
            if (dotChanged || dotBlock == empty) {
                // The dot is offset relative to the outer rect, and the offset is cached until
                // either rect changes.
                dotBlock = Padding.paddingEach(modifierRoot, (dot.left - outer.left) / density, (dot.top - outer.top) / density,
                        0.0F, 0.0F, 12);
                composer.updateRememberedValue(dotBlock);
            }
            Layout2.Layout(Items.background(Sizing.size((Modifier) dotBlock,
                    Integer.valueOf(dot.getWidth()).floatValue() / density,
                    Integer.valueOf(dot.getHeight()).floatValue() / density), ColorUtils.fromArgb(-42401), rectangle),
                    composer, 0);
            String liveText = AndroidLocals.stringResource(R.string.nps_live, composer);
            TextStyle liveStyle = theme.nowPlaying.liveLabel;
            Object tweak = composer.rememberedValue();
            if (tweak == empty) {
                tweak = new SelectorLambda(6);
                composer.updateRememberedValue(tweak);
            }
            ComposeTextStyle textStyle = ThemeLocals.resolveStyle(liveStyle, (Function1) tweak, composer);
            TimeMapper centerStart = LayoutNodeProps.CENTER_START;
            // The text is centred vertically at the start edge and pushed right by the offset
            // converted to dp.
            CoroutineLauncher.renderText(liveText, textStyle, Padding.paddingEach(BoxScopeImpl.INSTANCE.align(centerStart),
                    Integer.valueOf(textOffset).floatValue() / density, 0.0F, 0.0F, 0.0F, 14), null, 1, 0, composer,
                    24576, 40);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new LambdaDispatch(geometry, changed, 11);
        }
    }

    /**
     * Draws the live band on a canvas. The core supplies the band geometry, and a repeating linear
     * sweep animates it only while allowed.
     */
    public static final void renderLiveBand(Rect2 rect2, boolean animated, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-23425175);
        int dirty = changed | (composer.changed(rect2) ? 4 : 2) | (composer.changed(animated) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            StateFlow lifecycleFlow = ((LifecycleOwner) composer.consume(LifecycleLocals.owner)).getLifecycle()
                    .getCurrentStateFlow();
            boolean started;
            // started holds only while the lifecycle is at least STARTED.
            if (((Lifecycle.State) Functions.collectAsStateSafe(lifecycleFlow, composer, 0, 0).getValue())
                    .compareTo(Lifecycle.State.STARTED) >= 0) {
                started = true;
            } else {
                started = false;
            }
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            // The system animation setting is read again when the context changes or the started
            // flag flips, so coming back to the foreground picks up a changed setting.
            boolean settingChanged = composer.changed(context) | composer.changed(started);
            Object disabled = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (settingChanged || disabled == empty) {
                disabled = isAnimationDisabled(context);
                composer.updateRememberedValue(disabled);
            }
            int animationsOff = ((Boolean) disabled).booleanValue() ? 1 : 0;
            int rectBits = dirty & 0xe;
            boolean bandChanged = rectBits == 4 | composer.changed(animationsOff != 0);
            Object band = composer.rememberedValue();
            if (bandChanged || band == empty) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The core gets the rect, a 0 value and the animations-off byte, and returns
                // points, start, span and period.
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_live_band(
                        RectConverter2.INSTANCE.lower(rect2), 0L, (byte) animationsOff, status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                band = (LiveBandInfo) LiveBandConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(band);
            }
            LiveBandInfo bandInfo = (LiveBandInfo) band;
            ArrayList points = bandInfo.points;
            AnimatedFloatState sweep;
            // The sweep animates from start to start + span, repeating with linear easing. It
            // needs all three of animated, started and animations on; otherwise sweep is null.
            if (animated && started && animationsOff == 0) {
                composer.startReplaceableGroup(-2073848789);
                float start = bandInfo.start;
                Number from = start;
                Number to = start + bandInfo.span;
                float fromValue = from.floatValue();
                float toValue = to.floatValue();
                sweep = CoroutineLauncher.animateFloat(CoroutineLauncher.rememberLazyState("live-band", composer), fromValue,
                        toValue, Items.repeating(Items.createSpec((int) bandInfo.periodMillis, 2, Easings.linear)),
                        "live-band", composer, 28680);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-2073644251);
                composer.endGroup(false);
                sweep = null;
            }
            PixelRect bandBounds = scaledRect(densityScope.unitConverter, rect2);
            long trackColor = ColorUtils.fromArgb(-14471360);
            long pointColor = ColorUtils.fromArgb(-1907998);
            boolean stopsChanged = composer.changed(points) | composer.changed(pointColor);
            Object stops = composer.rememberedValue();
            // Each stop keeps the point's position. Its alpha is the point colour's alpha times
            // the point's intensity, so intensity 0.5 on an opaque colour gives alpha 0.5.
            if (stopsChanged || stops == empty) {
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                int size = points.size();
                int index = 0;
                while (index < size) {
                    Object item = points.get(index);
                    index++;
                    LiveBandPoint point = (LiveBandPoint) item;
                    Float position = point.position;
                    float alpha = Color.getAlpha(pointColor);
                    long faded = Color.withAlpha(pointColor, point.intensity * alpha);
                    Color color = new Color(faded);
                    list.add(new Pair(position, color));
                }
                stops = (Pair[]) list.toArray(new Pair[0]);
                composer.updateRememberedValue(stops);
            }
            Pair[] gradientStops = (Pair[]) stops;
            // The band is clipped to its placed rect, so the sweep cannot draw outside it.
            Modifier bandModifier = ClipElement.clipToBounds(placeInBounds(EmptyModifier.INSTANCE, densityScope, rect2).then(modifier));
            boolean drawChanged = composer.changed(trackColor) | composer.changed(sweep) | composer.changed(bandInfo)
                    | composer.changed(bandBounds) | rectBits == 4 | composer.changedInstance(gradientStops);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == empty) {
                // The draw lambda captures the colours, the sweep, the band info, the pixel
                // bounds, the rect and the stops, and is rebuilt when any of them changes.
                BandLambda bandLambda = new BandLambda(trackColor, sweep, bandInfo, bandBounds, rect2, gradientStops);
                composer.updateRememberedValue(bandLambda);
                draw = bandLambda;
            }
            NodeModifiers.canvas(bandModifier, (Function1) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderLiveBand(rect2, animated, modifier, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Crossfades the launch skeleton's content in, with a fade duration supplied by the core.
     */
    public static final void renderLaunchSkeleton(RequestContext requestContext, NpUiState npUiState,
            GridSpec gridSpec, Function0 onCollapse, Modifier modifier, Function0 transitionProgress,
            Function0 onMore, Composer composer, int changed) {
        gridSpec.getClass();
        onCollapse.getClass();
        modifier.getClass();
        transitionProgress.getClass();
        onMore.getClass();
        composer.startRestartGroup(-210831247);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changedInstance(onCollapse) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192)
                | (composer.changedInstance(transitionProgress) ? 131072 : 65536);
        // onMore occupies bits 19-21. The body is skipped only when (dirty2 & 0x92493) equals
        // 0x92492.
        int dirty2 = (composer.changedInstance(onMore) ? 1048576 : 524288) | dirty;
        boolean visible = false;
        if (composer.shouldExecute(dirty2 & 1, (0x92493 & dirty2) != 599186)) {
            Object fade = composer.rememberedValue();
            if (fade == ComposerEmpty.EMPTY) {
                // The fade spec is created once. Its duration is the core's value cast to int.
                fade = Items.createSpec((int) CoreBindingsKt.launchSkeletonFadeMs(), 6, null);
                composer.updateRememberedValue(fade);
            }
            TweenAnimSpec fadeSpec = (TweenAnimSpec) fade;
            // The crossfade target is true when the status is ready or the state is loading, and
            // false otherwise. Shifting right by 9 moves the modifier slot (13-15) into bits 4-6,
            // the crossfade's second slot.
            LayoutUtils.crossfade(((NpStatus) requestContext.status.getValue()).ready || npUiState.loading ? true : visible,
                    modifier, fadeSpec, "launch-skeleton",
                    ComposableLambdas.composableLambda(762576274,
                            new ColumnLambda(transitionProgress, requestContext, npUiState, gridSpec, onCollapse, onMore),
                            composer),
                    composer, dirty2 >> 9 & 0x70 | 0x6d80);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderLaunchSkeleton(requestContext, npUiState, gridSpec, onCollapse, modifier, transitionProgress, onMore, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Entry point of the screen. In video mode it hands off to the playback grid; otherwise it
     * fits and lays out the audio page and draws every part of it.
     */
    public static final void renderNowPlaying(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec,
            Function0 onCollapse, Function0 transitionProgress, Function0 onMore, Composer composer,
            int changed) {
        IntStateRef status = requestContext.status;
        BooleanPreference artLessPreference = requestContext.artLessPreference;
        composer.startRestartGroup(-456275085);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16)
                | (composer.changed(gridSpec) ? 256 : 128) | (composer.changedInstance(onCollapse) ? 2048 : 1024)
                | (composer.changedInstance(transitionProgress) ? 16384 : 8192);
        // onMore occupies bits 16-18, so six slots are tested against 0x12492.
        int dirty2 = (composer.changedInstance(onMore) ? 131072 : 65536) | dirty;
        if (composer.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            BadgeMode badge = npUiState.badge;
            int upsellFlag = npUiState.upsellEligible ? 1 : 0;
            String title = npUiState.title;
            PlayerMeta playerMeta = npUiState.playerMeta;
            RecsVisibility captionsState = npUiState.recsState;
            boolean loading = npUiState.loading;
            String transportKey = npUiState.transportKey;
            SeekControls transport = npUiState.seekControls;
            String upsellLabel = npUiState.upsell;
            boolean videoActive = badge.videoActive;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            // In video mode the playback grid gets the first four slots (dirty2 & 0x1ffe) and a
            // layer built from transitionProgress. The method then ends its restart group and
            // returns.
            if (videoActive) {
                composer.startReplaceableGroup(680656939);
                int progressChanged = (dirty2 & 0xe000) == 16384 ? 1 : 0;
                Object layer = composer.rememberedValue();
                if (progressChanged != 0 || layer == empty) {
                    layer = new HandleLambda(6, transitionProgress);
                    composer.updateRememberedValue(layer);
                }
                NowPlayingGridKt.showPlaybackGrid(requestContext, npUiState, gridSpec, onCollapse,
                        CoroutineLauncher.addCallbackModifier(modifierRoot, (Function1) layer), composer, dirty2 & 0x1ffe);
                composer.endGroup(false);
                RestartScope update = composer.endRestartGroup();
                if (update != null) {
                    update.updateBlock = (c, force) -> {
                renderNowPlaying(requestContext, npUiState, gridSpec, onCollapse, transitionProgress, onMore, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(680753039);
            composer.endGroup(false);
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            AhDeviceClass pixelScale = densityScope.unitConverter;
            RatingStyle upsellTokens = theme.upsell;
            boolean scopeChanged = composer.changed(densityScope);
            Object sizes = composer.rememberedValue();
            // Page sizes depend only on the density scope and are rebuilt when it changes.
            if (scopeChanged || sizes == empty) {
                sizes = createSize(pixelScale, densityScope.maxLines, densityScope.minLines);
                composer.updateRememberedValue(sizes);
            }
            Size2 gridSizes = (Size2) sizes;
            boolean withCaptions;
            // Captions are laid out whenever recs are anything other than NONE, including while
            // they are not shown.
            if (captionsState != RecsVisibility.NONE) {
                withCaptions = true;
            } else {
                withCaptions = false;
            }
            TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
            ComposeTextStyle titleStyle = densityScope.getTextStyle(theme.nowPlaying.subtitle, theme.palette.onSurface);
            CompositionLocal liveLocal = NowPlayingComposablesKt.liveLocal;
            boolean hasSubtitle;
            if (npUiState.subtitle.length() > 0 || npUiState.subtitleExtra != null) {
                hasSubtitle = true;
            } else {
                hasSubtitle = false;
            }
            boolean hasSecondary;
            if (npUiState.secondaryText.length() > 0 || npUiState.failed) {
                hasSecondary = true;
            } else {
                hasSecondary = false;
            }
            Axis axis = currentMode(composer);
            SeekControls effectiveTransport;
            if (transport == null) {
                effectiveTransport = NowPlayingKt.defaultConfig;
            } else {
                effectiveTransport = transport;
            }
            // The art-less choice is asked of the core from the player metadata and the
            // preference. It is cached until either of them changes.
            boolean artLessNow = artLessPreference.get();
            boolean artLessChanged = composer.changed(playerMeta) | composer.changed(artLessNow);
            Object artLessValue = composer.rememberedValue();
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            if (artLessChanged || artLessValue == empty) {
                int artLessFlag = artLessPreference.get() ? 1 : 0;
                playerMeta.getClass();
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                byte backgroundArtLess = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_background_art_less(
                        PlayerMetaConverter.INSTANCE.lower(playerMeta), (byte) artLessFlag, callStatus);
                CoreBindingsKt.checkCallStatus(errorHandler, callStatus);
                artLessValue = backgroundArtLess != 0;
                composer.updateRememberedValue(artLessValue);
            }
            boolean artLess = (Boolean) artLessValue;
            int specBits = dirty2 & 0x380;
            // The page fit is recomputed when the spec (256), sizes, axis, captions flag,
            // transport key, the effective seek controls or the art-less choice changes.
            boolean pageInputsChanged = specBits == 256 | composer.changed(gridSizes) | composer.changed(axis.ordinal())
                    | composer.changed(withCaptions) | composer.changed(transportKey);
            boolean pageChanged = composer.changed(effectiveTransport) | pageInputsChanged | composer.changed(artLess);
            Object page = composer.rememberedValue();
            if (pageChanged || page == empty) {
                page = gridPage(gridSpec, gridSizes, axis, withCaptions, artLess);
                composer.updateRememberedValue(page);
            }
            FloatVector pageFit = (FloatVector) page;
            boolean gridChanged = specBits == 256 | composer.changed(gridSizes) | composer.changed(axis.ordinal())
                    | composer.changed(withCaptions) | composer.changed(hasSubtitle)
                    | composer.changed(hasSecondary) | composer.changed(pageFit);
            Object singleLineGrid = composer.rememberedValue();
            // The single-line grid is built with a title line count of 1. Its title rect sets the
            // width against which the title is measured.
            if (gridChanged || singleLineGrid == empty) {
                singleLineGrid = CoreBindingsKt.npGrid(gridSpec, gridSizes, axis, withCaptions, 1, hasSubtitle,
                        hasSecondary, pageFit);
                composer.updateRememberedValue(singleLineGrid);
            }
            NpGrid singleLine = (NpGrid) singleLineGrid;
            Object gridValue = singleLine;
            boolean linesChanged = composer.changed(title) | composer.changed(gridValue) | composer.changed(titleStyle);
            Object lines = composer.rememberedValue();
            // An empty title counts as one line. Otherwise the title is measured with a maximum
            // width equal to the single-line title rect in pixels and no height limit.
            if (linesChanged || lines == empty) {
                int lineCount;
                if (title.length() == 0) {
                    lineCount = 1;
                } else {
                    lineCount = TextMeasurer.measure(measurer, npUiState.title, titleStyle, 0,
                            Constraints.of(0, scaledRect(pixelScale, singleLine.titleRect).getWidth(), 0, Constraints.INFINITY), 988)
                            .paragraph.lineCount;
                }
                lines = lineCount;
                composer.updateRememberedValue(lines);
            }
            int titleLines = ((Number) lines).intValue();
            boolean multiChanged = composer.changed(gridValue) | composer.changed(titleLines);
            Object multiLineGrid = composer.rememberedValue();
            if (!multiChanged && multiLineGrid != empty) {
                gridValue = multiLineGrid;
            } else {
                // A second grid is built only for titles of more than one line. With one line the
                // single-line grid is cached and reused.
                if (titleLines > 1) {
                    gridValue = CoreBindingsKt.npGrid(gridSpec, gridSizes, axis, withCaptions, titleLines, hasSubtitle,
                            hasSecondary, pageFit);
                }
                composer.updateRememberedValue(gridValue);
            }
            NpGrid pageGrid = (NpGrid) gridValue;
            boolean reservedChanged = specBits == 256 | composer.changed(upsellLabel)
                    | composer.changed(upsellFlag != 0);
            Object reserved = composer.rememberedValue();
            FfiRecordConverter specConverter = FfiRecordConverter.INSTANCE;
            // The core decides, from the spec, whether an upsell label exists and the eligibility
            // flag, whether space is reserved for an upsell.
            if (reservedChanged || reserved == empty) {
                int hasLabel = upsellLabel != null ? 1 : 0;
                gridSpec.getClass();
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                byte reservedByte = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_upsell_reserved(
                        specConverter.lower(gridSpec), (byte) hasLabel, (byte) upsellFlag, callStatus);
                CoreBindingsKt.checkCallStatus(errorHandler, callStatus);
                reserved = reservedByte != 0;
                composer.updateRememberedValue(reserved);
            }
            boolean upsellReserved = (Boolean) reserved;
            ComposeTextStyle upsellStyle = densityScope.getTextStyle(upsellTokens.label, -15590365);
            boolean upsellChanged = composer.changed(upsellReserved) | composer.changed(upsellLabel)
                    | composer.changed(upsellStyle) | composer.changed(pageGrid) | composer.changed(withCaptions)
                    | specBits == 256 | composer.changed(gridSizes) | composer.changed(axis.ordinal())
                    | composer.changed(titleLines) | composer.changed(hasSubtitle)
                    | composer.changed(hasSecondary) | composer.changed(artLess);
            Object upsell = composer.rememberedValue();
            Size2Converter sizesConverter = Size2Converter.INSTANCE;
            NpGrid grid;
            if (!upsellChanged && upsell != empty) {
                grid = pageGrid;
            } else {
                // With no space reserved, the upsell page is cached as null and the page grid
                // stays unchanged.
                if (!upsellReserved) {
                    grid = pageGrid;
                    upsell = null;
                } else {
                    int upsellLines = Math.min(titleLines, gridSpec.titleMaxLines);
                    if (withCaptions) {
                        grid = pageGrid;
                    } else {
                        // Without captions, a captions variant of the fit and grid is built so the
                        // core can compare it with the plain grid. With captions, the same grid is
                        // passed twice.
                        FloatVector captionsFit = gridPage(gridSpec, gridSizes, axis, true, artLess);
                        grid = pageGrid;
                        pageGrid = CoreBindingsKt.npGrid(gridSpec, gridSizes, axis, true, upsellLines, hasSubtitle,
                                hasSecondary, captionsFit);
                    }
                    float upsellWidth;
                    if (upsellLabel != null) {
                        float labelWidth = pixelScale.pxToDp((int) (TextMeasurer.measure(measurer, upsellLabel, upsellStyle, 1, 0L, 1004)
                                        .size >> 32));
                        // The upsell width is the label's dp width plus horizontal padding on both
                        // sides. Without a label, the spec's fixed upsell width is used.
                        upsellWidth = upsellTokens.padX * 2.0F + labelWidth;
                    } else {
                        upsellWidth = gridSpec.upsellW;
                    }
                    Bounds gridCaptions = grid.captions;
                    Rect2 captionRect = gridCaptions != null ? gridCaptions.clip : null;
                    gridSizes.getClass();
                    pageGrid.getClass();
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue specBuffer = specConverter.lower(gridSpec);
                    RustBuffer.ByValue sizesBuffer = sizesConverter.lower(gridSizes);
                    NpGridConverter contentConverter = NpGridConverter.INSTANCE;
                    // The core returns an upsell page or null. It receives both grids, the plain
                    // grid's caption clip (null if absent) and the upsell width.
                    RustBuffer.ByValue pageBuffer = lib.uniffi_music_and_more_core_fn_func_np_grid_upsell_page(specBuffer,
                            sizesBuffer, contentConverter.lower(grid), contentConverter.lower(pageGrid),
                            OptionalRecordConverter6.INSTANCE.lower(captionRect), upsellWidth, callStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, callStatus);
                    upsell = (UpsellPage) NullableTrackConverter.INSTANCE.lift(pageBuffer);
                }
                composer.updateRememberedValue(upsell);
            }
            UpsellPage upsellPage = (UpsellPage) upsell;
            int rtl = composer.consume(AndroidLocals.layoutDirection) == LayoutDirection.Rtl ? 1 : 0;
            Upsell upsellLayout;
            if (upsellPage != null && (upsellLayout = upsellPage.upsell) != null) {
                // In right-to-left layouts the core mirrors the upsell layout across the page
                // sizes before it is used.
                if (rtl != 0) {
                    gridSizes.getClass();
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue sizesBuffer = sizesConverter.lower(gridSizes);
                    UpsellLayoutConverter layoutConverter = UpsellLayoutConverter.INSTANCE;
                    RustBuffer.ByValue mirrored = lib.uniffi_music_and_more_core_fn_func_np_upsell_mirrored(sizesBuffer,
                            layoutConverter.lower(upsellLayout), callStatus);
                    CoreBindingsKt.checkCallStatus(errorHandler, callStatus);
                    upsellLayout = (Upsell) layoutConverter.lift(mirrored);
                }
            } else {
                upsellLayout = null;
            }
            String mediaId = requestContext.currentMediaId();
            boolean hasUpsell;
            if (upsellLayout != null) {
                hasUpsell = true;
            } else {
                hasUpsell = false;
            }
            StateFlow lifecycleFlow = ((LifecycleOwner) composer.consume(LifecycleLocals.owner)).getLifecycle()
                    .getCurrentStateFlow();
            boolean resumed;
            // resumed holds only while the lifecycle is at least RESUMED, and it keys the progress
            // counter below.
            if (((Lifecycle.State) Functions.collectAsStateSafe(lifecycleFlow, composer, 0, 0).getValue())
                    .compareTo(Lifecycle.State.RESUMED) >= 0) {
                resumed = true;
            } else {
                resumed = false;
            }
            Object progress = composer.rememberedValue();
            if (progress == empty) {
                progress = MutableStateFactory.createState(null);
                composer.updateRememberedValue(progress);
            }
            MutableValue progressState = (MutableValue) progress;
            Boolean resumedKey = resumed;
            Boolean upsellKey = hasUpsell;
            boolean counterChanged = composer.changed(resumed) | composer.changed(hasUpsell);
            Object counter = composer.rememberedValue();
            // The counter coroutine is handed the progress state. It is relaunched when resumed,
            // the media id or the presence of an upsell changes.
            if (counterChanged || counter == empty) {
                counter = new ProgressCounterCoroutine(resumed, hasUpsell, progressState, null);
                composer.updateRememberedValue(counter);
            }
            Functions.launchedEffect3(resumedKey, mediaId, upsellKey, (Function2) counter, composer);
            Long elapsed = (Long) progressState.getValue();
            int upsellOpen;
            // The sink decides from the elapsed value whether the upsell is due. This is checked
            // only when an upsell layout exists.
            if (upsellLayout != null && requestContext.sink.isUpsellShown(elapsed)) {
                upsellOpen = 1;
            } else {
                upsellOpen = 0;
            }
            boolean upsellVisible;
            // A due upsell is visible on every screen state except LoadedUiState.
            if (upsellOpen != 0 && !(requestContext.screenState() instanceof LoadedUiState)) {
                upsellVisible = true;
            } else {
                upsellVisible = false;
            }
            int hasOverride = npUiState.override != null ? 1 : 0;
            UiState screenState = requestContext.screenState();
            int holdUpsell = ((NpStatus) status.getValue()).pending != null ? 1 : 0;
            float scrubOffset = gridSpec.scrubOffset;
            float noExtra = 0.0F;
            int atRest = scrubOffset == 0.0F ? 1 : 0;
            int blocked;
            // An override always blocks. The device dialog keeps the pending-based hold. The
            // queue holds while the scrub offset is exactly 0. Upsell, captions tab, more action,
            // loaded and null screens never hold. Any other state ends in noWhenBranch.
            if (hasOverride == 0) {
                if (!Intrinsics.areEqual(screenState, DialogState.INSTANCE)) {
                    if (Intrinsics.areEqual(screenState, RetryState.INSTANCE)) {
                        // Example: with no override in RetryState, a scrub offset of 0 blocks the
                        // upsell and an offset of 12 does not.
                        holdUpsell = atRest;
                    } else {
                        if (!Intrinsics.areEqual(screenState, UpsellState.INSTANCE)
                                && !Intrinsics.areEqual(screenState, CaptionsTab.INSTANCE)
                                && !Intrinsics.areEqual(screenState, MoreAction.INSTANCE)
                                && !(screenState instanceof LoadedUiState) && screenState != null) {
                            Assert.noWhenBranch();
                            return;
                        }
                        holdUpsell = 0;
                    }
                }
                if (holdUpsell == 0) {
                    blocked = 0;
                } else {
                    blocked = 1;
                }
            } else {
                blocked = 1;
            }
            boolean upsellShown;
            if (upsellVisible && blocked == 0) {
                upsellShown = true;
            } else {
                upsellShown = false;
            }
            boolean upsellDeferred;
            // A due upsell that is not shown counts as deferred. The deferred flag keys its own
            // effect.
            if (upsellOpen != 0 && !upsellShown) {
                upsellDeferred = true;
            } else {
                upsellDeferred = false;
            }
            Boolean deferredKey = upsellDeferred;
            boolean deferredChanged = composer.changed(upsellDeferred);
            int contextBits = dirty2 & 0xe;
            boolean deferredEffectChanged = deferredChanged | contextBits == 4;
            Object deferredEffect = composer.rememberedValue();
            if (deferredEffectChanged || deferredEffect == empty) {
                deferredEffect = new UpsellEffect(upsellDeferred, requestContext, null, 0);
                composer.updateRememberedValue(deferredEffect);
            }
            Functions.launchedEffect1((Function2) deferredEffect, composer, deferredKey);
            if (upsellPage != null) {
                // When an upsell page exists, its page grid replaces the plain grid for every
                // layout step that follows.
                grid = upsellPage.page;
            }
            // This branches on the enum ordinal, so reordering the RecsVisibility constants changes
            // which row counts are used.
            int ordinal = captionsState.ordinal();
            List rowCounts;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.startReplaceableGroup(-393557150);
                        composer.endGroup(false);
                        Assert.noWhenBranch();
                        return;
                    }
                    composer.startReplaceableGroup(-393548290);
                    composer.endGroup(false);
                    rowCounts = CollectionsKt.emptyList();
                } else {
                    composer.startReplaceableGroup(-393555599);
                    composer.endGroup(false);
                    // For ordinal 1, the row counts are the tile counts of each recs group, in
                    // order.
                    Iterable captionGroups = npUiState.recs;
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(captionGroups, 10));
                    for (RecRowUi captionGroup : (Iterable<RecRowUi>) captionGroups) {
                        int count = captionGroup.tiles.size();
                        list.add(new IntText(count));
                    }
                    rowCounts = list;
                }
            } else {
                // For ordinal 0, a single column count from the core is cached until the spec or
                // sizes change.
                composer.startReplaceableGroup(-393551118);
                boolean countChanged = specBits == 256 | composer.changed(gridSizes);
                Object count = composer.rememberedValue();
                if (countChanged || count == empty) {
                    int defaultCount = CoreBindingsKt.npGridRecColumns(gridSpec, gridSizes);
                    count = new IntText(defaultCount);
                    composer.updateRememberedValue(count);
                }
                rowCounts = CollectionsKt.listOf(count);
                composer.endGroup(false);
            }
            Rect2 trackRect = grid.trackRect;
            Rect2 headerRect = grid.headerRect;
            Bounds captions = grid.captions;
            Rect2 alarmsRect = grid.alarmsRect;
            int leadingBits = dirty2 & 0x3fe;
            int pairBits = dirty2 & 0x7e;
            SlotPlacement creatorControls = NpControlsKt.placeSlot(requestContext, npUiState, gridSpec, trackRect,
                    alarmsRect, composer);
            // The grid is handed to the context on each composition as a side effect. The lambda
            // is rebuilt when the grid or requestContext changes.
            boolean gridEffectChanged = contextBits == 4 | composer.changed(grid);
            Object gridEffect = composer.rememberedValue();
            if (gridEffectChanged || gridEffect == empty) {
                gridEffect = new SuspendActionRunner(5, requestContext, grid);
                composer.updateRememberedValue(gridEffect);
            }
            Functions.sideEffect((Function0) gridEffect, composer);
            boolean listChanged = specBits == 256 | composer.changed(gridSizes) | composer.changed(captions)
                    | composer.changed(rowCounts) | composer.changed(loading);
            Object trackList = composer.rememberedValue();
            // The track list exists only when the grid has a captions block and the page is not
            // loading. Otherwise it is cached as null.
            if (listChanged || trackList == empty) {
                RecsState listState;
                if (captions != null) {
                    Bounds captionBlock;
                    if (!loading) {
                        captionBlock = captions;
                    } else {
                        captionBlock = null;
                    }
                    if (captionBlock != null) {
                        listState = CoreBindingsKt.npGridRecs(gridSpec, gridSizes, captionBlock, rowCounts);
                    } else {
                        listState = null;
                    }
                } else {
                    listState = null;
                }
                composer.updateRememberedValue(listState);
                trackList = listState;
            }
            RecsState trackListState = (RecsState) trackList;
            ScrollPosition scroll = LayoutOps.rememberScroll(0, composer, 1);
            Object scope = composer.rememberedValue();
            if (scope == empty) {
                scope = Functions.rememberScopeChecked(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scope);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
            String currentMediaId = requestContext.currentMediaId();
            boolean resetChanged = composer.changed(scroll);
            Object resetEffect = composer.rememberedValue();
            // The reset effect is keyed by the media id, and the report effect by the scroll
            // state.
            if (resetChanged || resetEffect == empty) {
                resetEffect = new ScrollResetEffect(scroll, null, 1);
                composer.updateRememberedValue(resetEffect);
            }
            Functions.launchedEffect1((Function2) resetEffect, composer, currentMediaId);
            boolean reportChanged = composer.changed(scroll) | contextBits == 4;
            Object reportEffect = composer.rememberedValue();
            if (reportChanged || reportEffect == empty) {
                reportEffect = new ScrollReportEffect(scroll, requestContext, null, 1);
                composer.updateRememberedValue(reportEffect);
            }
            Functions.launchedEffect1((Function2) reportEffect, composer, scroll);
            boolean infoChanged = composer.changed(trackListState) | composer.changed(densityScope);
            Object info = composer.rememberedValue();
            if (infoChanged || info == empty) {
                // The derived scroll info reads the track list, the density scope and the scroll
                // position. The collapsed flags below come from it.
                info = DerivedStates.of(new ScrollInfoProvider(trackListState, densityScope, scroll, 1));
                composer.updateRememberedValue(info);
            }
            IntStateRef scrollInfo = (IntStateRef) info;
            PixelRect headerBounds = scaledRect(pixelScale, headerRect);
            boolean dockChanged = specBits == 256 | composer.changed(gridSizes) | composer.changed(transportKey)
                    | composer.changed(transport) | composer.changed(densityScope);
            Object dock = composer.rememberedValue();
            if (dockChanged || dock == empty) {
                Pair cutout;
                // The dock cutout comes from the core's docked mini-player layout with a
                // transparent colour. It is null without seek controls.
                if (transport != null) {
                    cutout = dockCutout(densityScope, CoreBindingsKt.npGridMiniPlayer(gridSpec, gridSizes,
                            BarMode.DOCKED, transportKey, transport), Color.Transparent);
                } else {
                    cutout = null;
                }
                composer.updateRememberedValue(cutout);
                dock = cutout;
            }
            Pair dockCutout = (Pair) dock;
            int cutVisible;
            // The cutout shows only when the page is scrolled to collapsed, a cutout exists and a
            // player is docked.
            if (((ScrollInfo) scrollInfo.getValue()).collapsed && dockCutout != null
                    && ((NpStatus) status.getValue()).dockedPlayer != null) {
                cutVisible = 1;
            } else {
                cutVisible = 0;
            }
            float cutTarget = cutVisible != 0 ? 1.0F : 0.0F;
            ThemeMotion motion = theme.motion;
            IntStateRef cutAlpha = AnimatedSizeKt.animateSize(cutTarget,
                    densityScope.createAnimationSpec(cutVisible != 0 ? motion.enter : motion.exit), "dock-cut", null, composer, 20);
            FillModifier fillMaxSize = Sizing.FILL_SIZE;
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy policy = new DefaultMeasurePolicy(topStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, fillMaxSize);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter setKey = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setKey, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            int progressBits = dirty2 & 0xe000;
            int progressChanged = progressBits == 16384 ? 1 : 0;
            Object columnLayer = composer.rememberedValue();
            if (progressChanged != 0 || columnLayer == empty) {
                columnLayer = new HandleLambda(2, transitionProgress);
                composer.updateRememberedValue(columnLayer);
            }
            Modifier columnModifier = CoroutineLauncher.addCallbackModifier(fillMaxSize, (Function1) columnLayer);
            boolean panelChanged = composer.changed(scrollInfo) | composer.changed(headerBounds) | composer.changed(scroll)
                    | composer.changed(densityScope) | composer.changedInstance(theme) | composer.changed(cutAlpha)
                    | composer.changed(dockCutout);
            Object panelBlock = composer.rememberedValue();
            IntStateRef scrollInfoState;
            if (!panelChanged && panelBlock != empty) {
                scrollInfoState = scrollInfo;
            } else {
                scrollInfoState = scrollInfo;
                panelBlock = new PanelLambda(headerBounds, scroll, densityScope, theme, cutAlpha, dockCutout, scrollInfo);
                composer.updateRememberedValue(panelBlock);
            }
            // Scrolling is enabled only when a track list exists. The panel draw lambda wraps the
            // column's content drawing.
            Modifier scrollModifier = LayoutOps.verticalScroll(
                    Items.drawWithContent(columnModifier, (Function1) panelBlock), scroll, trackListState != null, 12);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnScope = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, scrollModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnScope);
            ComposerSetter.set(setKey, composer, columnHash);
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            // The page height is the page size plus the track list's scroll end, scaled to pixels
            // and then converted to dp. For example, 720 plus 480 gives 1200 before scaling.
            Modifier heightModifier = Sizing.height(Sizing.FILL_WIDTH,
                    Integer.valueOf(pixelScale.scalePx(gridSizes.height
                            + (trackListState != null ? trackListState.scrollEnd : noExtra))).floatValue()
                            / densityScope.density);
            MeasurePolicy pagePolicy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_CENTER, false);
            int pageHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap pageScope = composer.currentCompositionLocalMap();
            Modifier pageMaterialized = ModifierOps.materialize(composer, heightModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, pagePolicy);
            ComposerSetter.set(setLocals, composer, pageScope);
            ComposerSetter.set(setKey, composer, pageHash);
            ComposerSetter.set(setModifier, composer, pageMaterialized);
            if (!loading) {
                composer.startReplaceableGroup(-1731612635);
                // The grid content is skipped while loading. Its title line count is capped at the
                // spec's maximum.
                renderGridContent(requestContext, npUiState, gridSpec, grid, Math.min(titleLines, gridSpec.titleMaxLines),
                        creatorControls, composer, leadingBits);
            } else {
                composer.startReplaceableGroup(-2140307251);
            }
            composer.endGroup(false);
            if (upsellLabel != null && upsellLayout != null) {
                composer.startReplaceableGroup(-1731608142);
                renderUpsell(requestContext, npUiState.upsell, upsellLayout, upsellVisible, upsellShown, composer,
                        contextBits);
            } else {
                composer.startReplaceableGroup(-2140186227);
            }
            composer.endGroup(false);
            if (trackListState != null) {
                composer.startReplaceableGroup(-1731600555);
                Rect2 captionTitle;
                if (captions != null) {
                    captionTitle = captions.clip;
                } else {
                    captionTitle = null;
                }
                if (captionTitle == null) {
                    composer.startReplaceableGroup(-2140009652);
                } else {
                    composer.startReplaceableGroup(-2140009651);
                    // Shifting right by 3 moves the npUiState slot (4-6) into bits 1-3, the first
                    // slot of renderTrackTitle.
                    renderTrackTitle(npUiState, captionTitle, composer, dirty2 >> 3 & 0xe);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-2139978899);
            }
            composer.endGroup(false);
            if (trackListState == null) {
                composer.startReplaceableGroup(-2139955123);
            } else {
                composer.startReplaceableGroup(-2139955122);
                renderTrackList(requestContext, npUiState, trackListState, composer, pairBits);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
            boolean expanded = !((ScrollInfo) scrollInfoState.getValue()).collapsed;
            int shifted = dirty2 << 12;
            // leadingBits keeps the first three slots. Shifting left by 6 moves onCollapse (10-12)
            // into 16-18, and shifting left by 12 moves transitionProgress (13-15) into 25-27 and
            // onMore (16-18) into 28-30. These match renderHeader's slots.
            renderHeader(requestContext, npUiState, gridSpec, gridSizes, headerRect, onCollapse, creatorControls,
                    expanded, transitionProgress, onMore, composer,
                    leadingBits | dirty2 << 6 & 0x70000 | 0xe000000 & shifted | shifted & 0x70000000, 0);
            Modifier overlayModifier = BoxScopeImpl.INSTANCE.matchParentSize(modifierRoot);
            int overlayProgressChanged = progressBits == 16384 ? 1 : 0;
            Object overlayLayer = composer.rememberedValue();
            if (overlayProgressChanged != 0 || overlayLayer == empty) {
                overlayLayer = new HandleLambda(3, transitionProgress);
                composer.updateRememberedValue(overlayLayer);
            }
            Modifier overlay = CoroutineLauncher.addCallbackModifier(overlayModifier, (Function1) overlayLayer);
            MeasurePolicy overlayPolicy = new DefaultMeasurePolicy(topStart, false);
            int overlayHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap overlayScope = composer.currentCompositionLocalMap();
            Modifier overlayMaterialized = ModifierOps.materialize(composer, overlay);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, overlayPolicy);
            ComposerSetter.set(setLocals, composer, overlayScope);
            ComposerSetter.set(setKey, composer, overlayHash);
            ComposerSetter.set(setModifier, composer, overlayMaterialized);
            boolean collapsed = ((ScrollInfo) scrollInfoState.getValue()).collapsed;
            boolean scrollActionChanged = composer.changedInstance(coroutineScope) | composer.changed(scroll);
            Object scrollAction = composer.rememberedValue();
            if (scrollActionChanged || scrollAction == empty) {
                scrollAction = new SuspendActionRunner(6, coroutineScope, scroll);
                composer.updateRememberedValue(scrollAction);
            }
            // The banner's visible flag is the collapsed state, and its click runs the scroll
            // action in the remembered coroutine scope.
            renderBanner(requestContext, npUiState, gridSpec, collapsed, (Function0) scrollAction, composer,
                    leadingBits);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new NowPlayingLambda(requestContext, npUiState, gridSpec, onCollapse, transitionProgress,
                    onMore, changed, 0);
        }
    }

    /**
     * Draws the first recs group's title in rect2, but only while recs are SHOWN and the title is
     * non-empty.
     */
    public static final void renderTrackTitle(NpUiState npUiState, Rect2 rect2, Composer composer, int changed) {
        composer.startRestartGroup(1583783990);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(npUiState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(rect2) ? 32 : 16;
        }
        RestartScope update;
        Function2 restart;
        layout:
        {
            if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
                RecRowUi captionGroup = (RecRowUi) CollectionsKt.firstOrNull(npUiState.recs);
                if (captionGroup != null) {
                    String title = captionGroup.title;
                    // A hidden or empty title is treated as missing, which ends the method early
                    // with the tag-0 restart block.
                    if (npUiState.recsState != RecsVisibility.SHOWN || title.length() <= 0) {
                        title = null;
                    }
                    if (title != null) {
                        Modifier titleModifier = placeInBounds(EmptyModifier.INSTANCE, densityScope, rect2);
                        MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.CENTER_START, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localScope = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, titleModifier);
                        LayoutTreeNode.FACTORY.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutTreeNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
                        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
                        Integer compositeKey = hashCode;
                        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
                        ComposerSetter.updateKeyHash(composer);
                        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
                        NowPlayingComposablesKt.captionBanner(title, composer, 48);
                        composer.endGroup(true);
                        // Leaving the labelled block after drawing reaches the shared end, which
                        // registers the tag-1 restart block.
                        break layout;
                    }
                }
                update = composer.endRestartGroup();
                if (update != null) {
                    restart = new ScopedAction2(npUiState, rect2, changed, 0);
                    update.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
        update = composer.endRestartGroup();
        if (update == null) {
            return;
        }
        restart = new ScopedAction2(npUiState, rect2, changed, 1);
        update.updateBlock = restart;
    }

    /**
     * Shows the scrub bubble in rect2 with enter and exit fades. The bubble content is built from
     * the last non-null value.
     */
    public static final void renderErrorLine(RequestContext requestContext, GridSpec gridSpec, Rect2 rect2,
            Composer composer, int changed) {
        gridSpec.getClass();
        composer.startRestartGroup(-1432023738);
        int dirty = (composer.changed(requestContext) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(gridSpec) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(rect2) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            ThemeMotion motion = theme.motion;
            int contextChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object bubble = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (contextChanged != 0 || bubble == empty) {
                // The bubble is a derived state built from requestContext, recreated only when
                // requestContext changes. Its value is a Pair, or null when there is no bubble.
                bubble = DerivedStates.of(new ItemStateProvider(requestContext, 3));
                composer.updateRememberedValue(bubble);
            }
            IntStateRef bubbleState = (IntStateRef) bubble;
            Object lastValue = composer.rememberedValue();
            if (lastValue == empty) {
                lastValue = MutableStateFactory.createState(null);
                composer.updateRememberedValue(lastValue);
            }
            // Keeps the last bubble so it can still be drawn while fading out.
            MutableValue lastBubble = (MutableValue) lastValue;
            Pair current = (Pair) bubbleState.getValue();
            if (current != null) {
                lastBubble.setValue(current);
            }
            VisibilityAnimator.show((Pair) bubbleState.getValue() != null, null,
                    Fades.enter(densityScope.createAnimationSpec(motion.enter), 2), Fades.exit(densityScope.createAnimationSpec(motion.exit), 2),
                    null, ComposableLambdas.composableLambda(642682222,
                            new ScrubBubbleContent(lastBubble, gridSpec, rect2, densityScope, theme), composer),
                    composer, 196608, 18);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = (c, force) -> {
                renderErrorLine(requestContext, gridSpec, rect2, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the upsell: a fading scrim between the outer and inner rects and the upsell content,
     * and launches an effect keyed by the shown flag.
     */
    public static final void renderUpsell(RequestContext requestContext, String label, Upsell layout,
            boolean visible, boolean shown, Composer composer, int changed) {
        Rect2 scrimRect = layout.outer;
        composer.startRestartGroup(-770281060);
        int dirty = changed | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(layout) ? 256 : 128) | (composer.changed(visible) ? 2048 : 1024)
                | (composer.changed(shown) ? 16384 : 8192);
        RestartScope update;
        Function2 restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme theme = densityScope.textMeasurer;
            float target = visible ? 1.0F : 0.0F;
            RatingStyle upsellTokens = theme.upsell;
            // The fade always lasts 200 ms and targets 1 when visible and 0 otherwise.
            IntStateRef fade = AnimatedSizeKt.animateSize(target, Items.createSpec(200, 6, null), "upsell-fade", null,
                    composer, 20);
            Boolean shownKey = shown;
            // The effect is rebuilt when requestContext changed (4) or the shown slot (bits 13-15)
            // reads 16384.
            int effectChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
            Object effect = composer.rememberedValue();
            if (effectChanged != 0 || effect == ComposerEmpty.EMPTY) {
                effect = new UpsellEffect(shown, requestContext, null, 1);
                composer.updateRememberedValue(effect);
            }
            Functions.launchedEffect1((Function2) effect, composer, shownKey);
            // Once hidden and fully faded out, nothing is drawn and the method returns after
            // registering its restart block.
            if (!visible && ((Number) fade.getValue()).floatValue() == 0.0F) {
                update = composer.endRestartGroup();
                if (update != null) {
                    restart = (c, force) -> {
                renderUpsell(requestContext, label, layout, visible, shown, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
                    update.updateBlock = restart;
                    return;
                }
                return;
            }
            // The scrim is drawn only when the outer rect differs from the inner one. Its alpha is
            // 0.6 times the fade.
            if (!scrimRect.equals(layout.inner)) {
                composer.startReplaceableGroup(-1505707893);
                Layout2.Layout(Items.background(SharedUtils.applyAlphaModifier(
                        placeInBounds(EmptyModifier.INSTANCE, densityScope, scrimRect),
                        ((Number) fade.getValue()).floatValue() * 0.6F), ColorUtils.fromArgb(upsellTokens.ringColor),
                        ShapeDefaults.fromRadius(0.0F)), composer, 0);
            } else {
                composer.startReplaceableGroup(567802246);
            }
            composer.endGroup(false);
            // The upsell's focus fill (0x1F121C23) is provided to its content.
            ComposeHelpersKt.ProvideOneLocal(new ProvidedValue(AsyncImageKt.LocalPlaceholderTint, 521280547, false, null, null, true),
                    ComposableLambdas.composableLambda(-1309739812,
                    new ComposableLambda2(densityScope, layout, requestContext, theme, visible, label, fade), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        update = composer.endRestartGroup();
        if (update == null) {
            return;
        }
        restart = (c, force) -> {
                renderUpsell(requestContext, label, layout, visible, shown, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        update.updateBlock = restart;
    }

    /**
     * Draws the video loading skeleton from a layout computed by the core: the video chrome, the
     * art, the bars, the track and the circles, all in the container colour.
     */
    public static final void renderVideoSkeleton(GridSpec gridSpec, Composer composer, int changed) {
        gridSpec.getClass();
        composer.startRestartGroup(887152287);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(gridSpec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            boolean scopeChanged = composer.changed(densityScope);
            Object sizes = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (scopeChanged || sizes == empty) {
                sizes = createSize(densityScope.unitConverter, densityScope.maxLines, densityScope.minLines);
                composer.updateRememberedValue(sizes);
            }
            Size2 gridSizes = (Size2) sizes;
            boolean skeletonChanged = (dirty & 0xe) == 4 | composer.changed(gridSizes);
            Object skeleton = composer.rememberedValue();
            // The skeleton layout is fetched again when gridSpec changed by slot or the sizes
            // differ.
            if (skeletonChanged || skeleton == empty) {
                gridSizes.getClass();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_video_skeleton(
                        FfiRecordConverter.INSTANCE.lower(gridSpec), Size2Converter.INSTANCE.lower(gridSizes),
                        status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                skeleton = (VideoSkeleton) PlaylistConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(skeleton);
            }
            VideoSkeleton videoSkeleton = (VideoSkeleton) skeleton;
            long skeletonColor = ColorUtils.fromArgb(((TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal)).textMeasurer.palette.container);
            Modifier rootModifier = AudioHomeUiUtils.testTag(Sizing.FILL_SIZE, "np-video-skeleton");
            Object clearBlock = composer.rememberedValue();
            if (clearBlock == empty) {
                clearBlock = new SelectorLambda(2);
                composer.updateRememberedValue(clearBlock);
            }
            Modifier semanticsModifier = SemanticsModifiers.clear(rootModifier, (Function1) clearBlock);
            MeasurePolicy policy = new DefaultMeasurePolicy(LayoutNodeProps.TOP_START, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localScope = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, semanticsModifier);
            LayoutTreeNode.FACTORY.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, localScope);
            Integer compositeKey = hashCode;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, compositeKey);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            VideoGrid chrome = videoSkeleton.grid;
            Object chromeAction = composer.rememberedValue();
            if (chromeAction == empty) {
                // The skeleton's scrims are drawn at full alpha.
                chromeAction = (Function0) () -> 1.0F;
                composer.updateRememberedValue(chromeAction);
            }
            // The video chrome: the picture rect (an empty box in the skeleton) under the two scrims.
            NowPlayingGridKt.drawLevelBars(chrome, (Function0) chromeAction, (Function3) (picture, c, flags) -> {
                Layout2.Layout((Modifier) picture, (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer, 432);
            Rect2 artRect = videoSkeleton.art;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            Layout2.Layout(Items.background(
                    AudioHomeUiUtils.testTag(placeInBounds(modifierRoot, densityScope, artRect), "np-skeleton-art"), skeletonColor,
                    ShapeDefaults.fromRadius(densityScope.normalizeFloat(densityScope.textMeasurer.nowPlaying.artRadius))), composer, 0);
            composer.startReplaceableGroup(-1623144700);
            ArrayList lines = videoSkeleton.bars;
            int lineCount = lines.size();
            int lineIndex = 0;
            while (lineIndex < lineCount) {
                Object line = lines.get(lineIndex);
                lineIndex++;
                Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, (Rect2) line),
                        skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            }
            composer.endGroup(false);
            Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, videoSkeleton.track),
                    skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            composer.startReplaceableGroup(-1623139837);
            ArrayList buttons = videoSkeleton.circles;
            int buttonCount = buttons.size();
            int buttonIndex = 0;
            while (buttonIndex < buttonCount) {
                Object button = buttons.get(buttonIndex);
                buttonIndex++;
                Layout2.Layout(Items.background(placeInBounds(modifierRoot, densityScope, (Rect2) button),
                        skeletonColor, ShapeDefaults.fromRadius(0.0F)), composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateBlock = new SwitchLambda(gridSpec, changed, 4);
        }
    }

    /**
     * Scales the core rect to pixels with the scope's unit converter, then places the modifier at
     * those pixel bounds.
     */
    public static final Modifier placeInBounds(Modifier modifier2, TextStyleFactory densityScope, Rect2 rect2) {
        densityScope.getClass();
        rect2.getClass();
        return CoroutineLauncher.placeAt(modifier2, densityScope, scaledRect(densityScope.unitConverter, rect2));
    }

    /**
     * Converts pixel bounds to a dp size and makes the content rect relative to those bounds.
     * Bounds at left 300, top 90, 240 x 60 with density 3 give 80 x 20, and content at 312, 96,
     * 528, 144 gives (4, 2, 76, 18).
     */
    public static final PayloadB createItemLayout(TextStyleFactory densityScope, PixelRect bounds,
            PixelRect contentBounds, CornerShape shape, Color background) {
        densityScope.getClass();
        shape.getClass();
        float density;
        int left;
        int top;
        return new PayloadB(OffsetMath.pack(Integer.valueOf(bounds.getWidth()).floatValue() / (density = densityScope.density),
                Integer.valueOf(bounds.getHeight()).floatValue() / density),
                new FloatRect(Integer.valueOf(contentBounds.left - (left = bounds.left)).floatValue() / density,
                        Integer.valueOf(contentBounds.top - (top = bounds.top)).floatValue() / density,
                        Integer.valueOf(contentBounds.right - left).floatValue() / density,
                        Integer.valueOf(contentBounds.bottom - top).floatValue() / density),
                shape, background);
    }

    public static final void drawProgressBar(ContentDrawer canvasScope, PixelRect bounds, float extra) {
        int top = bounds.top;
        float bottom = bounds.bottom + extra;
        float height = bounds.getHeight();
        float total = extra + height;
        // The transparent part covers the bounds' height and the fade to black covers the extra
        // height. A height of 100 with 50 extra gives a fade start of 0.667, and a total of 0
        // gives 1.
        float fadeStart = total > 0.0F ? height / total : 1.0F;
        Pair[] stops = new Pair[3];
        Float start = 0.0F;
        long transparent = Color.Transparent;
        Color startColor = new Color(transparent);
        stops[0] = new Pair(start, startColor);
        Float middle = fadeStart;
        Color middleColor = new Color(transparent);
        stops[1] = new Pair(middle, middleColor);
        Float end = 1.0F;
        long black = Color.Black;
        Color endColor = new Color(black);
        stops[2] = new Pair(end, endColor);
        // The stops are copied and then split into parallel position and ARGB arrays for the
        // shader.
        Pair[] stopsCopy = Arrays.copyOf(stops, 3);
        float topValue = top;
        int[] colors = new int[stopsCopy.length];
        float[] positions = new float[stopsCopy.length];
        for (int i = 0; i < stopsCopy.length; i++) {
            positions[i] = (Float) stopsCopy[i].getFirst();
            colors[i] = ColorUtils.toArgb(((Color) stopsCopy[i].getSecond()).packedValue);
        }
        // The gradient runs from the bounds' top down to bottom, as a vertical linear shader.
        android.graphics.Paint brush = new android.graphics.Paint();
        brush.setShader(new android.graphics.LinearGradient(0.0F, topValue, 0.0F, bottom, colors, positions,
                android.graphics.Shader.TileMode.CLAMP));
        float left = bounds.left;
        // The rect spans the bounds' full width, from the top down to the extended bottom.
        canvasScope.canvas.drawRect(left, topValue, left + bounds.getWidth(), bottom, brush);
    }

    public static final Axis currentMode(Composer composer) {
        TextStyleFactory densityScope = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        // The axis is recomputed only when the unit converter changes, because it depends only on
        // that converter's orientation.
        boolean changed = composer.changed(densityScope.unitConverter);
        Object mode = composer.rememberedValue();
        if (changed || mode == ComposerEmpty.EMPTY) {
            // Landscape devices lay the page out in a row, portrait ones in a column.
            mode = densityScope.unitConverter.orientation == Orientation.PORTRAIT ? Axis.COLUMN : Axis.ROW;
            composer.updateRememberedValue(mode);
        }
        return (Axis) mode;
    }

    /**
     * Converts a pixel width and height to dp with the given converter. renderNowPlaying and both
     * skeletons pass the scope's maxLines and minLines here.
     */
    public static final Size2 createSize(AhDeviceClass pixelScale, int width, int height) {
        return new Size2(pixelScale.pxToDp(width), pixelScale.pxToDp(height));
    }
}
