/*
 * Static helpers used by UI code for spans, trace sections, device classification, coroutine
 * segment marks, matrix checks, alignment choice, slot-reader navigation, hashing, set copying and
 * bit mixing. getDeviceClass relies on isTvDevice, and isTvDevice caches its PackageManager result
 * in deviceClassCache for every later call. isTraceEnabled fills traceTag and isTagEnabledMethod
 * on its first reflective lookup and reuses them afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Trace;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;

import com.amazon.audiohome.AudioHomeApp;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class UiUtils {
   public static long traceTag;
   public static Method isTagEnabledMethod;
   // 0 = not yet detected, 1 = multimodal device, 2 = TV, 3 = other.
   public static volatile int deviceClassCache;
   /** The mark a segment list reads in place of a segment once it is closed. */
   public static final kotlinx.coroutines.internal.Symbol CLOSED_SEGMENT = new kotlinx.coroutines.internal.Symbol("CLOSED");

   /**
    * Removes any span of the same class that covers exactly start..end with flags 33
    * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), then sets the new one, so repeated calls replace the span
    * instead of stacking copies.
    */
   public static void setExclusiveSpan(SpannableStringBuilder str, Object span, int start, int end) {
      for (Object s : str.getSpans(start, end, span.getClass())) {
         if (str.getSpanStart(s) == start && str.getSpanEnd(s) == end && str.getSpanFlags(s) == 33) {
            str.removeSpan(s);
         }
      }

      str.setSpan(span, start, end, 33);
   }

   public static void beginTrace(String title) {
      // Trace.beginSection rejects names longer than 127 characters, so longer titles are cut to
      // that length.
      Trace.beginSection(title.length() > 127 ? title.substring(0, 127) : title);
   }

   public static final int ceilToInt(float value) {
      // Rounds up, e.g. 2.1 gives 3 and -2.5 gives -2; NaN gives 0 through Math.round.
      return Math.round((float) Math.ceil(value));
   }

   /**
    * Resolves from the window metrics first, then from the app's cached class, then from the whole
    * system display, and throws if all three fail. A class found this way is stored back into the
    * app's cache.
    */
   public static AhDeviceClass getDeviceClass(Context context) {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      DeviceType deviceType;
      if (isTvDevice(context)) {
         deviceType = DeviceType.TV;
      } else {
         deviceType = DeviceType.HUB;
      }
      Context applicationContext = context.getApplicationContext();
      AhDeviceClass deviceClass = null;
      AudioHomeApp app;
      if (applicationContext instanceof AudioHomeApp) {
         app = (AudioHomeApp) applicationContext;
      } else {
         app = null;
      }
      int widthPixels = metrics.widthPixels;
      int heightPixels = metrics.heightPixels;
      if (app != null) {
         deviceClass = app.cachedDeviceClass;
      }
      AhDeviceClass match = DeviceClassResolver.resolve(deviceType, widthPixels, heightPixels);
      // A window size that matches no class leaves the cached class in place, and the whole
      // display is consulted only when that cache is empty.
      if (match == null) {
         // Fall back to the whole display when the window size matches no device class.
         if (deviceClass == null) {
            DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
            deviceClass = DeviceClassResolver.resolve(deviceType, systemMetrics.widthPixels, systemMetrics.heightPixels);
         }
      } else {
         deviceClass = match;
      }
      if (deviceClass == null) {
         throw new IllegalStateException(("no device class for a " + metrics.widthPixels + " x "
               + metrics.heightPixels + " px window on a display with no size").toString());
      }
      if (app != null) {
         app.cachedDeviceClass = deviceClass;
      }
      return deviceClass;
   }

   public static final boolean idsEqual(long first, long second) {
      return first == second;
   }

   public static final kotlinx.coroutines.internal.Segment unwrapSegment(Object elem) {
      // The closed mark throws, and any other object is cast, so a non-segment value throws
      // ClassCastException.
      if (elem != CLOSED_SEGMENT) {
         return (kotlinx.coroutines.internal.Segment) elem;
      }
      throw new IllegalStateException("Does not contain segment");
   }

   public static final boolean isNoSegment(Object p) {
      return p == CLOSED_SEGMENT;
   }

   public static boolean isTraceEnabled() {
      // From API 29, Trace.isEnabled is public and no reflection is needed.
      if (Build.VERSION.SDK_INT >= 29) {
         return Trace.isEnabled();
      }
      // Older releases only expose the tag check through reflection.
      try {
         Method isTagEnabled = isTagEnabledMethod;
         if (isTagEnabled == null) {
            // The tag and method are looked up once and kept in the static fields.
            traceTag = Trace.class.getField("TRACE_TAG_APP").getLong(null);
            Class[] parameterTypes = {long.class};
            isTagEnabled = Trace.class.getMethod("isTagEnabled", parameterTypes);
            isTagEnabledMethod = isTagEnabled;
         }
         return (Boolean) isTagEnabled.invoke(null, traceTag);
      } catch (Exception e) {
         // An exception thrown inside isTagEnabled is rethrown unchecked, while a failed lookup of
         // the field or method gives false.
         if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
               throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
         }
         return false;
      }
   }

   public static final boolean isIdentityMatrix(float[] matrix) {
      // Fewer than 16 floats never match; only the first 16 are checked, against 1 on the diagonal
      // (indexes 0, 5, 10, 15) and 0 everywhere else.
      if (matrix.length < 16) {
         return false;
      }
      return matrix[0] == 1.0F && matrix[1] == 0.0F && matrix[2] == 0.0F && matrix[3] == 0.0F && matrix[4] == 0.0F
            && matrix[5] == 1.0F && matrix[6] == 0.0F && matrix[7] == 0.0F && matrix[8] == 0.0F && matrix[9] == 0.0F
            && matrix[10] == 1.0F && matrix[11] == 0.0F && matrix[12] == 0.0F && matrix[13] == 0.0F
            && matrix[14] == 0.0F && matrix[15] == 1.0F;
   }

   public static boolean isTvDevice(Context context) {
      int cached = deviceClassCache;
      // A cached 0 means not yet detected, so the features are queried.
      Integer known = cached;
      if (cached == 0) {
         known = null;
      }
      int type;
      if (known != null) {
         type = known;
      } else {
         PackageManager manager = context.getPackageManager();
         // The multimodal check runs first, so a device that also has TV features gets type 1 and
         // is never treated as a TV.
         if (manager.hasSystemFeature("com.amazon.hardware.multimodal")) {
            type = 1;
         } else if (!manager.hasSystemFeature("amazon.hardware.fire_tv")
               && !manager.hasSystemFeature("android.software.leanback")) {
            type = 3;
         } else {
            type = 2;
         }
         // Later calls reuse this type and skip the PackageManager queries.
         deviceClassCache = type;
      }
      // Other devices count as TV when the UI mode type is television.
      return type == 2 || type == 3 && (context.getResources().getConfiguration().uiMode & 0xf) == 4;
   }

   /**
    * Keeps the largest value when isLayoutLtr is true and the smallest otherwise, e.g. values 3,
    * 7, 5 give 7 in LTR and 3 in RTL; an empty array returns scrollValueIfEmpty.
    */
   public static final float pickNearest(AlignmentValues sorted, boolean isLayoutLtr, FloatAdjuster[] contentAlignments, float scrollValueIfEmpty) {
      float best = Float.NaN;
      for (FloatAdjuster alignment : contentAlignments) {
         float value = sorted.valueOf(alignment);
         if (Float.isNaN(best) || isLayoutLtr == value > best) {
            best = value;
         }
      }
      if (Float.isNaN(best)) {
         return scrollValueIfEmpty;
      }
      return best;
   }

   /**
    * Stops once index lies strictly between the reader's parent and current end, or when both the
    * parent and index are 0. Each pass skips to the group end, moves the writer up when the parent
    * is a node, then ends the group.
    */
   public static final void advanceTo(SlotReader reader, ChangeListWriter writer, int index) {
      while (true) {
         int current = reader.getParent();
         // E.g. a parent of 5 and a current end of 12 stop the loop for index 8, while index 12
         // keeps it climbing.
         if (index > current && index < reader.getCurrentEnd() || current == 0 && index == 0) {
            return;
         }
         reader.skipToGroupEnd();
         if (reader.isNode(reader.getParent())) {
            writer.moveUp();
         }
         reader.endGroup();
      }
   }

   /**
    * Only with sorted true and the other two flags false is each byte[] in base hashed, giving
    * SHA-256 as 64 lowercase hex digits in base order. Otherwise an empty list is returned. Elements must
    * be byte[].
    */
   public static final List hashEntries(boolean sorted, boolean isLayoutLtr, boolean useZeroIndexed, ArrayList base) throws IOException, NoSuchAlgorithmException {
      if (sorted && !isLayoutLtr && !useZeroIndexed) {
         ArrayList hashes = new ArrayList<>(base.size());
         int size = base.size();
         int current = 0;
         while (current < size) {
            Object item = base.get(current);
            current++;
            byte[] bytes = (byte[]) item;
            // A new MessageDigest is taken for each element.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder buffer = new StringBuilder();
            ((Appendable) buffer).append((CharSequence) "");
            int count = 0;
            // "%02x" prints each byte as two digits, and a negative Byte is shown unsigned, e.g.
            // 10 gives "0a" and -1 gives "ff"; 32 digest bytes give 64 characters.
            for (byte b : digest) {
               if (++count > 1) {
                  ((Appendable) buffer).append((CharSequence) "");
               }
               ((Appendable) buffer)
                     .append((CharSequence) String.format("%02x",
                     Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            ((Appendable) buffer).append((CharSequence) "");
            hashes.add(buffer.toString());
         }
         return hashes;
      }
      // The shared empty list from the Kotlin standard library is returned.
      return kotlin.collections.CollectionsKt.emptyList();
   }

   /**
    * An empty source returns the shared LinkedObjectSet.EMPTY rather than a new set. Otherwise elements are copied
    * in link order.
    */
   public static final LinkedObjectSet copySet(LinkedObjectSet source) {
      int size = source.size;
      if (size == 0) {
         LinkedObjectSet empty = LinkedObjectSet.EMPTY;
         return empty;
      }
      LinkedObjectSet destination = new LinkedObjectSet(size);
      Object[] elements = source.elements;
      long[] links = source.metadata;
      int next;
      for (int index = source.head; index != Integer.MAX_VALUE; index = next) {
         // The next index sits in bits 31 to 61 of the link word, and the all-ones 31-bit value
         // Integer.MAX_VALUE ends the chain; e.g. a link word of 5L << 31 leads to index 5.
         next = (int) (links[index] >> 31 & 0x7fffffffL);
         destination.add(elements[index]);
      }
      return destination;
   }

   public static String formatPointerId(long id) {
      return "PointerId(value=" + id + ")";
   }

   public static final int spreadBits(int value) {
      int middleBits = 0x12492492 & value;
      int highBits = 0x24924924 & value;
      // In each 3-bit group with bits c, b, a from high to low, bit 0 keeps a, bit 1 becomes b|c
      // and bit 2 becomes b&c, e.g. 4 gives 2 and 6 gives 6; bits 30 and 31 are kept unchanged.
      return value & 0xc9249249 | (highBits >> 1 | middleBits) | middleBits << 1 & highBits;
   }
}
