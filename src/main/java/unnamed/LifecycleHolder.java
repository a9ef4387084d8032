package unnamed;

public final class LifecycleHolder implements LifecycleOwner {
   public final LifecycleRegistry registry;
   public LifecycleState targetState;
   public LifecycleState currentState;

   public LifecycleHolder() {
      super();
      this.registry = new LifecycleRegistry(this, true);
      LifecycleState state = LifecycleState.INITIALIZED;
      this.currentState = state;
      this.targetState = state;
   }

   public final void syncState() {
      LifecycleState state;
      // Uses the lower of the target and current states.
      if (this.targetState.ordinal() < this.currentState.ordinal()) {
         state = this.targetState;
      } else {
         state = this.currentState;
      }

      LifecycleRegistry reg = this.registry;
      // A registry still in INITIALIZED is never moved straight to DESTROYED. Every other
      // combination is applied.
      if (reg.state != LifecycleState.INITIALIZED || state != LifecycleState.DESTROYED) {
         state.getClass();
         reg.assertNotDestroyed("setCurrentState");
         reg.setState(state);
      }
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.registry;
   }
}
