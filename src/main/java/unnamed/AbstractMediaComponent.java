/*
 * Abstract base marking media components as Result implementations; it adds no members.
 */
package unnamed;

public abstract class AbstractMediaComponent implements Result {
}
