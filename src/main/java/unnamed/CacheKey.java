package unnamed;

import java.util.List;

/**
 * Key of the memoised image captions: the item's image variants and the art scale. Equal lists and
 * scales give equal keys, so a repeated lookup finds the stored caption.
 */
public final class CacheKey {
    public final List tags;
    public final float scale;

    public CacheKey(List tags, float scale) {
        this.tags = tags;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        return this.tags.equals(other.tags) && Float.compare(this.scale, other.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return (this.tags.hashCode() * 31) + Float.hashCode(this.scale);
    }
}
