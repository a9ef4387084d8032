package unnamed;

import kotlin.jvm.functions.Function1;

/** Canvas for the compiled composables: an empty box whose drawing is the block's. */
public abstract class Drawing {
    /** A box laid out by its modifier that runs onDraw with its ContentDrawer each time it draws. */
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Layout2.Layout(NodeModifiers.drawBehind(modifier, onDraw), composer, 0);
    }
}
