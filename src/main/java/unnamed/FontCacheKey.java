package unnamed;

import java.util.Objects;

/**
 * What a font is looked up by: family (null for the default), weight, style, synthesis and the
 * resource loader's cache key. Equal requests share one cache entry.
 */
public final class FontCacheKey {
    public final FontFamily family;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontCacheKey(FontFamily family, FontWeight weight, int style, int synthesis, Object cacheKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontCacheKey)) {
            return false;
        }
        FontCacheKey key = (FontCacheKey) other;
        return Objects.equals(family, key.family) && Objects.equals(weight, key.weight) && style == key.style
                && synthesis == key.synthesis && Objects.equals(cacheKey, key.cacheKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(family, weight, style, synthesis, cacheKey);
    }
}
