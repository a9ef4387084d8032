/*
 * Holds one DefaultSpec, built once when the class loads from a SpecBuilder made with 0, and
 * shared by every reader.
 */
package unnamed;

public abstract class ConfigDefaults2 {
    public static final DefaultSpec defaultSpec;

    static {
        SpecBuilder specBuilder = new SpecBuilder(0);
        defaultSpec = new DefaultSpec(specBuilder);
    }
}
