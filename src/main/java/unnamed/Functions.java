/*
 * Static helpers for a Compose UI: Bundle building, file deletion, Kotlin cast checks, curve
 * lookup, slot-table traces, an accessibility walk, panels and list wrappers. Composable helpers
 * read the composer's next remembered slot, rebuild the value on first composition or when its
 * keys change, and store it back, so the order of rememberedValue and changed calls in each
 * function must stay fixed between compositions. The accessibility walk starts at
 * getUncoveredSemanticsMap and recurses through collectUncoveredSemantics and addUncoveredNode,
 * sharing a Region of uncovered area that shrinks as nodes claim it. Panel layouts come from
 * native core calls whose results are cached in slots.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.StateFlow;

import androidx.collection.IntObjectMap;
import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.CompositionContext;
import androidx.collection.MutableScatterMap;
import kotlin.Pair;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.util.Size;
import android.util.SizeF;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.state.ToggleableState;

import com.amazon.audiohome.R;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.EmptyMarker;
import com.amazon.audiohome.core.FfiRecordConverter;
import com.amazon.audiohome.core.LyricsLayoutConverter;
import com.amazon.audiohome.core.RectListConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.Size2Converter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.XrayLayoutConverter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public abstract class Functions {
    /**
     * One shared instance per dimension count, 1 to 4, with every component at positive infinity;
     * the negInfinity constants below mirror them with negative infinity.
     */
    public static final FloatVector1 posInfinityDim1 = new FloatVector1(Float.POSITIVE_INFINITY);
    public static final FloatVector2 posInfinityDim2 = new FloatVector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatVector3 posInfinityDim3 =
            new FloatVector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatVector4 posInfinityDim4 =
            new FloatVector4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final FloatVector1 negInfinityDim1 = new FloatVector1(Float.NEGATIVE_INFINITY);
    public static final FloatVector2 negInfinityDim2 = new FloatVector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatVector3 negInfinityDim3 =
            new FloatVector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final FloatVector4 negInfinityDim4 =
            new FloatVector4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final EmptyMarker emptyMarker = new EmptyMarker();
    public static final RecomposeOptions defaultSemanticsFlags = new RecomposeOptions(-1759434350, false, new LayoutKey(14));
    public static final SemanticsState defaultSemanticsState = new SemanticsState();
    /**
     * Zero-length stack trace arrays; being empty, they can be handed out again and again without
     * copying. emptyStackTraceCopy is a separate instance with the same empty content.
     */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
    /**
     * Fallback bounds, 10 by 10 at the origin, that addLeafNode stores for a node whose parent is
     * missing or not placed.
     */
    public static final FloatRect defaultRect = new FloatRect(0.0f, 0.0f, 10.0f, 10.0f);
    public static final StackTraceElement[] emptyStackTraceCopy = new StackTraceElement[0];

    /**
     * Builds a Bundle with room for one entry per pair. Each pair's first element is cast to
     * String, so a non-String key fails with ClassCastException. Values are matched in the order
     * below and the first matching type wins. A later pair with the same key overwrites an earlier
     * one, and an unsupported value type throws IllegalArgumentException naming both the type and
     * the key.
     */
    public static final Bundle toBundle(Pair... pairArr) {
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            // A null value still creates the key; storing it as a null String keeps the key
            // present without choosing any typed slot.
            if (obj == null) {
                bundle.putString(str, null);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(str, ((Boolean) obj).booleanValue());
            } else if (obj instanceof Byte) {
                bundle.putByte(str, ((Number) obj).byteValue());
            } else if (obj instanceof Character) {
                bundle.putChar(str, ((Character) obj).charValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(str, ((Number) obj).doubleValue());
            } else if (obj instanceof Float) {
                bundle.putFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Integer) {
                bundle.putInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Long) {
                bundle.putLong(str, ((Number) obj).longValue());
            } else if (obj instanceof Short) {
                bundle.putShort(str, ((Number) obj).shortValue());
            } else if (obj instanceof Bundle) {
                bundle.putBundle(str, (Bundle) obj);
            } else if (obj instanceof CharSequence) {
                bundle.putCharSequence(str, (CharSequence) obj);
            } else if (obj instanceof Parcelable) {
                bundle.putParcelable(str, (Parcelable) obj);
            } else if (obj instanceof boolean[]) {
                bundle.putBooleanArray(str, (boolean[]) obj);
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(str, (byte[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(str, (char[]) obj);
            } else if (obj instanceof double[]) {
                bundle.putDoubleArray(str, (double[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(str, (float[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(str, (int[]) obj);
            } else if (obj instanceof long[]) {
                bundle.putLongArray(str, (long[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(str, (short[]) obj);
            } else if (obj instanceof Object[]) {
                // The array's declared component type decides the branch, not its contents: a
                // String[] goes to putStringArray, an Integer[] falls through to putSerializable,
                // and an Object[] that holds only Strings still throws.
                Class<?> componentType = obj.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(str, (Parcelable[]) obj);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(str, (String[]) obj);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(str, (Serializable) obj);
                } else {
                    throw new IllegalArgumentException("Illegal value array type " + componentType.getCanonicalName() + " for key \"" + str + '\"');
                }
            } else if (obj instanceof Serializable) {
                // Boxed primitives were caught earlier, so this branch receives other Serializable
                // values such as enums or collections that implement Serializable.
                bundle.putSerializable(str, (Serializable) obj);
            } else if (obj instanceof IBinder) {
                bundle.putBinder(str, (IBinder) obj);
            } else if (obj instanceof Size) {
                bundle.putSize(str, (Size) obj);
            } else if (obj instanceof SizeF) {
                bundle.putSizeF(str, (SizeF) obj);
            } else {
                throw new IllegalArgumentException("Illegal value type " + obj.getClass().getCanonicalName() + " for key \"" + str + '\"');
            }
        }
        return bundle;
    }

    /**
     * Both background helpers forward to CoroutineLauncher.backgroundModifier with 0.0f;
     * modifierPadded passes the given shape, modifierDefault passes null, and each passes its own
     * trailing int unchanged.
     */
    public static final Modifier modifierPadded(Modifier modifier, OutlineShape shape) {
        return CoroutineLauncher.backgroundModifier(modifier, 0.0f, shape, 1042431);
    }

    public static final Modifier modifierDefault(Modifier modifier) {
        return CoroutineLauncher.backgroundModifier(modifier, 0.0f, null, 1044479);
    }

    /**
     * Mirrors a StateFlow into a remembered state while the current owner's lifecycle is at least
     * minState. Bit 2 of defaults picks STARTED, otherwise CREATED, so a call with defaults 1
     * collects from CREATED on. Three slots are used in a fixed order, collector, state, effect
     * block, and the returned state starts at the flow value read during the first composition.
     */
    public static final MutableValue collectAsStateSafe(StateFlow source, Composer composer, int changed, int defaults) {
        LifecycleOwner owner = (LifecycleOwner) composer.consume(LifecycleLocals.owner);
        Lifecycle.State minState = (defaults & 2) != 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
        // Read on every call but used only when the state slot is first filled; later values reach
        // the state through the collector, not through this read.
        Object initial = source.getValue();
        Object[] keys = new Object[4];
        keys[0] = source;
        Lifecycle lifecycle = owner.getLifecycle();
        keys[1] = lifecycle;
        keys[2] = minState;
        // The caller's changed bits are shifted so that minState's bits line up with the masks
        // tested below.
        int shifted = changed << 3;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        keys[3] = context;
        boolean lifecycleChanged = composer.changedInstance(lifecycle);
        // The collector is rebuilt when the lifecycle, context or source instance changes, or when
        // minState counts as changed: either the shifted bits at 0xc00 equal 2048, or they cannot
        // rule out a change and composer.changed on its ordinal reports one.
        boolean invalid = ((shifted & 0x1c00 ^ 0xc00) > 2048 && composer.changed(minState.ordinal()) || (shifted & 0xc00) == 2048)
                | lifecycleChanged | composer.changedInstance(context) | composer.changedInstance(source);
        Object collector = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (invalid || collector == empty) {
            collector = new LifecycleCoroutineCollector(lifecycle, minState, context, source, null, 2);
            composer.updateRememberedValue(collector);
        }
        Function2 block = (Function2) collector;
        // The state object is created once and never replaced; a new source or lifecycle only
        // swaps the collector and effect, which then write into this same state.
        Object stateObj = composer.rememberedValue();
        if (stateObj == empty) {
            stateObj = MutableStateFactory.createState(initial);
            composer.updateRememberedValue(stateObj);
        }
        MutableValue state = (MutableValue) stateObj;
        Object[] keysCopy = Arrays.copyOf(keys, 4);
        // A new collector instance forces a new effect block, and the four keys passed on make
        // launchedEffectKeys restart collection when source, lifecycle, minState or context
        // changes.
        boolean blockChanged = composer.changedInstance(block);
        Object effect = composer.rememberedValue();
        if (blockChanged || effect == empty) {
            effect = new CollectingContinuation(block, state, null, 2);
            composer.updateRememberedValue(effect);
        }
        launchedEffectKeys(keysCopy, (Function2) effect, composer);
        return state;
    }

    /**
     * Asks the source for a fresh vector through newVector and copies each component by index; the
     * loop bound is the new vector's size, so both vectors must report the same length.
     */
    public static final AnimationVector copyOfList(AnimationVector vector) {
        AnimationVector copy = vector.newVector();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, vector.get(i));
        }
        return copy;
    }

    /**
     * A context that already carries a Job is refused without throwing: the returned scope's Job
     * is completed exceptionally with an IllegalArgumentException, so coroutines launched in it
     * are cancelled at once. Otherwise the composer's effect context is combined with the given
     * one, whose elements take precedence on conflicts.
     */
    public static final CoroutineScope rememberScopeChecked(CoroutineContext context, Composer composer) {
        if (context.get(Job.Key) != null) {
            CompletableJob job = JobKt.Job((Job) null);
            IllegalArgumentException error = new IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job");
            job.completeExceptionally(error);
            return CoroutineScopeKt.CoroutineScope(job);
        }
        CoroutineContext composeContext = composer.effectCoroutineContext;
        return CoroutineScopeKt.CoroutineScope(composeContext.plus(context));
    }

    /**
     * Wraps one group in a movable group keyed by the group's key, so its composed content follows
     * the key when groups are reordered instead of staying at a position. The content lambda
     * receives the latest list through a rememberUpdated state plus both shared key sets. The two
     * endGroup calls close the movable group, then the replace group, in reverse of opening.
     */
    public static final GroupItem createGroupItem(GroupItem groupItem, List list, Set set, Set set2, Composer composer, int changed) {
        composer.startReplaceGroup(-1239021605);
        MutableValue itemsState = MutableStateFactory.rememberUpdated(list, composer);
        Object key = groupItem.key;
        composer.startMovableGroup(-993800456, key);
        GroupItem groupItem2 = new GroupItem(groupItem, ComposableLambdas.composableLambda(-1349345695, new GroupContent(set2, key, set, itemsState, list, groupItem), composer));
        composer.endGroup(false);
        composer.endGroup(false);
        return groupItem2;
    }

    /**
     * Deletes a plain file, or a directory tree depth-first, and returns true only when the path
     * no longer exists at the end.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            // A file that is already gone counts as deleted.
            return file.delete() || !file.exists();
        }
        // listFiles returns null when the directory cannot be listed; the method then gives up
        // without deleting anything.
        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }
        boolean allDeleted = true;
        for (File child : files) {
            // A failure on one child does not stop the loop: the remaining children are still
            // deleted, and the flag, once false, stays false.
            if (!deleteRecursively(child) || !allDeleted) {
                allDeleted = false;
            }
        }
        // The directory itself is deleted only after every child was removed; with a child left
        // over, false is returned without attempting to delete the directory.
        return allDeleted && (file.delete() || !file.exists());
    }

    /**
     * True when the merged config lacks the excludedMarker key; only presence is tested, whatever
     * value the key holds.
     */
    public static final boolean isNotSelectable(SemanticsNode semanticsNode) {
        TrackInfo3 config = semanticsNode.getConfig();
        AccessibilityKey key = SemanticsProperties.excludedMarker;
        return !config.props.containsKey(key);
    }

    /**
     * Scans the sibling groups in [index, end) of the slot table for the group holding a reference
     * owned by composerContext, descending into marked groups, and returns its index or null. Each
     * group takes five ints in groups, the fourth holding its size, so next skips the whole
     * subtree: a group at 10 with size 4 gives next 14, with its children at 11 to 13.
     */
    public static final Integer findSemanticsIndex(GroupReader slotReader, CompositionContext composerContext, int index, int end) {
        int[] groups = slotReader.groups;
        while (true) {
            // Reset on every iteration so that a reference found in an earlier group cannot leak
            // into the owner test below.
            ContextRef ref = null;
            if (index >= end) {
                return null;
            }
            int next = groups[index * 5 + 3] + index;
            // A match needs aux data, the fixed group key 206 and ComposeKeys.referenceKey as
            // object key; the first slot must then be a Ref2 whose value is a ContextRef owned by
            // composerContext.
            if (slotReader.hasAux(index) && slotReader.groupKey(index) == 206
                    && Intrinsics.areEqual(slotReader.objectKey(index, groups), ComposeKeys.referenceKey)) {
                Object slot = slotReader.groupGet(index, 0);
                Ref2 holder = slot instanceof Ref2 ? (Ref2) slot : null;
                Object value = holder != null ? holder.value : null;
                if (value instanceof ContextRef) {
                    ref = (ContextRef) value;
                }
                if (ref != null && ref.owner == composerContext) {
                    return index;
                }
            }
            // Only groups flagged by hasMark are searched inside, from index + 1 up to next; an
            // unmarked subtree is skipped whole.
            if (slotReader.hasMark(index)) {
                index++;
                Integer found = findSemanticsIndex(slotReader, composerContext, index, next);
                if (found != null) {
                    return found;
                }
            }
            index = next;
        }
    }

    /**
     * Returns a map from semantics node id to the node and the part of its bounds left uncovered,
     * with the root stored under -1. An unplaced or inactive root yields the shared empty map. The
     * walk starts with the remaining region equal to the root's rounded bounds and a fresh clip
     * region; action1 returns true for children to leave out. The trace section is closed in
     * finally, also when the walk throws.
     */
    public static final MutableIntObjectMap getUncoveredSemanticsMap(AutofillSync autofillSync, Function1 action1) {
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap");
        try {
            SemanticsNode root = autofillSync.createSession();
            LayoutNodeFactory layoutNode = root.layoutNode;
            if (!(layoutNode.isPlaced() && layoutNode.isActive())) {
                return EmptyMapHolder.empty;
            }
            FloatRect rootBounds = root.getBoundsInRoot();
            MutableIntObjectMap semanticsMap = new MutableIntObjectMap(48);
            ResumeBarState remaining = new ResumeBarState(21);
            remaining.set(PixelRect.round(rootBounds));
            // root is passed both as root and as the first node; as root it decides which id is
            // rewritten to -1 throughout the walk.
            collectUncoveredSemantics(action1, new ResumeBarState(21), remaining, semanticsMap, root, root);
            return semanticsMap;
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Records a node below a clipped, merging ancestor together with its subtree, trimming the
     * shared remaining region. An unplaced or inactive node, or one reached after remaining became
     * empty, gets a leaf entry only when it is fake. clipState is reused by every recursive call,
     * so its bounds are read and stored before the children are visited.
     */
    public static final void addUncoveredNode(Function1 action1, ResumeBarState clipState, ResumeBarState remainingState, MutableIntObjectMap semanticsMap, SemanticsNode root, SemanticsNode node) {
        Region clip = (Region) clipState.region;
        Region remaining = (Region) remainingState.region;
        LayoutNodeFactory layoutNode = node.layoutNode;
        LayoutNodeFactory layoutNode2 = node.layoutNode;
        if (layoutNode.isPlaced() && layoutNode2.isActive() && !remaining.isEmpty()) {
            // Empty touch bounds fall back to the outer coordinator's box in root coordinates, or,
            // with an outer node, to touchBoundsOf, told whether the node has an onClick property.
            FloatRect bounds = node.getTouchBounds();
            if (bounds.isEmpty()) {
                InputHandler outer = node.getOuterNode();
                if (outer == null) {
                    Codec coordinator = layoutNode2.outerCoordinator;
                    bounds = coordinator.getRoot().localBoundingBoxOf(coordinator, false);
                } else {
                    LayoutNode link = (LayoutNode) outer;
                    TrackInfo3 config = node.unmergedConfig;
                    AccessibilityKey touchKey = SemanticsProperties.onClick;
                    Object touch = config.props.get(touchKey);
                    bounds = BoundsUtils.touchBoundsOf(link, (touch == null ? null : touch) != null, false);
                }
            }
            PixelRect rect = PixelRect.round(bounds);
            clipState.set(rect);
            // Region.op returns whether the intersection is non-empty; a node with no visible part
            // is dropped together with its whole subtree.
            if (clip.op(remaining, Region.Op.INTERSECT)) {
                int id = node.id;
                int key = id == root.id ? -1 : id;
                Rect rectBounds = clip.getBounds();
                semanticsMap.put(key, new NodeStylePair(node, new PixelRect(rectBounds.left, rectBounds.top, rectBounds.right, rectBounds.bottom)));
                // Children are visited from last to first, so a later child claims area before its
                // earlier siblings; action1 returning true skips a child.
                List children = SemanticsNode.childrenOf(4, node);
                for (int size = children.size() - 1; -1 < size; size--) {
                    if (!(Boolean) action1.invoke(children.get(size))) {
                        addUncoveredNode(action1, clipState, remainingState, semanticsMap, root, (SemanticsNode) children.get(size));
                    }
                }
                // Only nodes for which hasDifferenceClip holds hide what lies beneath them: their
                // full rounded rect is cut from remaining after the subtree, so nodes visited
                // later lose that area, e.g. remaining (0,0,100,100) minus (0,0,100,40) leaves
                // (0,40,100,100).
                if (hasDifferenceClip(node)) {
                    remaining.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE);
                    return;
                }
            }
        } else if (node.isFake()) {
            addLeafNode(semanticsMap, root, node);
        }
    }

    /**
     * Adds a fake node with the rounded bounds of its parent in root coordinates, or defaultRect
     * when the parent is missing or not placed; the root id again maps to -1.
     */
    public static final void addLeafNode(MutableIntObjectMap semanticsMap, SemanticsNode root, SemanticsNode node) {
        SemanticsNode parent = node.getParent();
        LayoutNodeFactory parentLayout;
        FloatRect bounds;
        if (parent != null && (parentLayout = parent.layoutNode) != null && parentLayout.isPlaced()) {
            bounds = parent.getBoundsInRoot();
        } else {
            bounds = defaultRect;
        }
        int id = node.id;
        semanticsMap.put(id == root.id ? -1 : id, new NodeStylePair(node, PixelRect.round(bounds)));
    }

    /**
     * Main walk over the semantics tree. A node is skipped when remaining is already empty, except
     * for the root, or when it is neither shown nor fake. Its rounded touch bounds are intersected
     * with remaining, the visible part is stored, children are visited last to first with the same
     * two regions, and finally the node's bounds may be cut from remaining.
     */
    public static final void collectUncoveredSemantics(Function1 action1, ResumeBarState clipState, ResumeBarState remainingState, MutableIntObjectMap semanticsMap, SemanticsNode root, SemanticsNode node) {
        int rootId = root.id;
        Region clip = (Region) clipState.region;
        Region remaining = (Region) remainingState.region;
        LayoutNodeFactory layoutNode = node.layoutNode;
        TrackInfo3 config = node.unmergedConfig;
        LayoutNodeFactory layoutNode2 = node.layoutNode;
        int id = node.id;
        boolean notShown = !(layoutNode.isPlaced() && layoutNode2.isActive());
        // The root is processed even with nothing remaining, so its -1 entry is still written, for
        // instance when the root has zero-size bounds.
        if ((remaining.isEmpty() && id != rootId) || (notShown && !node.isFake())) {
            return;
        }
        PixelRect touchBounds = PixelRect.round(node.getTouchBounds());
        clipState.set(touchBounds);
        int key = id == rootId ? -1 : id;
        // Empty intersection: a fake node still gets a leaf entry, the root still gets its empty
        // clipped bounds, and any other node is dropped with its subtree.
        if (!clip.op(remaining, Region.Op.INTERSECT)) {
            if (node.isFake()) {
                addLeafNode(semanticsMap, root, node);
                return;
            }
            if (key == -1) {
                Rect rectBounds = clip.getBounds();
                semanticsMap.put(key, new NodeStylePair(node, new PixelRect(rectBounds.left, rectBounds.top, rectBounds.right, rectBounds.bottom)));
            }
            return;
        }
        Rect rectBounds2 = clip.getBounds();
        semanticsMap.put(key, new NodeStylePair(node, new PixelRect(rectBounds2.left, rectBounds2.top, rectBounds2.right, rectBounds2.bottom)));
        List children = SemanticsNode.childrenOf(4, node);
        // A merging node is checked for being cut off by its nearest ancestor that has a vertical
        // or horizontal scroll range.
        if (config.mergeDescendants) {
            SemanticsNode scrollParent = node.getParent();
            while (true) {
                // Walks parents until one has a scroll range property; running out of parents
                // leaves scrollParent null and clipped false.
                if (scrollParent == null) {
                    scrollParent = null;
                    break;
                }
                MutableScatterMap parentProps = scrollParent.unmergedConfig.props;
                if (parentProps.containsKey(SemanticsProperties.verticalScrollRange) || parentProps.containsKey(SemanticsProperties.horizontalScrollRange)) {
                    break;
                }
                scrollParent = scrollParent.getParent();
            }
            boolean clipped;
            if (scrollParent != null) {
                // A coordinator counts only while its tail is attached; a detached one is treated
                // as missing, which leaves clipped false.
                Codec own = node.findCoordinator();
                if (own == null || !own.getTail().isAttached) {
                    own = null;
                }
                Codec parentCoordinator = scrollParent.findCoordinator();
                if (parentCoordinator == null || !parentCoordinator.getTail().isAttached) {
                    parentCoordinator = null;
                }
                if (own != null && parentCoordinator != null) {
                    FloatRect childRect = parentCoordinator.localBoundingBoxOf(own, false);
                    // measuredSize packs width in the high 32 bits and height in the low 32. The
                    // node is clipped when its box differs from the box intersected with the
                    // parent's measured area: a 100 by 200 parent and box (0,150,100,260)
                    // intersect to (0,150,100,200), so clipped is true.
                    clipped = !childRect.equals(childRect.intersect(new FloatRect(0f, 0f, (int) (parentCoordinator.measuredSize >> 32), (int) parentCoordinator.measuredSize)));
                } else {
                    clipped = false;
                }
            } else {
                clipped = false;
            }
            // Children of a node clipped by a scrolling parent are checked against the node's own bounds.
            if (clipped) {
                // childRemaining is shared by all children while each child gets a fresh clip
                // state, and addUncoveredNode takes over below this node, so these children skip
                // the scroll check. The outer remaining is still trimmed by the node's touch
                // bounds afterwards when hasDifferenceClip holds.
                ResumeBarState childRemaining = new ResumeBarState(21);
                InputHandler outer = node.getOuterNode();
                FloatRect nodeBounds;
                if (outer == null) {
                    Codec coordinator = layoutNode2.outerCoordinator;
                    nodeBounds = coordinator.getRoot().localBoundingBoxOf(coordinator, false);
                } else {
                    LayoutNode link = (LayoutNode) outer;
                    AccessibilityKey touchKey = SemanticsProperties.onClick;
                    Object touch = config.props.get(touchKey);
                    nodeBounds = BoundsUtils.touchBoundsOf(link, (touch == null ? null : touch) != null, false);
                }
                childRemaining.set(PixelRect.round(nodeBounds));
                for (int size = children.size() - 1; -1 < size; size--) {
                    if (!(Boolean) action1.invoke(children.get(size))) {
                        addUncoveredNode(action1, new ResumeBarState(21), childRemaining, semanticsMap, root, (SemanticsNode) children.get(size));
                    }
                }
                if (hasDifferenceClip(node)) {
                    remaining.op(touchBounds.left, touchBounds.top, touchBounds.right, touchBounds.bottom, Region.Op.DIFFERENCE);
                }
                return;
            }
        }
        // Unclipped case: children share clipState and remainingState with this call, so area
        // claimed by a later child is already gone when an earlier child is checked.
        for (int size2 = children.size() - 1; -1 < size2; size2--) {
            if (!(Boolean) action1.invoke(children.get(size2))) {
                collectUncoveredSemantics(action1, clipState, remainingState, semanticsMap, root, (SemanticsNode) children.get(size2));
            }
        }
        if (hasDifferenceClip(node)) {
            remaining.op(touchBounds.left, touchBounds.top, touchBounds.right, touchBounds.bottom, Region.Op.DIFFERENCE);
        }
    }

    /**
     * Returns the context itself when it is an Application, else unwraps ContextWrapper base
     * contexts one level at a time until an Application appears. When the chain ends at a
     * non-wrapper without one, the original context and a message go to Assert.throwIllegalState,
     * and null is returned only if that call comes back.
     */
    public static Application findApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        Assert.throwIllegalState(context, "Could not find an Application in the given context: ");
        return null;
    }

    /**
     * True when a node hides what lies under it in the uncovered-area walk: never for a hidden or
     * transparent node, always for a node that merges descendants, and otherwise when any key in
     * its property map has lazy set.
     */
    public static final boolean hasDifferenceClip(SemanticsNode semanticsNode) {
        if (!hasSpecialRole(semanticsNode)) {
            TrackInfo3 config = semanticsNode.unmergedConfig;
            if (!config.mergeDescendants) {
                MutableScatterMap propertyMap = config.props;
                Object[] keys = propertyMap.keys;
                Object[] values = propertyMap.values;
                long[] metadata = propertyMap.metadata;
                // The scan follows the scatter map layout: each metadata long holds eight control
                // bytes, one per slot, and a byte below 0x80 marks a filled slot. length is the
                // index of the last group read, so a metadata array of 3 longs reads groups 0 and
                // 1.
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long j = metadata[i];
                        // A group is skipped only when all eight of its control bytes are marked
                        // empty; the constant on the right is compared against the masked bits of
                        // that test.
                        if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // count is 8 for every group but the last, where ~(i - length) >>> 31
                            // is 1 and only 7 bytes are read; length 1 gives 8 at i = 0 and 7 at i
                            // = 1.
                            int count = 8 - (~(i - length) >>> 31);
                            for (int k = 0; k < count; k++) {
                                if ((0xffL & j) < 128L) {
                                    // Slot index is group times eight plus byte position, so byte
                                    // 2 of group 1 is slot 10. j shifts right one byte per step so
                                    // its low byte always belongs to slot k.
                                    int slot = (i << 3) + k;
                                    Object key = keys[slot];
                                    Object value = values[slot];
                                    if (((AccessibilityKey) key).lazy) {
                                        return true;
                                    }
                                }
                                j >>= 8;
                            }
                            // A short count means the last group was just read, so no key with
                            // lazy set exists.
                            if (count != 8) {
                                return false;
                            }
                        }
                        if (i == length) {
                            return false;
                        }
                        i++;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Decides whether a node has content of its own to announce. Hidden or transparent nodes give
     * false and merging nodes give true. Otherwise the result is false when the node has no first
     * content description, no text, no state description and no toggle state, or when
     * hasNoMergedChildren is false; a node with text and a visible direct child therefore gives
     * false.
     */
    public static final boolean isNonEmptyNode(SemanticsNode semanticsNode, Resources resources) {
        if (!hasSpecialRole(semanticsNode)) {
            TrackInfo3 config = semanticsNode.unmergedConfig;
            if (!config.mergeDescendants) {
                AccessibilityKey key = SemanticsProperties.contentDescription;
                Object descriptionObj = config.props.get(key);
                // Only the first description in the list is checked; an absent or empty list
                // counts as none.
                List descriptions = (List) (descriptionObj == null ? null : descriptionObj);
                if ((descriptions != null ? (String) CollectionsKt.firstOrNull(descriptions) : null) == null
                        && getFirstTextValue(semanticsNode) == null && getStateDescription(semanticsNode, resources) == null
                        && !hasToggleState(semanticsNode) || !hasNoMergedChildren(semanticsNode)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * False for fake nodes and when any direct child is not hidden (hasSpecialRole). Otherwise true unless
     * some layout ancestor's config merges descendants. Only direct children are checked.
     */
    public static final boolean hasNoMergedChildren(SemanticsNode semanticsNode) {
        boolean merged;
        if (semanticsNode.isFake()) {
            return false;
        }
        List children = SemanticsNode.childrenOf(4, semanticsNode);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            if (!hasSpecialRole((SemanticsNode) children.get(i))) {
                return false;
            }
        }
        // Walks layout-node parents, not semantics parents: a parent whose semanticsConfig is null
        // is passed over, and the first one that merges descendants makes the result false.
        LayoutNodeFactory parent = semanticsNode.layoutNode.getParentNode();
        while (true) {
            if (parent != null) {
                TrackInfo3 config = parent.semanticsConfig();
                if (config != null && config.mergeDescendants) {
                    merged = true;
                    break;
                }
                parent = parent.getParentNode();
            } else {
                merged = false;
                break;
            }
        }
        return !merged;
    }

    /**
     * Hidden when the node's coordinator reports transparent or when either the hiddenFlag or
     * invisibleFlag key is present, whatever its value; a node without a coordinator counts as not
     * transparent.
     */
    public static final boolean hasSpecialRole(SemanticsNode semanticsNode) {
        Codec coordinator = semanticsNode.findCoordinator();
        boolean transparent = coordinator != null ? coordinator.isTransparent() : false;
        MutableScatterMap propertyMap = semanticsNode.unmergedConfig.props;
        return transparent || propertyMap.containsKey(SemanticsProperties.hiddenFlag) || propertyMap.containsKey(SemanticsProperties.invisibleFlag);
    }

    /**
     * True when a toggleState value is set. A selected value also counts, unless the node's role
     * value is 4: a selected node with role 4 and no toggle state gives false.
     */
    public static final boolean hasToggleState(SemanticsNode semanticsNode) {
        TrackInfo3 config = semanticsNode.unmergedConfig;
        AccessibilityKey semanticsKey = SemanticsProperties.toggleState;
        Object obj = config.props.get(semanticsKey);
        ToggleableState state = (ToggleableState) (obj == null ? null : obj);
        MutableScatterMap propertyMap = semanticsNode.unmergedConfig.props;
        Object obj2 = propertyMap.get(SemanticsProperties.role);
        Role role = (Role) (obj2 == null ? null : obj2);
        boolean hasState = state != null;
        Object obj3 = propertyMap.get(SemanticsProperties.selected);
        if ((Boolean) (obj3 != null ? obj3 : null) != null && (role == null || role.value != 4)) {
            return true;
        }
        return hasState;
    }

    /**
     * The text an event's content stands for: the string of a resource id (an Integer content),
     * else the content as a string ("null" for none).
     */
    public static final String format(ContentEvent event, Resources resources) {
        Object content = event.content;
        return content instanceof Integer ? resources.getString((Integer) content) : String.valueOf(content);
    }

    /**
     * Builds the spoken state of a node from its unmerged properties. An explicit stateDescription
     * wins over derived texts, which are tried in order, toggle state, selected, progress, each
     * filling the description only while it is still null. Nodes with editable text follow a
     * separate rule at the end.
     */
    public static final String getStateDescription(SemanticsNode semanticsNode, Resources resources) {
        TrackInfo3 config = semanticsNode.unmergedConfig;
        TrackInfo3 unmerged = semanticsNode.unmergedConfig;
        AccessibilityKey semanticsKey = SemanticsProperties.stateDescription;
        Object description = config.props.get(semanticsKey);
        String emptyText = null;
        if (description == null) {
            description = null;
        }
        MutableScatterMap propertyMap = unmerged.props;
        Object obj2 = propertyMap.get(SemanticsProperties.toggleState);
        ToggleableState state = (ToggleableState) (obj2 == null ? null : obj2);
        Object obj3 = propertyMap.get(SemanticsProperties.role);
        Role role = (Role) (obj3 == null ? null : obj3);
        // ToggleableState ordinals are On, Off, Indeterminate. On and Off produce text only for
        // role value 2, while Indeterminate produces its text for any role.
        if (state != null) {
            int ordinal = state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Assert.unreachable();
                        return null;
                    }
                    if (description == null) {
                        description = resources.getString(R.string.indeterminate);
                    }
                } else if (role != null && role.value == 2 && description == null) {
                    description = resources.getString(R.string.state_off);
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(R.string.state_on);
            }
        }
        Object obj4 = propertyMap.get(SemanticsProperties.selected);
        Boolean selected = (Boolean) (obj4 == null ? null : obj4);
        if (selected != null) {
            boolean isSelected = selected;
            // Skipped for role value 4, the same exception as in hasToggleState, so such nodes get
            // no selected text.
            if ((role == null || role.value != 4) && description == null) {
                if (isSelected) {
                    description = resources.getString(R.string.selected);
                } else {
                    description = resources.getString(R.string.not_selected);
                }
            }
        }
        Object obj5 = propertyMap.get(SemanticsProperties.progressRange);
        ProgressBarRangeInfo progress = (ProgressBarRangeInfo) (obj5 == null ? null : obj5);
        // A determinate range fills the percent template with the argument 0; the indeterminate
        // marker gives the in-progress text instead.
        if (progress != null) {
            if (progress != ProgressBarRangeInfo.INDETERMINATE) {
                if (description == null) {
                    description = resources.getString(R.string.template_percent, Integer.valueOf(0));
                }
            } else if (description == null) {
                description = resources.getString(R.string.in_progress);
            }
        }
        AccessibilityKey editableKey = SemanticsProperties.editableText;
        // For editable text the description built so far is replaced outright: it becomes the
        // empty-field text only when the config of a second SemanticsNode over the same nodes has
        // no content description, no text and an absent or empty editable text, and it is null in
        // every other case.
        if (propertyMap.containsKey(editableKey)) {
            MutableScatterMap mergedProps = new SemanticsNode(semanticsNode.outerNode, true, semanticsNode.layoutNode, unmerged).getConfig().props;
            Object obj6 = mergedProps.get(SemanticsProperties.contentDescription);
            Collection collection = (Collection) (obj6 == null ? null : obj6);
            if (collection == null || collection.isEmpty()) {
                Object obj7 = mergedProps.get(SemanticsProperties.text);
                Collection collection2 = (Collection) (obj7 == null ? null : obj7);
                if (collection2 == null || collection2.isEmpty()) {
                    Object obj8 = mergedProps.get(editableKey);
                    CharSequence charSequence = (CharSequence) (obj8 == null ? null : obj8);
                    if (charSequence == null || charSequence.length() == 0) {
                        emptyText = resources.getString(R.string.state_empty);
                    }
                }
            }
            description = emptyText;
        }
        return (String) description;
    }

    /**
     * Returns the editable text when set, otherwise the first entry of the text list, and null
     * when neither exists or the list is empty.
     */
    public static final AnnotatedString getFirstTextValue(SemanticsNode semanticsNode) {
        TrackInfo3 config = semanticsNode.unmergedConfig;
        AccessibilityKey semanticsKey = SemanticsProperties.editableText;
        Object obj = config.props.get(semanticsKey);
        AnnotatedString firstTextValue = null;
        AnnotatedString editable = (AnnotatedString) (obj == null ? null : obj);
        TrackInfo3 config2 = semanticsNode.unmergedConfig;
        AccessibilityKey semanticsKey2 = SemanticsProperties.text;
        Object obj2 = config2.props.get(semanticsKey2);
        List list = (List) (obj2 == null ? null : obj2);
        if (list != null) {
            firstTextValue = (AnnotatedString) CollectionsKt.firstOrNull(list);
        }
        if (editable == null) {
            return firstTextValue;
        }
        return editable;
    }

    /**
     * Arity from FunctionBase wins over the FunctionN interfaces. A value that is none of them
     * gets -1.
     */
    public static boolean matchesNodeType(int i, Object obj) {
        // A value that is not a kotlin.Function never matches, not even for i = -1.
        if (!(obj instanceof kotlin.Function)) {
            return false;
        }
        int arity;
        if (obj instanceof FunctionBase) {
            arity = ((FunctionBase) obj).getArity();
        } else if (obj instanceof Function0) {
            arity = 0;
        } else if (obj instanceof Function1) {
            arity = 1;
        } else if (obj instanceof Function2) {
            arity = 2;
        } else if (obj instanceof Function3) {
            arity = 3;
        } else if (obj instanceof kotlin.jvm.functions.Function4) {
            arity = 4;
        } else if (obj instanceof kotlin.jvm.functions.Function5) {
            arity = 5;
        } else if (obj instanceof kotlin.jvm.functions.Function6) {
            arity = 6;
        } else if (obj instanceof kotlin.jvm.functions.Function7) {
            arity = 7;
        } else if (obj instanceof kotlin.jvm.functions.Function8) {
            arity = 8;
        } else if (obj instanceof kotlin.jvm.functions.Function9) {
            arity = 9;
        } else if (obj instanceof kotlin.jvm.functions.Function10) {
            arity = 10;
        } else if (obj instanceof kotlin.jvm.functions.Function11) {
            arity = 11;
        } else if (obj instanceof kotlin.jvm.functions.Function12) {
            arity = 12;
        } else if (obj instanceof kotlin.jvm.functions.Function13) {
            arity = 13;
        } else if (obj instanceof kotlin.jvm.functions.Function14) {
            arity = 14;
        } else if (obj instanceof kotlin.jvm.functions.Function15) {
            arity = 15;
        } else if (obj instanceof kotlin.jvm.functions.Function16) {
            arity = 16;
        } else if (obj instanceof kotlin.jvm.functions.Function17) {
            arity = 17;
        } else if (obj instanceof kotlin.jvm.functions.Function18) {
            arity = 18;
        } else if (obj instanceof kotlin.jvm.functions.Function19) {
            arity = 19;
        } else if (obj instanceof kotlin.jvm.functions.Function20) {
            arity = 20;
        } else if (obj instanceof kotlin.jvm.functions.Function21) {
            arity = 21;
        } else {
            arity = -1;
        }
        return arity == i;
    }

    public static AnimatableState createSpring(float f) {
        return new AnimatableState(f, Converters.FLOAT, 0.01f);
    }

    public static final AppState createLaunchEvent(LaunchEvent launchEvent, long offset) {
        LaunchSource source = launchEvent.source;
        AppLaunchUri appUri;
        if (source instanceof AppLaunchUri) {
            appUri = (AppLaunchUri) source;
        } else {
            appUri = null;
        }
        // Only an AppLaunchUri source supplies a queue id; any other source leaves uri null.
        String uri = appUri != null ? appUri.queueId : null;
        // Negative offsets are clamped to 0, so -250 becomes 0. The two flags say whether the
        // source is a Now Playing link and whether that link carries a non-empty queue or session
        // id; none counts as empty.
        return new AppState(launchEvent.apid, appUri != null, !(uri == null || uri.length() == 0), offset < 0L ? 0L : offset);
    }

    /**
     * Stores a new DisposableEffectHolder when obj differs from the last composition, or on first
     * composition. Nothing is returned; the remembered slot itself is the registration.
     */
    public static final void rememberDisposable(Object obj, Function1 action1, Composer composer) {
        boolean changed = composer.changed(obj);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new Effects.DisposableEffectHolder(action1);
            composer.updateRememberedValue(remembered);
        }
    }

    public static final PointerModifier createPointerModifier(PointerFilter pointerFilter, RequestGroup requestGroup, PointerConfig pointerConfig) {
        return new PointerModifier(pointerFilter, requestGroup, pointerConfig);
    }

    /**
     * Two-key version of rememberDisposable. The keys are combined with | rather than || so both
     * changed calls always run; each checks and updates its own slot, and skipping the second
     * would shift every later slot.
     */
    public static final void rememberDisposable2(Object obj, Object obj2, Function1 action1, Composer composer) {
        boolean changed = composer.changed(obj) | composer.changed(obj2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new Effects.DisposableEffectHolder(action1);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Looks up a piecewise linear curve by the magnitude of f and reapplies its sign. inputs must
     * be sorted ascending for binarySearch, and outputs must be at least as long. Between the
     * origin and the first point the curve starts at (0, 0); past the last point it continues on
     * the line through the origin and the last point.
     */
    public static float interpolateCurve(float f, float[] inputs, float[] outputs) {
        float abs = Math.abs(f);
        float signum = Math.signum(f);
        int index = Arrays.binarySearch(inputs, abs);
        if (index >= 0) {
            return signum * outputs[index];
        }
        // binarySearch returned -(insertion point) - 1, so adding one and negating gives the
        // insertion point: for 3 in {1, 2, 4} it returned -3, giving insertion 2 and lower 1.
        index++;
        int insertion = -index;
        int lower = insertion - 1;
        // At or past the last point the output scales linearly: with last point (4, 20), f = 8
        // gives 20 / 4 * 8 = 40, and f = -8 gives -40 because f keeps its sign. An empty inputs
        // array reaches this branch and fails indexing inputs[-1].
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            // A last input of 0 would divide by zero, so the result is 0 instead.
            if (lastInput == 0.0f) {
                return 0.0f;
            }
            return lastOutput / lastInput * f;
        }
        float upperOutput;
        float upperInput;
        float lowerInput;
        float lowerOutput;
        // Before the first point the lower end is the origin: with first point (1, 10), f = 0.5
        // gives 5.
        if (lower == -1) {
            upperInput = inputs[0];
            upperOutput = outputs[0];
            lowerInput = 0.0f;
            lowerOutput = 0.0f;
        } else {
            lowerInput = inputs[lower];
            upperInput = inputs[insertion];
            lowerOutput = outputs[lower];
            upperOutput = outputs[insertion];
        }
        // Linear blend clamped to 0..1, with a zero-width segment giving the lower output: for 3
        // between (2, 15) and (4, 20), t is 0.5 and the result 17.5, times the sign.
        return ((upperOutput - lowerOutput) * Math.max(0.0f, Math.min(1.0f, lowerInput == upperInput ? 0.0f : (abs - lowerInput) / (upperInput - lowerInput))) + lowerOutput) * signum;
    }

    /**
     * Array-keyed version of rememberDisposable. The key count is compared as well, so going from
     * two keys to three replaces the holder even when the shared keys are equal.
     */
    public static final void rememberDisposableArray(Object[] objArr, Function1 action1, Composer composer) {
        Object[] keys = Arrays.copyOf(objArr, objArr.length);
        boolean changed = composer.changed(keys.length);
        for (Object obj : keys) {
            changed |= composer.changed(obj);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerEmpty.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new Effects.DisposableEffectHolder(action1));
    }

    public static final Modifier gradientBackground(Modifier modifier, GradientColors gradientColors, GradientOffsets gradientOffsets) {
        return modifier.then(new GradientBackground(gradientColors, gradientOffsets));
    }

    /**
     * Back button for an extension page, tagged np-ext-back, with text as its label. dirty holds
     * three bits per parameter: 4 when the composer saw a change, 2 when not, shifted by 0, 3 and
     * 6 for text, displayMetrics and onClick. The second argument to shouldExecute is false only
     * when all three report no change: 2 | 16 | 128 = 146.
     */
    public static final void NavigationBackButton(String text, PayloadB displayMetrics, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1301802099);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(displayMetrics) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory navTheme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            NowPlayingKt.renderBox(displayMetrics,
                    AsyncImageKt.clickableModifier(AudioHomeUiUtils.testTag(EmptyModifier.INSTANCE, "np-ext-back"), displayMetrics.shape, false, true, null, text, null, null, null, onClick, composer,
                    dirty << 18 & 0x380000 | 0xc06, dirty << 6 & 0xe000, 8154), false, null,
                    ComposableLambdas.composableLambda(-993992905, new BackIconSlot(navTheme), composer), composer, dirty >> 3 & 0xe | 0x6000, 12);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, the stored update block recomposes this function with
        // the same arguments and the original changed bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(0, changed, 0, text, displayMetrics, onClick);
        }
    }

    /**
     * Accumulates values in at most one container: null becomes the new value itself, an ArrayList
     * gets the value appended in place and is returned, and any other single value is paired with
     * the new one in a fresh ArrayList of capacity 4. A first value that is itself an ArrayList is
     * taken as the container and mutated.
     */
    public static final Object appendToList(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) obj;
            arrayList.add(obj2);
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(4);
        arrayList2.add(obj);
        arrayList2.add(obj2);
        return arrayList2;
    }

    /**
     * Header row for the grid extension. It measures the widest tab title in the label style,
     * remembers that width in dp, keeps a cache holder across compositions and hands all of it to
     * a layout lambda rendered as a subcomposition of fixed height. model, state, spec and metrics
     * get their bits from composer.changed; focusRef's slot comes only from changed, and
     * GridExtension passes 0x6000 there.
     */
    public static final void NpsCollapseSection(RequestContext model, NpUiState state, GridSpec spec, Size2 metrics, FocusRequester focusRef, Composer composer, int changed) {
        // Read before the restart group opens; the width below is measured again when this
        // iterable or the style changes.
        Iterable items = state.extTabs;
        composer.startRestartGroup(564089369);
        int dirty = changed | (composer.changed(model) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changed(spec) ? 256 : 128) | (composer.changed(metrics) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            TextStyleFactory navTheme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            String label = AndroidLocals.stringResource(R.string.nps_collapse, composer);
            TextMeasurer measurer = TextMeasurer.rememberMeasurer(composer);
            Theme tokens = navTheme.textMeasurer;
            AhDeviceClass scaler = navTheme.unitConverter;
            ComposeTextStyle style = navTheme.getTextStyle(tokens.extension.label, tokens.palette.textSecondary);
            boolean widthInvalid = composer.changed(items) | composer.changed(style);
            Object maxWidth = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (widthInvalid || maxWidth == empty) {
                // Widest single-line title among the items, in pixels.
                Iterator iterator = items.iterator();
                Integer widest;
                if (!iterator.hasNext()) {
                    widest = null;
                } else {
                    // Each title is measured with maxLines 1; the result's size packs width in the
                    // high 32 bits, which the shift extracts in pixels.
                    widest = (int) (TextMeasurer.measure(measurer, ((TabUi) iterator.next()).title, style, 1, 0L, 996).size >> 32);
                    while (iterator.hasNext()) {
                        Integer width = (int) (TextMeasurer.measure(measurer, ((TabUi) iterator.next()).title, style, 1, 0L, 996).size >> 32);
                        if (((Comparable) widest).compareTo((Object) width) < 0) {
                            widest = width;
                        }
                    }
                }
                // Pixels become dp through the theme density: a widest title of 330 px at density
                // 2.75 gives 120. With no items the width is 0.
                maxWidth = (widest != null ? widest.intValue() : 0) / navTheme.density;
                composer.updateRememberedValue(maxWidth);
            }
            float titleWidth = ((Number) maxWidth).floatValue();
            Object holderObj = composer.rememberedValue();
            if (holderObj == empty) {
                PairHolder created = new PairHolder();
                holderObj = created;
                // Set once; the holder and its value persist across recompositions (the header's
                // cache: its key, then the header computed for it).
                created.first = UiConstants.unsetValue;
                composer.updateRememberedValue(holderObj);
            }
            PairHolder holder = (PairHolder) holderObj;
            // Full width and a height of spec.collapseHeight scaled to pixels and divided by
            // density, e.g. 132 px at density 2.75 gives 48 dp.
            Modifier modifier = Sizing.height(Sizing.FILL_WIDTH, Integer.valueOf(scaler.scalePx(spec.collapseHeight)).floatValue() / navTheme.density);
            // The layout lambda is rebuilt when theme, holder, titleWidth or label change, or when
            // the dirty bits report state (32), spec (256), metrics (2048) or model (4) as
            // changed.
            boolean layoutInvalid = composer.changed(navTheme) | (dirty & 0x70) == 32 | composer.changedInstance(holder) | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composer.changed(titleWidth) | composer.changed(label) | (dirty & 0xe) == 4;
            Object layout = composer.rememberedValue();
            if (layoutInvalid || layout == empty) {
                TabBarContent created = new TabBarContent(navTheme, state, holder, spec, metrics, titleWidth, label, model, focusRef);
                composer.updateRememberedValue(created);
                layout = created;
            }
            CoroutineLauncher.renderSubcomposition(modifier, (Function2) layout, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(1, changed, 0, model, state, spec, metrics, focusRef);
        }
    }

    /**
     * Full-screen extension page for the grid. It remembers derived metrics, two focus references
     * and a close action, then emits a box node holding a crossfade over the open extension, the
     * collapse header and a banner. Both the back key and the banner close through CloseAction
     * built with model and 0.
     */
    public static final void GridExtension(RequestContext model, NpUiState state, GridSpec spec, Composer composer, int changed) {
        composer.startRestartGroup(-358209112);
        int dirty = changed | (composer.changed(model) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changed(spec) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            boolean themeChanged = composer.changed(theme);
            Object metricsObj = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (themeChanged || metricsObj == empty) {
                // Metrics come from the theme's unit converter with its maxLines and minLines and
                // are rebuilt only when the theme changes.
                metricsObj = NowPlayingKt.createSize(theme.unitConverter, theme.maxLines, theme.minLines);
                composer.updateRememberedValue(metricsObj);
            }
            Size2 metrics = (Size2) metricsObj;
            // Both focus references are remembered for the lifetime of this composable. The
            // first focus (focusFirstWhen) goes to the collapse reference.
            Object collapseFocusObj = composer.rememberedValue();
            if (collapseFocusObj == empty) {
                collapseFocusObj = new FocusRequester();
                composer.updateRememberedValue(collapseFocusObj);
            }
            FocusRequester collapseFocus = (FocusRequester) collapseFocusObj;
            Object contentFocusObj = composer.rememberedValue();
            if (contentFocusObj == empty) {
                contentFocusObj = new FocusRequester();
                composer.updateRememberedValue(contentFocusObj);
            }
            FocusRequester[] focusRefs = new FocusRequester[2];
            FocusRequester contentFocus = (FocusRequester) contentFocusObj;
            focusRefs[0] = collapseFocus;
            focusRefs[1] = contentFocus;
            ComposeUtils2.focusFirstWhen(focusRefs, null, false, composer, 0, 6);
            FillModifier fill = Sizing.FILL_SIZE;
            Object handlerObj = composer.rememberedValue();
            // Remembered once, and the pointer input is keyed on Unit.INSTANCE, so key changes never
            // restart this handler.
            if (handlerObj == empty) {
                handlerObj = ConsumeTaps.handler;
                composer.updateRememberedValue(handlerObj);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerObj;
            // The box fills its parent, swallows pointer input through the remembered handler and
            // carries contentFocus.
            Modifier focused = FocusRequesterElement.focusRequester(PointerInputs.pointerInput(fill, kotlin.Unit.INSTANCE, handler), contentFocus);
            int modelBits = dirty & 0xe;
            boolean modelChanged = modelBits == 4;
            Object closeObj = composer.rememberedValue();
            if (modelChanged || closeObj == empty) {
                closeObj = new CloseAction(model, 0);
                composer.updateRememberedValue(closeObj);
            }
            // The back key on the box runs the close action, which is rebuilt only when the
            // model's dirty bits report a change (4).
            Modifier root = FocusUtils.onBackKey(focused, (Function0) closeObj);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            // compoundKeyHash is folded to an int with Long.hashCode before it is stored on the
            // node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, root);
            // Node emission: startReusableNode, then createNode on first insertion or useNode when
            // reusing, then the property setters. Children composed after these calls become
            // children of this node until the matching endGroup(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            // The crossfade's target is state.extOpen; a new value fades over to content composed
            // for it, tagged grid-ext.
            String extensionKey = state.extOpen;
            boolean transitionInvalid = composer.changed(theme) | composer.changedInstance(tokens);
            Object transitionObj = composer.rememberedValue();
            if (transitionInvalid || transitionObj == empty) {
                transitionObj = new TransitionSpec(theme, tokens, 0);
                composer.updateRememberedValue(transitionObj);
            }
            TestTags.crossfade(extensionKey, null, (Function1) transitionObj, null, "grid-ext", null,
                    ComposableLambdas.composableLambda(1087348312, new ExtensionContent(state, spec, metrics, model, 0), composer), composer, 1597440);
            int stateBits = dirty & 0x70;
            int specBits = dirty & 0x380;
            // The header gets collapseFocus, the reference focusFirstWhen focuses first, together
            // with the model, state and spec bits forwarded from this call's dirty.
            NpsCollapseSection(model, state, spec, metrics, collapseFocus, composer, modelBits | 0x6000 | stateBits | specBits);
            boolean closeChanged = modelBits == 4;
            Object closeRef = composer.rememberedValue();
            if (closeChanged || closeRef == empty) {
                // A second close callback, closing the model's overlay, used by the overlay. It
                // is rebuilt only when the model's bits change.
                closeRef = new CloseAction(model, 0);
                composer.updateRememberedValue(closeRef);
            }
            NowPlayingKt.renderBanner(model, state, spec, true, (Function0) closeRef, composer, modelBits | 0xc00 | stateBits | specBits);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(2, changed, 0, model, state, spec);
        }
    }

    /**
     * Fact card: an optional image, a title and a caption in a scrollable, focusable box, plus a
     * scrim over the area. The rectangles come from the native core and are cached until spec or
     * metrics change or fact.artUrl switches between empty and non-empty. The rotator goes to a
     * scroll sync effect and to the restart block.
     */
    public static final void XrayPanel(GridSpec spec, Size2 metrics, TileUi fact, XrayRotator rotator, Composer composer, int changed) {
        String text = fact.artUrl;
        composer.startRestartGroup(836373092);
        int dirty = changed | (composer.changed(spec) ? 4 : 2) | (composer.changed(metrics) ? 32 : 16) | (composer.changed(fact) ? 256 : 128) | (composer.changed(rotator) ? 2048 : 1024);
        // 0x493 covers bit 0 and the no-change bits of spec, metrics, fact and rotator, so 1170
        // means all four report no change.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            XrayTokens xray = theme.textMeasurer.xray;
            AhDeviceClass scaler = theme.unitConverter;
            ImageLoaders.remember(composer);
            // Align.LEFT passes the value 5 to both text styles, any other alignment 3.
            int align = spec.xrayAlign == Align.LEFT ? 5 : 3;
            boolean hasText = text.length() > 0;
            int specBits = dirty & 0xe;
            int metricsBits = dirty & 0x70;
            boolean layoutInvalid = specBits == 4 | metricsBits == 32 | composer.changed(hasText);
            Object layoutObj = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (layoutInvalid || layoutObj == empty) {
                int hasTextFlag = text.length() > 0 ? 1 : 0;
                // Native layout call: spec and metrics are lowered into buffers and hasText goes
                // in as a byte; the status is checked through CallErrorHandler before the returned
                // buffer is lifted into an XrayLayout.
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_xray(FfiRecordConverter.INSTANCE.lower(spec),
                        Size2Converter.INSTANCE.lower(metrics), (byte) hasTextFlag, status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                layoutObj = (XrayLayout) XrayLayoutConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(layoutObj);
            }
            XrayLayout layout = (XrayLayout) layoutObj;
            Rect2 contentRect = layout.content;
            Rect2 captionRect = layout.caption;
            PixelRect contentBounds = NowPlayingKt.scaledRect(scaler, contentRect);
            ScrollPosition scroll = LayoutOps.rememberScroll(0, composer, 1);
            Object scopeObj = composer.rememberedValue();
            // Remembered once; EmptyCoroutineContext holds no Job, so rememberScopeChecked always
            // returns a working scope on the composer's effect context.
            if (scopeObj == empty) {
                scopeObj = rememberScopeChecked(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeObj);
            }
            CoroutineScope scope = (CoroutineScope) scopeObj;
            // The sync block is rebuilt when the rotator's bits report a change (2048) or the
            // scroll state changes, and launchedEffect1 restarts it when scroll changes.
            boolean syncInvalid = (dirty & 0x1c00) == 2048 | composer.changed(scroll);
            Object syncObj = composer.rememberedValue();
            if (syncInvalid || syncObj == empty) {
                syncObj = new ScrollSyncEffect(scroll, rotator, null, 22);
                composer.updateRememberedValue(syncObj);
            }
            launchedEffect1((Function2) syncObj, composer, scroll);
            float fadeHeight = scaler.scalePx(spec.xrayFade);
            Modifier scrollArea = AudioHomeUiUtils.testTag(CoroutineLauncher.placeAt(EmptyModifier.INSTANCE, theme, contentBounds), "np-xray-scroll");
            boolean keyInvalid = composer.changed(fadeHeight) | composer.changed(scroll) | composer.changedInstance(scope);
            Object keyObj = composer.rememberedValue();
            // The key handler is rebuilt when the fade height, scroll state or scope changes; it
            // is attached before the focusable and scroll modifiers.
            if (keyInvalid || keyObj == empty) {
                keyObj = new XrayScrollHandler(fadeHeight, scroll, scope);
                composer.updateRememberedValue(keyObj);
            }
            Modifier scrolling = LayoutOps.verticalScroll(ScrollUtils.focusable(NodeModifiers.onKeyEvent(scrollArea, (Function1) keyObj), false, null, 3), scroll, false, 14);
            TimeMapper topStart = LayoutNodeProps.TOP_START;
            MeasurePolicy policy = TransitionDefaults.getSpec(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, scrolling);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer hash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            Rect2 imageRect = layout.image;
            // The two branches open different replace-group keys, so switching between image and
            // no image swaps the slot contents instead of reusing them.
            if (imageRect == null) {
                composer.startReplaceGroup(322747175);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(322747176);
                PixelRect imageBounds = NowPlayingKt.scaledRect(scaler, imageRect);
                CornerShape shape = ShapeDefaults.fromRadius(theme.normalizeFloat(12.0F));
                String factText = fact.artUrl;
                int width = imageBounds.getWidth();
                // The image is placed relative to the content box with a fixed height; the caption
                // below passes false and gets a flexible height instead.
                Modifier imageModifier = positionedModifier(theme, contentBounds, imageRect, true);
                AsyncImageKt.AsyncImage(factText, width, imageModifier, shape, ColorUtils.fromArgb(-14601912), false, null, false, false, 0L, null, null, composer, 0, 0, 4064);
                composer.endGroup(false);
            }
            BasicText.text(fact.title, positionedModifier(theme, contentBounds, layout.title, true), ComposeTextStyle.a(theme.getTextStyle(xray.title, -637534209), 0L, 0L, null, align, 0L, 0, 16744447), 0, true, 1, 0, null, composer, 0, 48);
            BasicText.text(fact.subtitle, positionedModifier(theme, contentBounds, captionRect, false), ComposeTextStyle.a(theme.getTextStyle(xray.body, -329221), 0L, 0L, null, align, 0L, 0, 16744447), 0, true, 0, 0, null, composer, 0, 48);
            composer.endGroup(true);
            FillModifier fill = Sizing.FILL_SIZE;
            MeasurePolicy overlayPolicy = TransitionDefaults.getSpec(topStart, false);
            int overlayHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap overlayLocals = composer.currentCompositionLocalMap();
            Modifier overlayModifier = ModifierOps.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, overlayPolicy);
            ComposerSetter.set(setLocals, composer, overlayLocals);
            ComposerSetter.set(setHash, composer, Integer.valueOf(overlayHash));
            ComposerSetter.set(setModifier, composer, overlayModifier);
            // The scrim ends at the caption's bottom edge, top plus height, given in unscaled
            // layout units.
            ComponentKit.overlayScrim(spec, metrics, captionRect.top + captionRect.height, ScrollBars.hidden, null, composer, specBits | 0xc00 | metricsBits);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope update = composer.endRestartGroup();
        if (update != null) {
            // The restart block re-invokes this panel with the same spec, metrics, fact, rotator
            // and changed bits.
            update.updateBlock = new DispatchingLambda(changed, 2, spec, metrics, fact, rotator);
        }
    }

    /**
     * Maps each group to a GroupItem whose content sits in a movable group, then registers every
     * key through trackGroupKeys. Two sets are remembered once and shared with all items: keys
     * seen so far and keys removed. Only the items bits (0x70) of changed are forwarded.
     */
    public static final ArrayList rememberGroupItems(List groups, List items, Composer composer, int changed) {
        Object keysObj = composer.rememberedValue();
        Object empty = ComposerEmpty.EMPTY;
        if (keysObj == empty) {
            keysObj = new LinkedHashSet<>();
            composer.updateRememberedValue(keysObj);
        }
        Set keys = (Set) keysObj;
        Object removedObj = composer.rememberedValue();
        if (removedObj == empty) {
            removedObj = new LinkedHashSet<>();
            composer.updateRememberedValue(removedObj);
        }
        Set removed = (Set) removedObj;
        composer.startReplaceGroup(110758886);
        List itemList;
        ArrayList result;
        // RandomAccess lists are walked by index and others by iterator; both produce one
        // GroupItem per group in order, so the choice affects only speed.
        if (groups instanceof RandomAccess) {
            result = new ArrayList<>(groups.size());
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                GroupItem group = (GroupItem) groups.get(i);
                result.add(createGroupItem(group, items, keys, removed, composer, changed & 0x70));
            }
            itemList = items;
        } else {
            itemList = items;
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                result.add(createGroupItem((GroupItem) iterator.next(), itemList, keys, removed, composer, changed & 0x70));
            }
        }
        composer.endGroup(false);
        trackGroupKeys(result, itemList, keys, removed, composer, changed & 0x70);
        return result;
    }

    /**
     * Turns a layout rect into a modifier placing it inside container: left and top padding equal
     * its offset from the container, width and height are its scaled size, all divided by density.
     * Container left 100, rect left 148 and density 2 give 24 dp of start padding. fixedHeight
     * picks Sizing.height; otherwise the height goes to Sizing.heightIn.
     */
    public static final Modifier positionedModifier(TextStyleFactory theme, PixelRect container, Rect2 rect, boolean fixedHeight) {
        PixelRect bounds = NowPlayingKt.scaledRect(theme.unitConverter, rect);
        float x = Integer.valueOf(bounds.left - container.left).floatValue();
        float density = theme.density;
        float y = Integer.valueOf(bounds.top - container.top).floatValue() / density;
        Modifier sized = Sizing.width(EmptyModifier.INSTANCE.then(new PaddingModifierNode(x / density, y, 0.0F, 0.0F, false, 12)), Integer.valueOf(bounds.getWidth()).floatValue() / density);
        Number height = bounds.getHeight();
        if (fixedHeight) {
            return Sizing.height(sized, height.floatValue() / density);
        }
        return Sizing.heightIn(sized, height.floatValue() / density);
    }

    /**
     * Short identity label: the simple class name, or the full name for anonymous classes since
     * they have no simple name, then @ and the identity hash in lower-case hex padded to at least
     * seven digits, e.g. Foo@00a1b2c.
     */
    public static final String identityString(Object o) {
        return (o.getClass().isAnonymousClass() ? o.getClass().getName() : o.getClass().getSimpleName()) + "@"
                + String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(o))}, 1));
    }

    /**
     * Lyrics page for the grid. Layout rectangles and a hold time come from the native core; a
     * LyricsTracker turns the playback position into the current line, effects scroll to that line
     * and follow recorded offsets, and each line is drawn with a style for current, timed or
     * untimed lines. Lines with a start time get a click action built from the model and that
     * start time.
     */
    public static final void LyricsPanel(RequestContext model, GridSpec spec, Size2 metrics, TabUi item, Composer composer, int changed) {
        composer.startRestartGroup(-1965067167);
        int dirty = changed | (composer.changed(model) ? 4 : 2) | (composer.changed(spec) ? 32 : 16) | (composer.changed(metrics) ? 256 : 128) | (composer.changed(item) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            Theme tokens = theme.textMeasurer;
            float density = theme.density;
            LyricsTokens lyricsTokens = tokens.lyrics;
            AhDeviceClass scaler = theme.unitConverter;
            List lines = item.lines;
            // 1 when at least one line carries a start time.
            int timed;
            found: {
                notFound: {
                    // An empty list gives 0; otherwise the loop stops at the first line whose
                    // startMs is set and gives 1, and running off the end gives 0.
                    if (lines == null || !lines.isEmpty()) {
                        Iterator iterator = lines.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break notFound;
                            }
                        } while (((LyricUi) iterator.next()).startMs == null);
                        timed = 1;
                        break found;
                    }
                }
                timed = 0;
            }
            int specBits = dirty & 0x70;
            // The native layout is cached until spec (32) or metrics (256) report a change or
            // timed flips between 0 and 1.
            boolean layoutInvalid = specBits == 32 | (dirty & 0x380) == 256 | composer.changed(timed != 0);
            Object layoutObj = composer.rememberedValue();
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            Object empty = ComposerEmpty.EMPTY;
            if (layoutInvalid || layoutObj == empty) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_lyrics(FfiRecordConverter.INSTANCE.lower(spec),
                        Size2Converter.INSTANCE.lower(metrics), (byte) timed, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                layoutObj = (LyricsLayout) LyricsLayoutConverter.INSTANCE.lift(value);
                composer.updateRememberedValue(layoutObj);
            }
            LyricsLayout layout = (LyricsLayout) layoutObj;
            int modelBits = dirty & 0xe;
            boolean modelChanged = modelBits == 4;
            Object closeObj = composer.rememberedValue();
            if (modelChanged || closeObj == empty) {
                closeObj = new CloseAction(model, 1);
                composer.updateRememberedValue(closeObj);
            }
            Function0 onClose = (Function0) closeObj;
            Object idleObj = composer.rememberedValue();
            if (idleObj == empty) {
                // Remembered once; the same idle callback instance is handed to every tracker
                // built below.
                idleObj = LyricsIdle.instance;
                composer.updateRememberedValue(idleObj);
            }
            Function0 onIdle = (Function0) idleObj;
            // Wrapped in a state that always holds the latest close action, so a tracker built
            // earlier still reaches the current one after model changes.
            MutableValue closeState = MutableStateFactory.rememberUpdated(onClose, composer);
            boolean linesChanged = composer.changed(lines);
            Object trackerObj = composer.rememberedValue();
            if (linesChanged || trackerObj == empty) {
                StateReader reader = new StateReader(10, closeState);
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // The manual hold time is asked for with flag 1 each time a tracker is built, and
                // its status is checked before use.
                long holdMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_lyrics_manual_hold_ms((byte) 1, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                trackerObj = new LyricsTracker(lines, reader, onIdle, holdMs);
                composer.updateRememberedValue(trackerObj);
            }
            LyricsTracker tracker = (LyricsTracker) trackerObj;
            // The tracker's line follows the playback position the screen's progress shows.
            tracker.positionMs = ((ProgressState) collectAsStateSafe(model.sink.progressFlow, composer, 0, 1).getValue()).positionMs;
            int current;
            // Without timed lines no index is current, so the highlight style is never used and no
            // line counts as passed.
            if (timed != 0) {
                current = ((Number) tracker.currentIndex.getValue()).intValue();
            } else {
                current = -1;
            }
            ScrollPosition scroll = LayoutOps.rememberScroll(0, composer, 1);
            Object settledObj = composer.rememberedValue();
            if (settledObj == empty) {
                settledObj = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(settledObj);
            }
            MutableValue settled = (MutableValue) settledObj;
            Integer currentKey = current;
            // The scroll-to-line effect is keyed on current, so each new line index restarts it;
            // its block is also rebuilt when tracker, scroll, theme or spec change.
            boolean scrollInvalid = composer.changed(current) | composer.changed(tracker) | composer.changed(scroll) | composer.changed(theme) | specBits == 32;
            Object scrollObj = composer.rememberedValue();
            if (scrollInvalid || scrollObj == empty) {
                scrollObj = new LyricsScrollEffect(current, tracker, scroll, theme, spec, settled, null);
                composer.updateRememberedValue(scrollObj);
            }
            launchedEffect1((Function2) scrollObj, composer, currentKey);
            // Reading the scrolling flag in composition recomposes this panel when scrolling
            // starts or stops, which restarts the settle effect keyed on it.
            Boolean scrolling = scroll.scrollingState.read();
            boolean settleInvalid = composer.changed(scroll) | composer.changed(tracker);
            Object settleObj = composer.rememberedValue();
            if (settleInvalid || settleObj == empty) {
                settleObj = new ScrollSettleEffect(scroll, tracker, settled, null, 2);
                composer.updateRememberedValue(settleObj);
            }
            launchedEffect1((Function2) settleObj, composer, scrolling);
            boolean linesChanged2 = composer.changed(lines);
            Object offsetsObj = composer.rememberedValue();
            if (linesChanged2 || offsetsObj == empty) {
                // One offset slot per line, rebuilt when the lines change. lines must be an
                // kotlin.collections.AbstractList.
                int count = ((kotlin.collections.AbstractList) lines).getSize();
                offsetsObj = new SlotArray(count);
                composer.updateRememberedValue(offsetsObj);
            }
            SlotArray offsets = (SlotArray) offsetsObj;
            // The follow block is rebuilt when the offsets array, the model (4) or the scroll
            // state change, and launchedEffect2 restarts it when offsets or scroll is replaced.
            boolean followInvalid = composer.changedInstance(offsets) | modelBits == 4 | composer.changed(scroll);
            Object followObj = composer.rememberedValue();
            Iterable lineItems;
            if (!followInvalid && followObj != empty) {
                lineItems = lines;
            } else {
                lineItems = lines;
                LineScrollEffect effect = new LineScrollEffect(offsets, model, scroll, null, 18);
                composer.updateRememberedValue(effect);
                followObj = effect;
            }
            launchedEffect2(offsets, scroll, (Function2) followObj, composer);
            ComposeTextStyle lineStyle;
            if (timed != 0) {
                lineStyle = theme.getTextStyle(lyricsTokens.active, 1308622847);
            } else {
                lineStyle = theme.getTextStyle(lyricsTokens.idle, -1);
            }
            ComposeTextStyle currentStyle = theme.getTextStyle(lyricsTokens.highlight, -1);
            int fontPx = (int) ((Density) composer.consume(AndroidLocals.density)).spToPx(lineStyle.fontSize);
            // Spacing between lines is the scaled line pitch minus the font height in pixels, in
            // dp: a 96 px pitch, a 60 px font and density 2 give 18 dp.
            float gap = Integer.valueOf(scaler.scalePx(spec.lyricLine) - fontPx).floatValue() / density;
            PixelRect viewport = NowPlayingKt.scaledRect(scaler, layout.viewport);
            float fadeTop = NowPlayingKt.scaledRect(scaler, layout.fadeTop).getHeight();
            float fadeBottom = NowPlayingKt.scaledRect(scaler, layout.fadeBottom).getHeight();
            Rect2 viewportRect = layout.viewport;
            Modifier none = EmptyModifier.INSTANCE;
            Modifier tagged = AudioHomeUiUtils.testTag(NowPlayingKt.placeInBounds(none, theme, viewportRect), "np-lyrics-scroll");
            Object semanticsObj = composer.rememberedValue();
            if (semanticsObj == empty) {
                semanticsObj = new SemanticsBlock(23);
                composer.updateRememberedValue(semanticsObj);
            }
            Modifier withSemantics = ModifierUtils.semantics(tagged, (Function1) semanticsObj);
            // The fade mask is rebuilt when the viewport or either fade height changes; it wraps
            // the drawing of the whole scroll area.
            boolean maskInvalid = composer.changed(viewport) | composer.changed(fadeTop) | composer.changed(fadeBottom);
            Object maskObj = composer.rememberedValue();
            if (maskInvalid || maskObj == empty) {
                maskObj = new FadeMask(viewport, fadeTop, fadeBottom);
                composer.updateRememberedValue(maskObj);
            }
            Modifier scrollModifier = LayoutOps.verticalScroll(Items.drawWithContent(withSemantics, (Function1) maskObj), scroll, false, 14);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, scrollModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 factory = LayoutTreeNode.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter setPolicy = LayoutNodeProps.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposerSetter setLocals = LayoutNodeProps.SET_LOCALS;
            ComposerSetter.set(setLocals, composer, locals);
            Integer hash = keyHash;
            ComposerSetter setHash = LayoutNodeProps.SET_KEY_HASH;
            ComposerSetter.set(setHash, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter setModifier = LayoutNodeProps.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            // Top and bottom padding come from the layout and are scaled and divided by density
            // like the other rects.
            Modifier padded = none.then(new PaddingModifierNode(0.0F, Integer.valueOf(scaler.scalePx(layout.topPadding)).floatValue() / density, 0.0F,
                    Integer.valueOf(scaler.scalePx(layout.bottomPadding)).floatValue() / density, false, 5));
            boolean offsetsChanged = composer.changedInstance(offsets);
            Object recorderObj = composer.rememberedValue();
            if (offsetsChanged || recorderObj == empty) {
                recorderObj = new PositionRecorder(1, offsets);
                composer.updateRememberedValue(recorderObj);
            }
            Modifier columnModifier = new OnPositionedModifier((Function1) recorderObj).then(Sizing.FILL_WIDTH).then(padded);
            ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, columnPolicy);
            ComposerSetter.set(setLocals, composer, columnLocals);
            ComposerSetter.set(setHash, composer, Integer.valueOf(columnHash));
            ComposerSetter.set(setModifier, composer, columnMaterialized);
            composer.startReplaceGroup(1818482371);
            Iterator lineIterator = lineItems.iterator();
            int index = 0;
            while (lineIterator.hasNext()) {
                int nextIndex = index + 1;
                LyricUi line = (LyricUi) lineIterator.next();
                // Each line sits in a movable group keyed by its index, and a spacer of height gap
                // comes before every line but the first.
                composer.startMovableGroup(1818483673, index);
                if (index > 0) {
                    composer.startReplaceGroup(1818484033);
                    Layout2.Layout(Sizing.height(none, gap), composer, 0);
                } else {
                    composer.startReplaceGroup(538457085);
                }
                composer.endGroup(false);
                boolean passed = current >= 0 && index < current;
                String lineText = line.text;
                ComposeTextStyle style;
                if (index == current) {
                    style = currentStyle;
                } else {
                    style = lineStyle;
                }
                int maxLines = passed ? 1 : Integer.MAX_VALUE;
                // Each line records its position into the offsets slot for its index, rebuilt when
                // the offsets array or the index changes.
                boolean lineRecorderInvalid = composer.changedInstance(offsets) | composer.changed(index);
                Object lineRecorderObj = composer.rememberedValue();
                if (lineRecorderInvalid || lineRecorderObj == empty) {
                    lineRecorderObj = new ActionRunnable(offsets, index, 1);
                    composer.updateRememberedValue(lineRecorderObj);
                }
                Modifier lineModifier = new OnPositionedModifier((Function1) lineRecorderObj).then(Sizing.FILL_WIDTH);
                Modifier passedModifier;
                if (passed) {
                    composer.startReplaceGroup(1818500370);
                    boolean lineChanged = composer.changed(line);
                    Object lineSemanticsObj = composer.rememberedValue();
                    if (lineChanged || lineSemanticsObj == empty) {
                        lineSemanticsObj = new PositionRecorder(2, line);
                        composer.updateRememberedValue(lineSemanticsObj);
                    }
                    passedModifier = ModifierUtils.semantics(none, (Function1) lineSemanticsObj);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1818501965);
                    composer.endGroup(false);
                    passedModifier = none;
                }
                Modifier combined = lineModifier.then(passedModifier);
                Long start = line.startMs;
                Modifier clickModifier;
                // Untimed lines get no click; a timed one gets a clickable shape whose action is
                // rebuilt when the model (4) or the start time changes.
                if (start == null) {
                    composer.startReplaceGroup(539044162);
                    composer.endGroup(false);
                    clickModifier = null;
                } else {
                    composer.startReplaceGroup(539044163);
                    long startMs = start.longValue();
                    CornerShape shape = ShapeDefaults.fromRadius(theme.normalizeFloat(12.0F));
                    boolean seekInvalid = modelBits == 4 | composer.changed(startMs);
                    Object seekObj = composer.rememberedValue();
                    if (seekInvalid || seekObj == empty) {
                        seekObj = new DispatchTask3(model, startMs, 2);
                        composer.updateRememberedValue(seekObj);
                    }
                    clickModifier = AsyncImageKt.clickableModifier(none, shape, false, true, null, null, null, null, null, (Function0) seekObj, composer, 3078, 0, 8186);
                    composer.endGroup(false);
                }
                BasicText.text(lineText, combined.then(clickModifier == null ? none : clickModifier), ComposeTextStyle.a(style, 0L, 0L, null, 3, 0L, 0, 16744447), 0, true, maxLines, 2, null, composer, 196608, 0);
                composer.endGroup(false);
                index = nextIndex;
            }
            // Closes the lines group, then the column node, then the scroll box node, in reverse
            // of how they were opened.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchingLambda(changed, 1, model, spec, metrics, item);
        }
    }

    /**
     * Throws a ClassCastException reading "X cannot be cast to typeName", where X is the value's
     * class name or null; the exception and this class's name pass through
     * ObjectUtils.sanitizeStackTrace first. It always throws and never returns.
     */
    public static void throwCastException(Object value, String typeName) {
        String message = (value == null ? "null" : value.getClass().getName()) + " cannot be cast to " + typeName;
        ClassCastException e = new ClassCastException(message);
        ObjectUtils.sanitizeStackTrace(e, Functions.class.getName());
        throw e;
    }

    /**
     * Rotating facts with page dots. The rotator is rebuilt when the facts list changes, sized to
     * its count, and the rotation period is fetched from the native core once. A rotate effect
     * restarts whenever the rotator, its last rotation time or its paused flag changes, and swipe
     * and tap handlers drive the rotator.
     */
    public static final void XrayFactsPanel(GridSpec spec, Size2 metrics, TabUi item, Composer composer, int changed) {
        composer.startRestartGroup(1090945182);
        int dirty = changed | (composer.changed(spec) ? 4 : 2) | (composer.changed(metrics) ? 32 : 16) | (composer.changed(item) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            CompositionLocal themeKey = LocalThemeHolder.configurationLocal;
            TextStyleFactory theme = (TextStyleFactory) composer.consume(themeKey);
            Theme tokens = theme.textMeasurer;
            List facts = item.tiles;
            Object idleObj = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            if (idleObj == empty) {
                idleObj = FactsIdle.instance;
                composer.updateRememberedValue(idleObj);
            }
            Function0 onIdle = (Function0) idleObj;
            boolean factsChanged = composer.changed(facts);
            Object rotatorObj = composer.rememberedValue();
            if (factsChanged || rotatorObj == empty) {
                // facts must be a kotlin.collections.AbstractList; its size fixes the rotator's
                // range until facts change.
                rotatorObj = new XrayRotator(((kotlin.collections.AbstractList) facts).getSize(), onIdle);
                composer.updateRememberedValue(rotatorObj);
            }
            XrayRotator rotator = (XrayRotator) rotatorObj;
            Object rotateObj = composer.rememberedValue();
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            if (rotateObj == empty) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Fetched once for the panel's lifetime: the slot has no keys, so a new rotator
                // reuses the same period.
                long rotateMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_xray_rotate_ms(status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                rotateObj = rotateMs;
                composer.updateRememberedValue(rotateObj);
            }
            long rotateMs = ((Number) rotateObj).longValue();
            LongState rotatedAt = rotator.rotatedAt;
            IntState index = rotator.index;
            // Reading these values here subscribes the composition to them, and they become the
            // effect's keys below.
            Long rotatedKey = rotatedAt.readLong();
            Boolean paused = (Boolean) rotator.paused.getValue();
            boolean rotatorChanged = composer.changed(rotator);
            Object rotateEffectObj = composer.rememberedValue();
            if (rotatorChanged || rotateEffectObj == empty) {
                rotateEffectObj = new RotateEffect(rotator, rotateMs, null, 4);
                composer.updateRememberedValue(rotateEffectObj);
            }
            launchedEffect3(rotator, rotatedKey, paused, (Function2) rotateEffectObj, composer);
            FillModifier fill = Sizing.FILL_SIZE;
            composer.startReplaceGroup(159363803);
            // Swipe threshold of 80 scaled pixels converted to dp; the theme is read again inside
            // its own replace group.
            float swipeThreshold = ((Density) composer.consume(AndroidLocals.density)).toDp(((TextStyleFactory) composer.consume(themeKey)).unitConverter.scalePx(80));
            composer.endGroup(false);
            boolean swipeInvalid = composer.changed(swipeThreshold) | composer.changed(rotator);
            Object swipeObj = composer.rememberedValue();
            if (swipeInvalid || swipeObj == empty) {
                swipeObj = new SwipeHandler(swipeThreshold, rotator);
                composer.updateRememberedValue(swipeObj);
            }
            // Both pointer handlers are keyed on facts, so a new facts list restarts pointer
            // handling.
            Modifier swipe = PointerInputs.pointerInput(fill, facts, (PointerInputEventHandler) swipeObj);
            boolean rotatorChanged2 = composer.changed(rotator);
            Object tapObj = composer.rememberedValue();
            if (rotatorChanged2 || tapObj == empty) {
                tapObj = new TapHandler(2, rotator);
                composer.updateRememberedValue(tapObj);
            }
            Modifier taps = PointerInputs.pointerInput(swipe, facts, (PointerInputEventHandler) tapObj);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, taps);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            Integer currentIndex = index.readInt();
            boolean transitionInvalid = composer.changed(theme) | composer.changedInstance(tokens);
            Object transitionObj = composer.rememberedValue();
            if (transitionInvalid || transitionObj == empty) {
                transitionObj = new TransitionSpec(theme, tokens, 1);
                composer.updateRememberedValue(transitionObj);
            }
            TestTags.crossfade(currentIndex, null, (Function1) transitionObj, null, "grid-fact", null,
                    ComposableLambdas.composableLambda(51455726, new ExtensionContent(facts, spec, metrics, rotator, 1), composer), composer, 1597440);
            kotlin.collections.AbstractList factList = (kotlin.collections.AbstractList) facts;
            int count = factList.getSize();
            int shown = index.readInt();
            // Dot rects come from the native core for the dot count and the shown index and are
            // fetched again when spec (4), metrics (32), the count or the shown index change.
            boolean dotsInvalid = (dirty & 0x70) == 32 | (dirty & 0xe) == 4 | composer.changed(count) | composer.changed(shown);
            Object dotsObj = composer.rememberedValue();
            if (dotsInvalid || dotsObj == empty) {
                int total = factList.getSize();
                int selected = index.readInt();
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_np_grid_xray_dots(FfiRecordConverter.INSTANCE.lower(spec),
                        Size2Converter.INSTANCE.lower(metrics), total, selected, status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                dotsObj = (List) RectListConverter2.INSTANCE.lift(value);
                composer.updateRememberedValue(dotsObj);
            }
            Iterable dots = (List) dotsObj;
            composer.startReplaceGroup(1855294572);
            Iterator dotIterator = dots.iterator();
            int dot = 0;
            while (dotIterator.hasNext()) {
                int nextDot = dot + 1;
                Rect2 rect = (Rect2) dotIterator.next();
                // The dot at the current index gets a different color from the rest.
                Layout2.Layout(Items.background(NowPlayingKt.placeInBounds(EmptyModifier.INSTANCE, theme, rect), ColorUtils.fromArgb(dot == index.readInt() ? -4339750 : 1090519039), ShapeDefaults.DEFAULT), composer, 0);
                dot = nextDot;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(3, changed, 0, spec, metrics, item);
        }
    }

    /**
     * Builds a trace from group up through its ancestors, one entry per group with its key, object
     * key or EMPTY, source info and a child marker. The first entry's child is dataOffset, each
     * later entry's child is the anchor of the group added before it: group 7 with top-level
     * parent 3 gives entry 7 with dataOffset, then entry 3 with the anchor of 7.
     */
    public static final ArrayList traceFromReader(GroupReader reader, int group, Integer dataOffset) {
        Object child = dataOffset;
        TraceCollector collector = new SourceTraceBuilder(reader);
        int parent = reader.parent(group);
        Anchor anchor = reader.anchor(group);
        while (group >= 0) {
            Object key = reader.hasKeyObject(group) ? reader.objectKey(group, reader.groups) : ComposerEmpty.EMPTY;
            collector.add(reader.groupKey(group), key, reader.table.sourceInfoOf(group), child);
            // anchor moves up one level with group, so it always belongs to the group just added
            // when it is passed on as the next child.
            if (parent >= 0) {
                Anchor parentAnchor = reader.anchor(parent);
                int grandParent = reader.parent(parent);
                Anchor previous = anchor;
                anchor = parentAnchor;
                group = parent;
                parent = grandParent;
                child = previous;
                continue;
            }
            group = parent;
            child = anchor;
        }
        return (ArrayList) collector.entries;
    }

    /**
     * Replaces the remembered holder on first composition or when key changes; the context is read
     * each time but captured only by a new holder, and a changed block alone does not replace it.
     */
    public static final void launchedEffect1(Function2 block, Composer composer, Object key) {
        CoroutineContext context = composer.effectCoroutineContext;
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new LaunchedEffectHolder(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * minLines is fixed at 1, so any maxLines of 1 or more passes, while 0 or below is reported
     * through Assert.illegalArgument.
     */
    public static final void checkMaxLines(int maxLines) {
        if (maxLines <= 0) {
            Assert.illegalArgument("both minLines 1 and maxLines " + maxLines + " must be greater than zero");
        }
        if (1 <= maxLines) {
            return;
        }
        Assert.illegalArgument("minLines 1 must be less than or equal to maxLines " + maxLines);
    }

    /**
     * Two-key launched effect; both changed calls always run so each key keeps its own slot.
     */
    public static final void launchedEffect2(Object key1, Object key2, Function2 block, Composer composer) {
        CoroutineContext context = composer.effectCoroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new LaunchedEffectHolder(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Writes a presence marker before the object: 1 followed by the Parcelable's own data, or only
     * 0 for null. The reader must read the int first and parse the object only when it is 1.
     */
    public static void writeOptionalParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Three-key launched effect; all three changed calls run every time so the slots stay aligned.
     */
    public static final void launchedEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        CoroutineContext context = composer.effectCoroutineContext;
        boolean changed = composer.changed(key1) | composer.changed(key2) | composer.changed(key3);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerEmpty.EMPTY) {
            remembered = new LaunchedEffectHolder(context, block);
            composer.updateRememberedValue(remembered);
        }
    }

    /**
     * Key order and count matter: the count is compared first, then each key, so a shorter or
     * longer key array restarts the effect.
     */
    public static final void launchedEffectKeys(Object[] keys, Function2 block, Composer composer) {
        CoroutineContext context = composer.effectCoroutineContext;
        Object[] keysCopy = Arrays.copyOf(keys, keys.length);
        boolean changed = composer.changed(keysCopy.length);
        for (Object key : keysCopy) {
            changed |= composer.changed(key);
        }
        Object remembered = composer.rememberedValue();
        if (!changed && remembered != ComposerEmpty.EMPTY) {
            return;
        }
        composer.updateRememberedValue(new LaunchedEffectHolder(context, block));
    }

    /**
     * Lazy list with parameter defaults. defaults marks omitted parameters: bit 1 modifier, 2
     * state, 4 padding, 0x10 arrangement, 0x80 scrollEnabled. The changed bits are completed per
     * parameter, defaults are resolved, and the result goes to LazyListLayout.lazyList with true
     * where lazyRow passes false.
     */
    public static final void lazyColumn(Modifier modifier, ListStateRef state, PaddingValues padding, VerticalArrangement arrangement, HorizontalBias alignment, FlingSpec fling,
            boolean scrollEnabled, OverscrollSpec overscroll, Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(53695811);
        int modifierDefaulted = defaults & 1;
        int dirty;
        Modifier modifierValue;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            modifierValue = modifier;
        } else {
            modifierValue = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        int stateFlag;
        ListStateRef stateValue;
        if ((defaults & 2) == 0) {
            stateValue = state;
            if (composer.changed(state)) {
                stateFlag = 32;
            } else {
                stateFlag = 16;
            }
        } else {
            stateValue = state;
            stateFlag = 16;
        }
        int withState = dirty | stateFlag;
        int paddingDefaulted = defaults & 4;
        int withPadding;
        PaddingValues paddingValue;
        if (paddingDefaulted != 0) {
            withPadding = withState | 0x180;
            paddingValue = padding;
        } else {
            paddingValue = padding;
            withPadding = withState | (composer.changed(padding) ? 256 : 128);
        }
        int withReverse = withPadding | 0xc00;
        int arrangementFlag;
        VerticalArrangement arrangementValue;
        if ((defaults & 0x10) == 0) {
            arrangementValue = arrangement;
            if (composer.changed(arrangement)) {
                arrangementFlag = 16384;
            } else {
                arrangementFlag = 8192;
            }
        } else {
            arrangementValue = arrangement;
            arrangementFlag = 8192;
        }
        int withArrangement = withReverse | arrangementFlag;
        int withAlignment = 0xb0000 | withArrangement;
        int scrollDefaulted = defaults & 0x80;
        int withScroll;
        if (scrollDefaulted != 0) {
            withScroll = withArrangement | 0xcb0000;
        } else {
            withScroll = withAlignment | (composer.changed(scrollEnabled) ? 8388608 : 4194304);
        }
        int flags = withScroll | 0x2000000 | (composer.changedInstance(content) ? 536870912 : 268435456);
        boolean scrollValue = true;
        FlingSpec flingValue;
        OverscrollSpec overscrollValue;
        HorizontalBias alignmentValue;
        // 0x12492493 covers bit 0 and the no-change bit of ten three-bit slots; 306783378 is the
        // same pattern without bit 0, so skipping needs every slot to report no change.
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.startDefaults();
            int resolved;
            // When the caller's bit 0 is set and defaults are still valid, the given values are
            // kept; otherwise defaults are evaluated afresh.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    flags &= ~0x70;
                }
                flingValue = fling;
                scrollValue = scrollEnabled;
                alignmentValue = alignment;
                // 0xf1c7ffff clears bits 19 to 21 and 25 to 27 before the bits are repacked for
                // lazyList.
                resolved = ((defaults & 0x10) != 0 ? flags & ~0xe000 : flags) & 0xf1c7ffff;
                overscrollValue = overscroll;
            } else {
                // Default branch: a missing modifier, state, padding or arrangement becomes
                // EmptyModifier, a remembered list state, zero padding or Arrangements.TOP.
                // Alignment, fling and overscroll are taken from LayoutNodeProps.start and fresh
                // remembers in this branch whatever was passed.
                modifierValue = modifierDefaulted != 0 ? EmptyModifier.INSTANCE : modifierValue;
                if ((defaults & 2) != 0) {
                    stateValue = ListStateRef.remember(composer);
                    flags &= ~0x70;
                }
                if (paddingDefaulted != 0) {
                    paddingValue = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
                }
                if ((defaults & 0x10) != 0) {
                    VerticalArrangement top = Arrangements.TOP;
                    flags &= ~0xe000;
                    arrangementValue = top;
                }
                alignmentValue = LayoutNodeProps.start;
                flingValue = FlingSpec.remember(composer);
                if (scrollDefaulted == 0) {
                    scrollValue = scrollEnabled;
                }
                overscrollValue = OverscrollSpec.remember(composer);
                resolved = flags & 0xf1c7ffff;
            }
            composer.endDefaults();
            LazyListLayout.lazyList(modifierValue, stateValue, paddingValue, true, flingValue, scrollValue, overscrollValue, alignmentValue, arrangementValue, null, null, content, composer,
                    resolved & 0xe | 0x6000 | resolved & 0x70 | resolved & 0x380 | 0xc00 | resolved >> 3 & 0x380000 | 0x30000000,
                    resolved >> 18 & 0x1c00 | resolved >> 12 & 0xe, 6400);
        } else {
            composer.skipToGroupEnd();
            alignmentValue = alignment;
            overscrollValue = overscroll;
            scrollValue = scrollEnabled;
            flingValue = fling;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the resolved values, not the raw arguments, together with
            // the original changed and defaults.
            scope.updateBlock = new UpdateScope(4, changed, defaults, modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue, scrollValue, overscrollValue, content);
        }
    }

    /**
     * Counterpart of lazyColumn that passes false to lazyList. Each parameter's bits are computed
     * only when the caller left that slot zero in changed, the modifier has no default, and
     * alignment and arrangement pass through unchanged; defaults cover state (bit 2) and padding
     * (bit 4), and fling and overscroll are remembered in the default branch.
     */
    public static final void lazyRow(Modifier modifier, ListStateRef state, PaddingValues padding, HorizontalArrangement arrangement, VerticalAlignment alignment, FlingSpec fling,
            boolean scrollEnabled, OverscrollSpec overscroll, Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1884325601);
        int flags;
        // A non-zero slot in changed means the caller already knows whether the modifier changed,
        // so composer.changed is not called for it.
        if ((changed & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        ListStateRef stateValue;
        if ((changed & 0x30) == 0) {
            int stateFlag;
            if ((defaults & 2) == 0) {
                stateValue = state;
                if (composer.changed(state)) {
                    stateFlag = 32;
                } else {
                    stateFlag = 16;
                }
            } else {
                stateValue = state;
                stateFlag = 16;
            }
            flags |= stateFlag;
        } else {
            stateValue = state;
        }
        int paddingDefaulted = defaults & 4;
        PaddingValues paddingValue;
        if (paddingDefaulted != 0) {
            flags |= 0x180;
            paddingValue = padding;
        } else if ((changed & 0x180) == 0) {
            paddingValue = padding;
            flags |= composer.changed(padding) ? 256 : 128;
        } else {
            paddingValue = padding;
        }
        int withReverse = flags | 0xc00;
        if ((changed & 0x6000) == 0) {
            withReverse |= composer.changed(arrangement) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            withReverse |= composer.changed(alignment) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            withReverse |= 0x80000;
        }
        int withFling = 0xc00000 | withReverse;
        if ((0x6000000 & changed) == 0) {
            withFling = 0x2c00000 | withReverse;
        }
        if ((0x30000000 & changed) == 0) {
            withFling |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        boolean scrollValue = true;
        OverscrollSpec overscrollValue;
        FlingSpec flingValue;
        if (composer.shouldExecute(withFling & 1, (0x12492493 & withFling) != 306783378)) {
            composer.startDefaults();
            int resolved;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolved = ((defaults & 2) != 0 ? withFling & ~0x70 : withFling) & 0xf1c7ffff;
                flingValue = fling;
                scrollValue = scrollEnabled;
                overscrollValue = overscroll;
            } else {
                if ((defaults & 2) != 0) {
                    stateValue = ListStateRef.remember(composer);
                    withFling &= ~0x70;
                }
                if (paddingDefaulted != 0) {
                    paddingValue = new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
                }
                flingValue = FlingSpec.remember(composer);
                overscrollValue = OverscrollSpec.remember(composer);
                resolved = withFling & 0xf1c7ffff;
            }
            composer.endDefaults();
            LazyListLayout.lazyList(modifier, stateValue, paddingValue, false, flingValue, scrollValue, overscrollValue, null, null, alignment, arrangement, content, composer,
                    resolved >> 3 & 0x380000 | (resolved & 0xe | 0x6000 | resolved & 0x70 | resolved & 0x380 | resolved & 0x1c00),
                    resolved >> 12 & 0x70 | resolved >> 6 & 0x380 | resolved >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
            flingValue = fling;
            scrollValue = scrollEnabled;
            overscrollValue = overscroll;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(5, changed, defaults, modifier, stateValue, paddingValue, arrangement, alignment, flingValue, scrollValue, overscrollValue, content);
        }
    }

    /**
     * Creates a start/stop effect scope for the owner's lifecycle and hands it with block to
     * ObserveLifecycle. owner's slot is always marked defaulted (0x10): when defaults are
     * evaluated it is replaced by the owner from LifecycleLocals, and the passed owner is kept
     * only when defaults may be skipped. The scope is rebuilt when key or owner changes.
     */
    public static final void LifecycleObserverEffect(Object key, LifecycleOwner owner, Function1 block, Composer composer, int changed) {
        composer.startRestartGroup(-1408314671);
        int dirty = (composer.changedInstance(key) ? 4 : 2) | changed | 0x10 | (composer.changedInstance(block) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                owner = (LifecycleOwner) composer.consume(LifecycleLocals.owner);
            }
            // Clears owner's bits, since its value may just have been replaced, before block's
            // bits (0x380) are forwarded.
            int resolved = dirty & ~0x70;
            composer.endDefaults();
            boolean invalid = composer.changed(key) | composer.changed(owner);
            Object observerObj = composer.rememberedValue();
            if (invalid || observerObj == ComposerEmpty.EMPTY) {
                observerObj = new LifecycleStartStopEffectScope(owner.getLifecycle());
                composer.updateRememberedValue(observerObj);
            }
            ObserveLifecycle(owner, (LifecycleStartStopEffectScope) observerObj, block, composer, resolved & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        LifecycleOwner ownerValue = owner;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(6, changed, 0, key, ownerValue, block);
        }
    }

    /**
     * Registers a disposable effect keyed on owner and observer whose body is built from owner,
     * observer and block. The body is rebuilt when block, owner or observer changes, but the
     * remembered holder is replaced only when owner or observer does.
     */
    public static final void ObserveLifecycle(LifecycleOwner owner, LifecycleStartStopEffectScope observer, Function1 block, Composer composer, int changed) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(owner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(observer) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(block) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean invalid = composer.changedInstance(observer) | (dirty & 0x380) == 256 | composer.changedInstance(owner);
            Object effectObj = composer.rememberedValue();
            if (invalid || effectObj == ComposerEmpty.EMPTY) {
                effectObj = new ActionDispatcher(owner, observer, block, 10);
                composer.updateRememberedValue(effectObj);
            }
            rememberDisposable2(owner, observer, (Function1) effectObj, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(7, changed, 0, owner, observer, block);
        }
    }

    /**
     * Registers one disposable effect per group, keyed on the group's key and a copy of the
     * current list, each running a GroupTracker that shares the keys and removed sets with the
     * latest groups and items states. Keys are added to keys during composition; nothing here
     * removes them.
     */
    public static final void trackGroupKeys(ArrayList groups, List items, Set keys, Set removed, Composer composer, int changed) {
        composer.startRestartGroup(-720826424);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(groups) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(items) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(keys) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(removed) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // rememberUpdated states let trackers built earlier see the newest lists without being
            // rebuilt.
            MutableValue groupsState = MutableStateFactory.rememberUpdated(groups, composer);
            MutableValue itemsState = MutableStateFactory.rememberUpdated(items, composer);
            int size = groups.size();
            for (int i = 0; i < size; i++) {
                Object key = ((GroupItem) groups.get(i)).key;
                keys.add(key);
                // A new copy of the list in each iteration; compared by equality, it restarts the
                // effect whenever the contents of the groups list change.
                List snapshot = CollectionsKt.toList((Iterable) groups);
                boolean invalid = composer.changed(groupsState) | composer.changedInstance(key) | composer.changedInstance(keys) | composer.changedInstance(removed) | composer.changed(itemsState);
                Object trackerObj = composer.rememberedValue();
                if (invalid || trackerObj == ComposerEmpty.EMPTY) {
                    GroupTracker tracker = new GroupTracker(key, keys, removed, groupsState, itemsState, 0);
                    composer.updateRememberedValue(tracker);
                    trackerObj = tracker;
                }
                rememberDisposable2(key, snapshot, (Function1) trackerObj, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(8, changed, 0, groups, items, keys, removed);
        }
    }

    /**
     * Queued with the composition's changes instead of being run now; it runs once the
     * composition is applied.
     */
    public static final void sideEffect(Function0 effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /**
     * One tab: a clickable box with a pressed overlay, an animated ink color, focus indication and
     * a selected semantics flag, with a label lambda that receives the animated color. Six
     * parameters are tracked; 0x12493 against 74898 allows skipping only when all six report no
     * change.
     */
    public static final void GridTab(TextStyleFactory theme, TabUi item, TabSlot tab, boolean selected, FocusRequester focusRef, Function1 onSelect, Composer composer, int changed) {
        Theme tokens = theme.textMeasurer;
        composer.startRestartGroup(-1443020483);
        int dirty = changed | (composer.changed(theme) ? 4 : 2) | (composer.changed(item) ? 32 : 16) | (composer.changed(tab) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changed(focusRef) ? 16384 : 8192) | (composer.changedInstance(onSelect) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            AhDeviceClass scaler = theme.unitConverter;
            PixelRect bounds = NowPlayingKt.scaledRect(scaler, tab.segment);
            Object sourceObj = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // The interaction source, the pressed flag and the effect that collects one into the
            // other are created once and keyed on the source, so they outlive changes to every
            // other parameter.
            if (sourceObj == empty) {
                sourceObj = new SuspendingBuffer();
                composer.updateRememberedValue(sourceObj);
            }
            SuspendingBuffer interactions = (SuspendingBuffer) sourceObj;
            Object pressedObj = composer.rememberedValue();
            if (pressedObj == empty) {
                pressedObj = MutableStateFactory.createState(Boolean.FALSE);
                composer.updateRememberedValue(pressedObj);
            }
            MutableValue pressed = (MutableValue) pressedObj;
            Object pressEffectObj = composer.rememberedValue();
            if (pressEffectObj == empty) {
                pressEffectObj = new FlowCollectEffect(interactions, pressed, null, 1);
                composer.updateRememberedValue(pressEffectObj);
            }
            launchedEffect1((Function2) pressEffectObj, composer, interactions);
            boolean focusVisible;
            // Focus visibility is asked for only while the boolean state read from the
            // interactions is true, each case in its own replace group; otherwise it is false.
            if ((Boolean) ComposeHelpersKt.rememberFlowState(interactions, composer).getValue()) {
                composer.startReplaceGroup(531763786);
                focusVisible = ClickUtils.isFocusVisible(composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-695190581);
                composer.endGroup(false);
                focusVisible = false;
            }
            // Selected and unselected tabs animate toward different ink colors.
            int inkColor = selected ? -4339750 : -6509368;
            CompositionLocal themeKey = LocalThemeHolder.configurationLocal;
            IntStateRef pressedState = pressed;
            long ink = ColorUtils.fromArgb(inkColor);
            AnimSpec motion = theme.createAnimationSpec(tokens.tabs.indicator);
            // The color converter depends on the ink's color space, so it is rebuilt only when
            // that changes, not for each new color.
            boolean inkChanged = composer.changed(Color.getColorSpace(ink));
            Object converterObj = composer.rememberedValue();
            if (inkChanged || converterObj == empty) {
                ColorSpace space = Color.getColorSpace(ink);
                ConverterFns toVector = ConverterFns.toVector;
                VectorFn fromVector = new VectorFn(2, space);
                converterObj = new TwoWayMapping(toVector, fromVector);
                composer.updateRememberedValue(converterObj);
            }
            TwoWayMapping converter = (TwoWayMapping) converterObj;
            Color target = new Color(ink);
            IntStateRef inkState = AnimatedSizeKt.animateSizeState(target, converter, motion, null, "tab-ink", null, composer, 24576, 8);
            boolean themeChanged = (dirty & 0xe) == 4;
            Object indicationObj = composer.rememberedValue();
            if (themeChanged || indicationObj == empty) {
                indicationObj = ClickUtils.indication(theme, ShapeDefaults.DEFAULT);
                composer.updateRememberedValue(indicationObj);
            }
            IndicationSource indication = (IndicationSource) indicationObj;
            Modifier base = EmptyModifier.INSTANCE;
            Modifier indicated = ModifierUtils.applyIfPresent(base, interactions, indication)
                    .then(((Boolean) pressedState.getValue()).booleanValue() ? Items.background(base, ColorUtils.fromArgb(1073741824), ShapeDefaults.DEFAULT) : base);
            PixelRect indicator = NowPlayingKt.scaledRect(scaler, tab.target);
            CornerShape pill = ShapeDefaults.DEFAULT;
            Color focusColor;
            // A focus color is passed only for a tab that shows focus and is not selected; every
            // other tab passes null.
            if (focusVisible && !selected) {
                long focusInk = ColorUtils.fromArgb(872415231);
                focusColor = new Color(focusInk);
            } else {
                focusColor = null;
            }
            PayloadB style = NowPlayingKt.createItemLayout(theme, bounds, indicator, pill, focusColor);
            // Only the selected tab carries focusRef, so requesting that reference focuses the
            // selected tab.
            if (selected) {
                base = FocusRequesterElement.focusRequester(base, focusRef);
            }
            boolean selectedChanged = (dirty & 0x1c00) == 2048;
            Object selectedObj = composer.rememberedValue();
            if (selectedChanged || selectedObj == empty) {
                selectedObj = new MediaSessionAction(1, selected);
                composer.updateRememberedValue(selectedObj);
            }
            Modifier withSemantics = ModifierUtils.semantics(base, (Function1) selectedObj);
            String title = item.title;
            // The click action is rebuilt when onSelect (131072) or item (32) report a change.
            boolean clickInvalid = (0x70000 & dirty) == 131072 | (dirty & 0x70) == 32;
            Object clickObj = composer.rememberedValue();
            if (clickInvalid || clickObj == empty) {
                clickObj = new DispatchTask6(22, onSelect, item);
                composer.updateRememberedValue(clickObj);
            }
            NowPlayingKt.renderBox(style, AsyncImageKt.clickableModifier(withSemantics, pill, false, false, title, null, interactions, null, null, (Function0) clickObj, composer, 805306368, 3078, 3302), false,
                    indicated, ComposableLambdas.composableLambda(-1941144749, new TabLabel(item, theme, selected, tokens, inkState), composer), composer, 24576, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateScope(9, changed, 0, theme, item, tab, selected, focusRef, onSelect);
        }
    }

    /**
     * Track shape sized to bounds, with an indicator sized to target that slides by an animated
     * horizontal offset, target.left minus bounds.left: bounds.left 40 and target.left 160 give
     * 120 px. A null target leaves out the indicator and animates the offset toward 0.
     */
    public static final void TabCapsule(PixelRect bounds, PixelRect target, Composer composer, int changed) {
        composer.startRestartGroup(1495784074);
        int dirty = (composer.changed(bounds) ? 4 : 2) | changed | (composer.changed(target) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleFactory theme = (TextStyleFactory) composer.consume(LocalThemeHolder.configurationLocal);
            int offset = target != null ? target.left - bounds.left : 0;
            AnimSpec motion = TextStyleFactory.getDefaultSpec(theme);
            float density = theme.density;
            SpringConfig springDefaults = AnimatedSizeKt.DEFAULT_SIZE;
            IntStateRef offsetState = AnimatedSizeKt.animateSizeState(offset, Converters.INT, motion, null, "tab-capsule", null, composer, 24576, 8);
            float width = Integer.valueOf(bounds.getWidth()).floatValue() / density;
            float height = Integer.valueOf(bounds.getHeight()).floatValue() / density;
            Modifier none = EmptyModifier.INSTANCE;
            Modifier sized = Sizing.size(none, width, height);
            long trackColor = ColorUtils.fromArgb(-14601912);
            CornerShape pill = ShapeDefaults.DEFAULT;
            Modifier track = Items.background(sized, trackColor, pill);
            MeasurePolicy policy = TransitionDefaults.getSpec(LayoutNodeProps.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, track);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.FACTORY);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(LayoutNodeProps.SET_MEASURE_POLICY, composer, policy);
            ComposerSetter.set(LayoutNodeProps.SET_LOCALS, composer, locals);
            Integer hash = keyHash;
            ComposerSetter.set(LayoutNodeProps.SET_KEY_HASH, composer, hash);
            ComposerSetter.updateKeyHash(composer);
            ComposerSetter.set(LayoutNodeProps.SET_MODIFIER, composer, materialized);
            if (target != null) {
                composer.startReplaceGroup(-795399050);
                // The offset lambda is rebuilt when the animated state, target (32) or bounds (4)
                // change.
                boolean invalid = composer.changed(offsetState) | (dirty & 0x70) == 32 | (dirty & 0xe) == 4;
                Object offsetObj = composer.rememberedValue();
                if (invalid || offsetObj == ComposerEmpty.EMPTY) {
                    offsetObj = new ActionDispatcher(target, bounds, offsetState, 7);
                    composer.updateRememberedValue(offsetObj);
                }
                Layout2.Layout(Items.background(Sizing.size(OffsetModifiers.offset(none, (Function1) offsetObj), Integer.valueOf(target.getWidth()).floatValue() / density,
                        Integer.valueOf(target.getHeight()).floatValue() / density), ColorUtils.fromArgb(-13811362), pill), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-795206850);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambda(bounds, target, changed);
        }
    }

    /**
     * Casts value to Map after rejecting Kotlin read-only maps: a value marked KMappedMarker but
     * not KMutableMap throws ClassCastException naming kotlin.collections.MutableMap. null passes
     * and comes back as null; any other non-map throws after its stack trace goes through
     * sanitizeStackTrace.
     */
    public static Map asMutableMap(Object value) {
        if (value instanceof KMappedMarker && !(value instanceof KMutableMap)) {
            throwCastException(value, "kotlin.collections.MutableMap");
            // Never reached, since throwCastException always throws; this line only ends the
            // branch.
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            ObjectUtils.sanitizeStackTrace(e, Functions.class.getName());
            throw e;
        }
    }

    public static void checkFunctionArity(int arity, Object value) {
        // null always passes. Otherwise the value must be a kotlin.Function whose arity matches.
        if (value != null && !matchesNodeType(arity, value)) {
            throwCastException(value, "kotlin.jvm.functions.Function" + arity);
            // Unreachable for the same reason as in asMutableMap.
            throw null;
        }
    }

    /**
     * Writer counterpart of traceFromReader. A closed or empty writer gives an empty list. The
     * parent is parentGroup when given, else the writer's current parent, else looked up. A null
     * dataOffset is derived from the write position: currentSlot 42, a group data start of 37 and
     * no gap give 5.
     */
    public static final List traceFromWriter(GroupWriter writer, Integer dataOffset, int group, Integer parentGroup) {
        Object child = dataOffset;
        if (!writer.closed && writer.size() != 0) {
            TraceCollector collector = new SourceTraceBuilder(writer);
            int parent;
            if (parentGroup != null) {
                parent = parentGroup;
            } else {
                parent = writer.currentParent;
                if (parent < 0) {
                    parent = writer.parentOf(group, writer.groups);
                }
            }
            if (dataOffset == null) {
                int slot = writer.currentSlot;
                int[] groups = writer.groups;
                int offset = slot - writer.dataIndex(writer.address(group), groups);
                IntObjectMap gaps = writer.gaps;
                SlotGap gap;
                int extra;
                if (gaps != null && (gap = (SlotGap) gaps.get(group)) != null) {
                    extra = gap.size;
                } else {
                    extra = 0;
                }
                dataOffset = offset + extra;
                child = dataOffset;
            }
            // Each group record is five ints wide; a group whose record lies past the end of
            // groups is not recorded and the walk starts at its parent.
            int address = writer.address(group) * 5;
            int[] groups = writer.groups;
            int key;
            if (address < groups.length) {
                key = writer.keyAt(group);
            } else {
                int grandParent = parent >= 0 ? writer.parentOf(parent, groups) : parent;
                key = writer.keyAt(parent);
                group = parent;
                parent = grandParent;
            }
            while (group >= 0) {
                int groupAddress = writer.address(group);
                // Flag 0x20000000 in the second int of the record says the group has an object
                // key; otherwise EMPTY is recorded.
                collector.add(key, (writer.groups[groupAddress * 5 + 1] & 0x20000000) != 0 ? writer.objectKeyAt(group) : ComposerEmpty.EMPTY, writer.sourceInfoAt(group), child);
                child = writer.anchorAt(group);
                if (parent >= 0) {
                    int grandParent = writer.parentOf(parent, writer.groups);
                    key = writer.keyAt(parent);
                    group = parent;
                    parent = grandParent;
                    continue;
                }
                group = parent;
            }
            return (ArrayList) collector.entries;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Abstract hooks a subclass supplies; the three boolean ones receive the future or waiter, an
     * expected value and a replacement.
     */
    public abstract boolean casListeners(FutureBase future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(FutureBase future, FutureWaiter expect, FutureWaiter update);

    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putThread(FutureWaiter waiter, Thread thread);
}
