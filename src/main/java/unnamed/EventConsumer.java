/*
 * Event interface whose single method hands over a Codec.
 */
package unnamed;

public interface EventConsumer extends EventBase {
    void deliver(Codec c);
}
