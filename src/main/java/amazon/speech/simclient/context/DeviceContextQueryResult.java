/*
 * Four query outcomes, each carrying the lowercase string that toString returns.
 */
package amazon.speech.simclient.context;

public enum DeviceContextQueryResult {
    TRUE("true"),
    FALSE("false"),
    DEPRECATED("deprecated"),
    ERROR("error");

    private final String value;

    private DeviceContextQueryResult(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
