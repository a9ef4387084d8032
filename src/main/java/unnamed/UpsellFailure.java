/*
 * The ways an upsell lookup can fail: the query fails, no item is found, the label, URI or token
 * is empty, or the token is bad.
 */
package unnamed;

public enum UpsellFailure {
    QUERY_FAILED,
    NO_UPSELL_ITEM,
    EMPTY_LABEL,
    EMPTY_URI,
    EMPTY_TOKEN,
    BAD_TOKEN
}
