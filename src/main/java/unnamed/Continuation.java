package unnamed;

/**
 * Receives a result through resumeWith. context() returns the Converter it belongs to.
 */
public interface Continuation {
    Converter context();

    void resumeWith(Object object);
}
