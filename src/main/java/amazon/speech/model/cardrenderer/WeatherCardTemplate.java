package amazon.speech.model.cardrenderer;

import kotlin.jvm.internal.Intrinsics;

public class WeatherCardTemplate extends CardTemplate {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WeatherCardTemplate)) {
            return false;
        }
        WeatherCardTemplate otherWeatherCardTemplate = (WeatherCardTemplate) other;
        return Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
