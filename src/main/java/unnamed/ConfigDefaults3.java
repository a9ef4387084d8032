package unnamed;

/**
 * Holds a shared default {@link Config} instance.
 */
public interface ConfigDefaults3 {
	/**
	 * The default configuration instance, created with the {@code true} flag.
	 */
	Config defaultConfig = new Config(true);
}
