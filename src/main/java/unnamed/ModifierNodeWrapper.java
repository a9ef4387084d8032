package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/** An element carrying the action asModifierNode wraps; equal when the actions are. */
public final class ModifierNodeWrapper implements Modifier {
    public final Function1 action;

    public ModifierNodeWrapper(Function1 action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModifierNodeWrapper && Objects.equals(((ModifierNodeWrapper) other).action, action);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(action);
    }
}
