/*
 * For one modifier node in a pointer hit tree, keeps the tracked pointer ids and a per-pass buffer
 * of their changes mapped into local coordinates. A pass runs buildCache, then dispatchInitial,
 * then dispatchFinal. buildCache finds the coordinator, fills pointerEvents, prunes ids and stores
 * a SampleList in hitResult. Both dispatch methods hand that result to each pointer input modifier
 * reached from modifierNode and recurse into children, and dispatchFinal then cleans up, empties
 * the buffer and drops the coordinator. wasHit, isInBounds and hadCancel carry enter and exit
 * bookkeeping between passes, while resetPointerInput and cancelPointer walk the tree outside a
 * pass.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayList;
import java.util.List;

/**
 * Pointer input tree node for a modifier node. It keeps the ids of the pointers it tracks
 * ([pointerIds]) and uses them to decide which [TouchSample]s are forwarded to its pointer
 * input modifier nodes.
 */
public final class PointerInputNode extends PointerNodeBase {
    /**
     * Start of every modifier walk, and its isAttached and codec decide whether any dispatch
     * happens.
     */
    public final LayoutNode modifierNode;
    /**
     * Set by the walk in buildCache to the coordinates of the last pointer input modifier reached,
     * and nulled at the end of dispatchFinal. It supplies mapPosition for local coordinates and
     * measuredSize for bounds and dispatch.
     */
    public Codec coordinator;
    /**
     * Only changes with these ids reach pointerEvents. buildCache drops ids missing from the
     * incoming events, cleanUpHits drops ids neither pressed nor both included and in bounds, and
     * cancelPointer drops cancelled ones.
     */
    public final LongArrayList pointerIds;
    /**
     * Holds only local-coordinate copies of changes for tracked ids, keyed by id. It is filled in
     * buildCache and emptied at the end of dispatchFinal.
     */
    public final PointerEventBuffer pointerEvents = new PointerEventBuffer(2);
    /**
     * Bounds state as of the last cleanUpHits. buildCache compares it with isInBounds to decide
     * whether the phase is overridden.
     */
    public boolean wasHit;
    /**
     * cleanUpHits sets this to false after every pass, so each buildCache has to establish bounds
     * again.
     */
    public boolean isInBounds = true;
    /**
     * Result of the last buildCache that got past the coordinator check. Both dispatch methods
     * pass it to every modifier, and the next buildCache compares against it.
     */
    public SampleList hitResult;
    /**
     * Starts true and is set by cleanUpHits to whether the last result's phase was 5. While it is
     * false, buildCache turns phase 4 back into 3 when wasHit is already true.
     */
    public boolean hadCancel = true;

    public PointerInputNode(LayoutNode modifierNode) {
        this.modifierNode = modifierNode;
        LongArrayList ids = new LongArrayList(1);
        ids.values = new long[2];
        pointerIds = ids;
    }

    /**
     * Runs the base step first, and its result, hit, is read only at the end, where false allows
     * an unchanged result to be reported. Returns true whenever the node is detached, no
     * coordinator is found or nothing usable was buffered, and false only for an unchanged repeat.
     */
    @Override
    public final boolean buildCache(PointerEventBuffer events, LayoutCoords hitTestResult, PointerEventContext context, boolean isChanged) {
        boolean hit = super.buildCache(events, hitTestResult, context, isChanged);

        LayoutNode node = modifierNode;

        // A detached node skips all local work and leaves the buffer and hitResult as they were.
        if (node.isAttached) {
            MutableVector stack = null;

            // Walk the modifier node and its pointer input delegates (kind mask 0x10).
            while (node != null) {
                // A node that is both a pointer input modifier and a delegating node is handled
                // only as a modifier, and after it the walk pops the next node.
                if (node instanceof PointerInputModifierNode) {
                    coordinator = CarouselMath.requireCoordinates(node);
                } else if ((node.aggregateMask & 0x10) != 0 && node instanceof DelegatingModifierNode) {
                    LayoutNode delegate = ((DelegatingModifierNode) node).headNode;

                    int count = 0;

                    for (; delegate != null; delegate = delegate.next) {
                        if ((delegate.aggregateMask & 0x10) != 0) {
                            count += 1;

                            if (count == 1) {
                                node = delegate;
                            } else {
                                if (stack == null) {
                                    stack = new MutableVector(new LayoutNode[16], 0);
                                }

                                if (node != null) {
                                    stack.add(node);
                                    node = null;
                                }

                                stack.add(delegate);
                            }
                        }
                    }

                    // Only the single-delegate case skips the pop. With zero matches the walk
                    // moves on to the stack as it does after a plain node.
                    if (count == 1) {
                        continue;
                    }
                }

                // The walk ends when popNode yields null.
                node = CarouselMath.popNode(stack);
            }

            // Without a coordinator nothing is buffered and hitResult is not replaced.
            if (coordinator != null) {
                int localEventsCount = events.size();

                for (int i = 0; i < localEventsCount; i++) {
                    long id = events.pointerIdAt(i);
                    TouchSample sample = (TouchSample) events.eventAt(i);

                    // Changes for ids this node does not track are ignored.
                    if (pointerIds.contains(id)) {
                        long rawPosition = sample.previousPosition;
                        long position = sample.position;

                        // Only forward changes whose positions have finite coordinates.
                        if (((rawPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                                && ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                            // History entries with a non-finite position are dropped one by one,
                            // so the copy can hold fewer entries than the sample. The list is
                            // sized for the full history.
                            List<HistoricalChange> historicalChanges = sample.getHistorical();

                            int historicalChangesSize = historicalChanges.size();

                            ArrayList<HistoricalChange> validHistoricalChanges = new ArrayList<>(historicalChangesSize);

                            List<HistoricalChange> historicalChanges1 = sample.getHistorical();

                            int size = historicalChanges1.size();

                            for (int j = 0; j < size; j++) {
                                HistoricalChange historicalChange = historicalChanges1.get(j);
                                long change = historicalChange.position;

                                if (((change & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                                    long localChange = coordinator.mapPosition(hitTestResult, change);
                                    validHistoricalChanges.add(new HistoricalChange(historicalChange.uptimeMillis, localChange,
                                            historicalChange.scaleFactor, historicalChange.panOffset,
                                            historicalChange.historyFlags));
                                }
                            }

                            // The current and previous positions are mapped from hitTestResult
                            // space into the coordinator's space, while scroll, scale and pan
                            // values are copied unchanged.
                            long localRawPosition = coordinator.mapPosition(hitTestResult, rawPosition);
                            long localPosition = coordinator.mapPosition(hitTestResult, position);

                            TouchSample localSample = new TouchSample(sample.id, sample.uptimeMillis, localPosition,
                                    sample.pressed, sample.pressure, sample.previousUptimeMillis, localRawPosition,
                                    sample.previousPressed, sample.type, validHistoricalChanges, sample.scrollDelta,
                                    sample.scaleFactor, sample.panOffset, sample.originalPosition);

                            // localSample.original ends as sample.original when that is set, and
                            // otherwise as sample itself; both assignments give the same value. A
                            // copy of a copy therefore links to the earlier sample's original, not
                            // to the intermediate copy.
                            TouchSample original = sample.original;
                            if (original == null) {
                                original = sample;
                            }
                            localSample.original = original;

                            TouchSample original1 = sample.original;
                            if (original1 != null) {
                                sample = original1;
                            }
                            localSample.original = sample;

                            pointerEvents.add(id, localSample);
                        }
                    }
                }

                // Nothing usable was buffered, so the node stops tracking every id, drops its
                // children and reports a change. Setting size to 0 empties the list without
                // touching its backing array.
                if (pointerEvents.size() == 0) {
                    this.pointerIds.size = 0;
                    this.children.clear();

                    return true;
                }

                // Runs from the end, so shifting later entries down after a removal never skips an
                // id that is still unchecked.
                for (int i = pointerIds.size - 1; -1 < i; i--) {
                    long id = pointerIds.values[i];

                    // Drop removed entries before searching the event keys.
                    if (events.dirty) {
                        // Live entries move forward in order and the vacated item slots are
                        // nulled. Example: items a, DELETED, c become a, c with count 2, and their
                        // keys move the same way.
                        int count = events.count;
                        long[] keys = events.keys;
                        Object[] items = events.items;
                        int live = 0;

                        for (int j = 0; j < count; j++) {
                            Object item = items[j];

                            if (item != PointerEventBuffer.DELETED) {
                                if (j != live) {
                                    keys[live] = keys[j];
                                    items[live] = item;
                                    items[j] = null;
                                }

                                live++;
                            }
                        }

                        events.dirty = false;
                        events.count = live;
                    }

                    // Binary search over the first count keys, so the keys must stay sorted. A
                    // non-negative index means the id is still present.
                    boolean isIdInEvents = androidx.collection.internal.ContainerHelpersKt.binarySearch(events.keys, events.count, id) >= 0;

                    if (!isIdInEvents) {
                        int size = pointerIds.size;

                        // Removal shifts the entries after i down by one and shortens the list.
                        if (i < size) {
                            size--;

                            for (int index = i; index < size; index++) {
                                long[] content = pointerIds.values;
                                content[index] = content[index + 1];
                            }

                            pointerIds.size--;
                        }
                    }
                }

                // The result lists the local copies in buffer order.
                List<TouchSample> sampleList = new ArrayList<>(pointerEvents.size());

                int size = pointerEvents.size();

                for (int i = 0; i < size; i++) {
                    sampleList.add((TouchSample) pointerEvents.eventAt(i));
                }

                SampleList currentResult = new SampleList(sampleList, context);

                TouchSample firstSample = null;

                // Only the first sample whose id the context includes drives the bounds logic.
                // With none, the phase stays as SampleList set it.
                for (int i = 0, samplesSize = sampleList.size(); i < samplesSize; i++) {
                    TouchSample sample = sampleList.get(i);
                    if (context.includes(sample.id)) {
                        firstSample = sample;
                        break;
                    }
                }

                if (firstSample != null) {
                    boolean pressed = firstSample.pressed;
                    boolean isInBounds;

                    // An unchanged pass forces the node out of bounds and stores that, so the next
                    // cleanUpHits records wasHit as false.
                    if (!isChanged) {
                        this.isInBounds = false;
                        isInBounds = false;
                    } else {
                        isInBounds = this.isInBounds;

                        // Bounds are recomputed only when not already in bounds and the sample is
                        // pressed or was pressed. Once in, the node stays in until cleanUpHits resets
                        // it.
                        if (!isInBounds && (pressed || firstSample.previousPressed)) {
                            // measuredSize packs an integer width in the high 32 bits and the
                            // height in the low 32, and position packs float x and y the same way.
                            // Edges count as inside. Example: a size of 100 by 50 and a position
                            // of (100.0, 50.5) fails only on y > 50, so the node is out.
                            long itemSizeLong = this.coordinator.measuredSize;
                            long positionLong = firstSample.position;
                            float x = Float.intBitsToFloat((int) (positionLong >> 32));
                            float y = Float.intBitsToFloat((int) (positionLong & 0xffffffffL));

                            if (x < 0f) {
                                isInBounds = false;
                            } else if (x > (int) (itemSizeLong >> 32)) {
                                isInBounds = false;
                            } else if (y < 0f) {
                                isInBounds = false;
                            } else if (y > (int) (itemSizeLong & 0xffffffffL)) {
                                isInBounds = false;
                            } else {
                                isInBounds = true;
                            }

                            this.isInBounds = isInBounds;
                        }
                    }

                    // wasHit is the bounds state from the previous pass. When it differs from the
                    // current state and the phase is 3, 4 or 5, the phase becomes 4 on entering
                    // and 5 on leaving. Example: wasHit false, now in bounds and phase 3 gives
                    // phase 4.
                    boolean currentHit = this.wasHit;

                    if (isInBounds != currentHit) {
                        boolean canOverride = currentResult.phase == 3
                                || currentResult.phase == 4
                                || currentResult.phase == 5;

                        if (canOverride) {
                            currentResult.phase = isInBounds ? 4 : 5;
                        }
                    }

                    // Phase 4 when the node was already hit becomes 3, unless the last cleanup saw
                    // phase 5 or no cleanup with a result has run yet.
                    if (currentResult.phase == 4 && currentHit && !this.hadCancel) {
                        currentResult.phase = 3;
                    }

                    // Phase 5 with the pointer in bounds and pressed becomes 3. After the rewrite
                    // above, this happens only when the bounds state did not change and the phase
                    // was already 5.
                    if (currentResult.phase == 5 && isInBounds && pressed) {
                        currentResult.phase = 3;
                    }
                }

                // changed drops to false only when the base step reported no hit, the phase is 3,
                // a previous result has the same number of samples and every position matches
                // pairwise.
                boolean changed = true;

                if (!hit) {
                    if (currentResult.phase == 3) {
                        SampleList lastResult = this.hitResult;

                        if (lastResult != null) {
                            List<TouchSample> lastSamples = lastResult.samples;
                            List<TouchSample> currentSamples = currentResult.samples;

                            // Unchanged when every sample keeps its position.
                            if (lastSamples.size() == currentSamples.size()) {
                                int currentSamplesSize = currentSamples.size();
                                int positionsComparisonIndex = 0;

                                while (true) {
                                    if (positionsComparisonIndex >= currentSamplesSize) {
                                        changed = false;
                                        break;
                                    }

                                    TouchSample lastSamplesElement = lastSamples.get(positionsComparisonIndex);

                                    TouchSample currentSamplesElement = currentSamples.get(positionsComparisonIndex);

                                    if (!ComposeHelpersKt.longsEqual(lastSamplesElement.position, currentSamplesElement.position)) {
                                        break;
                                    }

                                    positionsComparisonIndex++;
                                }
                            }
                        }
                    }
                }

                // Stored even when unchanged, so the next buildCache compares against this result.
                this.hitResult = currentResult;
                return changed;
            }
        }

        // Reached when the node is detached or no coordinator was found, and the caller is told
        // something changed.
        return true;
    }

    /**
     * Runs after the base cleanup and does nothing more when no result was built. Otherwise it
     * moves isInBounds into wasHit, drops ids, resets isInBounds and records whether the result
     * ended in phase 5.
     */
    @Override
    public final void cleanUpHits(PointerEventContext context) {
        super.cleanUpHits(context);

        SampleList localHitResult = hitResult;

        if (localHitResult == null) {
            return;
        } else {
            wasHit = isInBounds;

            List<TouchSample> samples = localHitResult.samples;

            int samplesCount = samples.size();

            for (int i = 0; i < samplesCount; i++) {
                TouchSample sample = samples.get(i);

                boolean isPressed = sample.pressed;

                long id = sample.id;

                boolean current = context.includes(id);

                boolean overridesBounds = isInBounds;

                // An id is kept when its sample is pressed, or when the context includes it and
                // the node is in bounds. Example: a released pointer that the context includes but
                // that lies outside bounds is removed.
                if (isPressed || current) {
                    if (isPressed || overridesBounds) {
                        continue;
                    }
                }

                pointerIds.remove(id);
            }

            // Cleared only after the ids are checked, so the check above still sees this pass's
            // bounds.
            isInBounds = false;
            hadCancel = localHitResult.phase == 5;
        }
    }

    /**
     * Resets depth-first: every child subtree goes first, then onReset runs on each pointer input
     * modifier reached from modifierNode by the same delegate walk buildCache uses. Attachment is
     * not checked.
     */
    public final void resetPointerInput() {
        ObjectArrayList vector = children;

        Object[] arr = vector.elements;
        int arrSize = vector.size;

        for (int i = 0; i < arrSize; i++) {
            PointerInputNode child = (PointerInputNode) arr[i];
            child.resetPointerInput();
        }

        MutableVector stack = null;
        LayoutNode tailNode = modifierNode;

        while (tailNode != null) {
            if (tailNode instanceof PointerInputModifierNode) {
                ((PointerInputModifierNode) tailNode).onReset();
            } else if ((tailNode.aggregateMask & 0x10) != 0 && tailNode instanceof DelegatingModifierNode) {
                LayoutNode delegate = ((DelegatingModifierNode) tailNode).headNode;

                int count = 0;

                for (; delegate != null; delegate = delegate.next) {
                    if ((delegate.aggregateMask & 0x10) != 0) {
                        count += 1;

                        if (count == 1) {
                            tailNode = delegate;
                        } else {
                            if (stack == null) {
                                stack = new MutableVector(new LayoutNode[16], 0);
                            }

                            if (tailNode != null) {
                                stack.add(tailNode);
                                tailNode = null;
                            }

                            stack.add(delegate);
                        }
                    }
                }

                if (count == 1) {
                    continue;
                }
            }

            tailNode = CarouselMath.popNode(stack);
        }
    }

    /**
     * Delivers the Final pass to this node's modifiers before its children, so it runs top-down.
     * cleanUpHits and clearing the buffer always run, even when nothing was forwarded. Returns
     * whether this node dispatched.
     */
    public final boolean dispatchFinal(PointerEventContext context) {

        boolean forwarded = false;

        var pointerEvents = this.pointerEvents;

        // Delivery needs buffered changes, an attached node and an active layout factory on its
        // codec. If any of these fails, forwarded stays false.
        if (pointerEvents.size() != 0) {

            LayoutNode node = modifierNode;

            if (node.isAttached) {

                Codec codec = node.codec;

                var layoutFactory = codec != null ? codec.layoutFactory : null;

                boolean layoutActive = layoutFactory != null ? layoutFactory.isActive() : false;

                if (layoutActive) {

                    SampleList hitResult = this.hitResult;

                    // pointerEvents is only filled in buildCache after a non-null coordinator was
                    // found, so coordinator is set whenever this point is reached.
                    Codec coordinator = this.coordinator;

                    // This packed size goes to every modifier together with hitResult.
                    long size = coordinator.measuredSize;

                    LayoutNode tailNode = node;

                    MutableVector stack = null;

                    // Same delegate walk as in buildCache, here calling onPointerEvent with the
                    // Final pass.
                    while (tailNode != null) {

                        if (tailNode instanceof PointerInputModifierNode) {

                            ((PointerInputModifierNode) tailNode).onPointerEvent(hitResult,

                                    JobRef.Final, size);

                        } else if ((tailNode.aggregateMask & 0x10) != 0 && tailNode instanceof DelegatingModifierNode) {

                            LayoutNode delegate = ((DelegatingModifierNode) tailNode).headNode;

                            int count = 0;

                            for (; delegate != null; delegate = delegate.next) {

                                if ((delegate.aggregateMask & 0x10) != 0) {

                                    count += 1;

                                    if (count == 1)

                                        tailNode = delegate;

                                    else {

                                        if (stack == null)

                                            stack =

                                                    new MutableVector(new LayoutNode[16], 0);

                                        if (tailNode != null) {

                                            stack.add(tailNode);

                                            tailNode = null;

                                        }

                                        stack.add(delegate);

                                    }

                                }

                            }

                            if (count == 1) {

                                continue;

                            }

                        }

                        tailNode = CarouselMath.popNode(stack);

                    }

                    // Attachment is checked again after the modifiers ran, so children receive the
                    // pass only while this node is still attached.
                    if (node.isAttached) {

                        ObjectArrayList children = this.children;

                        Object[] arr = children.elements;

                        int arrSize = children.size;

                        for (int i = 0; i < arrSize; i++) {

                            PointerInputNode child = (PointerInputNode)arr[i];

                            // Each child runs its own cleanup and buffer clearing inside this
                            // call, so children are cleaned before this node.
                            child.dispatchFinal(context);

                        }

                    }

                    forwarded = true;

                }

            }

        }

        cleanUpHits(context);

        // The buffer is emptied in place: item slots are nulled, count is zeroed and the removal
        // flag is reset. Pending removed markers are dropped without compaction.
        var events = pointerEvents;

        int localSize = events.count;

        var objects = events.items;

        for (int i = 0; i < localSize; i++) {

            objects[i] = null;

        }

        events.count = 0;

        events.dirty = false;

        // Cleared so that the next buildCache has to find the coordinator again.
        this.coordinator = null;

        return forwarded;

    }

    /**
     * Delivers the Initial pass to this node's modifiers, then lets every child do the same, then
     * delivers the Main pass to this node's modifiers. Initial therefore runs parent-first and
     * Main runs child-first. Returns false when nothing is buffered, the node is detached or its
     * layout factory is inactive, and isChanged is only passed on to children.
     */
    public final boolean dispatchInitial(PointerEventContext context, boolean isChanged) {
        if (pointerEvents.size() == 0) {
            return false;
        }

        boolean layoutActive;

        LayoutNode node = modifierNode;
        if (node.isAttached) {
            Codec coordinator = node.codec;
            LayoutNodeFactory layoutCoordinator = coordinator != null ? coordinator.layoutFactory : null;

            if (layoutCoordinator != null && layoutCoordinator.isActive()) {
                layoutActive = true;
            } else {
                layoutActive = false;
            }

            if (!layoutActive) {
                return false;
            } else {
                SampleList currentResult = this.hitResult;
                // Not null-checked, because a non-empty buffer means buildCache found a
                // coordinator in this pass.
                Codec coordinator1 = this.coordinator;
                long packedValue = coordinator1.measuredSize;

                LayoutNode tailToCheck = node;
                MutableVector queue = null;

                while (tailToCheck != null) {
                    if (tailToCheck instanceof PointerInputModifierNode) {
                        PointerInputModifierNode typedModifierNode = (PointerInputModifierNode) tailToCheck;
                        typedModifierNode.onPointerEvent(currentResult, JobRef.Initial, packedValue);
                    } else if ((tailToCheck.aggregateMask & 0x10) != 0 && tailToCheck instanceof DelegatingModifierNode) {
                        LayoutNode delegate = ((DelegatingModifierNode) tailToCheck).headNode;
                        int iterations = 0;

                        for (; delegate != null; delegate = delegate.next) {
                            if ((delegate.aggregateMask & 0x10) != 0) {
                                if (++iterations == 1) {
                                    tailToCheck = delegate;
                                } else {
                                    if (queue == null) {
                                        queue = new MutableVector(new LayoutNode[16], 0);
                                    }

                                    if (tailToCheck != null) {
                                        queue.add(tailToCheck);
                                        tailToCheck = null;
                                    }

                                    queue.add(delegate);
                                }
                            }
                        }

                        if (iterations == 1) {
                            continue;
                        }
                    }

                    tailToCheck = CarouselMath.popNode(queue);
                }

                if (node.isAttached) {
                    ObjectArrayList vector = this.children;

                    Object[] content = vector.elements;
                    int size = vector.size;

                    for (int i = 0; i < size; i++) {
                        PointerInputNode child = (PointerInputNode) content[i];
                        child.dispatchInitial(context, isChanged);
                    }
                }

                // If the node is no longer attached after the children ran, the Main pass is
                // skipped and true is still returned.
                if (!node.isAttached) return true;

                MutableVector mainQueue = null;
                LayoutNode mainNode = node;

                while (mainNode != null) {
                    if (mainNode instanceof PointerInputModifierNode) {
                        PointerInputModifierNode typedModifierNode = (PointerInputModifierNode) mainNode;
                        typedModifierNode.onPointerEvent(currentResult, JobRef.Main, packedValue);
                    } else if ((mainNode.aggregateMask & 0x10) != 0 && mainNode instanceof DelegatingModifierNode) {
                        LayoutNode delegate = ((DelegatingModifierNode) mainNode).headNode;

                        int currentCount = 0;

                        for (; delegate != null; delegate = delegate.next) {
                            if ((delegate.aggregateMask & 0x10) != 0) {
                                if (++currentCount == 1) {
                                    mainNode = delegate;
                                } else {
                                    if (mainQueue == null) {
                                        mainQueue = new MutableVector(new LayoutNode[16], 0);
                                    }

                                    if (mainNode != null) {
                                        mainQueue.add(mainNode);
                                        mainNode = null;
                                    }

                                    mainQueue.add(delegate);
                                }
                            }
                        }

                        if (currentCount == 1) {
                            continue;
                        }
                    }

                    mainNode = CarouselMath.popNode(mainQueue);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Drops the id unless this node is among the nodes the pointer hit. Recurses into every child
     * either way.
     */
    public final void cancelPointer(long pointerId, MutableVector hitNodes) {

        var pointerIds = this.pointerIds;

        // A node that the pointer hit keeps the id, and any other node forgets it along with any
        // buffered change for it.
        if (pointerIds.contains(pointerId) && !hitNodes.contains(this)) {

            pointerIds.remove(pointerId);

            pointerEvents.remove(pointerId);

        }

        var children = this.children;

        var objects = children.elements;

        int size = children.size;

        for (int i = 0; i < size; i++) {

            var child = (PointerInputNode)objects[i];

            child.cancelPointer(pointerId, hitNodes);

        }

    }

    @Override
    public final String toString() {
        return "Node"
                + "(modifierNode="
                + this.modifierNode
                + ", children="
                + this.children
                + ", "
                + "pointerIds="
                + this.pointerIds
                + ")";
    }
}
