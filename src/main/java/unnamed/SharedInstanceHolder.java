/*
 * Shared singleton of SkeletonStep that adds no members of its own.
 */
package unnamed;

public final class SharedInstanceHolder extends SkeletonStep {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
