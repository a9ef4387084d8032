/*
 * Exposes a lifecycle registry that syncState moves to the lower of two states the caller sets
 * beforehand, targetState and currentState. Both states start as INITIALIZED.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder implements LifecycleOwner {
   public final LifecycleRegistry registry;
   public Lifecycle.State targetState;
   public Lifecycle.State currentState;

   public LifecycleHolder() {
      super();
      this.registry = new LifecycleRegistry(this);
      Lifecycle.State state = Lifecycle.State.INITIALIZED;
      this.currentState = state;
      this.targetState = state;
   }

   public final void syncState() {
      Lifecycle.State state;
      // The lower ordinal wins. For example, target RESUMED with current STARTED applies STARTED.
      if (this.targetState.ordinal() < this.currentState.ordinal()) {
         state = this.targetState;
      } else {
         state = this.currentState;
      }

      LifecycleRegistry reg = this.registry;
      // A registry still in INITIALIZED is never moved straight to DESTROYED; every other state is
      // applied.
      if (reg.getCurrentState() != Lifecycle.State.INITIALIZED || state != Lifecycle.State.DESTROYED) {
         state.getClass();
         reg.setCurrentState(state);
      }
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.registry;
   }
}
