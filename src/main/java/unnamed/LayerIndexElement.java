package unnamed;

/**
 * zIndex: the node's drawing order among its siblings. Siblings draw in ascending zIndex, equal
 * ones in placement order, so a row at 1 draws above rows at 0.
 */
public final class LayerIndexElement implements Modifier {
    public final float zIndex;

    public LayerIndexElement(float zIndex) {
        this.zIndex = zIndex;
    }
}
