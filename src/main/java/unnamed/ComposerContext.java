package unnamed;

/** A parent of compositions (the recomposer or a composition's own context), as views carry it. */
public abstract class ComposerContext {
}
