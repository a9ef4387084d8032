package unnamed;

/** Where Now Playing's page is scrolled to: collapsed once its content has moved up under the header. */
public final class ScrollInfo {
    public final boolean collapsed;

    public ScrollInfo(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ScrollInfo && ((ScrollInfo) obj).collapsed == this.collapsed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.collapsed);
    }
}
