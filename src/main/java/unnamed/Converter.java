package unnamed;

/**
 * Entries are combined, looked up, folded and removed by ConverterKey.
 */
public interface Converter {
    Converter combine(Converter other);

    ConverterEntry find(ConverterKey key);

    Object accumulate(Accumulator operation, Object initial);

    Converter without(ConverterKey key);
}
