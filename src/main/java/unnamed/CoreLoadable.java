/*
 * A task that also offers load, returning an untyped result.
 */
package unnamed;

public interface CoreLoadable extends Task {

    Object load();
}
