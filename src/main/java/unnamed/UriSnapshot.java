/*
 * Immutable holder of a Uri, a long timestamp and an int version; it does not override equals, so
 * instances compare by identity.
 */
package unnamed;

import android.net.Uri;

public final class UriSnapshot
{
    public final Uri uri;
    public final long timestamp;
    public final int version;

    public UriSnapshot(Uri uri,long timestamp,int version)
    {
        super();
        this.uri = uri;
        this.timestamp = timestamp;
        this.version = version;
    }
}
