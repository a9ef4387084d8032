/*
 * Adds no members to BaseMarker; implementing it only tags a type.
 */
package unnamed;

public interface TypedMarker extends BaseMarker {
}
