package unnamed;

import kotlin.jvm.functions.Function1;

/** Canvas for the compiled composables: an empty box whose drawing is the block's. */
public abstract class Drawing {
    /** A box laid out by its modifier that runs onDraw with its ContentDrawer each time it draws. */
    public static void canvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Layout2.Layout(modifier.then(new DrawBlock(onDraw)), composer, 0);
    }

    static final class DrawBlock implements DrawNode {
        final Function1 onDraw;

        DrawBlock(Function1 onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public void draw(ContentDrawer drawer) {
            this.onDraw.invoke(drawer);
            drawer.drawContent();
        }
    }
}
