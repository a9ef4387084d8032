package unnamed;

/**
 * Keeps a ShapeNode's shape in sync with shapeModel; scale is always 1.
 */
final class ShapeModelAdapter extends ModifierElement {
    public final ShapeModel shapeModel;

    public ShapeModelAdapter(ShapeModel shapeModel) {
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
        // Equality is by identity of shapeModel, and identical references always share a hashCode,
        // so equals and hashCode agree.
        return this.shapeModel == ((ShapeModelAdapter) other).shapeModel;
    }

    @Override
    public final LayoutNode createNode() {
        ShapeNode node = new ShapeNode();
        node.shape = this.shapeModel;
        node.scale = 1f;
        return node;
    }

    @Override
    public final void updateNode(LayoutNode node) {
        // A reused node must get the same values that createNode sets.
        ShapeNode shapeNode = (ShapeNode) node;
        shapeNode.shape = this.shapeModel;
        shapeNode.scale = 1f;
    }

    @Override
    public final int hashCode() {
        int hash = this.shapeModel.hashCode();
        return Float.hashCode(1f) + (hash * 31);
    }
}
