/*
 * Carries one search request as a plain mutable value: a query string, a scope, and two long
 * numbers named id and version. Equality and hashing use all four fields together.
 */
package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class SearchRequest {
    public String query;
    public SearchScope scope;
    public long id;
    public long version;

    public SearchRequest() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchRequest)) {
            return false;
        }
        SearchRequest that = (SearchRequest) other;
        // The longs are boxed, so id and version match by numeric value. A null query or scope
        // equals only another null. The hash follows the current field values, so changing a field
        // alters it.
        return Objects.equals(query, that.query)
                && Objects.equals(scope, that.scope)
                && Objects.equals(id, that.id)
                && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, scope, id, version);
    }
}
