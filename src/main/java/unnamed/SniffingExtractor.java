/*
 * Recognises and feeds a stream framed by the sync words noted in sniff. sniff skips any leading
 * ID3 tags, then needs four sync words in a row, each found by skipping the previous frame's
 * length as read from its header, starting within 8192 bytes of the tags' end. read passes up to
 * 16384 bytes per call through buffer to reader. seek clears started, so the next read resets
 * reader.n to 0 once.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class SniffingExtractor implements Extractor {
   public boolean started;
   public final l1 reader = new l1(null, 0, 1);
   public final ParsableByteArray buffer = new ParsableByteArray(16384);

   @Override
   public final void init(Provider2 output) {
      IdGenerator idGenerator = new IdGenerator(0, 1);
      this.reader.f(output, idGenerator);
      output.dispose();
      output.setEventListener(new gj(-9223372036854775807L));
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder seekPosition) throws InterruptedIOException, UnsupportedEncodingException, dt, ErrorCodeException, tf2 {
      ParsableByteArray buffer = this.buffer;
      int bytesRead = input.read(buffer.a, 0, 16384);
      if (bytesRead == -1) {
         return -1;
      } else {
         buffer.G(0);
         buffer.F(bytesRead);
         // reader.n is zeroed only on the first read after construction or after a seek.
         if (!this.started) {
            this.reader.n = 0L;
            this.started = true;
         }

         this.reader.c(buffer);
         return 0;
      }
   }

   @Override
   public final void release() {
   }

   @Override
   public final void seek(long position, long timeUs) {
      this.started = false;
      this.reader.a();
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      ParsableByteArray scratch = new ParsableByteArray(10);
      int initialFrames = 0;
      wa0 headerInput = (wa0) input;

      while(true) {
         byte[] bytes = scratch.a;

         // read the 10-byte header and check it's ID3
         headerInput.p(bytes, 0, 10, false);

         scratch.G(0);
         if (scratch.x() != 4801587) {
            break; // not ID3, move on
         }

         scratch.H(3);
         int framesLength = scratch.t();

         // skip the ID3 tag body
         int totalLength = framesLength + 10;
         // Example: a tag body length of 1000 adds 1010 to initialFrames.
         initialFrames += totalLength;
         headerInput.b(framesLength, false);
      }

      headerInput.q = 0;
      headerInput.b(initialFrames, false);

      int validFrames = 0;
      int position = initialFrames;

      while (true) {
         byte[] data = scratch.a;
         int size = 7;
         headerInput.p(data, 0, 7, false);
         scratch.G(0);
         int frameSyncValue = scratch.A();
         int skipBytes = 0;

         // check for a sync word (0xAC40 or 0xAC41)
         if (frameSyncValue != 44096 && frameSyncValue != 44097) {
            headerInput.q = 0;
            // On a mismatch the search moves one byte on and the run of frames restarts from zero;
            // after 8192 bytes past the tags it gives up.
            position++;
            int bytesSearched = position - initialFrames;
            if (bytesSearched < 8192) {
               headerInput.b(position, false);
               validFrames = 0;
               continue;
            }

            return false;
         }

         validFrames++;
         // The fourth sync word in a row accepts the stream.
         if (validFrames >= 4) {
            return true;
         }

         byte[] header = scratch.a;
         int frameSizeWithHeader = -1;
         if (header.length >= 7) {
            // Frame size is bytes 2–3 as a 16-bit value, with 4 added. If that value is 65535,
            // bytes 4–6 give a 24-bit size and 7 is added instead. Sync word 44097 adds 2 more in
            // both cases.
            int frameSize = (header[2] & 255) << 8 | (header[3] & 255);
            if (frameSize == 65535) {
               frameSize = (header[6] & 255) | (header[5] & 255) << 8 | (header[4] & 255) << 16;
            } else {
               size = 4;
            }

            if (frameSyncValue == 44097) {
               skipBytes = 2;
            }

            // Example: bytes 2–3 of 0x01 0x00 with sync 44096 give 4 + 0 + 256 = 260.
            frameSizeWithHeader = size + skipBytes + frameSize;
         }

         if (frameSizeWithHeader == -1) {
            return false;
         }

         // The 7 bytes already taken are subtracted so the next check starts at the following
         // frame; for 260 this skips 253.
         int bytesToSkip = frameSizeWithHeader - 7;
         headerInput.b(bytesToSkip, false);
      }
   }
}
