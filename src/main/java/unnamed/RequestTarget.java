package unnamed;

/**
 * What a request's callbacks are bound to (MultiCaseCallback case 6).
 */
public final class RequestTarget {
}
