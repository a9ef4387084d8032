package unnamed;

import java.util.Objects;

/**
 * A request of the shell to the browse screen: show tab (null: the home tab). Each request has a
 * new id, so a repeated tab is still applied once more.
 */
public final class BrowseRequest {
    public final long id;
    public final String tab;

    public BrowseRequest(long id, String tab) {
        this.id = id;
        this.tab = tab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowseRequest)) return false;
        BrowseRequest that = (BrowseRequest) other;
        return id == that.id && Objects.equals(tab, that.tab);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, tab);
    }

    @Override
    public String toString() {
        return "BrowseRequest(id=" + id + ", tab=" + tab + ")";
    }
}
