package unnamed;

/** The core's answer to typed text: search now. */
public final class ImmediateSearch {
    public static final ImmediateSearch INSTANCE = new ImmediateSearch();

    private ImmediateSearch() {
    }
}
