/*
 * Lifecycle handler whose five overridden hooks each first pass the inherited field d to
 * dispatcher's b; c, g and d then also run pauseAction, startAction and stopAction respectively.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LifecycleHandler extends l22 {
   public final hz0 dispatcher;
   public Function0 pauseAction;
   /**
    * The three actions start as CompositionLocalDefault instances but are public and non-final, so
    * callers may replace any of them after construction.
    */
   public Function0 startAction;
   public Function0 stopAction;

   public LifecycleHandler(q22 owner, hz0 dispatcher) {
      super(owner, false);
      this.dispatcher = dispatcher;
      this.startAction = new CompositionLocalDefault(18);
      this.pauseAction = new CompositionLocalDefault(20);
      this.stopAction = new CompositionLocalDefault(21);
   }

   @Override
   public final void e(i22 event) {
      this.dispatcher.b(this.d);
   }

   @Override
   public final void f(i22 event) {
      this.dispatcher.b(this.d);
   }

   @Override
   public final void c() {
      this.dispatcher.b(this.d);
      this.pauseAction.invoke();
   }

   @Override
   public final void g() {
      this.dispatcher.b(this.d);
      this.startAction.invoke();
   }

   @Override
   public final void d() {
      this.dispatcher.b(this.d);
      this.stopAction.invoke();
   }
}
