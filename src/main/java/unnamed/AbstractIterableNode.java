/*
 * Abstract base that is both a Node and an Iterable, declaring no members of its own.
 */
package unnamed;

public abstract class AbstractIterableNode extends Node implements Iterable {
}
