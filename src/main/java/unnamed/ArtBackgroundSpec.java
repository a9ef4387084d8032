/*
 * Mutable value holder for art background settings (blur, fade time, fallback decode size,
 * opacity, scrim, bottom gradient) with field-by-field equality, a matching hash and a readable
 * string form.
 */
package unnamed;

public final class ArtBackgroundSpec {

    public float blurPx;

    public int fadeMs;

    public int fallbackDecodePx;

    public float artOpacity;

    public float scrim;

    public float gradientBottom;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtBackgroundSpec)) {
            return false;
        }
        ArtBackgroundSpec artBackgroundSpec = (ArtBackgroundSpec) obj;
        // Floats are compared with Float.compare, so two NaN values count as equal while 0.0 and
        // -0.0 differ.
        return Float.compare(this.blurPx, artBackgroundSpec.blurPx) == 0 && this.fadeMs == artBackgroundSpec.fadeMs && this.fallbackDecodePx == artBackgroundSpec.fallbackDecodePx && Float.compare(this.artOpacity, artBackgroundSpec.artOpacity) == 0 && Float.compare(this.scrim, artBackgroundSpec.scrim) == 0 && Float.compare(this.gradientBottom, artBackgroundSpec.gradientBottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, starting from blurPx times 31 and passing
        // through the CommonUtils helpers, with gradientBottom's hash added last.
        return Float.hashCode(this.gradientBottom) + CommonUtils.hashFloat(this.scrim, CommonUtils.hashFloat(this.artOpacity, CommonUtils.hashInt(this.fallbackDecodePx, CommonUtils.hashInt(this.fadeMs, Float.hashCode(this.blurPx) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The two int fields print as unsigned, so a fadeMs of -1 shows as 4294967295.
        return "ArtBackground(blurPx=" + this.blurPx + ", fadeMs=" + Integer.toUnsignedString(this.fadeMs) + ", fallbackDecodePx=" + Integer.toUnsignedString(this.fallbackDecodePx) + ", artOpacity=" + this.artOpacity + ", scrim=" + this.scrim + ", gradientBottom=" + this.gradientBottom + ")";
    }
}
