/*
 * A single shared CoroutineScope whose context is empty. Coroutines launched from it have no
 * parent Job and use the default dispatcher.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class DispatcherProvider implements CoroutineScope {
   public static final DispatcherProvider instance = new DispatcherProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
