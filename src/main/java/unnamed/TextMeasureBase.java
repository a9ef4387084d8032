package unnamed;

/**
 * The small object several one-off roles share, told apart by kind: a plain lock or shared
 * marker (the entry buffer lock of the fatals client, the view-model closeables' lock, the module
 * providers' kind-11 instance), the one shared instance of kind 25 the byte-table readers set up,
 * and the base of the precomputed-text check, which recognises no text unless a subclass does.
 */
public class TextMeasureBase {
    public static TextMeasureBase instance;
    public final int kind;

    public TextMeasureBase(int kind) {
        this.kind = kind;
    }

    public boolean isPrecomputedText(CharSequence text) {
        return false;
    }
}
