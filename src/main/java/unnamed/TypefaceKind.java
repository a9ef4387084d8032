package unnamed;

/**
 * The face a text size is drawn in: the display face for large text (18 and above), the text face
 * below.
 */
public enum TypefaceKind {
   DISPLAY,
   TEXT;
}
