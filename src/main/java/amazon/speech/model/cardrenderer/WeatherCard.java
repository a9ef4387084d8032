/*
 * WeatherCard equality rejects any object that is not a WeatherCard. Otherwise it returns true
 * only when four EqualsHelper.areEqual calls pass in turn; a false result short-circuits the rest.
 * Every instance hashes to 0.
 */
package amazon.speech.model.cardrenderer;

import amazon.speech.model.utils.EqualsHelper;

public class WeatherCard {

    @Override
    public final boolean equals(Object other) {
        boolean fieldsEqual = false;
        if (!(other instanceof WeatherCard)) {
            return false;
        }
        WeatherCard otherWeatherCard = (WeatherCard) other;
        if (EqualsHelper.areEqual(null, null) && EqualsHelper.areEqual(null, null)) {
            fieldsEqual = true;
        } else {
            fieldsEqual = false;
        }
        if (fieldsEqual && EqualsHelper.areEqual(null, null)) {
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
