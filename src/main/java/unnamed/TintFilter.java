package unnamed;

/** A colour filter applied to what a paint draws, over the platform's filter. */
public final class TintFilter {
    public final android.graphics.ColorFilter nativeFilter;

    public TintFilter(android.graphics.ColorFilter nativeFilter) {
        this.nativeFilter = nativeFilter;
    }
}
