/*
 * Measures a layout from extractor input at a given offset, with an optional reset hook.
 */
package unnamed;

public interface Layouter {
    default void onReset() {}
    LayoutResult measure(ExtractorInput extractorInput, long offset);
}
