package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class MainArtTemplate extends Template {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MainArtTemplate)) {
            return false;
        }
        MainArtTemplate otherMainArtTemplate = (MainArtTemplate) other;
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
