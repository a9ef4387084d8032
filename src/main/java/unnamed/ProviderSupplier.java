/*
 * ValueSupplier with behaviour selected by variant. Variant 0 builds a new instance of the stored
 * class through its public no-argument constructor on every get. Variants 1 and 2 return the
 * stored object cast to a type. Any other variant returns the stored owner's component field.
 */
package unnamed;

public final class ProviderSupplier implements ValueSupplier {
    public final int variant;
    public final Object value;

    public ProviderSupplier(int i, Object supplier) {
        this.variant = i;
        this.value = supplier;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                Class cls = (Class) this.value;
                try {
                    return (InstantiatedComponent) cls.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // A missing constructor, a constructor that throws, or a failed cast inside
                    // the try all surface as IllegalStateException wrapping the cause.
                    throw new IllegalStateException(e);
                }
            case 1:
                return (SuppliedComponent) this.value;
            case 2:
                return (SuppliedDependency) this.value;
            default:
                return ((ComponentOwner) this.value).component;
        }
    }
}
