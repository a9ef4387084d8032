package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class UrlArtSource extends ArtSource {

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof UrlArtSource)) {
            return false;
        }
        UrlArtSource otherUrlArtSource = (UrlArtSource) other;
        if (super.equals(otherUrlArtSource) && Intrinsics.areEqual((Object) null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && Intrinsics.areEqual((Object) null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
