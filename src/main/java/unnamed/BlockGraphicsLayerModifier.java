/*
 * Runs a layout node around a graphics-layer block. Measuring gives the child the same constraints
 * and then takes exactly the child's size. setListener writes the layer's shape into the given
 * handle, but only when the layer clips. Shape and clip come from the coordinator once its layer
 * is ready. Before that, they come from running block against a shared scratch LayerScope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends LayoutNode implements MeasureModifier, InputHandler {
    public Function1 block;

    public BlockGraphicsLayerModifier(Function1 block) {
        this.block = block;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void setListener(UniffiHandle handle) {
        // Looked up each call, so the result reflects the coordinator's current layer state rather
        // than one captured earlier.
        Codec coordinator = CarouselMath.requireCoordinates(this);
        OutlineShape shape;
        boolean clip;
        if (!coordinator.layerReady) {
            // A single LayerScope lives in CoroutineLauncher.sharedHolder. It is created on first
            // use and reset on every later use, so values left by an earlier block do not carry
            // over into this one.
            LayerScope cached = CoroutineLauncher.sharedHolder;
            if (cached == null) {
                CoroutineLauncher.sharedHolder = new LayerScope();
            } else {
                cached.reset();
            }
            LayerScope scope = CoroutineLauncher.sharedHolder;
            scope.density = coordinator.layoutFactory.density;
            scope.size = SizeConversions.toSize(coordinator.measuredSize);
            // block runs with the current snapshot made non-observable, so state it reads is not
            // recorded as a dependency. The finally restores the previous snapshot and read
            // observer even if block throws.
            androidx.compose.runtime.snapshots.Snapshot snapshot = androidx.compose.runtime.snapshots.Snapshot.Companion.getCurrentThreadSnapshot();
            Function1 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            androidx.compose.runtime.snapshots.Snapshot previous = androidx.compose.runtime.snapshots.Snapshot.Companion.makeCurrentNonObservable(snapshot);
            try {
                block.invoke(scope);
            } finally {
                androidx.compose.runtime.snapshots.Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver);
            }
            shape = scope.shape;
            clip = scope.clip;
        } else {
            shape = coordinator.shape;
            clip = coordinator.clip;
        }
        // A layer that does not clip reports no shape at all, even if block set one.
        if (!clip) {
            return;
        }
        handle.set(SemanticsProperties.shape, shape);
    }

    @Override
    public final MeasureResult measure(MeasureScope layoutFactory, Transform transform, long constraints) {
        MeasuredPlaceable placeable = transform.createEntry(constraints);
        int height = placeable.height;
        int width = placeable.width;
        BridgeFunction placement = new BridgeFunction(5, placeable, this);
        return layoutFactory.layout(width, height, ContentAlignment.DEFAULT, placement);
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }

    @Override
    public final boolean mergesDescendants() {
        return false;
    }
}
