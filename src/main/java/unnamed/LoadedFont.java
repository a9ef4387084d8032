package unnamed;

import android.graphics.Typeface;

/**
 * A font the font loader resolved: its typeface (value), and whether it may stay in the loader's
 * cache.
 */
public final class LoadedFont {
    public final Typeface value;
    public final boolean cacheable;

    public LoadedFont(Typeface value) {
        this.value = value;
        this.cacheable = true;
    }
}
