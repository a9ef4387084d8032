/*
 * Lets at most one setValue call resume the target, coordinating through an int decision field
 * that is updated by Unsafe compare-and-swap.
 */
package unnamed;

import sun.misc.Unsafe;

public final class SuspendResumer extends ScopedResumable {
   private volatile int _decision$volatile = 0;
   public static final long decisionOffset;

   static {
      try {
         // The field offset is resolved once, at class load. A lookup failure is rethrown
         // unchanged from the static initializer.
         decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(SuspendResumer.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void setValueDirect(Object value) {
      Unsafe unsafe;
      long offset;
      do {
         unsafe = UnsafeHolder.UNSAFE;
         offset = decisionOffset;
         // Decision 0 means undecided: the CAS moves it to 2 and the method returns without
         // resuming. Decision 1 means the other side already decided, so this call resumes the
         // target's context with a success result. Any other value is reported as a second resume.
         int decision = unsafe.getIntVolatile(this, offset);
         if (decision != 0) {
            if (decision != 1) {
               Assert.illegalState("Already resumed");
               return;
            }

            ModifierUtils.resume(ComposeHelpersKt.getOrCreateChildContext(this.target), ResultHelpers.success(value));
            return;
         }
      } while(!unsafe.compareAndSwapInt(this, offset, 0, 2));

   }

   @Override
   public final void setValue(Object value) {
      this.setValueDirect(value);
   }

   public SuspendResumer(JobContext context, ResumeTarget target) {
      super(context, target);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
