/*
 * A composable Function2 that renders the search clear control. It passes the captured name, focus
 * state, url, token, listener and modifier to CoroutineLauncher.renderSearchClear. Each mode value
 * makes the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedInvoker2 implements Function2 {
   public final int mode;
   public final String name;
   public final SearchFocusState config;
   public final String url;
   public final String token;
   public final Function0 listener;
   public final Modifier callback;

   public ScopedInvoker2(String name, SearchFocusState config, String url, String token, Function0 listener, Modifier callback, int changedFlags, int mode) {
      this.mode = mode;
      this.name = name;
      this.config = config;
      this.url = url;
      this.token = token;
      this.listener = listener;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      switch(mode) {
         case 0:
            CoroutineLauncher.renderSearchClear(this.name, this.config, this.url, this.token, this.listener, this.callback, (Composer)composer, UiUtils.spreadBits(1));
            break;
         default:
            CoroutineLauncher.renderSearchClear(this.name, this.config, this.url, this.token, this.listener, this.callback, (Composer)composer, UiUtils.spreadBits(1));
      }

      return unit;
   }
}
