/*
 * Registers one enabled callback and then removes it through the callback itself. The dispatcher
 * is expected to drop it from its list and report that no enabled callbacks remain.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Removing a back callback from its dispatcher. */
public class BackCallbackTest {

    @Test
    public void anEnabledCallbackIsUnregisteredWhenRemoved() {
        BackDispatcher dispatcher = new BackDispatcher();
        // An anonymous subclass with no overrides; only its enabled flag is set before it is
        // added.
        BackCallback callback = new BackCallback() {
        };
        callback.enabled = true;
        dispatcher.addCallback(callback);

        callback.removeFromDispatcher();

        assertFalse(dispatcher.callbacks.contains(callback));
        assertFalse(dispatcher.hasEnabledCallbacks());
    }
}
