package unnamed;

import androidx.compose.ui.graphics.Brush;

/** The node of a background: the color or brush, at alpha, filling shape over the node's size. */
public final class BackgroundModifierNode extends ModifierNodeBase {
    public long color;
    public Brush brush;
    public float alpha;
    public OutlineShape shape;
    /** The packed size the outline was last made for; unspecified until the first draw. */
    public long size;
}
