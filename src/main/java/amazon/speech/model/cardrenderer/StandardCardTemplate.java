package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class StandardCardTemplate extends CardTemplate {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StandardCardTemplate)) {
            return false;
        }
        StandardCardTemplate otherStandardCardTemplate = (StandardCardTemplate) other;
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
