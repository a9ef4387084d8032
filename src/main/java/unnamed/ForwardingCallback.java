/*
 * Callback implementation that only stores the CallbackTarget it is given.
 */
package unnamed;

public final class ForwardingCallback implements Callback {
    public final CallbackTarget delegate;

    public ForwardingCallback(CallbackTarget delegate) {
        this.delegate = delegate;
    }
}
