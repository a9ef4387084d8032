/*
 * Base insets implementation that holds one WindowInsetsData and answers with neutral values: the
 * three insets getters return that object, edge getters return EdgeInsets.ZERO, the cutout is
 * null, and the setters and installOnView do nothing. The gesture, mandatory-gesture and waterfall
 * getters call getSystemWindowInsets, so a subclass that overrides it changes them too. equals and
 * hashCode use the same five values, which keeps them consistent.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsHolder {
    /**
     * Built once when the class loads: a builder chosen by SDK_INT (34 and up, 30 and up, 29, else
     * the base builder) is built, and its insets are passed through getInsets,
     * getInsetsIgnoringVisibility and getStableInsets.
     */
    public static final WindowInsetsData CONSUMED;
    public final WindowInsetsData insets;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        CONSUMED = (sdkInt >= 34 ? new InsetsBuilderApi34() : sdkInt >= 30 ? new InsetsBuilderApi30() : sdkInt >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderBase()).build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
    }

    public InsetsHolder(WindowInsetsData insets) {
        this.insets = insets;
    }

    public void installOnView(View v) {
    }

    public WindowInsetsData getInsets() {
        return this.insets;
    }

    public WindowInsetsData getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public WindowInsetsData getStableInsets() {
        return this.insets;
    }

    /**
     * Reports not visible overall, while isVisibleAt answers true for every type.
     */
    public boolean isVisible() {
        return false;
    }

    public boolean isVisibleAt(int type) {
        return true;
    }

    public boolean isConsumed() {
        return false;
    }

    public EdgeInsets getSystemWindowInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public EdgeInsets getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public EdgeInsets getTappableElementInsets() {
        return EdgeInsets.ZERO;
    }

    public EdgeInsets getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    /**
     * Ignores the four amounts and returns CONSUMED in every case.
     */
    public WindowInsetsData inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    /**
     * Calls Assert.fail when bit 8 of typeMask is set, and returns null if that call returns; any
     * other mask gives ZERO.
     */
    public EdgeInsets getMaxInsetsForIme(int typeMask) {
        if ((typeMask & 8) != 0) {
            Assert.fail("Unable to query the maximum insets for IME");
            return null;
        }
        return EdgeInsets.ZERO;
    }

    public void setInsetsArray(EdgeInsets[] edgeInsetsArray) {
    }

    public void setRootInsets(WindowInsetsData rootInsets) {
    }

    public void setSystemInsets(EdgeInsets insets) {
    }

    public void setTypeVisibility(int type) {
    }

    public void setStableInsets(EdgeInsets insets) {
    }

    public void setInsetsProxy(WindowInsetsData proxy) {
    }

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public EdgeInsets getInsetsForType(int insetType) {
        return EdgeInsets.ZERO;
    }

    public int hashCode() {
        return Objects.hash(isVisible(), isConsumed(), getSystemWindowInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsHolder)) {
            return false;
        }
        InsetsHolder other = (InsetsHolder) o;
        return isVisible() == other.isVisible() && isConsumed() == other.isConsumed() && Objects.equals(getSystemWindowInsets(), other.getSystemWindowInsets()) && Objects.equals(getTappableElementInsets(), other.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }
}
