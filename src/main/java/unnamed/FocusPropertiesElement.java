package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/** Sets the node's focus properties: block is run on the node's FocusPropertiesScope. */
public final class FocusPropertiesElement implements Modifier {
    public final Function1 block;

    public FocusPropertiesElement(Function1 block) {
        this.block = block;
    }

    /** modifier followed by block's focus properties (Modifier.focusProperties). */
    public static Modifier focusProperties(Modifier modifier, Function1 block) {
        return modifier.then(new FocusPropertiesElement(block));
    }

    /** The properties block sets on a fresh scope. */
    public final FocusPropertiesScope properties() {
        FocusPropertiesScope scope = new FocusPropertiesScope();
        block.invoke(scope);
        return scope;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusPropertiesElement && Objects.equals(((FocusPropertiesElement) other).block, block);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(block);
    }
}
