package unnamed;

/**
 * What an annotated range of text carries, in the order the text savers write it.
 */
public enum AnnotationType {
    PARAGRAPH,
    SPAN,
    VERBATIM_TTS,
    URL,
    LINK,
    CLICKABLE,
    STRING
}
