/*
 * Converts a SealedEvent that is either Loaded or Pending, writing a 4-byte tag (1 for Loaded, 2
 * for Pending) before the variant's fields. Loaded carries a Details record of three UTF-8 strings
 * plus an HttpRequest, and Pending carries only the request. MetadataConverter sizes, writes and
 * reads the requests. read switches on the tag and rejects any other value with a
 * RuntimeException.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import unnamed.Details;
import unnamed.Loaded;
import unnamed.Pending;
import unnamed.HttpRequest;
import unnamed.SealedEvent;
import unnamed.UniffiHelpers;

public final class PayloadVariantConverter implements FfiConverterChecked {
   public static final PayloadVariantConverter INSTANCE = new PayloadVariantConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue buf) {
      return (SealedEvent) FfiConverterChecked.super.liftChecked(buf);
   }

   @Override
   public final long allocationSize(Object o) {
      SealedEvent value = (SealedEvent) o;
      boolean isLoaded = value instanceof Loaded;
      MetadataConverter converter = MetadataConverter.INSTANCE;
      if (isLoaded) {
         Loaded loaded = (Loaded) value;
         Details details = loaded.details;
         // String sizes are upper bounds of 3 bytes per char plus a 4-byte length prefix; for
         // example, a 3-char name reserves 3 * 3 + 4 = 13 bytes.
         long size = details.name.length() * 3L + 4L;
         size = UniffiHelpers.addScaledSize(details.subtitle.length(), 3L, 4L, size);
         // the trailing 4 bytes hold the variant tag
         size = UniffiHelpers.addScaledSizeAndExtra(details.source.length(), 3L, 4L, size, 4L);
         // Request bytes come from MetadataConverter, the same converter that write and read use
         // for the request.
         return converter.metadataSize(loaded.request) + size;
      } else if (value instanceof Pending) {
         // Pending needs only its 4-byte tag plus the request.
         return converter.metadataSize(((Pending) value).request) + 4L;
      } else {
         // Any other subtype calls noWhenBranchMatched; if that returns, the size is reported as
         // 0.
         Assert.noWhenBranchMatched();
         return 0L;
      }
   }

   @Override
   public final Object lift(RustBuffer.ByValue buf) {
      return (SealedEvent) FfiConverterChecked.super.lift(buf);
   }

   @Override
   public final void write(Object o, ByteBuffer buf) {
      SealedEvent value = (SealedEvent) o;
      boolean isLoaded = value instanceof Loaded;
      MetadataConverter converter = MetadataConverter.INSTANCE;
      if (isLoaded) {
         // The tag goes first so that read can pick the variant before touching any field.
         buf.putInt(1);
         Loaded loaded = (Loaded) value;
         Details details = loaded.details;
         String name = details.name;
         StringConverter2 stringConverter = StringConverter2.INSTANCE;
         stringConverter.write(name, buf);
         stringConverter.write(details.subtitle, buf);
         stringConverter.write(details.source, buf);
         converter.write(loaded.request, buf);
      } else if (value instanceof Pending) {
         buf.putInt(2);
         converter.write(((Pending) value).request, buf);
      } else {
         // For an unrecognized subtype, nothing is written after the noWhenBranchMatched call.
         Assert.noWhenBranchMatched();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      int tag = buf.getInt();
      MetadataConverter converter = MetadataConverter.INSTANCE;
      switch (tag) {
         case 1:
            // Loaded fields are read in write's order: name, subtitle, source, then the request.
            // Each string is a 4-byte length followed by that many UTF-8 bytes.
            byte[] nameBytes = new byte[buf.getInt()];
            buf.get(nameBytes);
            Charset charset = Charsets.UTF_8;
            String name = new String(nameBytes, charset);
            byte[] subtitleBytes = new byte[buf.getInt()];
            String subtitle = UniffiHelpers.readString(buf, subtitleBytes, subtitleBytes, charset);
            byte[] sourceBytes = new byte[buf.getInt()];
            String source = UniffiHelpers.readString(buf, sourceBytes, sourceBytes, charset);
            Details details = new Details();
            details.name = name;
            details.subtitle = subtitle;
            details.source = source;
            HttpRequest loadedRequest = converter.read(buf);
            return new Loaded(details, loadedRequest);
         case 2:
            HttpRequest pendingRequest = converter.read(buf);
            return new Pending(pendingRequest);
         default:
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }
   }
}
