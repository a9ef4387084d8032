package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A modifier element carrying a node's semantics block; the block writes the node's properties
 * into the configuration that configuration() builds.
 */
public final class SemanticsElement implements Modifier {
    public final Function1 properties;
    public final boolean mergeDescendants;

    public SemanticsElement(Function1 properties, boolean mergeDescendants) {
        this.properties = properties;
        this.mergeDescendants = mergeDescendants;
    }

    /** A fresh configuration holding what the block sets. */
    public final TrackInfo3 configuration() {
        TrackInfo3 config = new TrackInfo3();
        config.mergeDescendants = this.mergeDescendants;
        this.properties.invoke(config);
        return config;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SemanticsElement && ((SemanticsElement) other).properties == this.properties
                && ((SemanticsElement) other).mergeDescendants == this.mergeDescendants;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.properties) * 31 + Boolean.hashCode(this.mergeDescendants);
    }
}
