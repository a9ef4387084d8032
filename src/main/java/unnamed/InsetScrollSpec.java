/*
 * Wraps another ScrollDistanceSpec so its distance is computed against a container shrunk by an
 * inset, read fresh from the provider on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InsetScrollSpec implements ScrollDistanceSpec {
    public final Function0 insetProvider;
    public final LayoutDir layoutDirection;
    public final boolean applyStartInset;
    public final ScrollDistanceSpec delegate;

    public InsetScrollSpec(Function0 insetProvider, LayoutDir layoutDirection, boolean applyStartInset, ScrollDistanceSpec delegate) {
        this.insetProvider = insetProvider;
        this.layoutDirection = layoutDirection;
        this.applyStartInset = applyStartInset;
        this.delegate = delegate;
    }

    @Override
    public final float scrollDistance(float offset, float size, float containerSize) {
        float intValue = (float) ((Number) this.insetProvider.invoke()).intValue();
        LayoutDir layoutDir = this.layoutDirection;
        if (this.applyStartInset || layoutDir != LayoutDir.Rtl) {
            offset -= intValue;
        }
        return this.delegate.scrollDistance(offset, size, containerSize - intValue);
    }
}
