/*
 * An empty final subclass that adds nothing to BaseSpec.
 */
package unnamed;

public final class StubSpec extends BaseSpec {
}
