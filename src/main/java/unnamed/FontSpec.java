package unnamed;

/**
 * A system font: family name, Typeface style and, where the platform takes one, a weight.
 */
public final class FontSpec {
   public final String family;
   public final int style;
   public final Integer weight;

   public FontSpec(String family, int style, Integer weight) {
      this.family = family;
      this.style = style;
      this.weight = weight;
   }
}
