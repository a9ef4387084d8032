/*
 * Describes a background drawn from a color, an optional brush and a shape, and turns that
 * description into a BackgroundModifierNode. create builds a fresh node from the fields, and
 * update copies them onto an existing node. Both write alpha as the constant 1.0. equals and
 * hashCode both use color, brush and shape, so elements with the same three values compare equal
 * and hash alike.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.util.Objects;

final class BackgroundModifierElement extends ModifierElement<ModifierNodeBase> {
    public final long color;
    public final Brush brush;
    public final OutlineShape shape;

    public BackgroundModifierElement(long j, Brush brush, OutlineShape shape, int i) {
        // Bit 0 of i substitutes Color.Unspecified for j, and bit 1 forces the brush to null.
        // shape is always taken as given.
        this.color = (i & 1) != 0 ? Color.Unspecified : j;
        this.brush = (i & 2) != 0 ? null : brush;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object obj) {
        BackgroundModifierElement backgroundElement;
        // Any other type, including null, gives false.
        if (obj instanceof BackgroundModifierElement) {
            backgroundElement = (BackgroundModifierElement) obj;
        } else {
            backgroundElement = null;
        }
        if (backgroundElement != null) {
            long j = backgroundElement.color;
            int i = Color.Unset;
            if (this.color == j
                    && Objects.equals(this.brush, backgroundElement.brush)
                    && Objects.equals(this.shape, backgroundElement.shape)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNodeBase create() {
        BackgroundModifierNode backgroundNode = new BackgroundModifierNode();
        backgroundNode.color = this.color;
        backgroundNode.brush = this.brush;
        backgroundNode.alpha = 1.0f;
        backgroundNode.shape = this.shape;
        // Each new node's size starts at this fixed packed value, and update never touches size.
        backgroundNode.size = 9205357640488583168L;
        return backgroundNode;
    }

    @Override
    public final void update(ModifierNodeBase layoutNode) {
        BackgroundModifierNode backgroundNode = (BackgroundModifierNode) layoutNode;
        backgroundNode.color = this.color;
        backgroundNode.brush = this.brush;
        backgroundNode.alpha = 1.0f;
        OutlineShape currentShape = backgroundNode.shape;
        OutlineShape newShape = this.shape;
        // Invalidation runs only when the shape differs by equals, since color and brush are
        // copied without it. The remeasure request below runs on every update.
        if (!Objects.equals(currentShape, newShape)) {
            backgroundNode.shape = newShape;
            Invalidator.invalidate(backgroundNode);
        }
        ComposeUtils.requestRemeasure(backgroundNode);
    }

    @Override
    public final int hashCode() {
        int i = Color.Unset;
        int hash = Long.hashCode(this.color) * 31;
        Brush brush = this.brush;
        // Folds in color, then brush (0 when null), then the constant alpha 1.0, each with
        // multiplier 31, and adds the shape hash last. shape must not be null here, although
        // equals accepts a null shape.
        int m = CommonUtils.hashFloat(1.0f, (hash + (brush != null ? brush.hashCode() : 0)) * 31, 31);
        return this.shape.hashCode() + m;
    }
}
