/*
 * Cancels the held coroutine continuation, with a null cause, when the Android CancellationSignal
 * it is registered on is cancelled.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
   public final CancellableContinuation target;

   public CancelListener(CancellableContinuation target) {
      this.target = target;
   }

   @Override
   public final void onCancel() {
      this.target.cancel(null);
   }
}
