/*
 * A composable content lambda for one section. When the composer decides the group must run, it
 * bundles the captured theme, grid, items, count, flags, shape, action and request context into a
 * SectionContent composable. It then hands that to NpControlsKt.slotContainer together with the
 * section's frame and the title. Otherwise it skips the group and keeps the previous output.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.ArrayList;

public final class ContentLambda3 implements Function3 {
   public final Section state;
   public final String title;
   public final TextStyleFactory theme;
   public final GridSpec shape;
   public final ArrayList items;
   public final Integer count;
   public final int flags;
   public final Shape colors;
   public final Function1 action;
   public final RequestContext modifier;

   public ContentLambda3(Section state, String title, TextStyleFactory theme, GridSpec shape, ArrayList items, Integer count, int flags, Shape colors, Function1 action, RequestContext modifier) {
      this.state = state;
      this.title = title;
      this.theme = theme;
      this.shape = shape;
      this.items = items;
      this.count = count;
      this.flags = flags;
      this.colors = colors;
      this.action = action;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The changed bits passed in tell shouldExecute whether this group can be skipped on
      // recomposition.
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         Section section = this.state;
         Rect2 rect = section.frame;
         // A new SectionContent is built on each run. composableLambda ties it to the composer
         // under a fixed key, so the slot content keeps its identity across recompositions.
         Function2 content = ComposableLambdas.composableLambda(-1435654215, new SectionContent(this.theme, section, this.shape, this.items, this.count, this.flags, this.colors, this.action, this.modifier), composer);
         NpControlsKt.slotContainer(rect, this.title, content, composer, 384);
      } else {
         // Skipping leaves this group's earlier emitted content in place.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
