/*
 * Collects static helpers for composable UI, for map bookkeeping and for chunk parsing. showSheet,
 * showUpNextSheet and focusFirstWhen share one pattern: they open a restart group and build a
 * dirty bitmask from the caller's changed bits and per-argument change checks. They run the body
 * only when shouldExecute allows, remember effect objects rebuilt on the relevant bits, and
 * register a restart block that calls the method again. putIntoMap, removeFromMap and
 * removeByValue keep a MutableScatterMap whose entries hold either one value or a
 * MutableScatterSet of values. isWavFile and findWavChunk read chunk headers through BoxHeader;
 * the rest are small modifier, packing and search utilities.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;


import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.IOException;
import java.util.Arrays;

public abstract class ComposeUtils2 {
    public static final Pair toPair(Object a, final Object b) {
        final Pair callbackHolder = new Pair(a, b);
        return callbackHolder;
    }

    /**
     * Remembers a CallbackRunnable run as a side effect and a FocusRestoreEffect launched with
     * skipWait, the item's current int state and a DensityKey of the input mode as its three keys.
     * Each object is rebuilt only when an input it captures changes, so later passes with the same
     * inputs reuse it.
     */
    public static final void showSheet(final FocusRequestState item, final boolean skipWait, Composer composer, final int changed) {
        composer.startRestartGroup(-1950645532);
        // Each argument has its own bit group. 4 marks item as changed and 2 as unchanged. 32 and
        // 16 do the same for skipWait, added to the caller's changed bits.
        final int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(skipWait) ? 32 : 16);
        final boolean composable3 = false;
        // The second argument is false only when bit 0 is clear and both groups hold their
        // unchanged value. For example, changed 0 with item and skipWait unchanged gives dirty
        // 0x12, and (0x12 & 0x13) == 0x12. Otherwise the body runs; when it does not, the group is
        // skipped to its end.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final int inputMode = ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode();
            final FocusHandler configHolder = (FocusHandler) composer.consume(FocusHandler.LOCAL);
            // (dirty & 0xE) == 4 and (dirty & 0x70) == 0x20 test whether item or skipWait was
            // flagged changed. Either one, or a changed configHolder, rebuilds the runnable.
            final boolean b2 = (dirty & 0xE) == 0x4 | (dirty & 0x70) == 0x20 | composer.changedInstance(configHolder);
            Object obj = composer.rememberedValue();
            final ComposerEmpty empty = ComposerEmpty.EMPTY;
            // On the first pass rememberedValue returns the EMPTY marker, so the runnable is built
            // then even if no input changed.
            if (b2 || obj == empty) {
                obj = new CallbackRunnable(item, skipWait, configHolder, 4);
                composer.updateRememberedValue(obj);
            }
            Functions.sideEffect((Function0) obj, composer);
            Boolean keyState = skipWait;
            // Read on each pass and passed as a key, so a new int value in item.state reaches
            // launchedEffect3 even when item itself is unchanged.
            final Integer index = item.state.getIntValue();
            final DensityKey densityKey = new DensityKey(inputMode);
            // Same inputs as the runnable plus inputMode, because FocusRestoreEffect also captures
            // inputMode.
            final boolean b = composer.changed(inputMode) | (dirty & 0xE) == 0x4 | ((dirty & 0x70) == 0x20 ? true : composable3) | composer.changedInstance(configHolder);
            Object coroutine = composer.rememberedValue();
            if (b || coroutine == empty) {
                coroutine = new FocusRestoreEffect(inputMode, item, skipWait, configHolder, null);
                composer.updateRememberedValue(coroutine);
            }
            Functions.launchedEffect3(keyState, index, densityKey, (Function2) coroutine, composer);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block is built from the original arguments and changed, not from dirty.
            scope.updateBlock = (c, flags) -> {
                // changed | 1 sets bit 0, passed through spreadBits, for the restarted call; item
                // and skipWait are the captured originals.
                showSheet(item, skipWait, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Collects queueState's state and progress flows and remembers a side effect over queue and
     * that state. It launches a BrowseLoadCoroutine when the state carries a leaveVersion, builds
     * an UpNextGrid from two native layout calls, and emits one layout node whose content is
     * NowPlayingContent.
     */
    public static final void showUpNextSheet(final NowPlayingViewModel queueState, final ListState queue, final Function0 onBack, final boolean hasProfile, Composer composer, final int changed) {
        // getClass() throws NullPointerException for a null queue or onBack, before any composer call.
        queue.getClass();
        onBack.getClass();
        composer.startRestartGroup(1333712809);
        // Five groups: queueState 4/2, queue 32/16, onBack 256/128, a fixed null argument 2048/1024 and
        // hasProfile 16384/8192.
        int dirty = changed | (composer.changed(queueState) ? 4 : 2) | (composer.changed(queue) ? 32 : 16) | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changed(null) ? 2048 : 1024) | (composer.changed(hasProfile) ? 16384 : 8192);
        final boolean composable3 = false;
        // 0x2492 is the unchanged flag of all five groups (2, 0x10, 0x80, 0x400, 0x2000). The mask
        // also takes bit 0, so the body can be skipped only when bit 0 is clear and every group
        // reads unchanged.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final IntStateRef intStateRef = StateFlows.collectAsState(queueState.state, composer, 0, 7);
            final MutableValue mutableValue = StateFlows.collectAsState(queueState.progress, composer, 0, 7);
            final TextStyleFactory textStyleFactory = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            // Rebuilt when queue was flagged changed (0x70 group == 0x20) or when the collected
            // state reference differs.
            final boolean b2 = (dirty & 0x70) == 0x20 | composer.changed(intStateRef);
            Object obj = composer.rememberedValue();
            final ComposerEmpty empty = ComposerEmpty.EMPTY;
            if (b2 || obj == empty) {
                obj = new SuspendActionRunner(8, queue, intStateRef);
                composer.updateRememberedValue(obj);
            }
            Functions.sideEffect((Function0) obj, composer);
            // The captions state follows the player's caption tracks while the sheet shows.
            Effects.disposableEffect(queue, scope -> queue.follow(), composer);
            final Number leaveVersion = ((NowPlayingScreenState) intStateRef.getValue()).leaveVersion;
            // Replace groups with distinct keys for the null and non-null cases keep the two
            // branches in separate slots; the endGroup after the branch closes whichever one was
            // opened.
            if (leaveVersion == null) {
                composer.startReplaceGroup(-103736405);
            }
            else {
                composer.startReplaceGroup(-103736404);
                final long longValue = leaveVersion.longValue();
                final Long value = longValue;
                // Rebuilt when queueState was flagged changed (0xE group == 4), the pending key
                // differs, or onBack was flagged changed (0x380 group == 0x100).
                final boolean b = (dirty & 0xE) == 0x4 | composer.changed(longValue) | (dirty & 0x380) == 0x100;
                Object obj2 = composer.rememberedValue();
                if (b || obj2 == empty) {
                    obj2 = new BrowseLoadCoroutine(queueState, longValue, onBack, null);
                    composer.updateRememberedValue(obj2);
                }
                // The pending key is passed as the effect's only key.
                Functions.launchedEffect1((Function2) obj2, composer, value);
            }
            composer.endGroup(composable3);
            // The grid depends only on the theme, so its two native calls run on the first pass or
            // when the TextStyleFactory instance changes, not on every pass.
            final boolean b3 = composer.changed(textStyleFactory);
            Object binding = composer.rememberedValue();
            if (b3 || binding == empty) {
                textStyleFactory.getClass();
                final AhDeviceClass unitConverter = textStyleFactory.unitConverter;
                final String deviceId = unitConverter.deviceId;
                final GridSpec grid = ComposeHelpersKt.getUiProfile(deviceId).grid;
                final Size2 sizeFromRc = NowPlayingKt.createSize(unitConverter, textStyleFactory.maxLines, textStyleFactory.minLines);
                final UniffiRustCallStatus _status = new UniffiRustCallStatus();
                final RustBuffer.ByValue upp = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_up_next_sheet(com.amazon.audiohome.core.FfiRecordConverter.INSTANCE.lower(grid), com.amazon.audiohome.core.Size2Converter.INSTANCE.lower(sizeFromRc), 0.0f, _status);
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, _status);

                // anchors
                final TripleRect triple = (TripleRect) com.amazon.audiohome.core.TripleRectConverter.INSTANCE.lift(upp);
                // The first rect of the triple becomes the upper bounds and the second the lower,
                // both converted through the device class.
                final android.graphics.Rect upperRect = ObjectUtils.toBounds(unitConverter, triple.first.left, triple.first.top, triple.first.right, triple.first.bottom);
                final android.graphics.Rect lowerRect = ObjectUtils.toBounds(unitConverter, triple.second.left, triple.second.top, triple.second.right, triple.second.bottom);

                // rows
                final UniffiRustCallStatus _status2 = new UniffiRustCallStatus();
                final RustBuffer.ByValue upp2 = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_queue_rows(com.amazon.audiohome.core.FfiRecordConverter.INSTANCE.lower(grid), _status2);
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, _status2);
                final QueueRows rows = (QueueRows) com.amazon.audiohome.core.Vector8Converter.INSTANCE.lift(upp2);
                final int scalePx = unitConverter.scalePx(rows.rowH);
                // The third size is a gap rather than a pitch: pitch and row height are each
                // scaled, then subtracted. For example, pitch 100 px and row 80 px give 20 px.
                final UpNextRowSizes upNextRowSizes = new UpNextRowSizes(scalePx, unitConverter.scalePx(rows.art), unitConverter.scalePx(rows.pitch) - scalePx, unitConverter.scalePx(rows.pad), unitConverter.scalePx(rows.textGap), unitConverter.scalePx(rows.icon));
                // The fourth value is upper top minus lower top, negative when the upper anchor
                // sits higher; tops 40 and 200 give -160.
                binding = new UpNextGrid(scalePx, upperRect.height(), lowerRect.height(), upperRect.top - lowerRect.top, upNextRowSizes);
                composer.updateRememberedValue(binding);
            }
            final UpNextGrid upNextGrid = (UpNextGrid) binding;
            final MeasurePolicy columnMeasurePolicy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            // The long compound key hash is folded to an int for the node's key hash.
            final int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap l = composer.currentCompositionLocalMap();
            final Modifier composed = ModifierOps.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused. Either way the setters below apply policy, locals, key hash and modifier
            // in that order.
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            }
            else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, l);
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, currentCompositeKeyHash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, composed);
            final NowPlayingScreenState value2 = (NowPlayingScreenState) intStateRef.getValue();
            final Function2 composableLambda = ComposableLambdas.composableLambda(344494892, new DispatchingLambda(intStateRef, queueState, upNextGrid, textStyleFactory, 6), composer);
            // Moves this call's bit groups to NowPlayingContent's argument slots. queue 0x70
            // shifts by 3 to 0x380. queueState 0xE shifts by 9 to 0x1C00. onBack 0x380 shifts by 6 to
            // 0xE000. hasProfile 0xE000 shifts by 3 to 0x70000. 0x180000 is fixed for
            // composableLambda.
            final int n3 = dirty << 3;
            NowPlayingComposablesKt.NowPlayingContent(value2, mutableValue, queue, queueState, onBack, hasProfile, composableLambda, composer, ((n3 & 0x380) | 0x180000) | (dirty << 9 & 0x1C00) | (0xE000 & dirty << 6) | (n3 & 0x70000));
            composer.startReplaceGroup(-130918657);
            // The empty replace group is closed at once; the endGroup(true) after it closes the
            // reusable node.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (c, flags) -> {
                showUpNextSheet(queueState, queue, onBack, hasProfile, (Composer) c, UiUtils.spreadBits(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Launches a FocusFirstEffect built from the input mode and a remembered holder updated to the
     * latest array. Its keys are contentType (or Unit when bit 1 of defaults is set), a DensityKey
     * of the input mode, and true.
     */
    public static final void focusFirstWhen(final FocusRequester[] array, final Object contentType, boolean b, Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(1623099382);
        final int defaultsMask = defaults & 0x2;
        // With bit 1 of defaults set, contentType's group is fixed at 0x30. If the caller left that
        // group zero, it is computed as 32 or 16. 0x180 is always added.
        final int n3 = (defaultsMask != 0 ? changed | 0x30 : (changed & 0x30) == 0x0 ? (composer.changedInstance(contentType) ? 32 : 16) | changed : changed) | 0x180;
        // The array's changes are tracked inside a movable group keyed by its length. A different
        // length, or any element that reports changed, ORs 4 into the first group.
        composer.startMovableGroup(725378260, array.length);
        final boolean sizeChanged = composer.changed(array.length);
        final boolean composable3 = false;
        int dirty = n3 | (sizeChanged ? 4 : 0);
        for (final FocusRequester element : array) {
            dirty |= (composer.changed(element) ? 4 : 0);
        }
        composer.endGroup(false);
        // When neither the length nor any element changed, the group is marked unchanged with 2.
        // For example, three unchanged requesters leave dirty & 0xE at 0, so dirty gains 2.
        if ((dirty & 0xE) == 0x0) {
            dirty |= 2;
        }
        Object keyState;
        // 0x92 combines the unchanged flags of the array (2), contentType (0x10) and b (0x80);
        // because 0x180 is always set, b's flag always reads unchanged.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            // With bit 1 of defaults set, Unit replaces contentType as the effect key.
            if (defaultsMask != 0) {
                keyState = Unit.INSTANCE;
            }
            else {
                keyState = contentType;
            }
            final int inputMode = ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode();
            // The effect gets the array through this remembered holder rather than directly.
            final MutableValue requestersState = MutableStateFactory.rememberUpdated(array, composer);
            final DensityKey densityKey = new DensityKey(inputMode);
            final Boolean enabled = true;
            final boolean b3 = (dirty & 0x380) == 0x100 ? true : composable3;
            final boolean b4 = composer.changed(inputMode) | b3 | composer.changed(requestersState);
            Object coroutine = composer.rememberedValue();
            if (b4 || coroutine == ComposerEmpty.EMPTY) {
                coroutine = new FocusFirstEffect(inputMode, requestersState);
                composer.updateRememberedValue(coroutine);
            }
            Functions.launchedEffect3(keyState, densityKey, enabled, (Function2) coroutine, composer);
            // Once the body has run, b is passed to the restarted call as true.
            b = true;
        }
        else {
            composer.skipToGroupEnd();
            // When skipped, contentType stays the restart key and b is passed on as received.
            keyState = contentType;
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            final Object restartKey = keyState;
            final boolean restartFlag = b;
            scope.updateBlock = (c, flags) -> {
                focusFirstWhen(array, restartKey, restartFlag, (Composer) c, UiUtils.spreadBits(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Adds value under key. A second distinct value turns the entry into a MutableScatterSet. Putting the
     * same instance again leaves the entry as it is.
     */
    public static final void putIntoMap(final MutableScatterMap map, final Object key, Object value) {
        final int index = map.findInsertIndex(key);
        // A negative index marks a free slot for a new key
        final boolean isNew = index < 0;
        Object existing;
        if (isNew) {
            existing = null;
        }
        else {
            // The stored value at that slot, either one value or a MutableScatterSet.
            existing = map.values[index];
        }
        if (existing != null) {
            if (existing instanceof MutableScatterSet) {
                ((MutableScatterSet) existing).add(value);
                // The map keeps the same set instance, which now also holds the new value.
                value = existing;
            }
            else if (existing != value) {
                // Compared by identity, so an equal but distinct value still produces a
                // MutableScatterSet.
                final MutableScatterSet multiValue = new MutableScatterSet();
                multiValue.add(existing);
                multiValue.add(value);
                value = multiValue;
            }
            else {
                value = existing;
            }
        }
        if (isNew) {
            // The free slot is the complement of index; for example -6 gives slot 5.
            final int slot = ~index;
            map.keys[slot] = key;
            map.values[slot] = value;
            return;
        }
        // An existing key only has its value replaced; its key slot is left alone.
        map.values[index] = value;
    }

    /**
     * Uses action1's result when action1 is non-null. Otherwise null or a CharSequence is appended
     * directly, and StringBuilder writes null as the text null. A Character is appended as one
     * char, and anything else through toString.
     */
    public static void appendValue(final StringBuilder sb, final Object o, final Function1 action1) throws IOException {
        if (action1 != null) {
            sb.append((CharSequence) action1.invoke(o));
        }
        else if (o == null || o instanceof CharSequence) {
            sb.append((CharSequence) o);
        }
        else if (o instanceof Character) {
            sb.append((char) o);
        }
        else {
            sb.append((CharSequence) o.toString());
        }
    }

    /**
     * Searches an ascending array and returns the match index or -(insertion point + 1). For [10,
     * 20, 30] and 25: mid 1 holds 20 so i becomes 2; mid 2 holds 30 so e becomes 1; the loop ends
     * and -3 is returned.
     */
    public static final int binarySearchLong(final long[] array, final long n) {
        int i = 0;
        int e = array.length - 1;
        while (i <= e) {
            // The unsigned shift keeps the midpoint correct even if i + e overflows int.
            final int n2 = i + e >>> 1;
            final long n3 = array[n2];
            if (n > n3) {
                i = n2 + 1;
            }
            else if (n < n3) {
                e = n2 - 1;
            }
            else {
                return n2;
            }
        }
        // A negative result always means no match, even for insertion point 0, which gives -1.
        return -(i + 1);
    }

    /**
     * Fails when bits 32 to 39 of n are all zero, which the message calls the Unspecified type.
     */
    public static final void checkSpecified(final long n) {
        final Format2[] types = Defaults3.TYPES;
        if ((n & 0xFF00000000L) == 0L) {
            Assert.failRequirement("Cannot perform operation for Unspecified type.");
        }
    }

    public static final void checkSameType(final long n, final long n2) {
        final Format2[] types = Defaults3.TYPES;
        // Both values are checked for bits 32 to 39 first; only then are their unit types
        // compared.
        if ((n & 0xFF00000000L) == 0L || (0xFF00000000L & n2) == 0L) {
            Assert.failRequirement("Cannot perform operation for Unspecified type.");
        }
        if (!Format2.equal(Defaults3.unitType(n), Defaults3.unitType(n2))) {
            Assert.failRequirement("Cannot perform operation for " + Format2.describe(Defaults3.unitType(n)) + " and " + Format2.describe(Defaults3.unitType(n2)));
        }
    }

    /**
     * Reads the first chunk header into an 8-byte scratch array and accepts only two header types.
     * For either, the next four bytes are peeked as a form type that must match one fixed value; a
     * different form type is logged and gives false.
     */
    public static boolean isWavFile(final ExtractorInput extractorInput) throws IOException {
        boolean b;
        final ParsableByteArray parsableByteArray = new ParsableByteArray(8);
        final int type = BoxHeader.parseHeader(extractorInput, parsableByteArray).type;
        if (type != 1380533830 && type != 1380333108) {
            b = false;
        }
        else {
            // peekFully reads ahead without consuming, and the position is reset so readInt starts
            // at the peeked bytes.
            extractorInput.peekFully(parsableByteArray.getData(), 0, 4);
            parsableByteArray.setPosition(0);
            final int g = parsableByteArray.readInt();
            if (g != 1463899717) {
                ColorUtils.logError("WavHeaderReader", "Unsupported form type: " + g);
                return false;
            }
            b = true;
        }
        return b;
    }

    /**
     * Returns quietly for non-null o; otherwise hands s to Assert.throwNullPointer.
     */
    public static void checkNotNull(final Object o, final String s) {
        if (o != null) {
            return;
        }
        Assert.throwNullPointer(s);
    }

    /**
     * Returns a new, empty MutableScatterMap for the map helpers in this class.
     */
    public static MutableScatterMap createObjectMap() {
        final long[] emptyGroup = androidx.collection.ScatterMapKt.EmptyGroup;
        return new MutableScatterMap();
    }

    /**
     * Applies focusProperties with a PropertyApplier over coreLoadable, then makes the result one
     * focus group. getClass() throws for a null modifier before it is wrapped.
     */
    public static final Modifier wrapWithAction(final Modifier responseHandler, final Function0 coreLoadable) {
        final PropertyApplier propertyApplier = new PropertyApplier(11, coreLoadable);
        responseHandler.getClass();
        return focusGroup(FocusPropertiesElement.focusProperties(responseHandler, propertyApplier));
    }

    /**
     * Same as wrapWithAction, but with a SelectorLambda as the focus properties block.
     */
    public static final Modifier wrapModifier(final Modifier responseHandler) {
        final SelectorLambda selectorLambda = new SelectorLambda(23);
        responseHandler.getClass();
        return focusGroup(FocusPropertiesElement.focusProperties(responseHandler, selectorLambda));
    }

    /** A profile's fixed width in dp as pixels of the theme's device class; null for none. */
    public static final Integer overrideWidth(final TextStyleFactory theme, final Float widthOverride) {
        return widthOverride == null ? null : theme.unitConverter.scalePx(widthOverride);
    }

    /** modifier whose focusable children form one focus group (Modifier.focusGroup). */
    public static final Modifier focusGroup(final Modifier modifier) {
        return modifier.then(FocusGroupElement.INSTANCE);
    }

    public static final String unsupportedSaveMessage(final Object o) {
        return o + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Sets bit 32 (4294967296 is 1L << 32) and puts n, converted to float, in the low 32 bits; n 2
     * gives 0x1_4000_0000. The set bit lets checkSpecified accept the result.
     */
    public static final long packIntToLong(final int n) {
        return packFloatBits(4294967296L, (float) n);
    }

    /**
     * Returns the five bits of n starting at bit n2; n 96 (binary 1100000) with n2 5 gives 3.
     */
    public static final int extractBits(final int n, final int n2) {
        return n >> n2 & 0x1F;
    }

    /** The iterator over what connectHandler yields as a sequence builder (Kotlin's iterator { }). */
    public static java.util.Iterator createRetainedState(final Function2 connectHandler) {
        return kotlin.sequences.SequencesKt.iterator(connectHandler);
    }

    /**
     * Attaches a remembered FocusRequester to modifier and adds a MeasureBlock callback over
     * sheetContent and that requester. The 0x70 group of i tells whether sheetContent changed.
     */
    public static final Modifier withFocusRequester(final Modifier modifier, final FocusRequestState sheetContent, final Composer composer, final int i) {
        modifier.getClass();
        Object object = composer.rememberedValue();
        final ComposerEmpty empty = ComposerEmpty.EMPTY;
        // The requester is created once and kept for later passes.
        if (object == empty) {
            object = new FocusRequester();
            composer.updateRememberedValue(object);
        }
        final FocusRequester focusRequester = (FocusRequester) object;
        final Modifier n = FocusRequesterElement.focusRequester(modifier, focusRequester);
        // Caller group 0x20 forces a rebuild, and 0x10 or 0x30 skip the check. Other group values,
        // such as 0, ask the composer, since 0 ^ 0x30 is 48, which is above 32.
        final boolean b = ((i & 0x70) ^ 0x30) > 32 && composer.changed(sheetContent) || (i & 0x30) == 0x20;
        Object i2 = composer.rememberedValue();
        if (b || i2 == empty) {
            i2 = new MeasureBlock(1, sheetContent, focusRequester);
            composer.updateRememberedValue(i2);
        }
        return SharedUtils.withCallback(n, (Function1) i2);
    }

    /**
     * ORs the float bits into n's low half. The 0xFFFFFFFFL mask stops a negative float's int bits
     * from sign-extending over the upper 32 bits; for example -1.0f is 0xBF800000 and would
     * otherwise set every high bit.
     */
    public static final long packFloatBits(final long n, final float n2) {
        final long n3 = n | Float.floatToRawIntBits(n2) & 0xFFFFFFFFL;
        final Format2[] types = Defaults3.TYPES;
        return n3;
    }

    /**
     * Restores or creates a value saved under a key derived from the composition position. The
     * first pass builds a CachedValue from the registry entry restored through cacheFactory, or
     * from coreLoadable when there is none. Later passes return the cached value only while the
     * inputs equal the stored ones; otherwise coreLoadable runs again. A side effect then hands
     * the current value and inputs to CacheUpdater.
     */
    public static final Object rememberSaveableValue(final Object[] original, final CacheFactory cacheFactory, final Function0 coreLoadable, final Composer composer, final int i) {
        // The inputs are copied, so the stored array is kept and compared apart from the caller's
        // array.
        final Object[] copy = Arrays.copyOf(original, original.length);
        final long compoundKey = composer.compoundKeyHash;
        kotlin.text.CharsKt.checkRadix(36);
        // The key is the compound key hash in base 36; for example 1295 gives zz, and a negative
        // hash keeps a leading minus sign.
        final String radix = Long.toString(compoundKey, 36);
        radix.getClass();
        cacheFactory.getClass();
        final Registry a = (Registry) composer.consume(AndroidLocals.saveableStateRegistry);
        Object i2 = composer.rememberedValue();
        Object a3 = null;
        final ComposerEmpty empty = ComposerEmpty.EMPTY;
        if (i2 == empty) {
            Object a2;
            Object restored;
            // With no registry, or nothing saved under the key, restored stays null and
            // coreLoadable supplies the first value.
            if (a != null && (a2 = a.get(radix)) != null) {
                restored = cacheFactory.restore(a2);
            }
            else {
                restored = null;
            }
            final CachedValue created = new CachedValue(cacheFactory, a, radix, (restored == null) ? coreLoadable.invoke() : restored, copy);
            composer.updateRememberedValue(created);
            i2 = created;
        }
        final CachedValue cachedValue = (CachedValue) i2;
        // Arrays.equals compares element by element with equals, so equal but distinct inputs
        // still reuse the cached value.
        if (Arrays.equals(copy, cachedValue.inputs)) {
            a3 = cachedValue.value;
        }
        // Covers both changed inputs and a cached value of null.
        if (a3 == null) {
            a3 = coreLoadable.invoke();
        }
        // The updater is rebuilt when any of the six captured values changes.
        final boolean b = composer.changedInstance(cachedValue) | composer.changedInstance(cacheFactory) | composer.changedInstance(a) | composer.changed(radix) | composer.changedInstance(a3) | composer.changedInstance(copy);
        Object updater = composer.rememberedValue();
        if (b || updater == empty) {
            updater = new CacheUpdater(cachedValue, cacheFactory, a, radix, a3, copy, 1);
            composer.updateRememberedValue(updater);
        }
        Functions.sideEffect((Function0) updater, composer);
        return a3;
    }

    /**
     * Returns true only if value was removed. A MutableScatterSet left empty also removes the key.
     */
    public static final boolean removeFromMap(final MutableScatterMap map, final Object key, final Object value) {
        final Object existing = map.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof MutableScatterSet) {
            final MutableScatterSet multiValue = (MutableScatterSet) existing;
            final boolean removed = multiValue.remove(value);
            if (removed && multiValue.isEmpty()) {
                map.remove(key);
            }
            return removed;
        }
        // A single stored value is compared with equals here, while putIntoMap compares by
        // identity.
        if (existing.equals(value)) {
            map.remove(key);
            return true;
        }
        return false;
    }

    /**
     * Removes o everywhere. It is taken out of a MutableScatterSet and the entry is dropped once the
     * MutableScatterSet is empty. An entry whose single value is o itself is removed.
     */
    public static final void removeByValue(final MutableScatterMap objectMap, final Object o) {
        // Walks the map's metadata words directly, eight slot bytes per word, and removes matching
        // entries in place during the walk.
        final long[] metadata = objectMap.metadata;
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Skip groups whose eight slots are all empty or deleted
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group before the last scans 8 slots. At group == lastGroup, ~0 >>> 31
                    // is 1, so 7 slots are scanned and the method returns after that group.
                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int i = 0; i < slots; ++i) {
                        // A byte below 128 has its high bit clear, which marks a full slot.
                        if ((0xFFL & word) < 128L) {
                            final int index = (group << 3) + i;
                            final Object key = objectMap.keys[index];
                            final Object stored = objectMap.values[index];
                            boolean remove;
                            if (stored instanceof MutableScatterSet) {
                                final MutableScatterSet multiValue = (MutableScatterSet) stored;
                                multiValue.remove(o);
                                remove = multiValue.isEmpty();
                            }
                            else {
                                // A single value matches only by identity.
                                remove = stored == o;
                            }
                            if (remove) {
                                objectMap.removeValueAt(index);
                            }
                        }
                        // Moves the next slot's byte into the low eight bits.
                        word >>= 8;
                    }
                    if (slots != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                ++group;
            }
        }
    }

    /**
     * Scales n to pixels through the device class and asks the native core for the panel surface
     * of maxLines and n. It returns the pixels only when the answer is SIDE, and null otherwise.
     */
    public static final Integer toSideIndex(final TextStyleFactory textStyleFactory, final float n) {
        textStyleFactory.getClass();
        final Integer a = textStyleFactory.unitConverter.scalePx(n);
        final float maxLines = textStyleFactory.maxLines;
        final UniffiRustCallStatus _status = new UniffiRustCallStatus();
        final RustBuffer.ByValue upp = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_ui_panel_surface(maxLines, n, _status);
        com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(com.amazon.audiohome.core.CallErrorHandler.INSTANCE, _status);
        return (((SheetSide) com.amazon.audiohome.core.PlatformEnumConverter.INSTANCE.lift(upp)) == SheetSide.SIDE) ? a : null;
    }

    /**
     * Reads chunk headers until one has type n and returns it; each other header is logged and its
     * chunk is skipped.
     */
    public static BoxHeader findWavChunk(final int n, final ExtractorInput extractorInput, final ParsableByteArray parsableByteArray) throws IOException {
        BoxHeader boxHeader;
        for (boxHeader = BoxHeader.parseHeader(extractorInput, parsableByteArray); boxHeader.type != n; boxHeader = BoxHeader.parseHeader(extractorInput, parsableByteArray)) {
            CommonUtils.reportError(boxHeader.type, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            // The skip is the header's position value plus 8, plus one padding byte when position
            // is odd; position 13 gives 22.
            long n2 = boxHeader.position + 8L;
            if (boxHeader.position % 2L != 0L) {
                ++n2;
            }
            // skipFully takes an int, so a longer skip is rejected with a ParserException instead
            // of being cast.
            if (n2 > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + boxHeader.type);
            }
            extractorInput.skipFully((int) n2);
        }
        return boxHeader;
    }

    public abstract Object create();
}
