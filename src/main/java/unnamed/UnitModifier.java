package unnamed;

/**
 * The element withDefaultScope chains: it carries nothing, and no node of this runtime reads it;
 * all instances are equal.
 */
public final class UnitModifier implements Modifier {
    @Override
    public boolean equals(Object other) {
        return other instanceof UnitModifier;
    }

    @Override
    public int hashCode() {
        return UnitModifier.class.hashCode();
    }
}
