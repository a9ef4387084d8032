/*
 * Encodes an optional SearchRequest. Null is a single 0 byte; otherwise a 1 byte is followed by
 * the id, the query string, the scope's marketplace id and country of residence, and a version
 * long. allocationSize mirrors that layout. read returns null on a 0 byte and otherwise hands the
 * remaining bytes to another converter.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.CommonUtils;
import unnamed.SearchRequest;
import unnamed.SearchScope;
import unnamed.UniffiHelpers;

public final class NullableSearchRequestConverter implements FfiConverterChecked {
    public static final NullableSearchRequestConverter INSTANCE = new NullableSearchRequestConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (SearchRequest) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        SearchRequest request = (SearchRequest) value;
        if (request == null) {
            // Null costs only the presence byte.
            return 1L;
        }
        // Strings take three bytes per char plus a four-byte length prefix; the query also carries the 8-byte id.
        long querySize = request.query.length() * 3L + 12L;
        SearchScope scope = request.scope;
        long marketplaceSize = scope.marketplaceId.length() * 3L + 4L;
        // The final 9 is the presence byte plus the 8-byte version. For query "ab", marketplace
        // "x" and country "y" the size is 18 + 7 + 7 + 9 = 41.
        return scope.countryOfResidence.length() * 3L + 4L + marketplaceSize + querySize + 9L;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (SearchRequest) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SearchRequest request = (SearchRequest) value;
        if (request == null) {
            buf.put((byte) 0);
            return;
        }
        // The presence byte must come first so a reader can stop after one byte when the value is
        // null.
        buf.put((byte) 1);
        buf.putLong(request.id);
        String query = request.query;
        ByteBuffer encoded = CommonUtils.encodeWithAction(kotlin.text.Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, query);
        UniffiHelpers.writeBuffers(encoded, buf, encoded);
        SearchScope scope = request.scope;
        StringConverter2.INSTANCE.writeString(scope.marketplaceId, buf);
        StringConverter2.INSTANCE.writeString(scope.countryOfResidence, buf);
        buf.putLong(request.version);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return TrackInfoConverter.INSTANCE.read(buf);
    }
}
