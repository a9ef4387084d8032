package unnamed;

/**
 * An HTTP request the native core asked the app to send: completed with its response or cancelled.
 */
public interface RequestHandle {
    void complete();

    void cancel();
}
