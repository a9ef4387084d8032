/*
 * Two-string value holder whose equality, hash and text use both fields.
 */
package unnamed;

/** The marketplace and the country of residence that a search is made for. */
public final class SearchScope {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchScope)) {
            return false;
        }
        SearchScope searchScope = (SearchScope) obj;
        // Both fields must be non-null here, since equals is called on them directly.
        if (this.marketplaceId.equals(searchScope.marketplaceId) && this.countryOfResidence.equals(searchScope.countryOfResidence)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal scopes hash alike.
        return this.countryOfResidence.hashCode() + (this.marketplaceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("SearchScope(marketplaceId=", this.marketplaceId, ", countryOfResidence=", this.countryOfResidence, ")");
    }

    public String marketplaceId;
    public String countryOfResidence;
}
