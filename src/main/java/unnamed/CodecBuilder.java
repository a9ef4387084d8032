package unnamed;

/**
 * A builder a stream codec is configured through.
 */
public interface CodecBuilder {
}
