package unnamed;

/** A display's density and font scale; converts packed float sizes (width high, height low) between pixels and dp. */
public final class DensityInfo {
    public final float density;
    public final float fontScale;

    public DensityInfo(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public long toDpSize(long pixelSize) {
        return DpSizes.pack(Float.intBitsToFloat((int) (pixelSize >> 32)) / density, Float.intBitsToFloat((int) pixelSize) / density);
    }

    public long toPixelSize(long dpSize) {
        return DpSizes.pack(Float.intBitsToFloat((int) (dpSize >> 32)) * density, Float.intBitsToFloat((int) dpSize) * density);
    }
}
