/*
 * Converts the four error variants to and from a byte buffer: a 4-byte variant index (1 to 4)
 * comes first, followed by that variant's fields. allocationSizeOf predicts how many bytes
 * writeError will emit, and read consumes exactly what writeError produces, so the three must
 * change together. The Object-typed overrides cast to HttpError and pass the work to these typed
 * methods or to the interface defaults.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import unnamed.CommonUtils;
import unnamed.FirstHttpError;
import unnamed.HttpError;
import unnamed.HttpResult;
import unnamed.HttpStatusError;
import unnamed.SecondHttpError;
import unnamed.UniffiHelpers;

// buffer logic for a uniffi error class with 4 variants
public final class ErrorConverter2 implements FfiConverterChecked {
    public static final ErrorConverter2 INSTANCE = new ErrorConverter2();

    
    @Override
    public long allocationSize(Object value) {
        return allocationSizeOf((HttpError) value);
    }
    
    @Override
    public RustBuffer.ByValue lower(Object value) {
        return FfiConverterChecked.super.lower((HttpError) value);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (HttpError) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        writeError((HttpError) value, bb);
    }
    
    /**
     * Each branch adds the 4-byte index to its payload size; an HttpStatusError, for example,
     * needs 4 + 2 = 6 bytes.
     */
    public long allocationSizeOf(HttpError value) {
        if (value instanceof FirstHttpError) {
            return 4L;
        } else if (value instanceof SecondHttpError) {
            return 4L;
        } else if (value instanceof HttpStatusError) {
            // variant index plus 1 short
            long sum4 = 4L + 2;
            return sum4;
        } else if (value instanceof HttpResult) {
            HttpResult result = (HttpResult) value;
            String code = result.code;
            // index, short and long plus the optional code string
            long sum4 = 14L + (code == null ? 1L : code.length() * 3L + 5L);
            // For a code of "ab", the code part is 1 marker + 4 length + 2 * 3 = 11 bytes, giving
            // 14 + 11 = 25 before the request id's size is added with the same 3-per-char and
            // 4-byte-length figures.
            return UniffiHelpers.addStringSize(result.requestId.length(), 3L, 4L, sum4);
        } else {
            // Reached only by a subclass outside the four checked above; the 0 return only gives
            // the method a value if the assertion returns.
            Assert.noWhenBranchMatched();
            return 0L;
        }
    }
    
    @Override
    public HttpError read(ByteBuffer buf) {
        // The index is 1-based; any value outside 1 to 4 falls to the default branch and throws.
        int index = buf.getInt();
        switch (index) {
            case 1: return FirstHttpError.INSTANCE;
            case 2: return SecondHttpError.INSTANCE;
            case 3: return new HttpStatusError(buf.getShort());
            case 4: {
                short status = buf.getShort();
                String code;
                // A zero marker byte means no code was written, so no length or bytes follow it.
                if (buf.get() == 0) {
                    code = null;
                } else {
                    byte[] codeBytes = new byte[buf.getInt()];
                    buf.get(codeBytes);
                    code = new String(codeBytes, Charsets.UTF_8);
                }
                // Fields are read in the order writeError puts them: status, optional code, body
                // size, request id.
                long bodyBytes = buf.getLong();
                byte[] idBytes = new byte[buf.getInt()];
                buf.get(idBytes);
                String requestId = new String(idBytes, Charsets.UTF_8);
                return new HttpResult(status, code, bodyBytes, requestId);
            }
            default: throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }
    
    public void writeError(HttpError value, ByteBuffer buf) {
        if (value instanceof FirstHttpError) {
            buf.putInt(1);
        } else if (value instanceof SecondHttpError) {
            buf.putInt(2);
        } else if (value instanceof HttpStatusError) {
            buf.putInt(3);
            buf.putShort(((HttpStatusError) value).status);
        } else if (value instanceof HttpResult) {
            buf.putInt(4);
            HttpResult result = (HttpResult) value;
            buf.putShort(result.status);
            String code = result.code;
            if (code == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                // The UTF-8 encoder is asked to REPORT malformed or unmappable input, such as an
                // unpaired surrogate, rather than substitute it; read expects a 4-byte length
                // followed by these bytes.
                ByteBuffer encodedCode = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, code);
                UniffiHelpers.putEncoded(encodedCode, buf, encodedCode);
            }
            buf.putLong(result.bodyBytes);
            ByteBuffer encodedId = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, result.requestId);
            UniffiHelpers.putEncoded(encodedId, buf, encodedId);
        } else {
            Assert.noWhenBranchMatched();
        }
    }
}
