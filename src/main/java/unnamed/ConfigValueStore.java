package unnamed;

/**
 * The configuration values of one appConfigId, shared through ConfigValueHolder.instances.
 */
public final class ConfigValueStore {
    public final ConfigValueHolder holder;

    public ConfigValueStore(ConfigValueHolder holder) {
        this.holder = holder;
    }
}
