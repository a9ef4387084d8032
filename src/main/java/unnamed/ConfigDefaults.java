/*
 * Class loading sets DEFAULT_MODE to 0 and runs ConfigSupport.configure once.
 */
package unnamed;

public abstract class ConfigDefaults {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        ConfigSupport.configure(0, 0, 5);
    }
}
