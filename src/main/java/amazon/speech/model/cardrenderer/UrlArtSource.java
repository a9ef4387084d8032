/*
 * UrlArtSource equality rejects any object that is not a UrlArtSource. It then requires
 * ArtSource's equals to pass, followed by two EqualsHelper checks. hashCode always returns 0,
 * whatever ArtSource's own hash is.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class UrlArtSource extends ArtSource {

    @Override
    public final boolean equals(Object other) {
        boolean fieldsEqual = false;
        if (!(other instanceof UrlArtSource)) {
            return false;
        }
        UrlArtSource otherUrlArtSource = (UrlArtSource) other;
        if (super.equals(otherUrlArtSource) && EqualsHelper.areEqual(null, null)) {
            fieldsEqual = true;
        } else {
            fieldsEqual = false;
        }
        if (fieldsEqual && EqualsHelper.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
