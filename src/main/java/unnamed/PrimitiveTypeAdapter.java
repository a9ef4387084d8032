package unnamed;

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

/**
 * Writes one JSON value chosen by a kind code fixed at construction. The FileCache constructor
 * argument is not stored.
 */
public final class PrimitiveTypeAdapter extends TypeAdapterBase {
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
    * Kinds 0, 1, 12, 15, 18 and 19 write i() for null themselves. The string-like kinds pass null
    * straight to o().
    */
   @Override
   public final void a(JsonOutput writer, Object value) throws IOException {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            Number number = (Number)value;
            if (number == null) {
               writer.i();
            } else {
               double doubleValue = number.doubleValue();
               // The value goes through FileCache.checkFinite before the write. The original
               // Number is written, not the converted double.
               FileCache.checkFinite(doubleValue);
               writer.n(number);
            }

            return;
         }
         case 1: {
            Number number = (Number)value;
            if (number == null) {
               writer.i();
            } else {
               float floatValue = number.floatValue();
               // The check runs at float precision, so a double out of float range is tested as
               // narrowed. For example, 1e39 becomes Infinity.
               FileCache.checkFinite(floatValue);
               writer.n(number);
            }
            break;
         }
         case 2:
            writer.n((Number)value);
            break;
         case 3:
            writer.n((Number)value);
            break;
         case 4: {
            Character character = (Character)value;
            writer.o(character != null ? String.valueOf(character) : null);
            return;
         }
         case 5:
            writer.o((String)value);
            break;
         case 6:
            writer.n((BigDecimal)value);
            break;
         case 7:
            writer.n((BigInteger)value);
            break;
         case 8: {
            StringBuilder builder = (StringBuilder)value;
            writer.o(builder != null ? builder.toString() : null);
            return;
         }
         case 9: {
            StringBuffer buffer = (StringBuffer)value;
            writer.o(buffer != null ? buffer.toString() : null);
            return;
         }
         case 10: {
            URL url = (URL)value;
            writer.o(url != null ? url.toExternalForm() : null);
            return;
         }
         case 11: {
            URI uri = (URI)value;
            // toASCIIString escapes non-ASCII characters, so the written text is pure ASCII.
            writer.o(uri != null ? uri.toASCIIString() : null);
            return;
         }
         case 12: {
            Class type = (Class)value;
            if (type != null) {
               // A non-null Class always throws; only a null Class writes anything.
               throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + type.getName() + ". Forgot to register a type adapter?");
            } else {
               writer.i();
            }
            break;
         }
         case 13: {
            InetAddress address = (InetAddress)value;
            writer.o(address != null ? address.getHostAddress() : null);
            return;
         }
         case 14: {
            UUID uuid = (UUID)value;
            writer.o(uuid != null ? uuid.toString() : null);
            return;
         }
         case 15: {
            Calendar calendar = (Calendar)value;
            if (calendar == null) {
               writer.i();
            } else {
               // Writes an object with six numeric fields. Month comes from Calendar.MONTH, which
               // is zero-based, so March is written as 2. Milliseconds and time zone are not
               // written.
               writer.c();
               writer.g("year");
               writer.m((long)calendar.get(1));
               writer.g("month");
               writer.m((long)calendar.get(2));
               writer.g("dayOfMonth");
               writer.m((long)calendar.get(5));
               writer.g("hourOfDay");
               writer.m((long)calendar.get(11));
               writer.g("minute");
               writer.m((long)calendar.get(12));
               writer.g("second");
               writer.m((long)calendar.get(13));
               writer.f();
            }
            break;
         }
         case 16: {
            Locale locale = (Locale)value;
            writer.o(locale != null ? locale.toString() : null);
            return;
         }
         case 17: {
            JsonNode node = (JsonNode)value;
            writer.i();
            break;
         }
         case 18: {
            BitSet bits = (BitSet)value;
            if (bits == null) {
               writer.i();
            } else {
               writer.b();

               // bits.length() is one past the highest set bit, so trailing clear bits are
               // dropped. {0, 2} gives [1,0,1], and an empty BitSet gives [].
               for (int index = 0; index < bits.length(); ++index) {
                  writer.m((long)(bits.get(index) ? 1 : 0));
               }

               writer.e();
            }
            break;
         }
         case 19: {
            Boolean flag = (Boolean)value;
            if (flag == null) {
               writer.i();
            } else {
               boolean booleanValue = flag.booleanValue();
               // The boolean is written as a bare literal through writer.l after p() and a(false),
               // not as a quoted string.
               writer.p();
               writer.a(false);
               writer.l.write(booleanValue ? "true" : "false");
            }
            break;
         }
         case 20: {
            Boolean flag = (Boolean)value;
            // Kind 20 writes the boolean as a string, and null becomes the text "null" rather than
            // a JSON null.
            writer.o(flag == null ? "null" : flag.toString());
            return;
         }
         case 21:
            writer.n((Number)value);
            break;
         case 22:
            writer.n((Number)value);
            break;
         case 23:
            writer.n((Number)value);
            break;
         case 24:
            writer.n((Number)value);
            break;
         // Unlisted kinds fall back to the Number write, so a value that is not a Number fails
         // here with ClassCastException.
         default:
            writer.n((Number)value);
      }

   }
}
