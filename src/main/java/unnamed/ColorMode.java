package unnamed;

/**
 * Whether a palette is for a dark or a light screen.
 */
public enum ColorMode {
   Dark,
   Light;
}
