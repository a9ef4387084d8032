/*
 * Maps the BaseErrorException subclasses to and from an int code from 1 to 7 in a ByteBuffer.
 * write emits only the 4-byte code, which is why allocationSize is a fixed 4. read takes the code
 * and then a length-prefixed UTF-8 message, and builds the matching subclass with that message.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.Objects;

import unnamed.AuthFailure;
import unnamed.BaseErrorException;
import unnamed.NetworkFailure;
import unnamed.NotFoundFailure;
import unnamed.ParseFailure;
import unnamed.ServerFailure;
import unnamed.TimeoutFailure;
import unnamed.UnknownFailure;

public final class ErrorConverter implements FfiConverterChecked<BaseErrorException> {
  public static final ErrorConverter INSTANCE = new ErrorConverter();

  @Override
  public long allocationSize(BaseErrorException value) {
    Objects.requireNonNull(value);
    return 4L;
  }

  @Override
  public void write(BaseErrorException value, ByteBuffer buf) {
    Objects.requireNonNull(value);
    // The codes assigned here must stay aligned with the case numbers in read; for example,
    // ServerFailure is written as 6 and read back from case 6.
    if (value instanceof NetworkFailure) {
      buf.putInt(1);
    } else if (value instanceof ParseFailure) {
      buf.putInt(2);
    } else if (value instanceof TimeoutFailure) {
      buf.putInt(3);
    } else if (value instanceof AuthFailure) {
      buf.putInt(4);
    } else if (value instanceof NotFoundFailure) {
      buf.putInt(5);
    } else if (value instanceof ServerFailure) {
      buf.putInt(6);
    } else if (value instanceof UnknownFailure) {
      buf.putInt(7);
    } else {
      // A subclass not listed above reaches Assert.unreachable instead of being written with some
      // code.
      Assert.unreachable();
    }
  }

  @Override
  public BaseErrorException read(ByteBuffer buf) {
    BaseErrorException baseErrorException;
    // Example: a code of 5 followed by a length of 3 and three bytes yields a NotFoundFailure
    // whose message is those 3 bytes decoded as UTF-8.
    int value = buf.getInt();
    switch (value) {
      case 1:
        byte[] arr = new byte[buf.getInt()];
        buf.get(arr, 0, arr.length);
        baseErrorException = new NetworkFailure(new String(arr, Charsets.UTF_8));
        break;
      case 2:
        byte[] arr2 = new byte[buf.getInt()];
        buf.get(arr2, 0, arr2.length);
        baseErrorException = new ParseFailure(new String(arr2, Charsets.UTF_8));
        break;
      case 3:
        byte[] arr3 = new byte[buf.getInt()];
        buf.get(arr3, 0, arr3.length);
        baseErrorException = new TimeoutFailure(new String(arr3, Charsets.UTF_8));
        break;
      case 4:
        byte[] arr4 = new byte[buf.getInt()];
        buf.get(arr4, 0, arr4.length);
        baseErrorException = new AuthFailure(new String(arr4, Charsets.UTF_8));
        break;
      case 5:
        byte[] arr5 = new byte[buf.getInt()];
        buf.get(arr5, 0, arr5.length);
        baseErrorException = new NotFoundFailure(new String(arr5, Charsets.UTF_8));
        break;
      case 6:
        byte[] arr6 = new byte[buf.getInt()];
        buf.get(arr6, 0, arr6.length);
        baseErrorException = new ServerFailure(new String(arr6, Charsets.UTF_8));
        break;
      case 7:
        byte[] arr7 = new byte[buf.getInt()];
        buf.get(arr7, 0, arr7.length);
        baseErrorException = new UnknownFailure(new String(arr7, Charsets.UTF_8));
        break;
      default:
        // A code outside 1 to 7 throws here rather than returning a default error type, because
        // the bytes that follow cannot be interpreted.
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }
    return baseErrorException;
  }
}
