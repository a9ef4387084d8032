package unnamed;

/**
 * The unit of a TextUnit.
 */
public enum TextUnitType {
    UNSPECIFIED,
    SP,
    EM
}
