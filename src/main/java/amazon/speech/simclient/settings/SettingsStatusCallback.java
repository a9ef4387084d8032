package amazon.speech.simclient.settings;

/**
 * Told a setting's value.
 */
public interface SettingsStatusCallback {
    void onResult(SettingsData data);
}
