/*
 * Declares a callback with three operations: request a handle for a result and payload, cancel,
 * and deliver a value.
 */
package unnamed;

public interface ResultHandler {
    RequestHandle request(ScopeUpdateRecord result, Object payload);

    void cancel();

    void deliver(Object obj);
}
