package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class WeatherCard {

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof WeatherCard)) {
            return false;
        }
        WeatherCard otherWeatherCard = (WeatherCard) other;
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
