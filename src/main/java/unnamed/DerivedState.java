/*
 * Pairs a StateSource and an enabled flag with a DerivedValue that DerivedValues.create builds
 * from a SourceReader over the same source.
 */
package unnamed;

public final class DerivedState {
    public final StateSource source;
    public final boolean enabled;
    public final DerivedValue derivedValue;

    public DerivedState(StateSource source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
        this.derivedValue = DerivedValues.create(new SourceReader(source, 2));
    }
}
