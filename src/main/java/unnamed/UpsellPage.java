/*
 * Holds a page grid together with an optional upsell, with equality, hashing and text form defined
 * over both fields.
 */
package unnamed;

public final class UpsellPage {
    /** The grid the page is laid out in while the upsell shows. */
    public NpGrid page;
    public Upsell upsell;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpsellPage)) {
            return false;
        }
        UpsellPage upsellpage = (UpsellPage) other;
        // page is compared with equals and must be non-null. upsell may be null on either side,
        // since areEqual handles that.
        return this.page.equals(upsellpage.page) && kotlin.jvm.internal.Intrinsics.areEqual(this.upsell, upsellpage.upsell);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the page hash plus the upsell hash, with a null upsell counted as
        // 0. Page hash 2 with no upsell gives 62.
        int hash = this.page.hashCode() * 31;
        Upsell upsellInfo = this.upsell;
        hash += upsellInfo == null ? 0 : upsellInfo.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "UpsellPage(np=" + this.page + ", upsell=" + this.upsell + ")";
    }
}
