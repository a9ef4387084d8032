package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import com.amazon.audiohome.R;

public final class ShuffleRetryAction implements Function3 {
   public final int kind;
   public final TextStyleFactory host;
   public final Theme state;

   public ShuffleRetryAction(TextStyleFactory host, Theme state, int kind) {
      this.kind = kind;
      this.host = host;
      this.state = state;
   }

   /**
    * kind 0 draws the retry label in the theme's label style with -1 (white) as its color. Any
    * other kind draws the shuffle label in the label style in the accent color.
    */
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            Object scope = scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. shouldExecute
            // uses it to choose between drawing and skipping to the group end.
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               CoroutineLauncher.renderText(AndroidLocals.stringResource(R.string.search_retry, composer), this.host.getTextStyle(this.state.type.label, -1), null, null, 0, 0, composer, 0, 60);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Object scope = scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               CoroutineLauncher.renderText(AndroidLocals.stringResource(R.string.up_next_shuffle, composer), this.host.getTextStyle(this.state.type.label, this.state.palette.accent), null, null, 0, 0, composer, 0, 60);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
