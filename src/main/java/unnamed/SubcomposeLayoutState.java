package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of a layout that composes its content while it measures (SubcomposeLayout): its node
 * measures through the measure block, which composes each slot's content into a child composition
 * of its own, under the parent composition's locals, and measures what the slot emitted. Remembered
 * by the composition; when it leaves it, the slots' compositions are disposed.
 */
public final class SubcomposeLayoutState implements RememberObserver {
    /** One subcomposed slot: the node its content emits into and the composition that fills it. */
    static final class Slot {
        final LayoutTreeNode root = new LayoutTreeNode();
        Composer composer;
        Function2 content;
        boolean forceRecompose;
    }

    /** Makes the node measure through this state. */
    public final ComposerSetter setRoot = (node, state) -> {
        this.node = node;
        node.setMeasurePolicy((scope, measurables, constraints) -> measure(scope, constraints));
    };
    /** The parent composition the slots take their locals from. */
    public final ComposerSetter setCompositionContext = (node, context) -> this.context = (CompositionContextImpl) context;
    /** The measure block: (SubcomposeMeasureScope, constraints as a Long) to a MeasureResult. */
    public final ComposerSetter setMeasurePolicy = (node, block) -> this.measureBlock = (Function2) block;

    LayoutTreeNode node;
    CompositionContextImpl context;
    Function2 measureBlock;
    private final LinkedHashMap<Object, Slot> slots = new LinkedHashMap<>();
    private final ArrayList<Slot> used = new ArrayList<>();
    /** Set while the block runs: a slot composed then needs no new layout pass of the host. */
    private boolean measuring;

    final MeasureResult measure(MeasureScope scope, long constraints) {
        used.clear();
        MeasureResult result;
        measuring = true;
        try {
            result = (MeasureResult) measureBlock.invoke(new SubcomposeMeasureScope(this, scope), constraints);
        } finally {
            measuring = false;
        }
        // Slots the block did not ask for this time leave the composition.
        Iterator<Map.Entry<Object, Slot>> entries = slots.entrySet().iterator();
        while (entries.hasNext()) {
            Slot slot = entries.next().getValue();
            if (!used.contains(slot)) {
                slot.composer.dispose();
                entries.remove();
            }
        }
        ArrayList<LayoutTreeNode> roots = new ArrayList<>(used.size());
        for (Slot slot : used) {
            slot.root.width = Constraints.constrainWidth(result.width, constraints);
            slot.root.height = Constraints.constrainHeight(result.height, constraints);
            slot.root.placed = true;
            roots.add(slot.root);
        }
        node.setChildren(roots);
        return result;
    }

    /** Composes content into the slot slotId (again when it changed) and gives what it emitted. */
    final List<Transform> subcompose(Object slotId, Function2 content) {
        Slot slot = slots.get(slotId);
        if (slot == null) {
            slot = new Slot();
            slot.composer = new Composer(slot.root, () -> {
                ComposeHostBase host = node.findHost();
                if (host != null && !measuring) {
                    host.requestLayout();
                    host.invalidate();
                }
            });
            slots.put(slotId, slot);
        }
        used.add(slot);
        slot.root.density = node.density;
        slot.root.layoutDirection = node.layoutDirection;
        if (slot.content != content || slot.forceRecompose) {
            slot.content = content;
            slot.forceRecompose = false;
            if (context != null) {
                slot.composer.setRootLocals((CompositionLocalMap) context.locals.getValue());
            }
            slot.composer.setContent(content);
        }
        ArrayList<Transform> measurables = new ArrayList<>(slot.root.children.size());
        for (LayoutTreeNode child : slot.root.children) {
            // What the block measures and does not place draws nothing.
            child.placed = false;
            measurables.add(child.measurable);
        }
        return measurables;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        for (Slot slot : slots.values()) {
            slot.composer.dispose();
        }
        slots.clear();
    }

    @Override
    public final void onAbandoned() {
        onForgotten();
    }

    /** Composes every slot's content again at the next measure. */
    public final Unit forceRecomposeChildren() {
        for (Slot slot : slots.values()) {
            slot.forceRecompose = true;
        }
        ComposeHostBase host = node != null ? node.findHost() : null;
        if (host != null) {
            host.requestLayout();
        }
        return Unit.INSTANCE;
    }
}
