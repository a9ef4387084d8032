/*
 * Acts as the identity of modifier chaining: folding returns the initial value untouched, and then
 * hands back the other modifier itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The empty modifier (Modifier.Companion): no elements. */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Object foldIn(Object initial, Function2 op) {
        return initial;
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
