/*
 * Creates a FillModifier for a Direction and refreshes it on update. Equality compares the
 * directions by reference.
 */
package unnamed;

/**
 * Keeps a FillModifier's direction in sync with shapeModel; the fraction is always 1.
 */
final class ShapeModelAdapter extends ModifierElement<LayoutNode> {
    public final Direction shapeModel;

    public ShapeModelAdapter(Direction shapeModel) {
        this.shapeModel = shapeModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeModelAdapter)) {
            return false;
        }
        return this.shapeModel == ((ShapeModelAdapter) other).shapeModel;
    }

    @Override
    public final LayoutNode create() {
        FillModifier node = new FillModifier(this.shapeModel);
        // The direction is passed to the constructor and then set again on the node.
        node.direction = this.shapeModel;
        node.fraction = 1f;
        return node;
    }

    @Override
    public final void update(LayoutNode node) {
        FillModifier shapeNode = (FillModifier) node;
        shapeNode.direction = this.shapeModel;
        shapeNode.fraction = 1f;
    }

    @Override
    public final int hashCode() {
        int hash = this.shapeModel.hashCode();
        // The hash is 31 times the direction's hash plus the hash of the constant fraction. It is
        // consistent with equals because the fraction never varies.
        return Float.hashCode(1f) + (hash * 31);
    }
}
