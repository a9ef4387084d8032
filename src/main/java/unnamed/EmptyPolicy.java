/*
 * Shared singleton policy that adds no members of its own to BasePolicy.
 */
package unnamed;

public final class EmptyPolicy extends BasePolicy {
  public static final EmptyPolicy INSTANCE = new EmptyPolicy();
}
