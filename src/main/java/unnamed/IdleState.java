/*
 * Exposes one shared instance of this SkeletonStep subclass, which adds no members of its own.
 */
package unnamed;

public final class IdleState extends SkeletonStep {
    public static final IdleState instance = new IdleState();
}
