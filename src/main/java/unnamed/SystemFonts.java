package unnamed;

import android.graphics.Typeface;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

/**
 * The system font UiResources falls back to when no bundled face is present, cached by face kind and
 * weight.
 */
public final class SystemFonts {
   public static final SystemFonts INSTANCE = new SystemFonts();
   public static final HashMap cache = new HashMap();

   private SystemFonts() {
   }

   /**
    * From API 28 the sans-serif family takes the weight itself. Before, 600 and above is bold, 500 to
    * 599 the medium family where it is installed, anything else regular. Both face kinds use the
    * sans-serif families.
    */
   public static FontSpec resolve(TypefaceKind kind, int weight, int sdk, Function1 installed) {
      if (sdk >= 28) {
         return new FontSpec("sans-serif", Typeface.NORMAL, weight);
      }
      if (weight >= 600) {
         return new FontSpec("sans-serif", Typeface.BOLD, null);
      }
      if (weight >= 500 && (Boolean) installed.invoke("sans-serif-medium")) {
         return new FontSpec("sans-serif-medium", Typeface.NORMAL, null);
      }
      return new FontSpec("sans-serif", Typeface.NORMAL, null);
   }

   /** Whether the system knows the font family (an unknown family gives the default face). */
   public final boolean installed(String family) {
      return !Typeface.create(family, Typeface.NORMAL).equals(Typeface.DEFAULT);
   }
}
