/*
 * Lays out the now-playing controls. placeSlot asks the native core to adjust the control set to
 * the current UI facts and place it on the grid. controlSlots walks the resulting items keyed by
 * slot, and slotItem picks a tint and a renderer per control. slotContainer then emits each piece
 * as a tagged layout node at its scaled rect. Each composable tracks per-parameter change bits in
 * an int flag, three bits per parameter after bit 0, and registers a restart block that re-runs it
 * with the same arguments.
 */
package unnamed;

import com.amazon.audiohome.core.CoreBindingsKt;

import kotlin.collections.SetsKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.ControlFactsConverter;
import com.amazon.audiohome.core.ControlSetConverter;
import com.amazon.audiohome.core.ControlsLayoutConverter;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.PlayerControlConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SlotFillConverter;
import com.amazon.audiohome.core.RectPairConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Set;

public abstract class NpControlsKt {
    public static final Set headerSlots = SetsKt.setOf(new SlotId[]{SlotId.H1, SlotId.H2, SlotId.UP});
    // Slots whose content is wrapped in an extra box node.
    public static final Set bottomSlots = SetsKt.setOf(new SlotId[]{SlotId.P, SlotId.R1, SlotId.R2, SlotId.R3, SlotId.BL1, SlotId.BR1});

    public static final void slotContainer(Rect2 rect, String testTag, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(1376644365);
        // rect uses bits 1-3 and testTag bits 4-6, where 4 means changed and 2 unchanged. content
        // is never compared, and every caller here passes 384, whose bit 7 marks content as
        // unchanged.
        int dirty = (composer.changed(rect) ? 4 : 2) | changed | (composer.changed(testTag) ? 32 : 16);
        // The second argument is false only when bits 2, 16 and 128 are all set and bit 0 is
        // clear. Unchanged rect and tag with 384 give exactly 146; a changed rect gives 4|16|128,
        // which masks to 144, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory textStyleFactory = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            PixelRect scaledRect = NowPlayingKt.scaledRect(textStyleFactory.unitConverter, rect);
            boolean scaledChanged = composer.changed(scaledRect);
            Object remembered = composer.rememberedValue();
            // The placement is rebuilt only when the scaled rect differs. An equal rect reuses
            // the remembered one.
            if (scaledChanged || remembered == ComposerEmpty.EMPTY) {
                remembered = CoroutineLauncher.placeAt(EmptyModifier.INSTANCE, textStyleFactory, scaledRect);
                composer.updateRememberedValue(remembered);
            }
            Modifier modifier = AudioHomeUiUtils.testTag((Modifier) remembered, testTag);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, modifier);
            LayoutTreeNode.FACTORY.getClass();
            // A new node is created while inserting and the existing one reused otherwise. Its
            // measure policy, locals, key hash and modifier are written before content composes as
            // its children, and endGroup(true) after the content closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its block re-runs slotContainer with the same arguments and
        // bit 0 set in the flag.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                slotContainer(rect, testTag, content, (Composer) c, UiUtils.spreadBits(changed | 1));
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    public static final void controlSlots(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec, SlotPlacement placement, boolean z, Composer composer, int changed) {
        // getClass acts as a null check, so a null placement returned by placeSlot throws here
        // instead of being drawn.
        gridSpec.getClass();
        placement.getClass();
        composer.startRestartGroup(58421361);
        // Bits 1-3 hold requestContext, 4-6 npUiState, 7-9 gridSpec, 10-12 placement and 13-15 z;
        // each is 4 when changed and 2 when not.
        int dirty = (composer.changed(requestContext) ? 4 : 2) | changed | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(gridSpec) ? 256 : 128) | (composer.changed(placement) ? 2048 : 1024);
        // z is compared only when the caller left bits 13-14 clear; otherwise its bits are taken
        // from changed as given.
        int dirty2 = (changed & 0x6000) == 0 ? dirty | (composer.changed(z) ? 16384 : 8192) : dirty;
        // The second argument is false only when every unchanged bit is set: 2+16+128+1024+8192 =
        // 9362.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            int contextBits = dirty2 & 0xe;
            // The side-effect lambda is rebuilt when placement's bits read exactly 2048 (changed)
            // or requestContext's read 4. It is then handed to sideEffect with the current context
            // and placement.
            boolean effectInvalid = (dirty2 & 0x1c00) == 2048 || contextBits == 4;
            Object effect = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (effectInvalid || effect == empty) {
                effect = new PlacementEffectLambda(16, requestContext, placement);
                composer.updateRememberedValue(effect);
            }
            Functions.sideEffect((Function0) effect, composer);
            Object modifierValue = composer.rememberedValue();
            // The focus modifier is keyed only on requestContext, so it survives placement
            // changes. The one modifier object is shared by every bottom-slot wrapper in this
            // pass.
            if (contextBits == 4 || modifierValue == empty) {
                ItemStateProvider contextLambda = new ItemStateProvider(requestContext, 10);
                // Focus entering the wrapper (one of its controls taking it) runs the callback.
                modifierValue = SharedUtils.withCallback(EmptyModifier.INSTANCE, (Function1) state -> {
                    if (((androidx.compose.ui.focus.FocusState) state).getHasFocus()) {
                        contextLambda.invoke();
                    }
                    return kotlin.Unit.INSTANCE;
                });
                composer.updateRememberedValue(modifierValue);
            }
            Modifier modifier = (Modifier) modifierValue;
            // Items are walked by index in the layout's order. Each one opens a movable group
            // keyed by its slot, so a slot's remembered state follows it if the order changes.
            ArrayList items = placement.layout.items;
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object item = items.get(index);
                index++;
                PlacedControl placed = (PlacedControl) item;
                SlotId slot = placed.slot;
                composer.startMovableGroup(308369024, slot);
                SlotBox target = (SlotBox) placement.targets.get(slot);
                // The two branches open replace groups with different keys, so a slot that gains
                // or loses its target box has its content replaced rather than reused.
                if (target == null) {
                    composer.startReplaceGroup(969555900);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(969555901);
                    // Only bottom slots get a wrapping node carrying the focus modifier, so only
                    // focus entering their controls runs the callback. Other slots compose
                    // slotItem directly.
                    if (bottomSlots.contains(slot)) {
                        composer.startReplaceGroup(-1318856868);
                        MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierOps.materialize(composer, modifier);
                        LayoutTreeNode.FACTORY.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutTreeNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
                        ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
                        ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
                        ComposerSetter.updateKeyHash(composer);
                        ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
                        // The flag keeps bits 1-9 for the three shared parameters and shifts z
                        // from bits 13-15 to 16-18, its position as slotItem's sixth parameter.
                        // Bits for placed and target stay 0, so slotItem compares those itself.
                        slotItem(requestContext, npUiState, gridSpec, placed, target, z, composer, dirty2 & 0x3fe | dirty2 << 3 & 0x70000);
                        composer.endGroup(true);
                    } else {
                        composer.startReplaceGroup(-1318854707);
                        slotItem(requestContext, npUiState, gridSpec, placed, target, z, composer, dirty2 & 0x3fe | dirty2 << 3 & 0x70000);
                    }
                    // These two calls close the bottom-or-not replace group and the has-target
                    // group; the call after them closes the slot's movable group.
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, force) -> {
                controlSlots(requestContext, npUiState, gridSpec, placement, z, (Composer) c, UiUtils.spreadBits(changed | 1));
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws the button for control ordinals 6 to 9. Any other ordinal only opens and closes an
     * empty replace group.
     */
    public static final void slotButton(RequestContext requestContext, NpUiState npUiState, PlayerControl playerControl, boolean z, PayloadB payloadB, Float f, boolean z2, Composer composer, int i) {
        composer.startRestartGroup(-2015695599);
        // playerControl is compared by ordinal, and z (bits 10-12) is never compared here, so its
        // bits come only from the caller's i. payloadB uses bits 13-15, f bits 16-18 and z2 bits
        // 19-21.
        int i4 = i | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(playerControl.ordinal()) ? 256 : 128) | (composer.changed(payloadB) ? 16384 : 8192) | (composer.changed(f) ? 131072 : 65536) | (composer.changed(z2) ? 1048576 : 524288);
        // 599186 is the sum of all seven unchanged bits: 2+16+128+1024+8192+65536+524288.
        if (composer.shouldExecute(i4 & 1, (i4 & 599187) != 599186)) {
            switch (playerControl.ordinal()) {
                case 6:
                    composer.startReplaceGroup(-53214527);
                    // Flags are repacked to the callee's parameter positions. & 126 keeps
                    // requestContext and npUiState, (i4 >> 3) & 7168 moves payloadB from bits
                    // 13-15 to 10-12, and (i4 >> 3) & 57344 moves f from 16-18 to 13-15. The
                    // derived !z argument gets no bits.
                    NowPlayingComposablesKt.SkipButton(requestContext, npUiState, !z, payloadB, f, composer, (i4 & 126) | ((i4 >> 3) & 7168) | ((i4 >> 3) & 57344));
                    composer.endGroup(false);
                    break;
                case 7:
                    composer.startReplaceGroup(-53212163);
                    // f is the seek control's sixth parameter, so its bits 16-18 stay in place via
                    // & 458752, while payloadB shifts down three as above.
                    NowPlayingComposablesKt.renderSeekControl(requestContext, npUiState, !z, payloadB, !z2, f, composer, (i4 & 126) | ((i4 >> 3) & 7168) | (458752 & i4));
                    composer.endGroup(false);
                    break;
                case 8:
                    composer.startReplaceGroup(-53208598);
                    // z chooses the renderer instead of being passed on. Shifting by 6 moves
                    // payloadB to bits 7-9 (& 896) and f to bits 10-12 (& 7168), its third and
                    // fourth positions.
                    if (z) {
                        composer.startReplaceGroup(-53208330);
                        NowPlayingComposablesKt.renderSelectedControl(requestContext, npUiState, payloadB, f, composer, (126 & i4) | ((i4 >> 6) & 7168) | ((i4 >> 6) & 896));
                    } else {
                        composer.startReplaceGroup(-53206955);
                        NowPlayingComposablesKt.renderUnselectedControl(requestContext, npUiState, payloadB, f, composer, (126 & i4) | ((i4 >> 6) & 7168) | ((i4 >> 6) & 896));
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                    break;
                case 9:
                    composer.startReplaceGroup(-53204929);
                    NowPlayingComposablesKt.ThumbsButton(requestContext, npUiState, !z, payloadB, f, composer, (i4 & 126) | ((i4 >> 3) & 7168) | ((i4 >> 3) & 57344));
                    composer.endGroup(false);
                    break;
                default:
                    composer.startReplaceGroup(-53202955);
                    composer.endGroup(false);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope s = composer.endRestartGroup();
        if (s != null) {
            s.updateBlock = new LazyStep(requestContext, npUiState, playerControl, z, payloadB, f, z2, i);
        }
    }

    public static final void slotItem(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec, PlacedControl placed, SlotBox target, boolean z, Composer composer, int i) {
        Rect2 rect2 = target.target;
        composer.startRestartGroup(771496784);
        // gridSpec's bits 7-9 are never computed here, so only the caller's i carries them. z is
        // compared only when the caller left bits 16-17 clear.
        int dirty = i | (composer.changed(requestContext) ? 4 : 2) | (composer.changed(npUiState) ? 32 : 16) | (composer.changed(placed) ? 2048 : 1024) | (composer.changed(target) ? 16384 : 8192);
        if ((i & 0x30000) == 0) {
            dirty |= composer.changed(z) ? 131072 : 65536;
        }
        // 74770 is 2+16+1024+8192+65536, the unchanged bits of requestContext, npUiState, placed,
        // target and z; gridSpec is not part of this test.
        if (composer.shouldExecute(dirty & 1, (0x12413 & dirty) != 74770)) {
            CompositionLocal dispatcher = LocalThemeHolder.configurationLocal;
            TextStyleFactory textStyleFactory = (TextStyleFactory) composer.consume(dispatcher);
            NowPlayingTheme sizes = textStyleFactory.textMeasurer.nowPlaying;
            // The theme's glyph size is passed to the single-box renderers for ordinals 2, 4, 10,
            // 11 and 13.
            float controlSize = sizes.glyph;
            Theme theme = ((TextStyleFactory) composer.consume(dispatcher)).textMeasurer;
            long inactiveColor = ColorUtils.fromArgb(452984831);
            PlayerControl playerControl = placed.control;
            SlotId slotId = placed.slot;
            // Ask the core library how this control fills its slot.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_controls_slot_fill(PlayerControlConverter.INSTANCE.lower(playerControl),
                    status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            // The fill ordinal picks the tint: 0 gives the accent color, 1 the inactive color and
            // 2 null, meaning no fill. Any other value reaches noBranchMatched.
            int fill = ((SlotFill) SlotFillConverter.INSTANCE.lift(value)).ordinal();
            LongValue tint;
            switch (fill) {
                case 0:
                    composer.startReplaceGroup(-1620914650);
                    theme.palette.getClass();
                    long accentColor = ColorUtils.fromArgb(-1725087394);
                    composer.endGroup(false);
                    tint = new LongValue(accentColor);
                    break;
                case 1:
                    composer.startReplaceGroup(-1620913099);
                    composer.endGroup(false);
                    tint = new LongValue(inactiveColor);
                    break;
                case 2:
                    composer.startReplaceGroup(1291332205);
                    composer.endGroup(false);
                    tint = null;
                    break;
                default:
                    composer.startReplaceGroup(-1620916783);
                    composer.endGroup(false);
                    Assert.noBranchMatched();
                    return;
            }
            // The layout factory captures both the theme object and the tint, so a change in
            // either rebuilds it.
            boolean tintChanged = composer.changed(textStyleFactory) | composer.changed(tint);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (tintChanged || remembered == empty) {
                // Builds a control's box payload from its drawn and target rects, filled with the
                // tint (none when null).
                final LongValue fillColor = tint;
                remembered = (Function2) (drawn, targetRect) -> NowPlayingKt.createItemLayout(textStyleFactory,
                        NowPlayingKt.scaledRect(textStyleFactory.unitConverter, (Rect2) drawn),
                        NowPlayingKt.scaledRect(textStyleFactory.unitConverter, (Rect2) targetRect),
                        ShapeDefaults.fromRadius(textStyleFactory.normalizeFloat(textStyleFactory.textMeasurer.nowPlaying.headerPillRadius)),
                        fillColor != null ? new Color(fillColor.value) : null);
                composer.updateRememberedValue(remembered);
            }
            Function2 colorResolver = (Function2) remembered;
            String name = slotId.name();
            SeekControls defaultConfig = NowPlayingKt.defaultConfig;
            name.getClass();
            // The test tag is the slot name after a fixed prefix, so slot H1 gives "np-slot-H1".
            String tag = "np-slot-" + name;
            // Bits 10-12 equal to 2048 mean placed was reported changed, which rebuilds the side
            // selector so it reads the new hidden value.
            boolean placedChanged = (dirty & 0x1c00) == 2048;
            Object rememberedItem = composer.rememberedValue();
            if (placedChanged || rememberedItem == empty) {
                // A hidden control draws neither side.
                rememberedItem = (Function1) side -> Boolean.valueOf(!placed.hidden);
                composer.updateRememberedValue(rememberedItem);
            }
            // The selector ignores its side argument, so the primary and right boxes always share
            // one visibility.
            Function1 sideSelector = (Function1) rememberedItem;
            // Ordinals 0, 1 and 3 render nothing here, and 2 is skipped when hidden. The other
            // single-box controls (4, 5, 10-13) render whether or not the control is hidden.
            switch (playerControl.ordinal()) {
                case 0:
                case 1:
                case 3:
                    composer.startReplaceGroup(-1620819372);
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(-1620853359);
                    if (!placed.hidden) {
                        composer.startReplaceGroup(-1620852739);
                        slotContainer(rect2, tag, ComposableLambdas.composableLambda(297177684, new SlotContentLambda(requestContext, colorResolver, target, controlSize, 0), composer), composer, 384);
                    } else {
                        composer.startReplaceGroup(1293246642);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                    break;
                case 4:
                    composer.startReplaceGroup(-1620835160);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(-1371607469, new SlotContentLambda(requestContext, colorResolver, target, controlSize, 2), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 5:
                    composer.startReplaceGroup(-1620900946);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(-986603434, new TitleSlotContent(textStyleFactory, target, requestContext, npUiState, tint), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 6:
                case 7:
                case 8:
                case 9: {
                    composer.startReplaceGroup(1292026916);
                    // The four button controls need a right-hand box. Without one, the replace
                    // group is closed and the restart group ended here with wrapper variant 1, and
                    // the method returns without drawing.
                    MemberBox secondary = target.right;
                    if (secondary == null) {
                        composer.endGroup(false);
                        RestartScope s = composer.endRestartGroup();
                        if (s != null) {
                            s.updateBlock = new ComposableWrapper(requestContext, npUiState, gridSpec, placed, target, z, i, 1);
                        }
                        return;
                    }
                    composer.startReplaceGroup(-1620883823);
                    Float buttonSize;
                    // SEEK uses seekGlyph unless the cue-style local holds a value, in which case
                    // null is passed as the size. Every other button uses transportIcon.
                    if (playerControl != PlayerControl.SEEK) {
                        buttonSize = sizes.transportIcon;
                    } else if (composer.consume(NowPlayingGridKt.defaultCueStyle) != null) {
                        buttonSize = null;
                    } else {
                        buttonSize = sizes.seekGlyph;
                    }
                    composer.endGroup(false);
                    // The primary box draws at rect2 with the slot's tag, and the right box at
                    // secondary's own rect with "-right" appended, e.g. "np-slot-H1-right". The
                    // two use ComposableLambda2 variants 2 and 3.
                    if ((Boolean) sideSelector.invoke(Boolean.TRUE)) {
                        composer.startReplaceGroup(-1620878744);
                        slotContainer(rect2, tag, ComposableLambdas.composableLambda(-1631754542, new ComposableLambda2(requestContext, npUiState, placed, colorResolver, target, buttonSize, z, 2), composer), composer, 384);
                    } else {
                        composer.startReplaceGroup(1292481810);
                    }
                    composer.endGroup(false);
                    if ((Boolean) sideSelector.invoke(Boolean.FALSE)) {
                        composer.startReplaceGroup(-1620873867);
                        Rect2 secondaryRect = secondary.target;
                        String secondaryName = slotId.name();
                        secondaryName.getClass();
                        slotContainer(secondaryRect, "np-slot-" + secondaryName + "-right",
                                ComposableLambdas.composableLambda(2056541243, new ComposableLambda2(requestContext, npUiState, placed, colorResolver, secondary, buttonSize, z, 3), composer), composer, 384);
                    } else {
                        composer.startReplaceGroup(1292676242);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                    break;
                }
                case 10:
                    composer.startReplaceGroup(-1620865608);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(248512910, new DualSlotContent(npUiState, requestContext, colorResolver, target, controlSize), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 11:
                    composer.startReplaceGroup(-1620849242);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(-2117522160, new DualSlotContent(requestContext, target, npUiState, colorResolver, controlSize), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 12:
                    composer.startReplaceGroup(-1620842673);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(994427601, new IndexedSlotContent(requestContext, npUiState, colorResolver, target, 8), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                case 13:
                    composer.startReplaceGroup(-1620838818);
                    slotContainer(rect2, tag, ComposableLambdas.composableLambda(-188589934, new SlotContentLambda(requestContext, colorResolver, target, controlSize, 1), composer), composer, 384);
                    composer.endGroup(false);
                    break;
                default:
                    composer.startReplaceGroup(-1620900307);
                    composer.endGroup(false);
                    Assert.noBranchMatched();
                    return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // On the normal path the restart block re-runs slotItem through wrapper variant 0 with the
        // caller's original flag.
        RestartScope s2 = composer.endRestartGroup();
        if (s2 != null) {
            s2.updateBlock = new ComposableWrapper(requestContext, npUiState, gridSpec, placed, target, z, i, 0);
        }
    }

    /**
     * Returns null, with its replace group already closed, when there is no controls state or it
     * is disabled. Otherwise it returns a placement remembered until one of its inputs changes.
     */
    public static final SlotPlacement placeSlot(RequestContext requestContext, NpUiState npUiState, GridSpec gridSpec, Rect2 track, Rect2 row, Composer composer) {
        gridSpec.getClass();
        composer.startReplaceGroup(-1649371636);
        TextStyleFactory textStyleFactory = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
        ControlsState controlsState = npUiState.controlsState;
        if (controlsState == null) {
            composer.endGroup(false);
            return null;
        } else if (controlsState.disabled) {
            composer.endGroup(false);
            return null;
        } else {
            // Captions count as visible whenever the caption button state is anything but HIDDEN.
            final boolean captionsVisible = ((CaptionsUi) requestContext.listState.captions.getValue()).button != ControlState.HIDDEN;
            final boolean includeFontPadding = textStyleFactory.includeFontPadding;
            // The keys are every input to the native calls: the UI state and its controls, caption
            // visibility, grid, track and row rects, and font padding. A change in any one of them
            // recomputes the placement with two native calls.
            boolean changed = composer.changed(npUiState) | composer.changed(controlsState) | composer.changed(captionsVisible) | composer.changed(gridSpec) | composer.changed(track) | composer.changed(row);
            boolean invalid = composer.changed(includeFontPadding) | changed;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                SlotFrame slotFrame = new SlotFrame();
                slotFrame.track = track;
                slotFrame.row = row;
                boolean padding = textStyleFactory.includeFontPadding;
                ControlSet controls = controlsState.controls;
                String title = npUiState.title;
                // panel is null when the panel toggle is off, INFO when toggleInfo is set and
                // LYRICS otherwise. mediaKind follows the same pattern: null without media, else
                // VIDEO or AUDIO.
                PanelKind panel = !npUiState.panelToggle ? null : npUiState.toggleInfo ? PanelKind.INFO : PanelKind.LYRICS;
                boolean isLive = npUiState.live;
                MediaAvailability media = npUiState.mediaAvailability;
                ContentKind mediaKind = !media.present ? null : media.video ? ContentKind.VIDEO : ContentKind.AUDIO;
                boolean hasDevice = npUiState.activeDevice != null;
                boolean isCasting = npUiState.isCasting;
                // The queue flag becomes a count of 1 or 0, and a caption counts only when its
                // text is non-empty.
                int queueCount = npUiState.queue ? 1 : 0;
                boolean hasCaption = npUiState.caption.text.length() > 0;
                // The second, fifth, sixth and twelfth facts are passed as the constants false, 0,
                // null and false rather than read from the UI state.
                ControlFacts facts = new ControlFacts(title, false, panel, isLive, 0, null, captionsVisible, mediaKind, hasDevice, isCasting, padding, false, queueCount, hasCaption);
                controls.getClass();
                // Let the core library adjust the controls to the current facts, then place them on the grid.
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                ControlSetConverter controlSetConverter = ControlSetConverter.INSTANCE;
                RustBuffer.ByValue value = lib.uniffi_music_and_more_core_fn_func_np_controls_with_facts(controlSetConverter.lower(controls),
                        ControlFactsConverter.INSTANCE.lower(facts), status);
                CallErrorHandler handler = CallErrorHandler.INSTANCE;
                CoreBindingsKt.checkCallStatus(handler, status);
                // Each native call's status is checked before its buffer is lifted. The adjusted
                // control set, not the original, is what gets placed.
                ControlSet adjusted = (ControlSet) controlSetConverter.lift(value);
                adjusted.getClass();
                UniffiRustCallStatus placeStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue placeValue = lib.uniffi_music_and_more_core_fn_func_np_controls_place(controlSetConverter.lower(adjusted),
                        FfiRecordConverter.INSTANCE.lower(gridSpec), RectPairConverter.INSTANCE.lower(slotFrame), placeStatus);
                CoreBindingsKt.checkCallStatus(handler, placeStatus);
                ControlsLayout layout = (ControlsLayout) ControlsLayoutConverter.INSTANCE.lift(placeValue);
                // controlSlots later reads the layout's items and the per-slot target boxes from
                // this object.
                SlotPlacement placement = new SlotPlacement(slotFrame, layout, gridSpec);
                composer.updateRememberedValue(placement);
                remembered = placement;
            }
            SlotPlacement placement = (SlotPlacement) remembered;
            composer.endGroup(false);
            return placement;
        }
    }
}
