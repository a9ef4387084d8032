/*
 * One class whose int kind selects among unrelated behaviours: equality policies for state values,
 * a Provider building one of several objects, start or end arrangement for layout, theme art
 * layers, and window metrics for a Context. The named constants wrap kinds 0 to 11. Other kinds
 * come from the int constructor or from the no-argument one, which uses 29. i compares values by
 * kind, and toString names three equality kinds and one arrangement. b, c, d, j and spacing ignore
 * kind and return fixed values.
 */
package unnamed;

import javax.inject.Provider;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.internal.Intrinsics;

public final class StateEqualityPolicy
   implements Provider,
   HorizontalArrangement,
   VerticalArrangement {
   /**
    * The constant names follow i and toString: kind 1 is never equal, 6 compares by reference, and
    * 8 and every other kind use areEqual.
    */
   public static final StateEqualityPolicy DEFAULT = new StateEqualityPolicy(0);
   public static final StateEqualityPolicy NEVER_EQUAL = new StateEqualityPolicy(1);
   public static final StateEqualityPolicy ORDINAL_2 = new StateEqualityPolicy(2);
   public static final StateEqualityPolicy ORDINAL_3 = new StateEqualityPolicy(3);
   public static final StateEqualityPolicy ORDINAL_4 = new StateEqualityPolicy(4);
   public static final StateEqualityPolicy ORDINAL_5 = new StateEqualityPolicy(5);
   public static final StateEqualityPolicy REFERENTIAL_EQUAL = new StateEqualityPolicy(6);
   public static final StateEqualityPolicy ORDINAL_7 = new StateEqualityPolicy(7);
   public static final StateEqualityPolicy STRUCTURAL_EQUAL = new StateEqualityPolicy(8);
   public static final StateEqualityPolicy ORDINAL_9 = new StateEqualityPolicy(9);
   public static final StateEqualityPolicy ORDINAL_10 = new StateEqualityPolicy(10);
   public static final StateEqualityPolicy ORDINAL_11 = new StateEqualityPolicy(11);
   public static final Object sharedLock = new Object();
   public final int kind;

   public StateEqualityPolicy(int kind) {
      super();
      this.kind = kind;
   }

   public StateEqualityPolicy() {
      super();
      // Kind 29 matches no case in get, i or toString, so it gets a DefaultHolder, areEqual and
      // the default string. The cache built here is not stored in any field.
      this.kind = 29;
      new LruCache2(16);
      long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
   }

   public static ArtLayers k(Theme theme) {
      NowPlayingTheme nowPlaying = theme.nowPlaying;
      float opacity = nowPlaying.artOpacity;
      // The scrim is clamped to at least 0, so an artScrim of -0.2 gives 0. Opacity passes through
      // unchanged.
      float scrim = Math.max(nowPlaying.artScrim, 0.0F);
      // The art's backdrop is the page's background colour.
      int spacing = theme.palette.pageBackground;
      CompositionLocal local = LocalThemeHolder.configurationLocal;
      return new ArtLayers(opacity, scrim, ColorUtils.fromArgb(spacing));
   }

   @Override
   public float spacing() {
      return 0.0F;
   }

   public float b() {
      return Float.NaN;
   }

   public long c() {
      int unset = Color.Unset;
      return Color.Unspecified;
   }

   public Object d() {
      return null;
   }

   public void e(ClearableStore store) {
      store.clear();
   }

   /**
    * Only Ltr places from the start (left); every other direction places from the end.
    */
   @Override
   public void arrange(MeasureScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] positions) {
      if (direction == LayoutDirection.Ltr) {
         ArrangementUtils.placeInOrder(totalSize, sizes, positions, false);
      } else {
         ArrangementUtils.placeInOrder(totalSize, sizes, positions, true);
      }

   }

   public WindowMetricsInfo g(Context context, DensityProvider densityProvider) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
      // Unwrap until an Activity or InputMethodService; a chain ending elsewhere falls back to the given context.
      Context unwrapped = context;
      // The walk also stops on a wrapper whose base is null, keeping that wrapper. Example: for an
      // Application, the base is a non-wrapper, so unwrapped resets to the Application itself and
      // passes the check below.
      while (true) {
         if (!(unwrapped instanceof ContextWrapper)) {
            unwrapped = context;
            break;
         }

         if (unwrapped instanceof Activity || unwrapped instanceof InputMethodService) {
            break;
         }

         ContextWrapper wrapper = (ContextWrapper)unwrapped;
         if (wrapper.getBaseContext() == null) {
            break;
         }

         unwrapped = wrapper.getBaseContext();
         unwrapped.getClass();
      }

      // An activity's bounds are its window's (ActivityBounds picks the way by API level).
      if (unwrapped instanceof Activity) {
         Activity activity = (Activity)unwrapped;
         Rect activityBounds = ActivityBounds.of(activity);
         WindowBounds bounds = new WindowBounds(activityBounds);
         float density = densityProvider.getDensity2(activity);
         return new WindowMetricsInfo(bounds, density);
      } else if (!(unwrapped instanceof InputMethodService) && !(unwrapped instanceof Application)) {
         Assert.illegalArgument("Must provide a UiContext or Application Context");
         return null;
      } else {
         // The service is looked up on the given context, not the unwrapped one. The bounds are
         // the display's real size from the origin, so 1080 by 2400 gives Rect(0, 0, 1080, 2400).
         Object service = context.getSystemService("window");
         service.getClass();
         Display display = ((WindowManager)service).getDefaultDisplay();
         display.getClass();
         Point size = new Point();
         display.getRealSize(size);
         Rect displayBounds = new Rect(0, 0, size.x, size.y);
         float density = densityProvider.getDensity2(context);
         return new WindowMetricsInfo(displayBounds, density);
      }
   }

   @Override
   public Object get() {
      // Kinds 13 and 22 to 25 have their own products, and 25 gives null. Every other kind,
      // including all named constants, gets a new DefaultHolder on each call.
      switch (this.kind) {
         case 13:
            return new EmptyRegistry();
         case 22:
            return new RecordWrapper(new RecordStore());
         case 23:
            return new SurfaceController();
         case 24:
            return new TaskRegistry();
         case 25: {
            return null;
         }
         default:
            return new DefaultHolder();
      }
   }

   @Override
   public void arrange(int totalSize, MeasureScope scope, int[] sizes, int[] positions) {
      // This overload takes no direction, so it always places from the start.
      ArrangementUtils.placeInOrder(totalSize, sizes, positions, false);
   }

   public boolean i(Object first, Object second) {
      // Kind 1 reports nothing as equal, not even a value with itself. Kind 6 compares identity,
      // and the rest use areEqual, which also accepts two nulls.
      switch (this.kind) {
         case 1:
            return false;
         case 6:
            return first == second;
         default:
            return Intrinsics.areEqual(first, second);
      }
   }

   public boolean j(Object first, Object second) {
      return false;
   }

   @Override
   public String toString() {
      // Only kinds 1, 6, 8 and 27 have names here. Every other kind uses Object's default string.
      switch (this.kind) {
         case 1:
            return "NeverEqualPolicy";
         case 6:
            return "ReferentialEqualityPolicy";
         case 8:
            return "StructuralEqualityPolicy";
         case 27:
            return "Arrangement#Center";
         default:
            return super.toString();
      }
   }
}
