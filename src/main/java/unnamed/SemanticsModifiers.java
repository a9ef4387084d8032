package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics blocks that replace what a node's content says (Modifier.clearAndSetSemantics). */
public abstract class SemanticsModifiers {
    /**
     * The modifier followed by a semantics block whose node hides its descendants' semantics: only
     * what properties sets on the node stays.
     */
    public static final Modifier clear(Modifier modifier, Function1 properties) {
        return modifier.then(new SemanticsElement(config -> {
            ((TrackInfo3) config).clearingSemantics = true;
            properties.invoke(config);
            return Unit.INSTANCE;
        }, false));
    }
}
