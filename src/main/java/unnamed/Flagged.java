package unnamed;

/**
 * Something that carries flag bits (FlagHolder); a snapshot takes one as its observer.
 */
public interface Flagged {
}
