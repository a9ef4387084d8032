package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;

/** A pressable container's scale, animated with the spec of the container's style. */
public final class ContainerState {
    public final Animatable scale;
    public final AnimationSpec style;

    public ContainerState(Animatable scale, AnimationSpec style) {
        this.scale = scale;
        this.style = style;
    }
}
