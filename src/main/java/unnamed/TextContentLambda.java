/*
 * Compose content lambda that holds a text, its resolved style, a modifier, min and max line
 * counts and an overflow value. On invoke it passes them, with the composer, to
 * ObjectUtils.drawText.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
   public final String $text;
   public final ResolvedTextStyle $textStyle;
   public final Modifier $modifier;
   public final int $minLines;
   public final int $maxLines;
   public final int $overflow;

   public TextContentLambda(String text, ResolvedTextStyle textStyle, Modifier modifier, int minLines, int maxLines, int changedFlags, int overflow) {
      this.$text = text;
      this.$textStyle = textStyle;
      this.$modifier = modifier;
      this.$minLines = minLines;
      this.$maxLines = maxLines;
      this.$overflow = overflow;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // drawText's flags are derived through UiUtils.spreadBits(1).
      int flags = UiUtils.spreadBits(1);
      // Arguments follow drawText's order, with overflow passed last after the composer and flags.
      ObjectUtils.drawText(
         this.$text,
         this.$textStyle,
         this.$modifier,
         this.$minLines,
         this.$maxLines,
         composer,
         flags,
         this.$overflow
      );
      return Unit.INSTANCE;
   }
}
