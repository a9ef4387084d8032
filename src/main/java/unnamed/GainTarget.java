package unnamed;

/**
 * A graphics layer's scope as a layer block sets how the layer is composited (see LayerScope).
 */
public interface GainTarget {
    void setCompositingMode(int compositingMode);
}
