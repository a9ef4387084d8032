/*
 * Value object carrying one int font weight adjustment. equals and hashCode use only that int, and
 * toString prints it in an AndroidFontResolveInterceptor form.
 */
package unnamed;

public final class FontWeightAdjustmentInterceptor implements DrmEventListener {
    public final int fontWeightAdjustment;

    public FontWeightAdjustmentInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeightAdjustmentInterceptor)) {
            return false;
        }
        // Two instances with the same adjustment are equal and hash alike, so they are
        // interchangeable as map or set keys.
        return this.fontWeightAdjustment == ((FontWeightAdjustmentInterceptor) obj).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return CommonUtils.concatIntAndString(this.fontWeightAdjustment, "AndroidFontResolveInterceptor(fontWeightAdjustment=", ")");
    }
}
