/*
 * Draws a node's content at a given alpha: alpha adds an AlphaElement to a modifier chain, and
 * draw wraps the content in an alpha layer the drawer's size.
 */
package unnamed;

/** Draws the node, content and children included, at alpha (Modifier.alpha). */
public final class AlphaElement implements DrawNode {
    public final float alpha;

    public AlphaElement(float alpha) {
        this.alpha = alpha;
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return modifier.then(new AlphaElement(alpha));
    }

    @Override
    public void draw(ContentDrawer drawer) {
        // Alpha 0.5 becomes layer alpha round(127.5) = 128 of 255, and everything drawn before
        // restoreToCount blends in at that alpha.
        int saved = drawer.canvas.saveLayerAlpha(0, 0, drawer.width, drawer.height, Math.round(alpha * 255));
        drawer.drawContent();
        drawer.canvas.restoreToCount(saved);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlphaElement && ((AlphaElement) other).alpha == alpha;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alpha);
    }
}
