/*
 * Converts the SkeletonStep variants to and from an int tag: 1 StartStep, 2 SharedInstanceHolder,
 * 3 ActiveStep followed by one byte for its active flag, 4 ErrorStep, 5 IdleState. Only ActiveStep
 * carries data, so allocationSize is 5 for it and 4 for the other listed variants. read returns
 * the shared instances for the data-free tags and builds a new ActiveStep for tag 3.
 */
package com.amazon.audiohome.core;
import unnamed.Assert;
import java.nio.ByteBuffer;

import unnamed.ActiveStep;
import unnamed.ErrorStep;
import unnamed.IdleState;
import unnamed.SharedInstanceHolder;
import unnamed.SkeletonStep;
import unnamed.StartStep;

public final class StateConverter implements FfiConverterChecked {
  public static final StateConverter INSTANCE = new StateConverter();

  @Override
  public long allocationSize(Object value) {
    SkeletonStep value2 = (SkeletonStep) value;
    if ((value2 instanceof StartStep) || (value2 instanceof SharedInstanceHolder)) {
      return 4;
    }
    if (value2 instanceof ActiveStep) {
      return 5;
    }
    if ((value2 instanceof ErrorStep) || (value2 instanceof IdleState)) {
      return 4;
    }
    // A type outside the five checked ones reaches Assert.unreachable, after which 0 is returned.
    Assert.unreachable();
    return 0;
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return FfiConverterChecked.super.lower((SkeletonStep) value);
  }

  @Override
  public Object lift(RustBuffer.ByValue byValue) {
    return (SkeletonStep) FfiConverterChecked.super.lift(byValue);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    SkeletonStep skeletonStep = (SkeletonStep) value;
    if (skeletonStep instanceof StartStep) {
      buf.putInt(1);
      return;
    }
    if (skeletonStep instanceof SharedInstanceHolder) {
      buf.putInt(2);
      return;
    }
    if (skeletonStep instanceof ActiveStep) {
      buf.putInt(3);
      buf.put(((ActiveStep) skeletonStep).active ? (byte) 1 : (byte) 0);
    } else if (skeletonStep instanceof ErrorStep) {
      buf.putInt(4);
    } else if (skeletonStep instanceof IdleState) {
      buf.putInt(5);
    } else {
      Assert.unreachable();
    }
  }

  @Override
  public Object read(ByteBuffer buf) {
    int i = buf.getInt();
    if (i != 1) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5) {
              // Tags outside 1 to 5 throw rather than returning null.
              throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            return IdleState.instance;
          }
          return ErrorStep.INSTANCE;
        }
        // Any nonzero byte reads as active, which matches write's 0/1 encoding.
        return new ActiveStep(buf.get() == 0 ? false : true);
      }
      return SharedInstanceHolder.INSTANCE;
    }
    return StartStep.INSTANCE;
  }
}
