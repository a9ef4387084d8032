package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Dispatchers;

import androidx.collection.IntIntMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * Runs the compiled composable code. Groups are kept in a tree by their keys; each group holds the
 * values remembered and compared in it and the node it emits. A restart group's scope is run again
 * when a state it read changes, and the children of the nearest node are re-collected afterwards.
 */
public final class Composer {
    /** The composer running composable code on this (main) thread, for state reads. */
    static Composer current;
    /**
     * The library's snapshot states (SnapshotStateMap and the like) read while composing, each standing
     * as a MutableValue that a write to the state in the global snapshot changes.
     */
    private static final java.util.Map<Object, MutableValue> SNAPSHOT_STATES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
    private static final kotlin.jvm.functions.Function1<Object, kotlin.Unit> SNAPSHOT_READ = state -> {
        current.recordRead(SNAPSHOT_STATES.computeIfAbsent(state, key -> new MutableValue(null)));
        return kotlin.Unit.INSTANCE;
    };

    static {
        androidx.compose.runtime.snapshots.Snapshot.Companion.registerGlobalWriteObserver(state -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
                MutableValue read = SNAPSHOT_STATES.get(state);
                if (read != null) {
                    read.setValue(new Object());
                }
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    private static final int NODE_KEY = 125;
    private static final int DEFAULTS_KEY = -127;
    private static final int PROVIDER_KEY = 201;
    private static final int MOVABLE_KEY = 126;

    static final class Group {
        final int key;
        final Group parent;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutTreeNode node;
        RestartScope scope;
        boolean disposed;

        Group(int key, Group parent) {
            this.key = key;
            this.parent = parent;
        }

        int depth() {
            int depth = 0;
            for (Group g = parent; g != null; g = g.parent) {
                depth++;
            }
            return depth;
        }

        void dispose(ArrayList<RememberObserver> forgotten) {
            disposed = true;
            for (Object slot : slots) {
                if (slot instanceof RememberObserver) {
                    forgotten.add((RememberObserver) slot);
                }
            }
            if (scope != null) {
                scope.clearReads();
            }
            for (Group child : children) {
                child.dispose(forgotten);
            }
        }
    }

    private static final class Frame {
        final Group group;
        int childIndex;
        int slotIndex;
        final boolean wasInserting;

        Frame(Group group, int childIndex, boolean wasInserting) {
            this.group = group;
            this.childIndex = childIndex;
            this.wasInserting = wasInserting;
        }
    }

    public boolean inserting;
    public long compoundKeyHash;
    /** The context LaunchedEffect runs its blocks in: the main thread, with its frame clock. */
    public final CoroutineContext effectCoroutineContext = Dispatchers.getMain().plus(new ChoreographerFrameClock());
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();
    private final Group root = new Group(0, null);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<RestartScope> scopes = new ArrayList<>();
    private final LinkedHashSet<RestartScope> invalidScopes = new LinkedHashSet<>();
    /**
     * Recomposes on the next frame, as the layout it asks for is done in that frame's traversal: no
     * message in between finds the new nodes not yet measured and placed.
     */
    private final Choreographer choreographer = Choreographer.getInstance();
    private final Choreographer.FrameCallback recomposeTask = frame -> recompose();
    private CompositionLocalMap locals = CompositionLocalMap.EMPTY;
    private CompositionLocalMap rootLocals = CompositionLocalMap.EMPTY;
    private final ArrayList<CompositionLocalMap> providerStack = new ArrayList<>();
    private final ArrayList<Boolean> invalidStack = new ArrayList<>();
    /** Set while composing below a provider whose value changed. */
    private boolean providersInvalid;
    private final Runnable onApplied;
    private Function2 content;
    /**
     * The slot reader, change-list writer and node-count overrides that composing movable content
     * swaps in and restores (SwitchRunnable 2). This composer keeps its groups in its own tree and
     * reads none of them.
     */
    public SlotReader reader;
    public ChangeListWriter changeListWriter;
    public int[] nodeCountOverrides;
    public IntIntMap nodeCountVirtualOverrides;

    /** rootNode receives the top-level nodes; onApplied runs after each (re)composition. */
    public Composer(LayoutTreeNode rootNode, Runnable onApplied) {
        this.root.node = rootNode;
        this.onApplied = onApplied;
    }

    /** Composes content from scratch, or again over what it composed before. */
    public final void setContent(Function2 content) {
        this.content = content;
        Composer previous = current;
        current = this;
        try {
            frames.clear();
            frames.add(new Frame(root, 0, false));
            locals = rootLocals;
            inserting = root.children.isEmpty();
            androidx.compose.runtime.snapshots.Snapshot.Companion.observe(SNAPSHOT_READ, null, () -> content.invoke(this, 0));
            Frame frame = frames.remove(frames.size() - 1);
            trim(frame);
            syncNodes(root);
        } finally {
            current = previous;
        }
        dispatchRememberObservers();
        recompose();
    }

    /** Takes everything out of the composition: the nodes go and remembered values are forgotten. */
    public final void dispose() {
        for (Group child : root.children) {
            child.dispose(forgotten);
        }
        root.children.clear();
        root.slots.clear();
        invalidScopes.clear();
        choreographer.removeFrameCallback(recomposeTask);
        syncNodes(root);
        dispatchRememberObservers();
    }

    public final boolean hasInvalidations() {
        return !invalidScopes.isEmpty();
    }

    /** Runs again every invalid scope, outermost first, until none is left. */
    public final void recompose() {
        choreographer.removeFrameCallback(recomposeTask);
        Composer previous = current;
        current = this;
        try {
            while (!invalidScopes.isEmpty()) {
                RestartScope next = null;
                for (RestartScope scope : invalidScopes) {
                    if (next == null || scope.group.depth() < next.group.depth()) {
                        next = scope;
                    }
                }
                invalidScopes.remove(next);
                if (next.group.disposed || next.updateBlock == null) {
                    continue;
                }
                recomposeScope(next);
            }
        } finally {
            current = previous;
        }
        dispatchRememberObservers();
        if (onApplied != null) {
            onApplied.run();
        }
    }

    private void recomposeScope(RestartScope scope) {
        Group group = scope.group;
        Group parent = group.parent;
        frames.clear();
        frames.add(new Frame(parent, parent.children.indexOf(group), false));
        inserting = false;
        locals = scope.locals;
        compoundKeyHash = scope.keyHash;
        androidx.compose.runtime.snapshots.Snapshot.Companion.observe(SNAPSHOT_READ, null, () -> scope.updateBlock.invoke(this, 1));
        frames.clear();
        for (Group g = parent; g != null; g = g.parent) {
            if (g.node != null) {
                syncNodes(g);
                break;
            }
        }
    }

    /** Tells the values that left the composition, then those that entered it; then runs the side effects. */
    private void dispatchRememberObservers() {
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        forgotten.clear();
        ArrayList<RememberObserver> entered = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : entered) {
            observer.onRemembered();
        }
        ArrayList<Function0> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
    }

    /** SideEffect: runs effect after the current composition is applied. */
    public final void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    final void invalidate(RestartScope scope) {
        scope.invalid = true;
        if (invalidScopes.add(scope)) {
            choreographer.postFrameCallback(recomposeTask);
        }
    }

    final void recordRead(MutableValue state) {
        if (!scopes.isEmpty()) {
            scopes.get(scopes.size() - 1).recordRead(state);
        }
    }

    // ---- groups

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    private Group start(int key) {
        Frame frame = top();
        Group parent = frame.group;
        Group group = null;
        if (!inserting) {
            for (int i = frame.childIndex; i < parent.children.size(); i++) {
                if (parent.children.get(i).key == key) {
                    group = parent.children.remove(i);
                    parent.children.add(frame.childIndex, group);
                    break;
                }
            }
        }
        boolean wasInserting = inserting;
        if (group == null) {
            group = new Group(key, parent);
            parent.children.add(frame.childIndex, group);
            inserting = true;
        }
        frame.childIndex++;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        frames.add(new Frame(group, 0, wasInserting));
        return group;
    }

    private void trim(Frame frame) {
        Group group = frame.group;
        while (group.children.size() > frame.childIndex) {
            group.children.remove(group.children.size() - 1).dispose(forgotten);
        }
        while (group.slots.size() > frame.slotIndex) {
            Object slot = group.slots.remove(group.slots.size() - 1);
            if (slot instanceof RememberObserver) {
                forgotten.add((RememberObserver) slot);
            }
        }
    }

    public final void startGroup(int key) {
        start(key);
    }

    public final void startReplaceGroup(int key) {
        start(key);
    }

    public final void startReplaceableGroup(int key) {
        start(key);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        start(31 * key + Objects.hashCode(dataKey));
    }

    /** Closes the innermost group; isNode closes a node group and hands the node its children. */
    public final void endGroup(boolean isNode) {
        Frame frame = frames.remove(frames.size() - 1);
        trim(frame);
        if (isNode) {
            syncNodes(frame.group);
        }
        inserting = frame.wasInserting;
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ frame.group.key, 3);
    }

    public final void endGroup() {
        endGroup(false);
    }

    public final void startDefaults() {
        start(DEFAULTS_KEY);
    }

    public final void endDefaults() {
        endGroup(false);
    }

    public final boolean defaultsInvalid() {
        return false;
    }

    public final Composer startRestartGroup(int key) {
        long parentHash = compoundKeyHash;
        Group group = start(key);
        if (group.scope == null) {
            group.scope = new RestartScope(this, group);
        }
        group.scope.locals = locals;
        group.scope.keyHash = parentHash;
        scopes.add(group.scope);
        return this;
    }

    public final RestartScope endRestartGroup() {
        RestartScope scope = scopes.remove(scopes.size() - 1);
        scope.invalid = false;
        invalidScopes.remove(scope);
        endGroup(false);
        return scope;
    }

    /** The innermost restart scope (currentRecomposeScope). */
    public final RestartScope getRecomposeScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    /** Whether the body must run: its parameters changed, it is new, or its scope was invalidated. */
    public final boolean shouldExecute(int flags, boolean parametersChanged) {
        RestartScope scope = getRecomposeScope();
        boolean run = parametersChanged || inserting || scope == null || scope.invalid || providersInvalid;
        if (run && scope != null) {
            scope.clearReads();
        }
        return run;
    }

    /** Keeps everything the group composed before. */
    public final void skipToGroupEnd() {
        Frame frame = top();
        frame.childIndex = frame.group.children.size();
        frame.slotIndex = frame.group.slots.size();
    }

    // ---- slots

    private Object nextSlot() {
        Frame frame = top();
        ArrayList<Object> slots = frame.group.slots;
        if (frame.slotIndex < slots.size()) {
            return slots.get(frame.slotIndex++);
        }
        slots.add(ComposerEmpty.EMPTY);
        frame.slotIndex++;
        return ComposerEmpty.EMPTY;
    }

    public final Object rememberedValue() {
        return nextSlot();
    }

    public final void updateRememberedValue(Object value) {
        Frame frame = top();
        Object old = frame.group.slots.set(frame.slotIndex - 1, value);
        if (old instanceof RememberObserver) {
            forgotten.add((RememberObserver) old);
        }
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    public final boolean changed(Object value) {
        Object previous = nextSlot();
        if (previous == ComposerEmpty.EMPTY || !Objects.equals(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changedInstance(Object value) {
        Object previous = nextSlot();
        if (previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    // ---- nodes

    public final void startReusableNode() {
        start(NODE_KEY);
    }

    public final void startNode() {
        start(NODE_KEY);
    }

    public final void createNode(Function0 factory) {
        top().group.node = (LayoutTreeNode) factory.invoke();
    }

    public final void useNode() {
    }

    /** The node of the innermost node group, which the setters update. */
    final LayoutTreeNode currentNode() {
        return top().group.node;
    }

    private static void collectNodes(Group group, ArrayList<LayoutTreeNode> out) {
        for (Group child : group.children) {
            if (child.node != null) {
                out.add(child.node);
            } else {
                collectNodes(child, out);
            }
        }
    }

    private static void syncNodes(Group nodeGroup) {
        ArrayList<LayoutTreeNode> nodes = new ArrayList<>();
        collectNodes(nodeGroup, nodes);
        nodeGroup.node.setChildren(nodes);
    }

    // ---- composition locals

    public final Object consume(CompositionLocal local) {
        return locals.get(local);
    }

    public final CompositionLocalMap currentCompositionLocalMap() {
        return locals;
    }

    /** Makes locals (a parent composition's) the locals of everything composed from the root. */
    public final void setRootLocals(CompositionLocalMap locals) {
        this.locals = locals;
        rootLocals = locals;
    }

    /** Whether the current group's content is being skipped: never while a group's body runs here. */
    public final boolean getSkipping() {
        return false;
    }

    /** Provides value for local to everything composed from the root. */
    public final void provideAtRoot(CompositionLocal local, Object value) {
        locals = locals.plus(local, value);
        rootLocals = locals;
    }

    /**
     * Provides value for local to the content composed until endProvider. When the value differs
     * from the one this provider gave last time, the content below runs again instead of skipping,
     * so what it read of the local is read anew.
     */
    public final void startProvider(CompositionLocal local, Object value) {
        start(PROVIDER_KEY);
        boolean wasInserting = inserting;
        boolean changedValue = changed(value);
        providerStack.add(locals);
        invalidStack.add(providersInvalid);
        providersInvalid = providersInvalid || changedValue && !wasInserting;
        locals = locals.plus(local, value);
    }

    /**
     * Composes movable content (the composable lambda taking parameter, composer and changed flags)
     * in a movable group keyed by the content, with locals as its composition locals.
     */
    public final void invokeMovableContentLambda(Object content, CompositionLocalMap locals, Object parameter, boolean force) {
        startMovableGroup(MOVABLE_KEY, content);
        CompositionLocalMap saved = this.locals;
        this.locals = locals;
        try {
            ((Function3) content).invoke(parameter, this, 0);
        } finally {
            this.locals = saved;
        }
        endGroup(false);
    }

    public final void endProvider() {
        locals = providerStack.remove(providerStack.size() - 1);
        providersInvalid = invalidStack.remove(invalidStack.size() - 1);
        endGroup(false);
    }
}
