package unnamed;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
   public final CancellableTask target;

   public CancelListener(CancellableTask target) {
      this.target = target;
   }

   @Override
   public final void onCancel() {
      // Forwards a cancellation signal to the target, passing null as the argument.
      this.target.cancel(null);
   }
}
