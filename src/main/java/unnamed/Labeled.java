package unnamed;

/**
 * A value that stands for a labelled set of keys (see LabeledTitle).
 */
public interface Labeled {
}
