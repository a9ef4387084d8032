package unnamed;


/**
 * What a tile row keeps for each of its tiles, by the tile's key: the requester that moves focus to
 * the tile (SwitchRunnable case 1 picks the first well-visible tile's).
 */
public final class TileHandle {
    public final FocusRequester requester;

    public TileHandle(FocusRequester requester) {
        this.requester = requester;
    }

    public final FocusRequester focusTarget() {
        return requester;
    }
}
