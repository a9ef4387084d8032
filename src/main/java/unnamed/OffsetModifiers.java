package unnamed;

import kotlin.jvm.functions.Function1;

/** Moves content by an offset computed at layout (OffsetModifier). */
public abstract class OffsetModifiers {
    public static Modifier offset(Modifier modifier, Function1 offset) {
        return modifier.then(new OffsetModifier(offset));
    }

    public static Modifier offset(Function1 offset) {
        return offset(EmptyModifier.INSTANCE, offset);
    }
}
