/*
 * Converts an HttpRequest2 to and from bytes. method and url are written by StringConverter2 as
 * length-prefixed strings, and headers and cookies by FfiConverterStringList as string lists. An
 * optional body follows: a flag byte of 0 or 1, then, when present, a 4-byte length and the raw
 * bytes. read consumes the fields in the same order and assigns them to a new HttpRequest2.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import unnamed.HttpRequest2;
import unnamed.UniffiHelpers;

public final class RecordConverter implements FfiConverterChecked {
    public static final RecordConverter INSTANCE = new RecordConverter();

    @Override
    public final long allocationSize(Object value) {
        HttpRequest2 value2 = (HttpRequest2) value;
        value2.getClass();
        FfiConverterStringList ffiConverterStringList = FfiConverterStringList.INSTANCE;
        // Strings are budgeted at 3 bytes per char plus a 4-byte prefix; this term covers method.
        long i = (value2.method.length() * 3L) + 4;

        // Header and cookie sizes come from FfiConverterStringList. A null body costs 1 flag byte;
        // otherwise the cost is the flag, a 4-byte length and the exact bytes, so a 10-byte body
        // needs 15.
        return (ffiConverterStringList.calculateSize(value2.cookies) + (ffiConverterStringList.calculateSize(value2.headers) + UniffiHelpers.linearCombine4(value2.url.length(), 3, 4, i))) + (value2.body == null ? 1 : value2.body.length + 5L);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        HttpRequest2 requestImpl = (HttpRequest2) value;

        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(requestImpl.method, buffer);
        stringConverter2.writeString(requestImpl.url, buffer);
        FfiConverterStringList ffiConverterStringList = FfiConverterStringList.INSTANCE;
        ffiConverterStringList.writeStrings(requestImpl.headers, buffer);
        ffiConverterStringList.writeStrings(requestImpl.cookies, buffer);
        byte[] bArr = requestImpl.body;
        // A 0 flag marks a missing body and ends the record.
        if (bArr == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putInt(bArr.length);
        // The body bytes are copied unencoded, because the length was written just before them.
        buffer.put(bArr);
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        byte[] bArr = new byte[buffer.getInt()];
        buffer.get(bArr);
        String method = new String(bArr, Charsets.UTF_8);
        byte[] bArr2 = new byte[buffer.getInt()];
        // url's 4-byte length sizes bArr2, which readString then fills and decodes.
        String url = UniffiHelpers.readString(buffer, bArr2, bArr2, Charsets.UTF_8);
        FfiConverterStringList ffiConverterStringList = FfiConverterStringList.INSTANCE;
        List headers = ffiConverterStringList.read(buffer);
        List cookies = ffiConverterStringList.read(buffer);
        byte[] body = null;
        if (buffer.get() != 0) {
            byte[] bArr4 = new byte[buffer.getInt()];
            buffer.get(bArr4);
            body = bArr4;
        }
        HttpRequest2 request = new HttpRequest2();
        request.method = method;
        request.url = url;
        // The List returned by read is cast to ArrayList; any other List type would raise
        // ClassCastException here.
        request.headers = (ArrayList) headers;
        request.cookies = (ArrayList) cookies;
        request.body = body;

        return request;
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((HttpRequest2) obj);
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }
}
