package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

/**
 * Gives the weather card template its equality and hash rules. Any object that is not a
 * WeatherCardTemplate is unequal, and every instance hashes to 0.
 */
public class WeatherCardTemplate extends CardTemplate {

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WeatherCardTemplate)) {
            return false;
        }
        WeatherCardTemplate otherWeatherCardTemplate = (WeatherCardTemplate) other;
        return EqualsHelper.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
