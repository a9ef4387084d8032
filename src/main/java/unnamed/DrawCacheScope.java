package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What a cached draw (a border) is built in: the size and direction it is built for, the density
 * to scale by, and the draw block it keeps until the size or direction changes.
 */
public final class DrawCacheScope implements Density {

    /** The size (width float bits high, height low) and layout direction the cache is built for. */
    public interface Params {
        long getSize();

        LayoutDirection getLayoutDirection();
    }

    public final Params params;

    public final Density density;

    public Function1 drawBlock;

    public DrawCacheScope(Params params, Density density) {
        this.params = params;
        this.density = density;
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    /** Keeps block as the cached drawing and hands it back. */
    public Function1 draw(Function1 block) {
        this.drawBlock = block;
        return block;
    }
}
