/*
 * A mutable pair of page id and title; equality, hash and text form use both fields. equals and
 * hashCode call methods on both fields, so neither may be null there; equal links hash alike.
 */
package unnamed;

public final class PageLink {
    public String pageId;
    public String title;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PageLink) {
            PageLink that = (PageLink) other;
            return pageId.equals(that.pageId)
                    && title.equals(that.title);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (pageId.hashCode() * 31) + title.hashCode();
    }

    @Override
    public final String toString() {
        return UniffiHelpers.concatStrings("PageLink(pageId=", pageId, ", title=", title, ")");
    }
}
