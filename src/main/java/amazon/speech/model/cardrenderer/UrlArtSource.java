package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class UrlArtSource extends ArtSource {

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof UrlArtSource)) {
            return false;
        }
        UrlArtSource otherUrlArtSource = (UrlArtSource) other;
        if (super.equals(otherUrlArtSource) && EqualsHelper.areEqual(null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && EqualsHelper.areEqual(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
