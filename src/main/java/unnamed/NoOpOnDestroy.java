/*
 * A single shared DisposeHandler, INSTANCE, whose onDispose does nothing.
 */
package unnamed;

public final class NoOpOnDestroy extends DisposeHandler {
    public static final NoOpOnDestroy INSTANCE = new NoOpOnDestroy();

    @Override
    public final void onDispose() {
    }
}
