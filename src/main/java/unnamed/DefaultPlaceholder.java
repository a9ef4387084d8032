/*
 * Shared singleton subclass of BasePlaceholder, reachable through INSTANCE.
 */
package unnamed;

public final class DefaultPlaceholder extends BasePlaceholder {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
