package unnamed;

/** The device picker's session: the item the picker moves to the devices chosen. */
public final class Request2 {
    public final NowPlaying item;

    public Request2(NowPlaying item) {
        this.item = item;
    }
}
