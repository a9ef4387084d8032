/*
 * Mutable holder of a current StateEntry with dirty and locked flags, built on BaseState.
 */
package unnamed;

public final class PendingState extends BaseState {
    public StateEntry current;
    public boolean dirty;
    public boolean locked;
}
