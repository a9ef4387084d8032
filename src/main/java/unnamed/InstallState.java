package unnamed;

/**
 * The device picker's hint for a list of devices, as the core works it out (device_picker_hint):
 * play here, play everywhere, or create groups in the Alexa app (the dp_hint_* strings).
 */
public enum InstallState {
    HERE,
    EVERYWHERE,
    CREATE_GROUPS;
}
