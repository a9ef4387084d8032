package unnamed;

/**
 * A section of a home page as recentlyPlayed reads it (ActionDispatcher2 case 28): the tab it
 * belongs to and whether that tab is shown.
 */
public final class TabSection {
    public final String tabId;
    public final boolean visible;

    public TabSection(String tabId, boolean visible) {
        this.tabId = tabId;
        this.visible = visible;
    }
}
