/*
 * Start and stop pair for implementers; no call order is enforced here.
 */
package unnamed;

public interface Lifecycle2 {
    void start();
    void stop();
}
