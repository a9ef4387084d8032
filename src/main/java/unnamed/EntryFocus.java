package unnamed;


/**
 * The focus of one rail entry (by id): the requester that moves focus to it.
 */
public final class EntryFocus {
    public final String id;
    public final FocusRequester requester = new FocusRequester();

    public EntryFocus(String id) {
        this.id = id;
    }
}
