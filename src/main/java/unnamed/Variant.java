/*
 * Final Variant that passes its text and two ints straight to VariantBase.
 */
package unnamed;

public final class Variant extends VariantBase {
    public Variant(String text, int first, int second) {
        super(text, first, second);
    }
}
