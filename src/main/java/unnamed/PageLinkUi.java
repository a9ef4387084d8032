/*
 * Immutable pair of a page index and a title, with value equality over both fields.
 */
package unnamed;

public final class PageLinkUi {
  public final int index;
  public final String title;

  public PageLinkUi(int index, String title) {
    this.index = index;
    this.title = title;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof PageLinkUi) {
      PageLinkUi other = (PageLinkUi) o;
        return this.index == other.index && title.equals(other.title);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // 31 times the index hash plus the title hash, consistent with equals; a null title throws in
    // both.
    int iHashCode = Integer.hashCode(this.index);
    return this.title.hashCode() + (iHashCode * 31);
  }

  @Override
  public final String toString() {
    return "PageLinkUi(index=" + this.index + ", title=" + this.title + ")";
  }
}
