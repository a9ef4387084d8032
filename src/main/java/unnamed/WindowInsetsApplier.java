package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
   public final View view;
   public final OnApplyWindowInsetsListener insetsHandler;
   public WindowInsetsCompat lastInsets;

   public WindowInsetsApplier(View view, OnApplyWindowInsetsListener insetsHandler) {
      this.view = view;
      this.insetsHandler = insetsHandler;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, view);
      int sdkInt = Build.VERSION.SDK_INT;
      OnApplyWindowInsetsListener insetsHandler = this.insetsHandler;
      // Below API 30, the animation-callback listener runs on the stored view before the handler, and
      // the insets are requested again after it.
      if (sdkInt < 30) {
         WindowInsetsHelper.dispatchApplyWindowInsets(insets, this.view);
         // Unchanged insets are handed on again without being stored.
         if (compat.equals(this.lastInsets)) {
            return insetsHandler.onApplyWindowInsets(view, compat).toWindowInsets();
         }
      }

      // Stored before the handler runs, so the next call below API 30 compares against these
      // insets.
      this.lastInsets = compat;
      WindowInsetsCompat result = insetsHandler.onApplyWindowInsets(view, compat);
      // From API 30 the handler's result is returned without requesting the insets again.
      if (sdkInt >= 30) {
         return result.toWindowInsets();
      }
      int unused = Build.VERSION.SDK_INT;
      ViewCompat.requestApplyInsets(view);
      return result.toWindowInsets();
   }
}
