/*
 * The two orientations a screen can take: landscape and portrait.
 */
package unnamed;

public enum Orientation {
   LANDSCAPE,
   PORTRAIT;
}
