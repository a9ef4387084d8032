/*
 * Property reference over UniffiSupport whose reflective call cannot succeed. invoke always ends
 * by throwing, either from computeReflection or from its own throw of null, which raises
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SyntheticJavaPropertyReference extends xn2 implements PropertyHandle, Function1 {
    public SyntheticJavaPropertyReference(String name, String signature) {
        // Passes ReceiverMarkers.none, UniffiSupport.class, the name, the signature and the flag 1
        // to the superclass.
        super(ReceiverMarkers.none, UniffiSupport.class, name, signature, 1);
    }

    @Override
    public final Object invoke(Object receiver) {
        computeReflection();
        throw null;
    }

    @Override
    public final CallableHandle e() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    public final void computeReflection() {
        if (this.r) {
            // A set r flag ends the check here with UnsupportedOperationException.
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        // If h() returns this object itself, ReflectionMissingError is thrown; otherwise the same
        // check repeats on the returned handle.
        CallableHandle reflect = h();
        if (reflect == this) {
            throw new ReflectionMissingError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticJavaPropertyReference) ((PropertyHandle) reflect)).computeReflection();
    }
}
