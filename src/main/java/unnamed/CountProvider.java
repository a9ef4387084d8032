/*
 * A task that also reports an integer through count().
 */
package unnamed;

public interface CountProvider extends Task {

    public abstract int count();
}
