package unnamed;

/** A pointer modifier: its filter, the request group it serves and its configuration. */
public final class PointerModifier {
    public final PointerFilter filter;
    public final RequestGroup requestGroup;
    public final PointerConfig config;

    public PointerModifier(PointerFilter filter, RequestGroup requestGroup, PointerConfig config) {
        this.filter = filter;
        this.requestGroup = requestGroup;
        this.config = config;
    }
}
