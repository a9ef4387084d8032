package unnamed;

/**
 * Defers one updater call until load runs.
 */
public final class DeferredCallAction implements CoreLoadable {
   public final SuspendFunction2 updater;
   public final RequestHolder request;
   public final Scope dispatcher;

   public DeferredCallAction(SuspendFunction2 updater, RequestHolder request, Scope dispatcher) {
      this.updater = updater;
      this.request = request;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object load() {
      // The id is read when load runs, not when the action is built.
      String id = this.request.id;
      Scope dispatcher = this.dispatcher;
      this.updater.invoke(id, dispatcher);
      return Unit.a;
   }
}
