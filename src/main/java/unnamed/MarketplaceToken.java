/*
 * Holds a marketplace string and takes equality, hashing and the string form from that string
 * alone.
 */
package unnamed;

public final class MarketplaceToken {
    public final String marketplace;

    public MarketplaceToken(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-MarketplaceToken obj short-circuits to false; any other obj has its
        // marketplace string compared with equals.
        if (this != obj && !(obj instanceof MarketplaceToken) || !this.marketplace.equals(((MarketplaceToken) obj).marketplace)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.marketplace.hashCode();
    }

    @Override
    public final String toString() {
        return CommonUtils.concatThree("Token(marketplace=", this.marketplace, ")");
    }
}
