/*
 * Text span that paints characters with a fixed alpha and a shader from a lazily built source. It
 * also keeps a mutable size state that starts unspecified.
 */
package unnamed;

import kotlin.Lazy;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final ShaderSource source;

    public final MutableValue sizeState;

    public final float alpha;

    public final Lazy shaderLazy;

    public GradientTextSpan(ShaderSource source, float alpha) {
        this.source = source;
        this.alpha = alpha;

        // Starts with an unspecified size.
        this.sizeState = MutableStateFactory.createState(new PackedSize(9205357640488583168L));

        // The shader is produced on the first getValue and reused on later draws.
        this.shaderLazy = Lazies.of(new DispatchingLambda(10, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Runs on each draw-state update, setting the alpha and then the cached shader on the
        // given paint.
        ObjectUtils.setAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shaderLazy.getValue());
    }
}
