package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class Provider {

    public static class Builder {
        private Builder() {
        }

    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof Provider)) {
            return false;
        }
        Provider otherProvider = (Provider) other;
        if (Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual((Object) null, null)) {
            z = true;
        } else {
            z = false;
        }
        if (z && Intrinsics.areEqual((Object) null, null)) {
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
