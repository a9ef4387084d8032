package unnamed;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the UI tree the composer emits: its measure policy, modifier chain and children. It
 * measures with its policy wrapped by the chain's MeasureModifier elements, places its children and
 * draws the chain's DrawNode elements around them.
 */
public final class LayoutTreeNode implements LayoutCoords {
    /** The factory the compiled code hands to Composer.createNode. */
    public static final kotlin.jvm.functions.Function0 FACTORY = LayoutTreeNode::new;

    public final ArrayList<LayoutTreeNode> children = new ArrayList<>();
    public LayoutTreeNode parent;
    /** The view that owns the tree; set on the root only. */
    public ComposeHostBase host;
    public MeasurePolicy measurePolicy;
    public Modifier modifier = EmptyModifier.INSTANCE;
    public final ArrayList<Modifier> elements = new ArrayList<>();
    /** The chain of the node's modifier nodes, as the dispatch tasks walk it. */
    public final NodeChain stream = new NodeChain();
    /** The modifier chain as set, and the node each of its ModifierElements made (null for others). */
    private final ArrayList<Modifier> chain = new ArrayList<>();
    private final ArrayList<Object> elementNodes = new ArrayList<>();
    public CompositionLocalMap locals;
    public int keyHash;
    /** A number no other node of the process has; it keys the node's rect callbacks. */
    public final int id = ++lastId;
    private static int lastId;
    /** Where the owner's RectRegistry keeps the node's words; -4 until it keeps some. */
    public int slot = -4;
    public int width;
    public int height;
    public int x;
    public int y;
    float density = 1f;
    LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** Where the node's modifiers placed its content: added to its children's positions. */
    int contentX;
    int contentY;
    /** Where each element's content was placed and its size (x, y, width, height), by the index of its first element. */
    private final java.util.HashMap<Integer, int[]> boxes = new java.util.HashMap<>();
    /** The layer blocks contents were placed with (placeWithLayer), by the same index, and this node's own. */
    private final java.util.HashMap<Integer, kotlin.jvm.functions.Function1> layers = new java.util.HashMap<>();
    private kotlin.jvm.functions.Function1 placedLayer;
    /** Whether the parent placed this node in its last measure: a node measured and not placed draws nothing. */
    boolean placed;

    public final void setMeasurePolicy(MeasurePolicy policy) {
        this.measurePolicy = policy;
    }

    public final void setModifier(Modifier modifier) {
        this.modifier = modifier;
        ArrayList<Modifier> previousChain = new ArrayList<>(chain);
        ArrayList<Object> previousNodes = new ArrayList<>(elementNodes);
        chain.clear();
        elementNodes.clear();
        elements.clear();
        modifier.foldIn(chain, (list, element) -> {
            ((ArrayList) list).add(element);
            return list;
        });
        for (int i = 0; i < chain.size(); i++) {
            Modifier element = chain.get(i);
            Object node = null;
            if (element instanceof ModifierElement) {
                // The node an element of the same class made at this position stays and takes the
                // new element's values when they differ; any other element makes a new node.
                if (i < previousChain.size() && previousChain.get(i).getClass() == element.getClass()) {
                    node = previousNodes.get(i);
                    if (!previousChain.get(i).equals(element)) {
                        ((ModifierElement) element).update(node);
                    }
                } else {
                    node = ((ModifierElement) element).create();
                }
                if (node instanceof ModifierNodeBase) {
                    ((ModifierNodeBase) node).layoutNode = this;
                }
                if (node instanceof LayoutNode) {
                    ((LayoutNode) node).isAttached = true;
                }
            }
            // A focus target that takes the place of the focused one at this position keeps the focus.
            if (element instanceof FocusTargetNode && i < previousChain.size() && previousChain.get(i) instanceof FocusTargetNode) {
                FocusTargetNode previous = (FocusTargetNode) previousChain.get(i);
                if (previous.owner != null && previous.owner.focusedTarget == previous) {
                    ((FocusTargetNode) element).owner = previous.owner;
                    ((FocusTargetNode) element).isAttached = true;
                    previous.owner.focusedTarget = (FocusTargetNode) element;
                }
            }
            if (element instanceof FocusRequesterElement) {
                ((FocusRequesterElement) element).requester.node = this;
            }
            elementNodes.add(node);
            // A node that is itself an element (one that measures, draws or takes keys) stands in
            // the chain for the element that made it.
            elements.add(node instanceof Modifier ? (Modifier) node : element);
        }
    }

    /** The kinds of this node's modifier nodes (the LayoutNodes among its elements), or'ed. */
    public final int nodeKinds() {
        int kinds = 0;
        for (Modifier element : elements) {
            if (element instanceof LayoutNode) {
                kinds |= ((LayoutNode) element).kindMask;
            }
        }
        return kinds;
    }

    /** The modifier node before node among this node's elements (the next outer one), or null. */
    public final LayoutNode nodeBefore(LayoutNode node) {
        for (int i = elements.indexOf(node) - 1; i >= 0; i--) {
            if (elements.get(i) instanceof LayoutNode) {
                return (LayoutNode) elements.get(i);
            }
        }
        return null;
    }

    /** The innermost modifier node among this node's elements, or null. */
    public final LayoutNode lastNode() {
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (elements.get(i) instanceof LayoutNode) {
                return (LayoutNode) elements.get(i);
            }
        }
        return null;
    }

    final void setChildren(List<LayoutTreeNode> nodes) {
        ArrayList<LayoutTreeNode> removed = new ArrayList<>(children);
        removed.removeAll(nodes);
        children.clear();
        for (LayoutTreeNode node : nodes) {
            node.parent = this;
            children.add(node);
        }
        for (LayoutTreeNode node : removed) {
            node.releaseViews();
        }
    }

    /** The embedded views of a subtree that left the tree leave their host with it. */
    private void releaseViews() {
        if (measurePolicy instanceof EmbeddedViewHolder) {
            ((EmbeddedViewHolder) measurePolicy).release();
        }
        for (LayoutTreeNode child : children) {
            child.releaseViews();
        }
    }

    /**
     * The content an element measures (the elements inside it, then the node's policy), handed to
     * the element as its measurable.
     */
    public final class Content implements Transform {
        final int index;

        Content(int index) {
            this.index = index;
        }

        public final MeasureResult measure(long constraints) {
            for (int i = index; i < elements.size(); i++) {
                if (elements.get(i) instanceof MeasureModifier) {
                    return ((MeasureModifier) elements.get(i)).measure(new MeasureScope(density, layoutDirection), new Content(i + 1), constraints);
                }
            }
            return measureChildren(constraints);
        }

        /** Measures the content; placing the entry offsets the node's children and places them. */
        @Override
        public final MeasuredPlaceable createEntry(long constraints) {
            MeasureResult result = measure(constraints);
            MeasuredPlaceable entry = new MeasuredPlaceable() {
                @Override
                public void placeAt(long position, float zIndex, kotlin.jvm.functions.Function1 layerBlock) {
                    contentX += (int) (position >> 32);
                    contentY += (int) position;
                    boxes.put(index, new int[] {contentX, contentY, result.width, result.height});
                    if (layerBlock != null) {
                        layers.put(index, layerBlock);
                    }
                    result.placeChildren();
                }
            };
            entry.setConstraints(constraints);
            entry.setMeasuredSize((long) result.width << 32 | result.height & 0xFFFFFFFFL);
            return entry;
        }

        @Override
        public final int maxIntrinsicHeight(int width) {
            return measure(Constraints.of(0, width, 0, Constraints.INFINITY)).height;
        }

        @Override
        public final int maxIntrinsicWidth(int height) {
            return measure(Constraints.of(0, Constraints.INFINITY, 0, height)).width;
        }

        @Override
        public final int minIntrinsicHeight(int width) {
            return maxIntrinsicHeight(width);
        }

        @Override
        public final int minIntrinsicWidth(int height) {
            return maxIntrinsicWidth(height);
        }

        @Override
        public final Object snapshot() {
            Object data = null;
            MeasureScope scope = new MeasureScope(density, layoutDirection);
            for (int i = elements.size() - 1; i >= index; i--) {
                if (elements.get(i) instanceof NodeTransformer) {
                    data = ((NodeTransformer) elements.get(i)).transform(scope, data);
                }
            }
            return data;
        }
    }

    /** This node as its parent's policy measures it: measuring measures the node, placing places it. */
    public final Transform measurable = new Transform() {
        @Override
        public MeasuredPlaceable createEntry(long constraints) {
            measure(constraints);
            MeasuredPlaceable entry = new MeasuredPlaceable() {
                @Override
                public void placeAt(long position, float zIndex, kotlin.jvm.functions.Function1 layerBlock) {
                    place((int) (position >> 32), (int) position);
                    placedLayer = layerBlock;
                }
            };
            entry.setConstraints(constraints);
            entry.setMeasuredSize((long) width << 32 | height & 0xFFFFFFFFL);
            return entry;
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return measure(Constraints.of(0, width, 0, Constraints.INFINITY)).height;
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return measure(Constraints.of(0, Constraints.INFINITY, 0, height)).width;
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return maxIntrinsicHeight(width);
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return maxIntrinsicWidth(height);
        }

        @Override
        public Object snapshot() {
            return new Content(0).snapshot();
        }
    };

    private MeasureResult measureChildren(long constraints) {
        MeasureScope scope = new MeasureScope(density, layoutDirection);
        if (measurePolicy != null) {
            List<Transform> measurables = new ArrayList<>(children.size());
            for (LayoutTreeNode child : children) {
                measurables.add(child.measurable);
            }
            return measurePolicy.measure(scope, measurables, constraints);
        }
        // Without a policy the children are stacked at the top left in their own size, as the root
        // does.
        int w = Constraints.minWidth(constraints);
        int h = Constraints.minHeight(constraints);
        long loose = Constraints.of(0, Constraints.maxWidth(constraints), 0, Constraints.maxHeight(constraints));
        for (LayoutTreeNode child : children) {
            child.measure(loose);
            w = Math.max(w, child.width);
            h = Math.max(h, child.height);
        }
        return scope.layout(w, h, null, placement -> {
            for (LayoutTreeNode child : children) {
                ((PlacementScope) placement).place(child, 0, 0);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Measures this node (and its subtree) within constraints and places its children. */
    public final LayoutTreeNode measure(long constraints) {
        if (parent != null) {
            density = parent.density;
            layoutDirection = parent.layoutDirection;
        }
        contentX = 0;
        contentY = 0;
        boxes.clear();
        layers.clear();
        for (LayoutTreeNode child : children) {
            child.placed = false;
        }
        MeasureResult result = new Content(0).measure(constraints);
        width = Constraints.constrainWidth(result.width, constraints);
        height = Constraints.constrainHeight(result.height, constraints);
        result.placeChildren();
        return this;
    }

    public final void place(int x, int y) {
        placed = true;
        this.x = x + (parent != null ? parent.contentX : 0);
        this.y = y + (parent != null ? parent.contentY : 0);
    }

    @Override
    public final long getPackedSize() {
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }

    /** The node's top left in the root's space. */
    private long rootOffset() {
        long ox = 0;
        long oy = 0;
        for (LayoutTreeNode node = this; node != null; node = node.parent) {
            ox += node.x;
            oy += node.y;
        }
        return ox << 32 | oy & 0xFFFFFFFFL;
    }

    @Override
    public final long mapPosition(LayoutCoords source, long offset) {
        long from = ((LayoutTreeNode) source).rootOffset();
        long to = rootOffset();
        float px = Float.intBitsToFloat((int) (offset >> 32)) + (int) (from >> 32) - (int) (to >> 32);
        float py = Float.intBitsToFloat((int) offset) + (int) from - (int) to;
        return (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xFFFFFFFFL;
    }

    /** The offset (x and y as float bits, x high) in this node's space, in its host's window. */
    public final long toWindow(long offset) {
        int[] origin = new int[2];
        ComposeHostBase host = findHost();
        if (host != null) {
            host.getLocationInWindow(origin);
        }
        long root = rootOffset();
        float px = Float.intBitsToFloat((int) (offset >> 32)) + (int) (root >> 32) + origin[0];
        float py = Float.intBitsToFloat((int) offset) + (int) root + origin[1];
        return (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xFFFFFFFFL;
    }

    public final void setDensity(Density density) {
        this.density = density.getDensity();
    }

    /** Hands the subtree's OnPositionedModifier elements their node, parents first, once placed. */
    /** The view owning the tree this node is part of; null once the node left the tree. */
    public final ComposeHostBase findHost() {
        LayoutTreeNode node = this;
        while (node.parent != null) {
            if (!node.parent.children.contains(node)) {
                return null;
            }
            node = node.parent;
        }
        return node.host;
    }

    final void dispatchPositioned() {
        for (Modifier element : elements) {
            if (element instanceof OnPositionedModifier) {
                ((OnPositionedModifier) element).onPositioned.invoke(this);
            }
        }
        for (LayoutTreeNode child : children) {
            child.dispatchPositioned();
        }
    }

    public final void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(x, y);
        if (placedLayer == null || applyLayer(canvas, placedLayer, new int[] {0, 0, width, height})) {
            drawElement(canvas, 0, false);
        }
        canvas.restoreToCount(save);
    }

    /**
     * Runs a layer block for the content in box and applies what it set to the canvas: translation,
     * scale about the box's centre, the clip to its shape, and alpha; false when the layer is
     * fully transparent and nothing is to be drawn.
     */
    private boolean applyLayer(Canvas canvas, kotlin.jvm.functions.Function1 block, int[] box) {
        LayerScope scope = new LayerScope();
        scope.density = new MeasureScope(density, layoutDirection);
        scope.size = (long) Float.floatToRawIntBits(box[2]) << 32 | Float.floatToRawIntBits(box[3]) & 0xFFFFFFFFL;
        block.invoke(scope);
        if (scope.alpha <= 0f) {
            return false;
        }
        canvas.translate(scope.translationX, scope.translationY);
        canvas.scale(scope.scaleX, scope.scaleY, box[0] + box[2] / 2f, box[1] + box[3] / 2f);
        if (scope.clip) {
            float radius = scope.shape instanceof CornerShape ? ((CornerShape) scope.shape).topStart.toPx(Math.min(box[2], box[3]), density) : 0f;
            android.graphics.Path outline = new android.graphics.Path();
            outline.addRoundRect(box[0], box[1], box[0] + box[2], box[1] + box[3], radius, radius, android.graphics.Path.Direction.CW);
            canvas.clipPath(outline);
        }
        if (scope.alpha < 1f) {
            canvas.saveLayerAlpha(null, Math.round(scope.alpha * 255f));
        }
        return true;
    }

    /**
     * The box (x, y, width, height in the node) of the content element index is part of: inside the
     * measure elements before it (a padding's inner box), the node's own box when none placed it.
     * An element draws in it.
     */
    final int[] contentBox(int index) {
        for (int j = index; j > 0; j--) {
            if (elements.get(j - 1) instanceof MeasureModifier && boxes.containsKey(j)) {
                return boxes.get(j);
            }
        }
        return new int[] {0, 0, width, height};
    }

    /** Draws from element index on; layerApplied tells that the layer of the content at index is on the canvas. */
    private void drawElement(Canvas canvas, int index, boolean layerApplied) {
        for (int i = index; i <= elements.size(); i++) {
            kotlin.jvm.functions.Function1 layer = layers.get(i);
            if (layer != null && !(i == index && layerApplied)) {
                int save = canvas.save();
                if (applyLayer(canvas, layer, boxes.get(i))) {
                    drawElement(canvas, i, true);
                }
                canvas.restoreToCount(save);
                return;
            }
            if (i < elements.size() && elements.get(i) instanceof DrawNode) {
                int next = i + 1;
                int[] box = contentBox(i);
                int bx = box[0];
                int by = box[1];
                canvas.translate(bx, by);
                ((DrawNode) elements.get(i)).draw(new ContentDrawer(canvas, box[2], box[3], density, layoutDirection, () -> {
                    canvas.translate(-bx, -by);
                    drawElement(canvas, next, false);
                    canvas.translate(bx, by);
                }));
                canvas.translate(-bx, -by);
                return;
            }
        }
        // Siblings draw in ascending zIndex (LayerIndexElement), equal ones in placement order.
        ArrayList<LayoutTreeNode> ordered = new ArrayList<>(children);
        ordered.sort((a, b) -> Float.compare(a.zIndex(), b.zIndex()));
        for (LayoutTreeNode child : ordered) {
            if (child.placed) {
                child.draw(canvas);
            }
        }
    }

    private float zIndex() {
        for (Modifier element : elements) {
            if (element instanceof LayerIndexElement) {
                return ((LayerIndexElement) element).zIndex;
            }
        }
        return 0f;
    }

    /** Pointer hit test (FileCache kind 6): the pointer input nodes (kind bit 16) under position; type is not read. */
    public final void hitTest(long position, Buffer2 result, int type, boolean isInLayer) {
        hitTest(16, position, result, isInLayer);
    }

    /**
     * Adds to result, outermost first, each direct hit: the modifier nodes whose kind bits meet code,
     * of this node and of the topmost child under position (packed, in the parent's space). Nothing
     * is added when position lies outside the node.
     */
    public final void hitTest(int code, long position, Buffer2 result, boolean isInLayer) {
        float lx = Float.intBitsToFloat((int) (position >> 32)) - x;
        float ly = Float.intBitsToFloat((int) position) - y;
        if (lx < 0 || ly < 0 || lx >= width || ly >= height) {
            return;
        }
        for (Object node : elementNodes) {
            if (node instanceof LayoutNode && (((LayoutNode) node).kindMask & code) != 0) {
                result.entries.add(node);
                result.distances.add((long) Float.floatToRawIntBits(-1.0f) << 32 | (isInLayer ? 1L : 0L));
            }
        }
        long local = (long) Float.floatToRawIntBits(lx) << 32 | Float.floatToRawIntBits(ly) & 0xFFFFFFFFL;
        for (int i = children.size() - 1; i >= 0; i--) {
            int before = result.entries.size();
            if (children.get(i).placed) {
                children.get(i).hitTest(code, local, result, isInLayer);
            }
            if (result.entries.size() > before) {
                return;
            }
        }
    }

    /** Offers a touch at (px, py) in the parent's space to the innermost nodes first. */
    final boolean dispatchPointer(MotionEvent event, float px, float py) {
        float lx = px - x;
        float ly = py - y;
        if (lx < 0 || ly < 0 || lx >= width || ly >= height) {
            return false;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).placed && children.get(i).dispatchPointer(event, lx, ly)) {
                return true;
            }
        }
        for (Modifier element : elements) {
            if (element instanceof PointerEventHandler && ((PointerEventHandler) element).onPointerEvent(event, lx, ly)) {
                return true;
            }
        }
        return false;
    }

    /** Offers a key event to the focused node's key elements, then up its ancestors. */
    static boolean dispatchKey(LayoutTreeNode focused, KeyEvent event) {
        for (LayoutTreeNode node = focused; node != null; node = node.parent) {
            for (Modifier element : node.elements) {
                if (element instanceof KeyInputNode && ((KeyInputNode) element).onKeyEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
