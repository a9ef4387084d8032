/*
 * Holds metric names and metric pivot keys as string constants; each field is package-private, so
 * only classes in this package can read them.
 */
package amazon.speech.simclient.directive;

public class MetricsConstants {
    static final String CACHE_EMPTY_BEFORE_TRIM = "SIM.DirectiveCache.CacheEmptyBeforeTrim";
    static final String CACHE_FULL_AFTER_TRIM = "SIM.DirectiveCache.CacheFullAfterTrim";
    static final String LEGACY_GET_DIRECTIVE = "SIM.DirectiveHolder.LegacyGetDirective";
    static final String UNCHANGED_CACHE_SIZE = "SIM.DirectiveCache.UnchangedCacheSize";

    /**
     * Pivot keys, plus a value for a pivot marked unknown.
     */
    static final String PIVOT_NAME = "name";
    static final String PIVOT_NAMESPACE = "namespace";
    static final String PIVOT_PACKAGE_NAME = "package_name";
    static final String PIVOT_VALUE_UNKNOWN = "unknown";
}
