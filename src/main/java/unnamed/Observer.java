package unnamed;

/**
 * One observer of a set of keys: its callback is told when a key is no longer used.
 */
public final class Observer {
    public final Callback callback;

    public Observer(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onUnused(Object key);
    }
}
