/*
 * Writes a value as JSON through Gson's JsonWriter, choosing the encoding from the kind fixed at
 * construction. Numeric kinds write the number, and text-like kinds write a string from the
 * value's own text form. A Calendar becomes an object of six fields, a BitSet an array of 0s and
 * 1s, and a JsonElement is copied through Streams. The cache argument of the second constructor is
 * not kept.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public final class PrimitiveTypeAdapter extends ValueAdapter {
   /**
    * Selects the branch in write. Kinds outside 0 to 24 fall to the default branch, which writes
    * the value as a Number.
    */
   public final int kind;

   public PrimitiveTypeAdapter(int kind) {
      super();
      this.kind = kind;
   }

   public PrimitiveTypeAdapter(FileCache cache, int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Kinds 0, 1, 12, 15, 18 and 19 write nullValue() for null themselves. The string-like kinds pass
    * null straight to value(String).
    */
   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            Number number = (Number)value;
            if (number == null) {
               writer.nullValue();
            } else {
               // The value is converted to double only for FileCache.checkFinite. The original
               // Number object is what gets written.
               double doubleValue = number.doubleValue();
               FileCache.checkFinite(doubleValue);
               writer.value(number);
            }

            return;
         }
         case 1: {
            Number number = (Number)value;
            if (number == null) {
               writer.nullValue();
            } else {
               // Same as kind 0 but checked as a float. A double beyond float range, such as
               // 1e300, becomes infinite here before the check.
               float floatValue = number.floatValue();
               FileCache.checkFinite(floatValue);
               writer.value(number);
            }
            break;
         }
         case 2:
            writer.value((Number)value);
            break;
         case 3:
            writer.value((Number)value);
            break;
         case 4: {
            Character character = (Character)value;
            // A char becomes a one-character string, and null passes through as a null string.
            writer.value(character != null ? String.valueOf(character) : null);
            return;
         }
         case 5:
            writer.value((String)value);
            break;
         case 6:
            writer.value((BigDecimal)value);
            break;
         case 7:
            writer.value((BigInteger)value);
            break;
         case 8: {
            StringBuilder builder = (StringBuilder)value;
            writer.value(builder != null ? builder.toString() : null);
            return;
         }
         case 9: {
            StringBuffer buffer = (StringBuffer)value;
            writer.value(buffer != null ? buffer.toString() : null);
            return;
         }
         case 10: {
            URL url = (URL)value;
            writer.value(url != null ? url.toExternalForm() : null);
            return;
         }
         case 11: {
            URI uri = (URI)value;
            writer.value(uri != null ? uri.toASCIIString() : null);
            return;
         }
         case 12: {
            Class type = (Class)value;
            if (type != null) {
               // A non-null Class is rejected with an exception naming the class, so only null is
               // ever written.
               throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + type.getName() + ". Forgot to register a type adapter?");
            } else {
               writer.nullValue();
            }
            break;
         }
         case 13: {
            InetAddress address = (InetAddress)value;
            writer.value(address != null ? address.getHostAddress() : null);
            return;
         }
         case 14: {
            UUID uuid = (UUID)value;
            writer.value(uuid != null ? uuid.toString() : null);
            return;
         }
         case 15: {
            Calendar calendar = (Calendar)value;
            if (calendar == null) {
               writer.nullValue();
            } else {
               writer.beginObject();
               writer.name("year");
               // The Calendar field numbers are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and
               // SECOND. MONTH is zero-based, so January writes 0, and neither milliseconds nor
               // time zone are written.
               writer.value((long)calendar.get(1));
               writer.name("month");
               writer.value((long)calendar.get(2));
               writer.name("dayOfMonth");
               writer.value((long)calendar.get(5));
               writer.name("hourOfDay");
               writer.value((long)calendar.get(11));
               writer.name("minute");
               writer.value((long)calendar.get(12));
               writer.name("second");
               writer.value((long)calendar.get(13));
               writer.endObject();
            }
            break;
         }
         case 16: {
            Locale locale = (Locale)value;
            writer.value(locale != null ? locale.toString() : null);
            return;
         }
         case 17: {
            JsonElement node = (JsonElement)value;
            // The JsonElement tree is written by Gson's Streams helper, and null handling is left
            // to that helper.
            Streams.write(node, writer);
            break;
         }
         case 18: {
            BitSet bits = (BitSet)value;
            if (bits == null) {
               writer.nullValue();
            } else {
               writer.beginArray();

               // bits.length() is one past the highest set bit, so trailing clear bits are not
               // written. A set with only bit 2 writes [0,0,1], and an empty BitSet writes [].
               for (int index = 0; index < bits.length(); ++index) {
                  writer.value((long)(bits.get(index) ? 1 : 0));
               }

               writer.endArray();
            }
            break;
         }
         case 19: {
            Boolean flag = (Boolean)value;
            if (flag == null) {
               writer.nullValue();
            } else {
               boolean booleanValue = flag.booleanValue();
               // The boolean is written as a bare literal, not as a quoted string.
               writer.value(booleanValue);
            }
            break;
         }
         case 20: {
            Boolean flag = (Boolean)value;
            // Unlike kind 19, the boolean is written as a quoted string, and null becomes the
            // string "null" rather than a JSON null.
            writer.value(flag == null ? "null" : flag.toString());
            return;
         }
         case 21:
            writer.value((Number)value);
            break;
         case 22:
            writer.value((Number)value);
            break;
         case 23:
            writer.value((Number)value);
            break;
         case 24:
            writer.value((Number)value);
            break;
         default:
            writer.value((Number)value);
      }

   }
}
