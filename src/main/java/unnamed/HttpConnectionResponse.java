/*
 * HTTP outcome that pairs the HttpURLConnection with the URL string passed alongside it.
 */
package unnamed;

import java.net.HttpURLConnection;

public final class HttpConnectionResponse implements HttpOutcome {
    public final HttpURLConnection connection;
    public final String url;

    public HttpConnectionResponse(HttpURLConnection httpURLConnection, String str) {
        this.connection = httpURLConnection;
        this.url = str;
    }
}
