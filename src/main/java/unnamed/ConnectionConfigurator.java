/*
 * Lets callers adjust an HttpURLConnection for a profile and live flag, possibly throwing
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Configures a {@link HttpURLConnection}.
 */
public interface ConnectionConfigurator {

    void configure(HttpURLConnection conn, String profile, boolean isLive) throws IOException;
}
