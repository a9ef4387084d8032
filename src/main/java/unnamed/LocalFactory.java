package unnamed;

/**
 * Kind 1 makes the native bindings' cleaner (UniffiLib.CLEANER).
 */
public final class LocalFactory implements CoreLoadable {
    public final int kind;

    public LocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object load() {
        return new UniffiCleaner();
    }

    @Override
    public final void run() {
        load();
    }
}
