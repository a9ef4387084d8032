package unnamed;

/** What a SourceHolder wraps: asked for count more items (ActionDispatcher2 case 9 asks for 7). */
public interface SourceDelegate {
    Object request(int count);
}
