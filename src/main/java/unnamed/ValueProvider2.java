package unnamed;

/**
 * Supplies a ProvidedValue through its single method, provide.
 */
public interface ValueProvider2 {
    ProvidedValue provide();
}
