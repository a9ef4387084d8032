/*
 * Maps a search category string to a display title from string resources. categoryLabel first
 * tries a newer v2 string for five categories, kept only if getLocalizedString finds it fit for
 * the current locale. Failing that, it uses an older string for seven categories and returns null
 * for anything else. getLocalizedString decides by comparing the current-locale text with the
 * root-locale text through withRootLocale and differsFromOriginal.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.amazon.audiohome.R;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCategoryTitles {
   public final Context context;

   public SearchCategoryTitles(Context context) {
      context.getClass();
      this.context = context;
   }

   public final String categoryLabel(String category) {
      // A null category throws NullPointerException here, before either switch.
      category.getClass();
      Number resId = null;
      switch(category) {
         case "TRACK":
            resId = R.string.search_cat_songs_v2;
            break;
         case "PROGRAM":
            resId = R.string.search_cat_episodes_v2;
            break;
         case "STATION":
            resId = R.string.search_cat_stations_v2;
            break;
         case "PLAYLIST":
            resId = R.string.search_cat_playlists_v2;
            break;
         case "ARTIST":
            resId = R.string.search_cat_artists;
      }

      // Example: ARTIST has only a v2 entry, so if getLocalizedString refuses it, the second
      // switch reaches default and the method returns null.
      if (resId != null) {
         String label = this.getLocalizedString(resId.intValue());
         if (label != null) {
            return label;
         }
      }

      switch(category) {
         case "TRACK":
            resId = R.string.search_cat_songs;
            break;
         case "PROGRAM_SERIES":
            resId = R.string.search_cat_podcasts;
            break;
         case "PROGRAM":
            resId = R.string.search_cat_episodes;
            break;
         case "STATION":
            resId = R.string.search_cat_stations;
            break;
         case "ALBUM":
            resId = R.string.search_cat_albums;
            break;
         case "PLAYLIST":
            resId = R.string.search_cat_playlists;
            break;
         case "BOOK":
            resId = R.string.search_cat_books;
            break;
         default:
            resId = null;
      }

      // The older strings are returned without the root-locale check.
      return resId != null ? this.context.getString(resId.intValue()) : null;
   }

   /**
    * Returns the current-locale string only when differsFromOriginal accepts it
    * against the root-locale string; otherwise returns null so the caller falls back.
    */
   public final String getLocalizedString(int resId) {
      Context context = this.context;
      context.getClass();
      String localized = context.getString(resId);
      localized.getClass();
      Configuration configuration = context.getResources().getConfiguration();
      // Only the first locale in the configuration is consulted; if its language code is "en", any
      // string is accepted.
      boolean isEnglish = Intrinsics.areEqual(configuration.getLocales().get(0).getLanguage(), "en");
      Context rootContext = withRootLocale(context);
      String rootString = rootContext.getString(resId);
      rootString.getClass();
      return differsFromOriginal(localized, rootString, isEnglish) ? localized : null;
   }

   /** The context with its resources in the root locale, the strings no translation replaced. */
   static Context withRootLocale(Context context) {
      Configuration root = new Configuration(context.getResources().getConfiguration());
      root.setLocale(java.util.Locale.ROOT);
      return context.createConfigurationContext(root);
   }

   /**
    * A localized string is shown in English, or where a translation replaced the root string; an
    * untranslated string in another language is refused.
    */
   static boolean differsFromOriginal(String localized, String rootString, boolean isEnglish) {
      // Example: with a French first locale and a v2 string equal to its root text, this returns
      // false, so categoryLabel falls back to the older string.
      return isEnglish || !localized.equals(rootString);
   }
}
