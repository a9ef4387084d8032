package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * How a chain entry draws into its host's layer: through a layer block, or into an explicit layer
 * given from outside (which then takes precedence).
 */
public final class LayerConfig {
    private final Function1 layerBlock;
    private final Object explicitLayer;

    public LayerConfig(Function1 layerBlock, Object explicitLayer) {
        this.layerBlock = layerBlock;
        this.explicitLayer = explicitLayer;
    }

    public final Function1 layerBlock() {
        return layerBlock;
    }

    public final Object explicitLayer() {
        return explicitLayer;
    }
}
