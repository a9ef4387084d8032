package unnamed;

/** The configuration source the module provider's kind 7 requires before it builds its marker. */
public final class ConfigSource {
}
