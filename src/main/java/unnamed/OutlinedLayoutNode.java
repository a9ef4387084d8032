/*
 * The innermost coordinator of a layout-tree node, working as one Codec. It measures by running
 * the node's measure rule over its children and draws the children in sorted order, with a debug
 * outline when the owner shows layout bounds. It hit-tests children from last to first. Intrinsic
 * sizes come from the shared measure policy that the node's intrinsicsHolder provides. A
 * NodeLookahead in modifierNode exists when the node had a lookahead at construction or after
 * ensureModifierNode, and measureBaseline delegates to it when present. layoutState is a TailNode
 * whose owner is this coordinator.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.graphics.Paint;

public final class OutlinedLayoutNode extends Codec {
    public static final Paint2 debugBoundsPaint;
    public final TailNode layoutState;
    public NodeLookahead modifierNode;

    static {
        // The shared debug paint is red, has a stroke width of 1 and uses style 1, and
        // drawChildren uses it for every node.
        Paint2 u = ColorUtils.newPaint();
        u.setColor(Column.Red);
        ((Paint) u.paint).setStrokeWidth(1.0f);
        u.setStyle(1);
        debugBoundsPaint = u;
    }

    public OutlinedLayoutNode(LayoutTreeNode node) {
        super(node);
        TailNode tailNode = new TailNode();
        tailNode.flags = 0;
        this.layoutState = tailNode;
        tailNode.owner = this;
        // The lookahead delegate is created only if the node already has a lookahead.
        // ensureModifierNode can add it later.
        this.modifierNode = node.lookahead != null ? new NodeLookahead(this) : null;
    }

    @Override // unnamed.Codec
    public final void drawLayer(long offset, float zIndex, Function1 blockLambda) {
        placeSelf(offset, zIndex, blockLambda);
        // During a shallow placement the measure delegate is not notified that placement finished.
        if (this.shallowPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measureDelegate.afterPlaced();
    }

    @Override // unnamed.Codec
    public final void drawChildren(CanvasOps canvasOps, LayerHandle layer) {
        LayoutTreeNode node = this.layoutNode;
        NodeOwner owner = NodeUtils.requireOwner(node);
        ObjectArrayList children = node.sortedChildren();
        Object[] elementData = children.elements;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            LayoutTreeNode child = (LayoutTreeNode) elementData[i];
            // Children that are not placed are skipped, both here and in hit testing.
            if (child.isPlaced()) {
                child.draw(canvasOps, layer);
            }
        }
        if (((OwnerView) owner).getShowLayoutBounds()) {
            long j = this.measuredSize;
            // measuredSize packs the width in the high 32 bits and the height in the low 32 bits.
            // The rectangle is inset by half a pixel, so a 100 x 40 node gets (0.5, 0.5) to (99.5,
            // 39.5).
            canvasOps.drawRect(0.5f, 0.5f, ((int) (j >> 32)) - 0.5f, ((int) (j & 4294967295L)) - 0.5f, debugBoundsPaint);
        }
    }

    @Override // unnamed.Codec
    public final MeasuredPlaceable measureLayer(long constraints) {
        setConstraints(constraints);
        LayoutTreeNode node = this.layoutNode;
        ObjectArrayList children = node.children();
        Object[] objArr = children.elements;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            ((LayoutTreeNode) objArr[i]).layoutDelegate.measureDelegate.usage = UsageKind.NotUsed;
        }
        setMeasureResult(node.measureRule.measure(this, node.measurables(), constraints));
        // The measure result is stored before onMeasured runs, and this coordinator is returned as
        // the placeable.
        onMeasured();
        return this;
    }

    @Override // unnamed.Codec
    public final int minIntrinsicWidth(int size) {
        // The measure policy and node come from the node's intrinsicsHolder, and the node's
        // outermost coordinator is passed as the measure scope. The other three intrinsic methods
        // follow the same pattern.
        MultiHolder t = layoutNode.intrinsicsHolder();
        MeasurePolicy measurePolicy = t.getSharedValue();
        LayoutTreeNode node = (LayoutTreeNode) t.primary;
        return measurePolicy.minIntrinsicWidth(node.nodeChain.outer, node.measurables(), size);
    }

    @Override // unnamed.Codec
    public final int maxIntrinsicWidth(int size) {
        MultiHolder t = layoutNode.intrinsicsHolder();
        MeasurePolicy measurePolicy = t.getSharedValue();
        LayoutTreeNode node = (LayoutTreeNode) t.primary;
        return measurePolicy.maxIntrinsicWidth(node.nodeChain.outer, node.measurables(), size);
    }

    @Override // unnamed.Codec
    public final int minIntrinsicHeight(int size) {
        MultiHolder t = layoutNode.intrinsicsHolder();
        MeasurePolicy measurePolicy = t.getSharedValue();
        LayoutTreeNode node = (LayoutTreeNode) t.primary;
        return measurePolicy.minIntrinsicHeight(node.nodeChain.outer, node.measurables(), size);
    }

    @Override // unnamed.Codec
    public final int measureBaseline(ListenerHolder listenerHolder) {
        // When a lookahead delegate exists it answers the query, and none of the bookkeeping below
        // happens.
        NodeLookahead lookahead = this.modifierNode;
        if (lookahead != null) {
            return lookahead.measureBaseline(listenerHolder);
        }
        MeasureDelegate delegate = this.layoutNode.layoutDelegate.measureDelegate;
        LayoutStage stage = delegate.delegate.stage;
        LayoutStage measuring = LayoutStage.Measuring;
        AlignmentState alignment = delegate.alignment;
        // Records whether the alignment line was read during measuring or during placement. A read
        // during measuring with required alignment forces both a remeasure and a relayout.
        if (stage == measuring) {
            alignment.usedInMeasure = true;
            if (alignment.required) {
                delegate.remeasure = true;
                delegate.relayout = true;
            }
        } else {
            alignment.usedInPlace = true;
        }
        InnerCoordinator o = delegate.inner();
        boolean z = o.placingForAlignment;
        // placingForAlignment is set only for the children's layout pass and then restored, so a
        // nested query keeps the outer flag's value.
        o.placingForAlignment = true;
        delegate.layoutChildren();
        o.placingForAlignment = z;
        Integer num = (Integer) alignment.values.get(listenerHolder);
        // Integer.MIN_VALUE is returned when the alignment line has no recorded value.
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }

    @Override // unnamed.Codec
    public final void hitTestChildren(ProvisionHandler provisionHandler, long j, Buffer2 buffer2, int i, boolean z) {
        LayoutTreeNode node = this.layoutNode;
        boolean isValidOwner = provisionHandler.accepts(node);
        boolean z2 = false;
        // A point counts if the handler accepts the node and the point is inside the bounds. For i
        // == 1 it also counts if the distance to the touch-target bounds is finite: the absolute
        // float bits are below those of infinity, which rules out both infinity and NaN. A hit
        // that only falls within the touch target passes z as false to the children.
        if (isValidOwner) {
            if (isInBounds(j)) {
                z2 = true;
            } else if (i == 1 && (Float.floatToRawIntBits(distanceToBounds(j, touchTargetSize())) & Integer.MAX_VALUE) < 2139095040) {
                z = false;
                z2 = true;
            }
        }
        if (z2) {
            int i2 = buffer2.depth;
            ObjectArrayList children = node.sortedChildren();
            Object[] elementData = children.elements;
            // Children are visited from the last sorted one to the first. The walk stops after a
            // child whose latest recorded distance is negative, in layer and not in the expanded
            // area, unless the handler asks to continue past that child.
            for (int size = children.size - 1; -1 < size; size--) {
                LayoutTreeNode child = (LayoutTreeNode) elementData[size];
                if (child.isPlaced()) {
                    provisionHandler.hitTest(child, j, buffer2, i, z);
                    long distance = buffer2.lastDistance();
                    if (MathUtils.distance(distance) < 0.0f && MathUtils.inLayer(distance) && !MathUtils.inExpanded(distance) && !provisionHandler.continuesAfter(buffer2, child)) {
                        break;
                    }
                }
            }
            // buffer2.depth is restored to its value on entry, undoing any depth changes made by
            // the children's hit tests.
            buffer2.depth = i2;
        }
    }

    @Override // unnamed.Codec
    public final int maxIntrinsicHeight(int size) {
        MultiHolder t = layoutNode.intrinsicsHolder();
        MeasurePolicy measurePolicy = t.getSharedValue();
        LayoutTreeNode node = (LayoutTreeNode) t.primary;
        return measurePolicy.maxIntrinsicHeight(node.nodeChain.outer, node.measurables(), size);
    }

    @Override // unnamed.Codec
    public final void ensureModifierNode() {
        if (this.modifierNode == null) {
            this.modifierNode = new NodeLookahead(this);
        }
    }

    @Override // unnamed.Codec
    public final LookaheadBase getModifierNode() {
        return this.modifierNode;
    }

    @Override // unnamed.Codec
    public final NodeElement getLayoutState() {
        return this.layoutState;
    }
}
