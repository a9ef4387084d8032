/*
 * Converts an optional SearchScope. A null costs a single tag byte, and a present scope adds its
 * two strings, written by StringConverter2 in marketplace-then-country order.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.SearchScope;

/**
 * Nullable SearchScope: a tag byte of 0 for null, or 1 followed by the marketplace id and the
 * country of residence, each an int length and UTF-8 bytes.
 */
public final class NullableSearchScopeConverter implements FfiConverterChecked {
    public static final NullableSearchScopeConverter INSTANCE = new NullableSearchScopeConverter();

    @Override
    public final long allocationSize(Object value) {
        SearchScope scope = (SearchScope) value;
        if (scope == null) {
            return 1L;
        }
        // 9 is the tag byte plus two 4-byte length prefixes, and each char adds up to 3 bytes. A
        // 5-char marketplace id and a 2-char country give 9 + 15 + 6 = 30.
        return 9L + scope.marketplaceId.length() * 3L + scope.countryOfResidence.length() * 3L;
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        SearchScope scope = (SearchScope) value;
        if (scope == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        StringConverter2.INSTANCE.writeString(scope.marketplaceId, buf);
        StringConverter2.INSTANCE.writeString(scope.countryOfResidence, buf);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // Any nonzero tag reads as present, and both strings are then read in write's order.
        if (buf.get() == 0) {
            return null;
        }
        SearchScope scope = new SearchScope();
        scope.marketplaceId = StringConverter2.INSTANCE.read(buf);
        scope.countryOfResidence = StringConverter2.INSTANCE.read(buf);
        return scope;
    }
}
