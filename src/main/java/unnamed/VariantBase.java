package unnamed;

/**
 * The text and the two numbers a Variant carries, kept as given.
 */
public class VariantBase {
    public final String text;
    public final int first;
    public final int second;

    public VariantBase(String text, int first, int second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }
}
