/*
 * Classifies opacity as opaque, opaque dark, transparent or unknown.
 */
package unnamed;

public enum Opacity {
   OPAQUE,
   OPAQUE_DARK,
   TRANSPARENT,
   UNKNOWN;
}
