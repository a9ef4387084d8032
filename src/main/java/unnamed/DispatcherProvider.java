package unnamed;

/**
 * Shared scope whose context is empty: it carries no job or dispatcher.
 */
public final class DispatcherProvider implements CoroutineScope {
   public static final DispatcherProvider instance = new DispatcherProvider();

   @Override
   public final Converter getCoroutineContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
