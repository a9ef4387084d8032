/*
 * Gives the main-art template its equality and hash rules. Any object that is not a
 * MainArtTemplate is unequal, and every instance hashes to 0.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class MainArtTemplate extends Template {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MainArtTemplate)) {
            return false;
        }
        MainArtTemplate otherMainArtTemplate = (MainArtTemplate) other;
        return EqualsHelper.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
