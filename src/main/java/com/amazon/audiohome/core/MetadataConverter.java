/*
 * Converts an HttpRequest to and from a byte buffer as scheme, host and path strings, a 4-byte
 * header count with two strings per header, query and fragment, then userInfo and body, each
 * behind a one-byte presence flag. metadataSize bounds the buffer that writeMetadata fills, and
 * read consumes fields in exactly the order writeMetadata produces them, so a new field must go in
 * at the same position in all three.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import unnamed.HttpRequest;
import unnamed.UniffiHelpers;
import unnamed.TextPair;

public final class MetadataConverter implements FfiConverterChecked {
    public static final MetadataConverter INSTANCE = new MetadataConverter();

    /**
     * Returns an upper bound, summed field by field in write order, with each plain string sized
     * by StringConverter2.sizeOf.
     */
    public final long metadataSize(HttpRequest metadata) {
        metadata.getClass();
        StringConverter2 ffiConverter = StringConverter2.INSTANCE;
        long sizeOf = ffiConverter.sizeOf(metadata.scheme);
        long sizeOf2 = ffiConverter.sizeOf(metadata.host) + sizeOf;
        long sizeOf3 = ffiConverter.sizeOf(metadata.path) + sizeOf2;
        // Headers are sized by StringPairListConverter2 but written inline below as a count plus
        // string pairs, so both must keep the same per-pair layout.
        long computeSize2 = StringPairListConverter2.INSTANCE.listAllocationSize(metadata.headers) + sizeOf3;
        long sizeOf4 = ffiConverter.sizeOf(metadata.query) + computeSize2;
        long sizeOf5 = ffiConverter.sizeOf(metadata.fragment) + sizeOf4;
        String userInfo = metadata.userInfo;
        // Optional strings cost 1 flag byte when null, else 3 bytes per char (the most UTF-8 needs
        // for one Java char) plus a 4-byte length and the flag; a 10-char body adds 10*3+5 = 35.
        long sizeOf6 = sizeOf5 + (userInfo == null ? 1L : userInfo.length() * 3L + 5L);
        String body = metadata.body;
        return sizeOf6 + (body != null ? body.length() * 3L + 5L : 1L);
    }

    @Override
    public final HttpRequest read(ByteBuffer buf) {
        buf.getClass();
        StringConverter2 ffiConverter = StringConverter2.INSTANCE;
        String scheme = ffiConverter.read(buf);
        String host = ffiConverter.read(buf);
        String path = ffiConverter.read(buf);
        // The header count is a 4-byte int; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int count = buf.getInt();
        ArrayList headers = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Each header string is a 4-byte byte length then that many bytes; first is decoded
            // here as UTF-8, second through UniffiHelpers.readString.
            byte[] ba = new byte[buf.getInt()];
            buf.get(ba);
            Charset charset = Charsets.UTF_8;
            String first = new String(ba, charset);
            byte[] ba2 = new byte[buf.getInt()];
            String second = UniffiHelpers.readString(buf, ba2, ba2, charset);
            TextPair pair = new TextPair();
            pair.first = first;
            pair.second = second;
            headers.add(pair);
        }
        String query = ffiConverter.read(buf);
        String fragment = ffiConverter.read(buf);
        // A flag byte of 0 leaves userInfo null; any other value means a 4-byte length and UTF-8
        // bytes follow.
        byte b = buf.get();
        String body = null;
        String userInfo;
        if (b == (byte) 0) {
            userInfo = null;
        } else {
            byte[] ba3 = new byte[buf.getInt()];
            buf.get(ba3);
            Charset charset = Charsets.UTF_8;
            userInfo = new String(ba3, charset);
        }
        if (buf.get() != (byte) 0) {
            byte[] ba4 = new byte[buf.getInt()];
            buf.get(ba4);
            Charset charset = Charsets.UTF_8;
            body = new String(ba4, charset);
        }
        HttpRequest request = new HttpRequest();
        request.scheme = scheme;
        request.host = host;
        request.path = path;
        request.headers = headers;
        request.query = query;
        request.fragment = fragment;
        request.userInfo = userInfo;
        request.body = body;

        return request;
    }

    public final void writeMetadata(HttpRequest metadata, ByteBuffer buf) {
        metadata.getClass();
        buf.getClass();

        StringConverter2 ffiConverter = StringConverter2.INSTANCE;
        ffiConverter.writeString(metadata.scheme, buf);
        ffiConverter.writeString(metadata.host, buf);
        ffiConverter.writeString(metadata.path, buf);
        ArrayList headers = metadata.headers;
        // The loop runs to the size returned by UniffiHelpers.writeListSize; a null TextPair
        // throws NullPointerException at getClass partway through the buffer.
        int size = UniffiHelpers.writeListSize(headers, buf);
        int i = 0;
        while (i < size) {
            Object item = headers.get(i);
            i++;
            TextPair textPair = (TextPair) item;
            textPair.getClass();
            ffiConverter.writeString(textPair.first, buf);
            ffiConverter.writeString(textPair.second, buf);
        }
        ffiConverter.writeString(metadata.query, buf);
        ffiConverter.writeString(metadata.fragment, buf);
        // read expects a presence byte before userInfo and before body, so StringConverter3 must
        // write one for each, unlike the plain strings above.
        StringConverter3 optionalConverter = StringConverter3.INSTANCE;
        optionalConverter.writeString(metadata.userInfo, buf);
        optionalConverter.writeString(metadata.body, buf);
    }

    @Override
    public final long allocationSize(Object value) {
        return metadataSize((HttpRequest) value);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        writeMetadata((HttpRequest) value, buf);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue rbuf) {
        return (HttpRequest) FfiConverterChecked.super.liftChecked(rbuf);
    }

    @Override
    public final RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((HttpRequest) value);
    }

    @Override
    public final Object lift(RustBuffer.ByValue rbuf) {
        return (HttpRequest) FfiConverterChecked.super.lift(rbuf);
    }
}
