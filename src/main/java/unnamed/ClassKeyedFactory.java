/*
 * Abstract base that stores a receiver, a target class, two name strings and a lookup flag for
 * subclasses that build a ClassFactory. getDelegate picks one of two reflection lookups for the
 * target class.
 */
package unnamed;

import java.io.Serializable;

public abstract class ClassKeyedFactory implements ClassFactory, Serializable {
    public final Object receiver;

    public final Class targetClass;
    public final String methodName;
    public final String memberName;
    public final boolean useSafeLookup;

    /**
     * Transient, so it is not serialized and is null again after deserialization.
     */
    public transient ClassFactory cachedDelegate;

    public ClassKeyedFactory(Object receiver, Class targetClass, String methodName, String memberName, boolean useSafeLookup) {
        this.receiver = receiver;
        this.targetClass = targetClass;
        this.methodName = methodName;
        this.memberName = memberName;
        this.useSafeLookup = useSafeLookup;
    }

    public abstract ClassFactory createDelegate();

    public final ReflectionLookup getDelegate() {
        // true wraps targetClass in a new ClassReflectionLookup; false asks
        // Reflection.createLookup for one.
        return this.useSafeLookup ? new ClassReflectionLookup(this.targetClass) : Reflection.createLookup(this.targetClass);
    }
}
