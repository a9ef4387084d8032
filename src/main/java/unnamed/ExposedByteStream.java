/*
 * ByteArrayOutputStream whose getBuffer hands out the internal array without a copy; only the
 * first size() bytes are written data, and the array can be longer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {
   public final byte[] getBuffer() {
      byte[] buffer = this.buf;
      return buffer;
   }

   public ExposedByteStream(int size) {
      super(size);
   }
}
