package unnamed;

import android.net.Uri;

/** An image request (DispatchRunnable 9): the uri whose loader is refreshed. */
public final class Request {
    public final Uri imageUrl;

    public Request(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }
}
