/*
 * Describes one device class: its identifier, form factor, orientation, pixel width range, flags
 * and two float factors that convert between grid units and pixels. Every conversion multiplies
 * the two factors together, so changing either one changes all results. Equality, hashing and text
 * output all cover the same nine fields.
 */
package unnamed;

import kotlin.math.MathKt;

public final class AhDeviceClass {
    public final String deviceId;
    public final String neoVariant;
    public final float scale;
    public final DeviceType formFactor;
    public final Orientation orientation;
    public final int minWidthPx;
    public final int maxWidthPx;
    public final boolean explicitOnly;
    public final float sizeScale;

    public AhDeviceClass(String deviceId, String neoVariant, float scale, DeviceType formFactor, Orientation orientation, int minWidthPx, int maxWidthPx, boolean explicitOnly, float sizeScale) {
        this.deviceId = deviceId;
        this.neoVariant = neoVariant;
        this.scale = scale;
        this.formFactor = formFactor;
        this.orientation = orientation;
        this.minWidthPx = minWidthPx;
        this.maxWidthPx = maxWidthPx;
        this.explicitOnly = explicitOnly;
        this.sizeScale = sizeScale;
    }
    /**
     * Rounds to the nearest int after applying both factors, e.g. px 10 with scale 2 and sizeScale
     * 1.5 gives 30.
     */
    public final int scalePx(float px) {
        return MathKt.roundToInt(px * scale * sizeScale);
    }
    /** The inverse of scalePx: px back to grid units. */
    public final float pxToDp(int px) {
        // No rounding happens here, so scalePx followed by pxToDp may not return the exact input;
        // a zero factor makes the float division give infinity or NaN.
        return px / (scale * sizeScale);
    }
    public final float scaleValue(TextStyle dimension) {
        // Throws NullPointerException at once when dimension is null.
        dimension.getClass();
        return dimension.fontSize * this.scale * this.sizeScale;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AhDeviceClass)) return false;
        AhDeviceClass that = (AhDeviceClass) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
        // Float.hashCode; deviceId and neoVariant must be non-null.
        return deviceId.equals(that.deviceId) && neoVariant.equals(that.neoVariant) && Float.compare(scale, that.scale) == 0 && formFactor == that.formFactor && orientation == that.orientation && minWidthPx == that.minWidthPx && maxWidthPx == that.maxWidthPx && explicitOnly == that.explicitOnly && Float.compare(sizeScale, that.sizeScale) == 0;
    }
    @Override
    public final int hashCode() {
        // Folds the same fields as equals with multiplier 31, so equal instances hash equally.
        int result = deviceId.hashCode();
        result = 31 * result + neoVariant.hashCode();
        result = 31 * result + Float.hashCode(scale);
        result = 31 * result + formFactor.hashCode();
        result = 31 * result + orientation.hashCode();
        result = 31 * result + Integer.hashCode(minWidthPx);
        result = 31 * result + Integer.hashCode(maxWidthPx);
        result = 31 * result + Boolean.hashCode(explicitOnly);
        result = 31 * result + Float.hashCode(sizeScale);
        return result;
    }
    @Override
    public final String toString() {
        // deviceId is printed under the label "id".
        return "AhDeviceClass(" + "id=" + deviceId + ", " + "neoVariant=" + neoVariant + ", " + "scale=" + scale + ", " + "formFactor=" + formFactor + ", " + "orientation=" + orientation + ", " + "minWidthPx=" + minWidthPx + ", " + "maxWidthPx=" + maxWidthPx + ", " + "explicitOnly=" + explicitOnly + ", " + "sizeScale=" + sizeScale + ')';
    }
}
