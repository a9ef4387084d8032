/*
 * Immutable value bundling a Context, a Density, a packed size value and PaddingValues, with
 * equals and hashCode built over all four fields so equal styles hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import androidx.compose.foundation.layout.PaddingValues;

public final class ContextualStyle {
    public final Context context;
    public final Density config;
    public final long size;
    public final PaddingValues shape;

    public ContextualStyle(Context context, Density config, long size, PaddingValues shape) {
        this.context = context;
        this.config = config;
        this.size = size;
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        // Reference equality
        if (this == other) return true;

        // Exact class match
        Class<?> targetClass = other != null ? other.getClass() : null;
        // Compares classes exactly rather than using instanceof; a null other gives a null class
        // and so returns false.
        if (!ContextualStyle.class.equals(targetClass)) {
            return false;
        }

        ContextualStyle o = (ContextualStyle) other;
        if (Intrinsics.areEqual(this.context, o.context) &&
               Intrinsics.areEqual(this.config, o.config)) {
            int defaults = Color.Unset;
            // Size is a packed colour value, compared by value.
            return this.size == o.size &&
                   this.shape.equals(o.shape);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // context and config must be non-null here, since their hashCode is called directly.
        int h = this.context.hashCode();
        int h2 = h * 31 + this.config.hashCode();
        int h3 = h2 * 31;
        int defaults = Color.Unset;
        // hashLong combines the long size with the running hash before the shape's hash is added.
        h3 = CommonUtils.hashLong(h3, 31, this.size);
        return h3 + this.shape.hashCode();
    }
}
