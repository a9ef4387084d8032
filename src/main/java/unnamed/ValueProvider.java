/*
 * Property reference whose invoke reads either an IntStateRef receiver's value or the simple class
 * name of the receiver, depending on mode. computeReflected exposes it as a zero-argument
 * property.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public final class ValueProvider extends PropertyReference0Impl implements KProperty0, Function0 {
    public final int mode;

    public ValueProvider(int arity, int mode, Class owner, Object receiver, String name, String signature) {
        // arity goes to the superclass unchanged; only mode decides what invoke returns.
        super(receiver, owner, name, signature, arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object target = this.receiver;
        // Mode 0 reads the receiver as IntStateRef. Any other mode returns the simple name of
        // the receiver's class.
        switch (mode) {
            case 0:
                IntStateRef state = (IntStateRef) target;
                Object value = state.getValue();
                return value;
            default:
                Class klass = target.getClass();
                String simpleName = klass.getSimpleName();
                return simpleName;
        }
    }

    @Override
    public final KCallable computeReflected() {
        // Reflection.property0 gives the KProperty0 view used when this reference is inspected
        // reflectively.
        return Reflection.property0(this);
    }
}
