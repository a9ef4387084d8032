/*
 * Value holding an opacity, a scrim amount and a packed base color, whose equals, hashCode and
 * toString also fold in a fixed gradient bottom of 0.4 shared by every instance.
 */
package unnamed;

public final class ArtLayers {
    public final float opacity;
    public final float scrim;
    public final long base;

    public ArtLayers(float opacity, float scrim, long base) {
        this.opacity = opacity;
        this.scrim = scrim;
        this.base = base;
    }

    /**
     * Copy helper: opacity always comes from layers and scrim is always the passed value, while
     * base is replaced by layers.base only when bit 8 of mask is set, e.g. mask 8 keeps the old
     * base and mask 0 uses the argument.
     */
    public static ArtLayers copy$default(ArtLayers layers, float scrim, long base, int mask) {
        if ((mask & 8) != 0) {
            base = layers.base;
        }
        return new ArtLayers(layers.opacity, scrim, base);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArtLayers) {
                ArtLayers styleArtLayers = (ArtLayers) obj;
                if (Float.compare(this.opacity, styleArtLayers.opacity) == 0 && Float.compare(this.scrim, styleArtLayers.scrim) == 0 && Float.compare(0.4f, 0.4f) == 0) {
                    // read for class initialization only
                    int ignored = Color.Unset;
                    if (this.base == styleArtLayers.base) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = CommonUtils.hashFloat(0.4f, CommonUtils.hashFloat(this.scrim, Float.hashCode(this.opacity) * 31, 31), 31);
        // read for class initialization only
        int ignored = Color.Unset;
        return Long.hashCode(this.base) + hash;
    }

    public String toString() {
        return "ArtLayers(opacity=" + this.opacity + ", scrim=" + this.scrim + ", gradientBottom=0.4, base=" + Color.formatColor(this.base) + ")";
    }
}
