/*
 * When invoked on a semantics receiver, it stores description as the node's content-description
 * property, wrapped in a one-element list, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** A semantics block that gives the node its content description. */
public final class DescriptionSemantics implements Function1 {
    public final String description;
    public final int kind;

    public DescriptionSemantics(String description, int kind) {
        this.description = description;
        this.kind = kind;
    }

    /**
     * The argument must be a TrackInfo3; any other receiver fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        ((TrackInfo3) obj).set(SemanticsProperties.contentDescription, CollectionsKt.listOf(this.description));
        return Unit.INSTANCE;
    }
}
