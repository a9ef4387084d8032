/*
 * Serializes HttpResponse as a 2-byte code, then the message and requestId each as a 4-byte length
 * followed by UTF-8 bytes, then an 8-byte timestamp and a 1-byte cancelled flag. read takes the
 * fields back in that same order.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.HttpResponse;
import unnamed.UniffiHelpers;

public final class HttpResponseConverter implements FfiConverterChecked {
    public static final HttpResponseConverter INSTANCE = new HttpResponseConverter();

    @Override
    public long allocationSize(Object value) {
        HttpResponse httpResponse = (HttpResponse) value;
        // Budgets 3 bytes per UTF-16 char, and the 6 covers the 2-byte code plus the message's
        // 4-byte length. Example: a message of "ok" gives 2 * 3 + 6 = 12.
        long messageSize = httpResponse.message.length() * 3L + 6L;
        int length = httpResponse.requestId.length();
        return UniffiHelpers.linearCombine5(length, 3L, 4L, messageSize, 9L);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((HttpResponse) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (HttpResponse) FfiConverterChecked.super.lift(value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        HttpResponse httpResponse = (HttpResponse) value;
        buf.putShort(httpResponse.code);
        StringConverter2.INSTANCE.writeString(httpResponse.message, buf);
        StringConverter2.INSTANCE.writeString(httpResponse.requestId, buf);
        buf.putLong(httpResponse.timestamp);
        // The flag is written as 1 for true and 0 for false, and read treats any nonzero byte as
        // true.
        buf.put(httpResponse.cancelled ? (byte) 1 : (byte) 0);
    }

    @Override
    public Object read(ByteBuffer buf) {
        short code = buf.getShort();
        byte[] messageBytes = new byte[buf.getInt()];
        buf.get(messageBytes);
        Charset charset = Charsets.UTF_8;
        String message = new String(messageBytes, charset);
        byte[] requestIdBytes = new byte[buf.getInt()];
        String requestId = UniffiHelpers.readString(buf, requestIdBytes, requestIdBytes, charset);
        long timestamp = buf.getLong();
        boolean cancelled = buf.get() != 0;
        return new HttpResponse(code, message, requestId, timestamp, cancelled);
    }
}
