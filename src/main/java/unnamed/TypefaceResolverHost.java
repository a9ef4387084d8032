package unnamed;

import android.graphics.Typeface;

/**
 * What resolves the typefaces of a paragraph's styles (ComposeLambdaAdapter kind 0): the font loader,
 * and the latest of the results that may still change, each linked to the one before it.
 */
public final class TypefaceResolverHost {
    public final FontLoader fontLoader;
    public Tracked lastResult;

    public TypefaceResolverHost(FontLoader fontLoader) {
        this.fontLoader = fontLoader;
    }

    /** A resolved font kept while it may change, and the one kept before it. */
    public static final class Tracked {
        public final LoadedFont result;
        public final Tracked next;
        public final Typeface value;

        public Tracked(LoadedFont result, Tracked next) {
            this.result = result;
            this.next = next;
            this.value = result.value;
        }
    }
}
