/*
 * Exception for configuration errors; its message-only form passes no cause and fixed flag values
 * to BaseException.
 */
package unnamed;

public final class ConfigException extends BaseException {
    public ConfigException(String str) {
        super(str, null, false, 1);
    }

    public ConfigException(String str, Throwable th, boolean z, int i) {
        super(str, th, z, i);
    }
}
