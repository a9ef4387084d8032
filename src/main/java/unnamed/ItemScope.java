package unnamed;

/**
 * The scope one item of a lazy list or an animated-visibility block is composed in; its content and
 * the owner placing it take it as is.
 */
public interface ItemScope {
}
