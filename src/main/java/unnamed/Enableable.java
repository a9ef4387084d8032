/*
 * Declares a single boolean query that reports whether the implementing object is enabled.
 */
package unnamed;

public interface Enableable {

    boolean isEnabled();
}
