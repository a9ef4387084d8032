/*
 * Holds eight fields describing a browse page's display state as one immutable value, with
 * field-by-field equality, a matching hash and a readable string. equals, hashCode and toString
 * all walk the fields in the same declared order.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

public final class BrowseUi {
    public final String pageKey;
    public final boolean home;
    public final ImmutableList shelves;
    public final boolean skeleton;
    public final Integer skeletonSections;
    public final boolean failed;
    public final CarouselState carousel;
    public final int tabs;

    /**
     * Stores the arguments as given, without checks. pageKey and shelves must be non-null because
     * equals and hashCode call methods on them, while skeletonSections and carousel may be null.
     */
    public BrowseUi(final String pageKey, final boolean home, final ImmutableList shelves, final boolean skeleton,
            final Integer skeletonSections, final boolean failed, final CarouselState carousel, final int tabs) {
        this.pageKey = pageKey;
        this.home = home;
        this.shelves = shelves;
        this.skeleton = skeleton;
        this.skeletonSections = skeletonSections;
        this.failed = failed;
        this.carousel = carousel;
        this.tabs = tabs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof BrowseUi) {
            final BrowseUi other = (BrowseUi) o;
            // pageKey is compared with equals on this side only. The other reference fields go
            // through Objects.equals, so two nulls match.
            return this.pageKey.equals(other.pageKey) && this.home == other.home
                    && java.util.Objects.equals(this.shelves, other.shelves) && this.skeleton == other.skeleton
                    && java.util.Objects.equals(this.skeletonSections, other.skeletonSections)
                    && this.failed == other.failed && java.util.Objects.equals(this.carousel, other.carousel)
                    && this.tabs == other.tabs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declared order with multiplier 31, and a null skeletonSections or
        // carousel adds 0. For example, if d2 is 5, carousel is null and tabs is 2, then i is 155
        // and the result is 157.
        final int d = CommonUtils.hashBoolean(this.pageKey.hashCode() * 31, 31, this.home);
        final int d1 = CommonUtils.hashBoolean((this.shelves.hashCode() + d) * 31, 31, this.skeleton);
        final int d2 = CommonUtils.hashBoolean((d1 + (this.skeletonSections == null ? 0 : this.skeletonSections.hashCode())) * 31, 31, this.failed);
        final int i = (d2 + (this.carousel != null ? this.carousel.hashCode() : 0)) * 31;
        return Integer.hashCode(this.tabs) + i;
    }

    @Override
    public final String toString() {
        return "BrowseUi(pageKey=" + this.pageKey + ", home=" + this.home + ", shelves=" + this.shelves + ", skeleton="
                + this.skeleton + ", skeletonSections=" + this.skeletonSections + ", failed=" + this.failed
                + ", carousel=" + this.carousel + ", tabs=" + this.tabs + ")";
    }
}
