package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final View view;
   public final kb2 insetsHandler;
   public zt3 lastInsets;

   public WindowInsetsApplier(View view, kb2 insetsHandler) {
      this.view = view;
      this.insetsHandler = insetsHandler;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      zt3 compat = zt3.c(insets, view);
      int sdkInt = Build.VERSION.SDK_INT;
      kb2 insetsHandler = this.insetsHandler;
      // Below API 30, fq3.a runs on the stored view before the handler, and dq3.a runs after it.
      if (sdkInt < 30) {
         fq3.a(insets, this.view);
         // Unchanged insets are handed on again without being stored.
         if (compat.equals(this.lastInsets)) {
            return insetsHandler.b(view, compat).b();
         }
      }

      // Stored before the handler runs, so the next call below API 30 compares against these
      // insets.
      this.lastInsets = compat;
      zt3 result = insetsHandler.b(view, compat);
      // From API 30 the handler's result is returned without the dq3.a step.
      if (sdkInt >= 30) {
         return result.b();
      }
      int unused = kq3.a;
      dq3.a(view);
      return result.b();
   }
}
