/*
 * Lays out a paragraph made of fragments, stacked top to bottom. Each fragment gets the lines left
 * from maxLines and the height left under a bounded constraint. Each result is recorded as a
 * LineBoxEntry with its line range and vertical span. Layout stops at a hard break, or when
 * maxLines runs out before the last fragment. Placeholder rects are then moved into paragraph
 * coordinates. paint draws the stored lines, and with a shader brush it spreads one shader over
 * every line.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {
   public final ParagraphIntrinsics intrinsics;
   public final int maxLines;
   /**
    * The total height of the fragments that were laid out, which is the bottom of the last one.
    */
   public final float height;
   public final int lineCount;
   /**
    * True when layout stopped early because of a hard break or the line limit, rather than by
    * running out of fragments.
    */
   public final boolean didOverflow;
   public final ArrayList lineBoxes;
   public final float width;
   public final ArrayList placeholders;

   public ParagraphLayout(ParagraphIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
      this.intrinsics = intrinsics;
      this.maxLines = maxLines;
      // Non-zero minimum constraints only raise a warning. Layout continues and uses only the
      // maximums.
      if (Constraints.minWidth(constraints) != 0 || Constraints.minHeight(constraints) != 0) {
         Diagnostics.warn(
            "Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead."
         );
      }

      ArrayList lineBoxes = new ArrayList();
      ArrayList fragments = (ArrayList)intrinsics.fragments;
      int fragmentCount = fragments.size();
      int index = 0;
      int lineCount = 0;
      float top = 0.0F;
      boolean overflowed;

      while(true) {
         if (index >= fragmentCount) {
            overflowed = false;
            break;
         }

         FragmentRef fragment = (FragmentRef)fragments.get(index);
         ParagraphFragment paragraph = fragment.paragraph;
         int maxWidth = Constraints.maxWidth(constraints);
         int availableHeight;
         if (Constraints.hasBoundedHeight(constraints)) {
            // The used height is rounded up before subtracting. For example, maxHeight 100 and top
            // 40.3 give 100-41=59, and a negative result is clamped to 0.
            availableHeight = Constraints.maxHeight(constraints) - (int)(float)Math.ceil((double)top);
            if (availableHeight < 0) {
               availableHeight = 0;
            }
         } else {
            availableHeight = Constraints.maxHeight(constraints);
         }

         long lineConstraints = ConstraintPacker.pack(maxWidth, availableHeight, 5);
         // Each fragment receives maxLines minus the lines already laid out.
         LineLayout line = new LineLayout(paragraph, this.maxLines - lineCount, overflow, lineConstraints);
         float bottom = line.height + top;
         LineMetrics metrics = line.metrics;
         // This fragment covers lines [lineCount, endLineCount) of the paragraph.
         int endLineCount = lineCount + metrics.length;
         lineBoxes.add(
            new LineBoxEntry(line, fragment.startIndex, fragment.endIndex, lineCount, endLineCount, top, bottom)
         );
         // && binds tighter than ||. A hard break stops layout on its own, and reaching exactly
         // maxLines stops it only when fragments remain. For example, maxLines 3 with a first
         // fragment of 3 lines out of two fragments sets didOverflow.
         if (metrics.hardBreak || endLineCount == this.maxLines && index != CollectionsKt.getLastIndex((ArrayList)this.intrinsics.fragments)) {
            overflowed = true;
            lineCount = endLineCount;
            top = bottom;
            break;
         }

         ++index;
         lineCount = endLineCount;
         top = bottom;
      }

      this.height = top;
      this.lineCount = lineCount;
      this.didOverflow = overflowed;
      this.lineBoxes = lineBoxes;
      // The width is the maximum constraint width, not the widest laid-out line.
      this.width = Constraints.maxWidth(constraints);

      // Collect each line's placeholder rects, shifted down by the line's top
      ArrayList placeholders = new ArrayList(this.lineBoxes.size());
      int lineBoxCount = this.lineBoxes.size();
      for (int i = 0; i < lineBoxCount; i++) {
         LineBoxEntry entry = (LineBoxEntry)this.lineBoxes.get(i);
         List rects = entry.line.placeholderRects;
         ArrayList shifted = new ArrayList(rects.size());
         int rectCount = rects.size();
         for (int j = 0; j < rectCount; j++) {
            LineRect rect = (LineRect)rects.get(j);
            LineRect moved;
            // Null entries stay null, so each position still lines up with the matching entry in
            // intrinsics.placeholders.
            if (rect != null) {
               float lineTop = entry.top;
               long x = Float.floatToRawIntBits(0.0F);
               // Offset packs x in the high 32 bits and y in the low 32 bits
               moved = rect.translate(Float.floatToRawIntBits(lineTop) & 0xffffffffL | x << 32);
            } else {
               moved = null;
            }

            shifted.add(moved);
         }

         CollectionsKt.addAll(placeholders, shifted);
      }

      // Placeholders inside fragments that were never laid out are padded with nulls to keep the
      // counts equal. For example, 5 intrinsic placeholders with 3 collected adds 2 nulls.
      if (placeholders.size() < ((List)this.intrinsics.placeholders).size()) {
         int missing = ((List)this.intrinsics.placeholders).size() - placeholders.size();
         ArrayList padding = new ArrayList(missing);
         for (int i = 0; i < missing; i++) {
            padding.add(null);
         }

         placeholders = ListHelpers.plus(placeholders, padding);
      }

      this.placeholders = placeholders;
   }

   public static void paint(
      ParagraphLayout layout, CanvasOps canvas, Brush brush, float alpha, ShadowStyle shadow, DecorationSpec decoration, Streams drawStyle
   ) {
      // Saved here and restored after drawing, because the shader path moves the canvas once per
      // line.
      canvas.save();
      ArrayList lineBoxes = layout.lineBoxes;
      // A paragraph with at most one line, or any solid brush, is drawn by Lists.paintSingleLine.
      if (lineBoxes.size() <= 1) {
         Lists.paintSingleLine(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else if (brush instanceof SolidBrush) {
         Lists.paintSingleLine(layout, canvas, brush, alpha, shadow, decoration, drawStyle);
      } else {
         if (!(brush instanceof ShaderBrush)) {
            Assert.fail();
            return;
         }

         int count = lineBoxes.size();
         int index = 0;
         float width = 0.0F;
         float totalHeight = 0.0F;
         // The shader is sized to the widest line and the combined height of all lines, so a
         // gradient covers the whole paragraph and does not restart on each line.
         for (int i = 0; i < count; i++) {
            LineLayout line = ((LineBoxEntry)lineBoxes.get(i)).line;
            totalHeight += line.height;
            width = Math.max(width, line.width());
         }

         // Size packs width in the high 32 bits and height in the low 32 bits
         Shader shader = ((ShaderBrush)brush).createShader(
            (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(totalHeight) & 0xffffffffL
         );
         Matrix matrix = new Matrix();
         shader.getLocalMatrix(matrix);
         int paintCount = lineBoxes.size();

         for (; index < paintCount; index++) {
            LineLayout line = ((LineBoxEntry)lineBoxes.get(index)).line;
            line.paint(canvas, new ShaderPaint(shader), alpha, shadow, decoration, drawStyle);
            // After each line the canvas moves down by that line's height. The shader's local
            // matrix is then set to an upward shift of the same height before the next line is
            // drawn.
            canvas.translate(0.0F, line.height);
            matrix.setTranslate(0.0F, -line.height);
            shader.setLocalMatrix(matrix);
         }
      }

      canvas.restore();
   }

   /**
    * Valid indices are [0, lineCount). For example, 3 accepts 0 to 2. Out-of-range values are
    * reported through Diagnostics.warn.
    */
   public final void checkLineIndex(int lineIndex) {
      int lineCount = this.lineCount;
      boolean inBounds;
      if (lineIndex >= 0 && lineIndex < lineCount) {
         inBounds = true;
      } else {
         inBounds = false;
      }

      if (!inBounds) {
         Diagnostics.warn("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
      }
   }
}
