/*
 * Kotlin function reference to CoroutineLauncher.isEmpStreamUrlAllowed, shared through INSTANCE;
 * invoke casts its argument to String and boxes the Boolean result.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

public final class StreamUrlAllowedReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity, owner, name and JVM signature describe the target method to Kotlin reflection.
     */
    public static final StreamUrlAllowedReference INSTANCE = new StreamUrlAllowedReference(1, CoroutineLauncher.class, "isEmpStreamUrlAllowed", "isEmpStreamUrlAllowed(Ljava/lang/String;)Z", 1);

    public StreamUrlAllowedReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        return Boolean.valueOf(CoroutineLauncher.isEmpStreamUrlAllowed(url));
    }
}
