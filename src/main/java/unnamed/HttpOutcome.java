package unnamed;

/**
 * What opening an HTTP request gives: the open connection (HttpConnectionResponse), or the status
 * the request was refused with before any connection (HttpErrorOutcome).
 */
public interface HttpOutcome {
}
