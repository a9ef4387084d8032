/*
 * Fetches a URI and reports through a callback; implementations may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    public Object fetch(Uri uri, FetchCallback callback) throws IOException;
}
