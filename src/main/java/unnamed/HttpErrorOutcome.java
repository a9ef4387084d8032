package unnamed;

/**
 * An HTTP request refused before a connection was opened, with the status it answers with.
 */
public final class HttpErrorOutcome implements HttpOutcome {
    public final int code;

    public HttpErrorOutcome(int code) {
        this.code = code;
    }
}
