package unnamed;

/**
 * A collector made from a function reference: provide hands the reference it stands for, so two
 * collectors of the same reference are equal.
 */
public interface ValueProvider2 {
    kotlin.Function provide();
}
