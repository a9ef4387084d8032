package amazon.speech.simclient.settings;

/**
 * A setting's name and its value as the settings server sent it.
 */
public class SettingsData {
    private final String mName;
    private final String mValue;

    public SettingsData(final String name, final String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String asString() {
        return mValue;
    }
}
