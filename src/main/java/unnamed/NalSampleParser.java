/*
 * Tracks one sample at a time in a byte stream and reports each finished sample's metadata to a
 * TrackOutput. Callers set startCode, readingSample and sampleTimeUs. While lookingForCodingType
 * is set, onData finds the keyframe flag in a header byte. onDataEnd then emits time, flags and
 * size and moves the sample start.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.TrackOutput;

public final class NalSampleParser {
   public boolean readingSample;
   public boolean lookingForCodingType;
   public boolean isKeyframe;
   public int startCode;
   public int bytesRead;
   public long samplePosition;
   public long sampleTimeUs;
   public final TrackOutput output;

   public NalSampleParser(TrackOutput output) {
      this.output = output;
   }

   public final void onData(byte[] data, int offset, int limit) {
      if(this.lookingForCodingType) {
         int read = this.bytesRead;
         // Index of the header byte, one past where reading began. For example, with offset 10 and
         // nothing read yet it is 11, and after one byte came in an earlier chunk it is 10.
         int headerOffset = offset + 1 - read;
         if(headerOffset < limit) {
            // the two top bits hold the coding type, zero marks a key frame
            this.isKeyframe = (data[headerOffset] & 192) >> 6 == 0;
            this.lookingForCodingType = false;
            return;
         }

         // The byte lies beyond this chunk, so the chunk length is counted and the next call's
         // index moves back by that amount.
         this.bytesRead = read + (limit - offset);
      }
   }

   public final void onDataEnd(int bytesWritten, long position, boolean hasOutputFormat) {
      // -9223372036854775807L marks an unset time
      Assertions.checkState(this.sampleTimeUs != -9223372036854775807L);
      if(this.startCode == 182 && hasOutputFormat && this.readingSample) {
         long timeUs = this.sampleTimeUs;
         // Size is the distance from the recorded sample start. For example, a start of 1000 and a
         // position of 1500 give 500.
         int size = (int)(position - this.samplePosition);
         int flags;
         if(this.isKeyframe) {
            // 1 is the media3 key-frame buffer flag.
            flags = 1;
         } else {
            flags = 0;
         }

         // bytesWritten is passed as the offset, which is the count of bytes already written to
         // the output after this sample's end.
         this.output.sampleMetadata(timeUs, flags, size, bytesWritten, null);
      }

      // The current position becomes the next sample's start except when startCode is 179, so the
      // recorded start stays where it was.
      if(this.startCode != 179) {
         this.samplePosition = position;
      }

   }
}
