/*
 * Style source that paints with a shader brush at a fixed alpha and has no solid color of its own.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

public final class BrushStyle implements StyleSource {
    public final float alpha;
    public final ShaderBrush value;

    public BrushStyle(ShaderBrush shaderValue, float f) {
        this.value = shaderValue;
        this.alpha = f;
    }

    @Override // unnamed.StyleSource
    public final float alpha() {
        return this.alpha;
    }

    @Override // unnamed.StyleSource
    public final long color() {
        int h = Color.Unset;
        return Color.Unspecified;
    }

    @Override // unnamed.StyleSource
    public final Brush value() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Alpha is compared with Float.compare, so two NaN alphas count as equal while 0.0f
            // and -0.0f do not.
            return (obj instanceof BrushStyle) && this.value.equals(((BrushStyle) obj).value) && Float.compare(this.alpha, ((BrushStyle) obj).alpha) == 0;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as 31 times the brush hash plus the alpha hash, from the same two fields equals
        // compares.
        return Float.hashCode(this.alpha) + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "BrushStyle(value=" + this.value + ", alpha=" + this.alpha + ')';
    }
}
