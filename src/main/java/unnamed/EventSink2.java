/*
 * A sink that is set up through initialize and then given data through consume.
 */
package unnamed;

public interface EventSink2 {
    void consume(sf2 data);

    void initialize(ah3 source, Provider2 provider2, IdGenerator idGenerator);
}
