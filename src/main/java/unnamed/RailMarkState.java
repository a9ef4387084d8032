package unnamed;

/**
 * The rail's view of the home screen (ActionRunner case 6): whether search is open, and the page
 * whose tab the rail marks otherwise.
 */
public final class RailMarkState {
    public final boolean searchActive;
    public final HomePage element;

    public RailMarkState(boolean searchActive, HomePage element) {
        this.searchActive = searchActive;
        this.element = element;
    }
}
