/*
 * Display targets to choose from: a hub or a TV.
 */
package unnamed;

public enum DisplayTarget {
    HUB,
    TV
}
