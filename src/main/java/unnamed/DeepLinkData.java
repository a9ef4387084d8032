/*
 * Groups a Uri with a LinkTarget and a String label; all three are final and set only in the
 * constructor.
 */
package unnamed;

import android.net.Uri;

public final class DeepLinkData {
    public final LinkTarget destination;
    public final String label;
    public final Uri uri;

    public DeepLinkData(Uri uri, LinkTarget destination, String label) {
        this.uri = uri;
        this.destination = destination;
        this.label = label;
    }
}
