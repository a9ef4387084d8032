package unnamed;

// Resource handle whose release does nothing.
public final class NoOpListener3 implements ResourceHandle {
   @Override
   public void release() {
   }
}
