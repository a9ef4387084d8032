package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The font files the app bundles under assets/fonts/alexa-sans, and the typefaces loaded from
 * them by file name (a font that is missing or failed to load is stored as null).
 */
public final class BundledFonts {
   public static final java.util.HashMap cache = new java.util.HashMap();

   private BundledFonts() {
   }

   /** The bundled font file names; none when the folder is missing or cannot be listed. */
   public static Set listFonts(AssetManager assets) {
      try {
         String[] names = assets.list("fonts/alexa-sans");
         return names == null ? Collections.emptySet() : new HashSet(Arrays.asList(names));
      } catch (IOException e) {
         return Collections.emptySet();
      }
   }
}
