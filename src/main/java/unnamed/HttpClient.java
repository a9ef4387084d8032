package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Set;

/**
 * Opens the app's HTTP calls (HttpCallCoroutine): the request goes out with its method, headers and
 * body, and redirects are followed by hand, only to the locations the redirect check admits.
 */
public final class HttpClient {
    /** The methods a call may use; any other is refused with 405 before a connection is opened. */
    public static final Set defaults = Set.of("GET", "POST", "PUT", "DELETE");

    public static final int MAX_REDIRECTS = 5;

    private HttpClient() {
    }

    /**
     * headers holds kotlin Pairs of name and value. A redirect the check refuses, or one past
     * MAX_REDIRECTS, ends with its own status as an HttpErrorOutcome.
     */
    public static HttpOutcome execute(String url, String method, Function1 redirectCheck, List headers, byte[] body)
            throws IOException {
        if (!defaults.contains(method)) {
            return new HttpErrorOutcome(405);
        }
        String target = url;
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            for (Object item : headers) {
                kotlin.Pair header = (kotlin.Pair) item;
                connection.addRequestProperty((String) header.getFirst(), (String) header.getSecond());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            String location = code >= 300 && code < 400 ? connection.getHeaderField("Location") : null;
            if (location == null) {
                return new HttpConnectionResponse(connection, target);
            }
            connection.disconnect();
            String next = new URL(new URL(target), location).toString();
            if (redirects >= MAX_REDIRECTS || !((Boolean) redirectCheck.invoke(next))) {
                return new HttpErrorOutcome(code);
            }
            target = next;
        }
    }
}
