/*
 * Maps a value in [minValue, maxValue] onto a path from the start point to the end point so that
 * equal steps of value cover equal path length. When mode is not 3 and both deltas are at least
 * 0.001, the path is a quarter ellipse. The constructor samples it, normalises the running length
 * and inverts it into lengthTable. setProgress turns a value into a quarter-turn angle and stores
 * its sine and cosine, which tangentX and tangentY read, so setProgress must run first. Otherwise
 * the path is a straight segment and isLinear is set.
 */
package unnamed;

import java.util.Arrays;

public final class ArcLengthEasing {
   public final float lengthScale;
   public final float sign;
   public final float inverseRange;
   public final float minValue;
   public final float maxValue;
   /**
    * 101 entries, one per hundredth of progress; entry i holds the fraction of the quarter angle
    * at which i/100 of the arc length is covered.
    */
   public final float[] lengthTable;
   public final boolean isLinear;
   public final float totalLength;
   public final float anchorX;
   public final float anchorY;
   public final float scaledDx;
   public final float scaledDy;
   public final float startX;
   public final float startY;
   public final float endX;
   public final float endY;
   /**
    * Written only by setProgress; while both stay 0 the tangent divisor is 0.
    */
   public float sinAngle;
   public float cosAngle;

   public ArcLengthEasing(int mode, float minValue, float maxValue, float startX, float startY, float endX, float endY) {
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      float dx = endX - startX;
      float dy = endY - startY;
      boolean flip = false;
      // Mode 1 always flips, mode 4 flips when dy is positive and mode 5 when dy is negative; any
      // other mode never flips.
      if (mode == 1 || (mode != 4 ? mode == 5 && dy < 0 : dy > 0)) {
         flip = true;
      }

      this.sign = flip ? -1.0f : 1.0f;
      this.inverseRange = 1f / (maxValue - minValue);
      
      this.lengthTable = new float[100 + 1];
      boolean linear = mode == 3;
      // A delta under 0.001 on either axis flattens the ellipse, so the straight branch is used
      // instead.
      if (!linear && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
         this.scaledDx = dx * this.sign;
         this.scaledDy = dy * -this.sign;
         this.anchorX = flip ? endX : startX;
         this.anchorY = flip ? startY : endY;
         float arcDx = endX - startX;
         float arcDy = startY - endY;
         // Sample the quarter ellipse to build a normalized arc-length table.
         float length = 0f;
         float previousX = 0f;
         float previousY = arcDy;
         int step = 1;
         while (true) {
            // step counts whole degrees from 1 to 90, converted to radians.
            double angle = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
            float x = (float) Math.sin(angle) * arcDx;
            float y = (float) Math.cos(angle) * arcDy;
            length += (float) Math.hypot(x - previousX, y - previousY);
            // Fills slots 1 to 90 of a static table shared through MathUtils; slot 0 is not
            // written here.
            MathUtils.arcTable[step] = length;
            if (step == 90) {
               break;
            }
            ++step;
            previousX = x;
            previousY = y;
         }
         this.totalLength = length;
         int normalizeStep = 1;
         while (true) {
            float[] table = MathUtils.arcTable;
            table[normalizeStep] /= length;
            if (normalizeStep == 90) {
               break;
            }
            ++normalizeStep;
         }
         int i = 0;
         int count = this.lengthTable.length;
         while (i < count) {
            float target = ((float)i) / 100.0f;
            // A miss returns minus the insertion point minus one.
            int index = Arrays.binarySearch(MathUtils.arcTable, 0, 91, target);
            if (index >= 0) {
               this.lengthTable[i] = ((float)index) / 90.0f;
            } else if (index == -1) {
               this.lengthTable[i] = 0f;
            } else {
               // After negation, index is the insertion point plus one, so index-2 and index-1 are
               // the slots on either side of target. Example: slot 44 holds 0.49 and slot 45 holds
               // 0.51, so target 0.5 returns -46, index becomes 46 and the entry is (44 +
               // 0.01/0.02)/90, about 0.494.
               index = -index;
               this.lengthTable[i] = (((float)(index - 2)) + (target - MathUtils.arcTable[index - 2]) / (MathUtils.arcTable[index - 1] - MathUtils.arcTable[index - 2])) / 90.0f;
            }
            ++i;
         }
         this.lengthScale = this.totalLength * this.inverseRange;
      } else {
         this.totalLength = (float) Math.hypot(dy, dx);
         this.lengthScale = this.totalLength * this.inverseRange;
         // In the straight case the anchor fields hold the change in x and y per unit of value,
         // not a corner point.
         this.anchorX = dx * this.inverseRange;
         this.anchorY = dy * this.inverseRange;
         this.scaledDx = Float.NaN;
         this.scaledDy = Float.NaN;
         linear = true;
      }
      this.isLinear = linear;
   }

   public final float tangentX() {
      float x = this.scaledDx * this.cosAngle;
      // The ellipse derivative at the stored angle, normalised and then stretched to lengthScale,
      // gives a speed that stays constant along the arc.
      float hypot = (float) Math.hypot(x, (-this.scaledDy * this.sinAngle));
      return (x * this.sign) * (this.lengthScale / hypot);
   }

   public final float tangentY() {
      float x = this.scaledDx * this.cosAngle;
      float y = -this.scaledDy * this.sinAngle;
      float hypot = (float) Math.hypot(x, y);
      return (y  * this.sign) * (this.lengthScale / hypot);
   }

   public final void setProgress(float value) {
      // A flipped path runs down from maxValue, so offset is measured from that end.
      float offset = (-1 == this.sign) ? (this.maxValue - value) : (value - this.minValue);
      float progress = (offset * this.inverseRange);
      // The clamp also keeps the lookup below from reading entry 101 when progress reaches 1.
      if (progress <= 0.0f) {
         progress = 0.0f;
      } else if (progress >= 1.0f) {
         progress = 1.0f;
      } else {
         float start = this.lengthTable[((int) (100f * progress))];
         // Progress 0.257 reads entries 25 and 26 and adds 0.7 of the gap between them to entry
         // 25.
         progress = start + ((100f * progress) - ((int) (100f * progress))) * (this.lengthTable[((int) (100f * progress)) + 1] - start);
      }
      float halfPi = 3.1415927f / 2;
      this.sinAngle = (float) Math.sin(progress * halfPi);
      this.cosAngle = (float) Math.cos(progress * halfPi);
   }
}
