/*
 * Mutable value holder for one carousel tile's index, art rectangle, opacity, alpha and z-order,
 * with field-by-field equality, a chained hash and a readable string form.
 */
package unnamed;

public final class CarouselTile {
    public int index;
    public Rect2 art;
    public float opacity;
    public float alpha;
    public int zIndex;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CarouselTile)) {
                return false;
            }
            CarouselTile carouselTile = (CarouselTile) obj;
            // art must be non-null here; floats go through Float.compare, so two NaN values count
            // as equal while 0.0f and -0.0f do not.
            if (this.index != carouselTile.index || !this.art.equals(carouselTile.art) || Float.compare(this.opacity, carouselTile.opacity) != 0 || Float.compare(this.alpha, carouselTile.alpha) != 0 || this.zIndex != carouselTile.zIndex) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds index, art, opacity and alpha in order with multiplier 31, then adds zIndex's hash
        // last.
        return Integer.hashCode(this.zIndex) + CommonUtils.hashFloat(this.alpha, CommonUtils.hashFloat(this.opacity, UniffiHelpers.hashCombineObject(this.art, Integer.hashCode(this.index) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Index and zIndex print as unsigned, so an index of -1 prints as 4294967295.
        String indexText = Integer.toUnsignedString(this.index);
        Rect2 art = this.art;
        float opacity = this.opacity;
        float alpha = this.alpha;
        String zText = Integer.toUnsignedString(this.zIndex);
        StringBuilder sb = new StringBuilder("CarouselTile(index=");
        sb.append(indexText);
        sb.append(", art=");
        sb.append(art);
        sb.append(", opacity=");
        UniffiHelpers.appendFloatPair(sb, opacity, ", alpha=", alpha, ", z=");
        return UniffiHelpers.appendTwoStrings(sb, zText, ")");
    }
}
