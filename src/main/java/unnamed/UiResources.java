/*
 * Holds static UI lookups. Class initialisation picks the default ColorPalette by matching a 1920
 * bound against the breakpoints and finding the named screen profile. iconForPath maps exact path
 * or name strings to icons. loadTypeface picks a bundled font file by scaled size and weight, and
 * caches it by file name. When no bundled font is found, it falls back to a system typeface cached
 * by kind and weight.
 */
package unnamed;

import kotlin.Result;

import kotlin.Pair;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

public abstract class UiResources {
   public static final ColorPalette defaultTheme;

   static {
      // The list order decides the result, since the first entry whose bound is at most 1920 wins.
      // For example, with entries (2560, a) and (1920, b), b is chosen.
      Iterator breakpoints = DesignTokens.breakpoints.iterator();

      Object found = null;
      while(breakpoints.hasNext()) {
         Object candidate = breakpoints.next();
         // first breakpoint whose bound is at most 1920
         if(1920.0F >= ((Number)((Pair)candidate).getFirst()).floatValue()) {
            found = candidate;
            break;
         }
      }

      Pair breakpoint = (Pair)found;
      String profileId;
      // Falls back to "hub-md" when no breakpoint matched or the match has no id.
      if(breakpoint == null || (profileId = (String)breakpoint.getSecond()) == null) {
         profileId = "hub-md";
      }

      Iterator profiles = ScreenProfile.entries.iterator();

      Object match = null;
      while(profiles.hasNext()) {
         Object candidate = profiles.next();
         if(((ScreenProfile)candidate).id.equals(profileId)) {
            match = candidate;
            break;
         }
      }

      ScreenProfile profile = (ScreenProfile)match;
      ScreenProfile selected;
      // An id that no profile has falls back to HubMd.
      if(profile != null) {
         selected = profile;
      } else {
         selected = ScreenProfile.HubMd;
      }

      // True when the id starts with "hub", as "hub-md" does.
      Boolean isHub = selected.id.startsWith("hub");
      ColorMode dark = ColorMode.Dark;
      // With the mode fixed at Dark, a hub profile gets darkPalette and any other profile gets
      // darkContrastPalette.
      Pair key = new Pair(isHub, dark);
      Boolean yes = Boolean.TRUE;
      ColorPalette palette;
      if(key.equals(new Pair(yes, dark))) {
         palette = DesignTokens.darkPalette;
      } else if(key.equals(new Pair(yes, ColorMode.Light))) {
         palette = DesignTokens.lightPalette;
      } else {
         Boolean no = Boolean.FALSE;
         if(key.equals(new Pair(no, dark))) {
            palette = DesignTokens.darkContrastPalette;
         } else {
            palette = DesignTokens.lightContrastPalette;
         }
      }

      defaultTheme = palette;
   }

   /**
    * Matches the whole string exactly, and a null path throws NullPointerException from the string
    * switch. Some keys return shared MediaIcons constants, others build an icon from the key
    * through pathIcon, and "replay_10" and "forward_10" are names rather than path data.
    */
   public static ImageSource iconForPath(String path) {
      switch(path) {
         case "M12 5V1L7 6l5 5V7a6 6 0 1 1-6 6H4a8 8 0 1 0 8-8z":
            return pathIcon("replay", path);
         case "M19 6.4 17.6 5 12 10.6 6.4 5 5 6.4 10.6 12 5 17.6 6.4 19 12 13.4 17.6 19 19 17.6 13.4 12z":
            return MediaIcons.closeIcon;
         case "M19 4H5a2 2 0 0 0-2 2v12a2 2 0 0 0 2 2h14a2 2 0 0 0 2-2V6a2 2 0 0 0-2-2zm0 14H5V6h14zM7 15h3a1 1 0 0 0 1-1v-1H9.5v.5h-2v-3h2v.5H11v-1a1 1 0 0 0-1-1H7a1 1 0 0 0-1 1v4a1 1 0 0 0 1 1zm7 0h3a1 1 0 0 0 1-1v-1h-1.5v.5h-2v-3h2v.5H18v-1a1 1 0 0 0-1-1h-3a1 1 0 0 0-1 1v4a1 1 0 0 0 1 1z":
            return pathIcon("closed_caption", path);
         case "M3 6h12v2H3zm0 4h12v2H3zm0 4h8v2H3zm13-1v6l5-3z":
            return pathIcon("playlist_play", path);
         case "M4 8h16v2H4zM4 14h16v2H4z":
            return pathIcon("drag_handle", path);
         case "M20 7H8.3l8.2-3.3-.7-1.9L3.3 6.8A2 2 0 0 0 2 8.7V20a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2V9a2 2 0 0 0-2-2zm0 13H4v-7h16zm0-9H4V9h16zM8 14.5a2.5 2.5 0 1 0 0 5 2.5 2.5 0 0 0 0-5z":
            return pathIcon("radio", path);
         case "M11 3h2v9.2l3.3-3.3 1.4 1.4L12 16l-5.7-5.7 1.4-1.4 3.3 3.3zM4 18h16v2H4z":
            return pathIcon("download", path);
         case "M5 11h14v2H5z":
            return MediaIcons.minusIcon;
         case "M21 4h-6a3 3 0 0 0-3 1.5A3 3 0 0 0 9 4H3a1 1 0 0 0-1 1v13a1 1 0 0 0 1 1h6a2 2 0 0 1 2 2h2a2 2 0 0 1 2-2h6a1 1 0 0 0 1-1V5a1 1 0 0 0-1-1zM11 17.5A3.9 3.9 0 0 0 9 17H4V6h5a2 2 0 0 1 2 2zm9-.5h-5a3.9 3.9 0 0 0-2 .5V8a2 2 0 0 1 2-2h5z":
            return pathIcon("book", path);
         case "M6 4h4v16H6zm8 0h4v16h-4z":
            return MediaIcons.pauseIcon;
         case "replay_10":
            return MediaIcons.replay10Icon;
         case "M2 21h4V9H2zm20-11a2 2 0 0 0-2-2h-6.3l1-4.6v-.3a1.5 1.5 0 0 0-.5-1.1L13.2 1 6.6 7.6A2 2 0 0 0 6 9v10a2 2 0 0 0 2 2h9a2 2 0 0 0 1.8-1.2l3-7.1A2 2 0 0 0 22 12z":
            return pathIcon("thumb_up", path);
         case "M10.6 9.2 5.4 4 4 5.4l5.2 5.2zM14.5 4l2 2L4 18.6 5.4 20 18 7.5l2 2V4zm.3 9.4-1.4 1.4 3.1 3.1-2 2.1H20v-5.5l-2 2z":
            return MediaIcons.shuffleIcon;
         case "M7 4.5v15a1 1 0 0 0 1.5.86l12.5-7.5a1 1 0 0 0 0-1.72L8.5 3.64A1 1 0 0 0 7 4.5z":
            return MediaIcons.playIcon;
         case "M12 3.2 2.5 11.4l1.3 1.5L5 11.9V20a1 1 0 0 0 1 1h12a1 1 0 0 0 1-1v-8.1l1.2 1 1.3-1.5zM17 19h-3.5v-5h-3v5H7v-8.8l5-4.3 5 4.3z":
            return MediaIcons.homeIcon;
         case "M12 2a9 9 0 0 0-5.2 16.35l.8-1.8a7 7 0 1 1 8.8 0l.8 1.8A9 9 0 0 0 12 2zm0 4a5 5 0 0 0-3.2 8.85l.85-1.9a3 3 0 1 1 4.7 0l.85 1.9A5 5 0 0 0 12 6zm0 5a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3zm-1 4-1.5 7h5L13 15z":
            return pathIcon("podcast", path);
         case "M15 3H6a2 2 0 0 0-1.8 1.2l-3 7.1A2 2 0 0 0 1 12v2a2 2 0 0 0 2 2h6.3l-1 4.6v.3a1.5 1.5 0 0 0 .5 1.1l1.1 1 6.6-6.6A2 2 0 0 0 17 15V5a2 2 0 0 0-2-2zm4 0v12h4V3z":
            return pathIcon("thumb_down", path);
         case "M15.5 14h-.8l-.3-.3A6.5 6.5 0 1 0 9.5 16a6.5 6.5 0 0 0 4.2-1.6l.3.3v.8l5 5 1.5-1.5zm-6 0A4.5 4.5 0 1 1 14 9.5 4.5 4.5 0 0 1 9.5 14z":
            return MediaIcons.searchIcon;
         case "M15.4 4.6 14 3.2 5.2 12l8.8 8.8 1.4-1.4L8 12z":
            return MediaIcons.backIcon;
         case "forward_10":
            return MediaIcons.forward10Icon;
         case "M19 4.5v15L8.5 12zM4.5 4H7v16H4.5z":
            return MediaIcons.prevIcon;
         case "M5 5h14v14H5z":
            return pathIcon("stop", path);
         case "M17 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V4a2 2 0 0 0-2-2zM12 4a2 2 0 1 1 0 4 2 2 0 0 1 0-4zm0 16a4 4 0 1 1 0-8 4 4 0 0 1 0 8zm0-6a2 2 0 1 0 0 4 2 2 0 0 0 0-4z":
            return pathIcon("speaker", path);
         case "M7 7h10v3l4-4-4-4v3H5v6h2zm10 10H7v-3l-4 4 4 4v-3h12v-6h-2z":
            return MediaIcons.repeatIcon;
         case "M12 5V1l5 5-5 5V7a6 6 0 1 0 6 6h2a8 8 0 1 1-8-8z":
            return pathIcon("forward", path);
         case "M15 8a2 2 0 0 0-2-2H4a2 2 0 0 0-2 2v8a2 2 0 0 0 2 2h9a2 2 0 0 0 2-2v-2l5 3V7l-5 3zm-2 8H4V8h9z":
            return pathIcon("video", path);
         case "M11 5h2v6h6v2h-6v6h-2v-6H5v-2h6z":
            return MediaIcons.plusIcon;
         case "M20 3v12.5a3.5 3.5 0 1 1-2-3.16V7.3l-8 1.6v8.6A3.5 3.5 0 1 1 8 14.34V5.5zM6.5 16a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3zm10-1a1.5 1.5 0 1 0 0 3 1.5 1.5 0 0 0 0-3z":
            return pathIcon("music", path);
         case "M3 10h2v4H3zm4-4h2v12H7zm4-3h2v18h-2zm4 5h2v8h-2zm4 2h2v4h-2z":
            return MediaIcons.equalizerIcon;
         case "M5 4.5v15l10.5-7.5zM17 4h2.5v16H17z":
            return MediaIcons.nextIcon;
         default:
            break;
      }

      // Any string not listed yields null.
      return null;
   }

   /** An icon that no icon set holds, drawn from the path data it is keyed by. */
   private static ImageSource pathIcon(String name, String path) {
      // A new ImageSource is made on each call, so two lookups of the same path return distinct
      // objects.
      return new ImageSource(name, null, PathLists.singletonListOf(path, false), null, false, null);
   }

   /**
    * Resolves the bundled font first under a lock on its cache. A system font is resolved under
    * its own lock only when that result is null.
    */
   public static Typeface loadTypeface(Context context, TextStyle style) {
      AhDeviceClass sizer = UiUtils.getDeviceClass(context);
      float size = sizer.scaleValue(style);
      // A scaled size of 18 or more picks DISPLAY. For example, 18.0 gives DISPLAY and 17.5 gives
      // TEXT.
      TypefaceKind kind = size >= 18.0F ? TypefaceKind.DISPLAY : TypefaceKind.TEXT;
      AssetManager assets = context.getAssets();
      int weight = style.fontWeight;
      HashMap bundled = BundledFonts.cache;
      Typeface typeface;
      synchronized(bundled) {
         // Weight 600 and up maps to bold, 500 to 599 to medium, and anything lower to regular.
         // For example, a TEXT style at weight 550 gets the text and medium file name.
         String fileName = "alexa_sans_" + (kind == TypefaceKind.DISPLAY ? "display_dark" : "text") + "_"
               + (weight >= 600 ? "bold" : weight >= 500 ? "medium" : "regular") + ".otf";
         Object cached = bundled.get(fileName);
         // Missing and failed fonts are stored as null. A null read looks the same as no entry, so
         // such a file is listed again on later calls.
         if(cached == null) {
            // A load is tried only when the asset listing contains the file name.
            boolean available = BundledFonts.listFonts(assets).contains(fileName);
            cached = null;
            if(available) {
               Object result;
               try {
                  result = Typeface.createFromAsset(assets, "fonts/alexa-sans/".concat(fileName));
               } catch(Throwable e) {
                  // A failed load is kept as a Result.Failure, logged below, and then stored as
                  // null.
                  result = new Result.Failure(e);
               }

               Throwable error = FailureUtils.exceptionOrNull(result);
               if(error != null) {
                  Log.w("BundledFaces", "bundled font " + fileName + ": " + error.getMessage());
               }

               if(!(result instanceof Result.Failure)) {
                  cached = result;
               }

               cached = (Typeface)cached;
            }

            // The result is stored even when null.
            bundled.put(fileName, cached);
         }

         typeface = (Typeface)cached;
      }

      // falls back to a system font when no bundled one is present
      if(typeface == null) {
         SystemFonts fonts = SystemFonts.INSTANCE;
         int fallbackWeight = style.fontWeight;
         HashMap resolved = SystemFonts.cache;
         synchronized(resolved) {
            Integer boxedWeight = fallbackWeight;
            // The system cache key pairs the kind with the unscaled weight, so styles with the
            // same kind and weight share one typeface.
            Pair key = new Pair(kind, boxedWeight);
            Object cached = resolved.get(key);
            if(cached == null) {
               int sdk = Build.VERSION.SDK_INT;
               // resolve receives a check that tells it whether a family is installed.
               FontSpec spec = SystemFonts.resolve(kind, fallbackWeight, sdk,
                     (kotlin.jvm.functions.Function1<Object, Object>) family -> fonts.installed((String) family));
               Typeface base = Typeface.create(spec.family, spec.style);
               Integer specWeight = spec.weight;
               // The spec's weight is applied only on API 28 or newer. Otherwise the typeface
               // built from the family and style is used as it is.
               if(specWeight != null && sdk >= 28) {
                  cached = TypefaceApi28.withWeight(base, specWeight);
               } else {
                  cached = base;
               }

               resolved.put(key, cached);
            }

            typeface = (Typeface)cached;
         }
      }

      return typeface;
   }
}
