/*
 * Converts the four status outcomes at the native boundary, using ErrorConverter2 for the
 * HttpError that only the failure outcome carries. allocationSize, write and read each branch on
 * the same variants, so a new outcome needs a case in all three. The three payload-free outcomes
 * are shared singletons, so read returns the same instance each time.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.FailureOutcome;
import unnamed.HttpError;
import unnamed.SuccessOutcome;
import unnamed.TimeoutOutcome;
import unnamed.UnauthorizedOutcome;

/**
 * Status travels as a four-byte tag (1 success, 2 retry after a timeout, 3 unauthorized, 4 failure), and
 * only failure has a payload after it. The tag numbers must match in write and read.
 */
public final class StatusFfiConverter implements FfiConverterChecked {
   public static final StatusFfiConverter INSTANCE = new StatusFfiConverter();

   @Override
   public final Object liftChecked(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.liftChecked(value);
   }

   @Override
   public final long allocationSize(Object v) {
      Object status = v;
      status.getClass();
      // every variant starts with a four-byte tag
      if (status instanceof SuccessOutcome || status instanceof TimeoutOutcome || status instanceof UnauthorizedOutcome) {
         return 4L;
      }
      // A failure costs the tag plus the HttpError's size from ErrorConverter2.
      if (status instanceof FailureOutcome) {
         HttpError failure = ((FailureOutcome) status).error;
         return ErrorConverter2.INSTANCE.allocationSizeOf(failure) + 4L;
      }
      Assert.noWhenBranchMatched();
      return 0L;
   }

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return FfiConverterChecked.super.lift(value);
   }

   @Override
   public final void write(Object v, ByteBuffer buf) {
      Object status = v;
      // getClass throws NullPointerException for a null status before anything is written.
      status.getClass();
      if (status instanceof SuccessOutcome) {
         buf.putInt(1);
      } else if (status instanceof TimeoutOutcome) {
         buf.putInt(2);
      } else if (status instanceof UnauthorizedOutcome) {
         buf.putInt(3);
      } else if (status instanceof FailureOutcome) {
         buf.putInt(4);
         HttpError failure = ((FailureOutcome) status).error;
         // The error follows its tag directly, which is where read's case 4 starts
         // ErrorConverter2.read.
         ErrorConverter2.INSTANCE.writeError(failure, buf);
      } else {
         Assert.noWhenBranchMatched();
      }
   }

   @Override
   public final Object read(ByteBuffer buf) {
      Object result;
      switch (buf.getInt()) {
         case 1:
            result = SuccessOutcome.INSTANCE;
            break;
         case 2:
            result = TimeoutOutcome.INSTANCE;
            break;
         case 3:
            result = UnauthorizedOutcome.INSTANCE;
            break;
         case 4:
            result = new FailureOutcome(ErrorConverter2.INSTANCE.read(buf));
            break;
         // Tags outside 1 to 4, e.g. 5 or 0, mean the buffer holds no status at this point, and
         // they throw.
         default:
            throw new RuntimeException("invalid enum value, something is very wrong!!");
      }

      return result;
   }
}
