package unnamed;

/**
 * An event carrying one piece of content, which its readers convert (SwitchAdapter 6) or format
 * with the app's resources (SwitchAdapter 7, Functions.format).
 */
public final class ContentEvent {
    public final Object content;

    public ContentEvent(Object content) {
        this.content = content;
    }
}
