package unnamed;

/** The positions a measured layout reports for its alignment lines. */
public interface AlignmentValues {
    /** The position of the given line, NaN when the layout has none. */
    float valueOf(FloatAdjuster alignment);
}
