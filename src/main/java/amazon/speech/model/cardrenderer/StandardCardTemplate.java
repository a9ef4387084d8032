package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

/**
 * Gives the standard card template its equality and hash rules. Any object that is not a
 * StandardCardTemplate is unequal, and every instance hashes to 0.
 */
public class StandardCardTemplate extends CardTemplate {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StandardCardTemplate)) {
            return false;
        }
        StandardCardTemplate otherStandardCardTemplate = (StandardCardTemplate) other;
        return EqualsHelper.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
