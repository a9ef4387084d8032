/*
 * Converts a BiPage as a length-prefixed UTF-8 pageId followed by an optional pageContentType. The
 * optional part is a flag byte of 0 or 1, then, when present, a length-prefixed UTF-8 string.
 * write wraps its work in a try block and passes any Throwable on unchanged through rethrow. read
 * consumes the same sequence and assigns both fields on a new BiPage.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.BiPage;
import unnamed.CommonUtils;
import unnamed.UniffiHelpers;

public final class StringPairConverter implements FfiConverterChecked {
    public static final StringPairConverter INSTANCE = new StringPairConverter();

    @Override
    public final long allocationSize(Object value) {
        BiPage value2 = (BiPage) value;
        value2.getClass();
        // pageId is budgeted at 3 bytes per char plus its 4-byte prefix. With "abcd" this gives
        // 16: 17 with a null content type, or 27 with content type "xy".
        long size = (value2.pageId.length() * 3L) + 4;
        String str = value2.pageContentType;
        if (str == null) {
            return size + 1;
        }
        return size + 1 + 4 + (str.length() * 3L);
    }

    @Override
    public final RustBuffer.ByValue lower(Object obj) {
        return FfiConverterChecked.super.lower((BiPage) obj);
    }

    @Override
    public final void write(Object value, ByteBuffer buffer) {
        try {
            BiPage page = (BiPage) value;

            ByteBuffer encode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, page.pageId);
            UniffiHelpers.writeBuffers(encode, buffer, encode);

            String contentType = page.pageContentType;
            // A null content type is sent as flag 0 alone.
            if (contentType == null) {
                buffer.put((byte) 0);
                return;
            }
            buffer.put((byte) 1);

            CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            newEncoder.onMalformedInput(codingErrorAction);

            // CharsetEncoder.encode reports bad input by throwing the checked
            // CharacterCodingException. The catch below is what lets that exception escape this
            // method.
            ByteBuffer encode2 = newEncoder.encode(CharBuffer.wrap(contentType));

            encode2.getClass();
            UniffiHelpers.writeBuffers(encode2, buffer, encode2);
        } catch (Throwable th) {
            // rethrow is declared to return RuntimeException so that this throw statement
            // compiles; the original throwable is actually thrown inside rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        byte[] bArr = new byte[buffer.getInt()];
        buffer.get(bArr);
        String pageId = new String(bArr, Charsets.UTF_8);
        byte b = buffer.get();
        String contentType = null;
        // Any non-zero flag means a content type follows, as a 4-byte length and then its bytes.
        if (b != 0) {
            byte[] bArr2 = new byte[buffer.getInt()];
            contentType = UniffiHelpers.readString(buffer, bArr2, bArr2, Charsets.UTF_8);
        }
        BiPage page = new BiPage();
        page.pageId = pageId;
        page.pageContentType = contentType;

        return page;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return FfiConverterChecked.super.liftChecked(byValue);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original throwable, checked or not, propagates unchanged.
        throw (T) thrown;
    }
}
