/*
 * A no-argument callback that, each time it runs, passes request.id and the stored Scope to
 * updater and returns Unit; the id is read from request at call time, not at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredCallAction implements Function0 {
   public final Function2 updater;
   public final RequestHolder request;
   public final Scope dispatcher;

   public DeferredCallAction(Function2 updater, RequestHolder request, Scope dispatcher) {
      this.updater = updater;
      this.request = request;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke() {
      String id = this.request.id;
      Scope dispatcher = this.dispatcher;
      this.updater.invoke(id, dispatcher);
      return Unit.INSTANCE;
   }
}
