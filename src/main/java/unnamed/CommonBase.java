/*
 * Abstract class with no members of its own; subclasses get only what it inherits.
 */
package unnamed;

public abstract class CommonBase extends AudioHomeUiUtils {
}
