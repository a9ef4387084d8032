/*
 * Converts MinervaSchemas as its two strings, each through StringConverter2. allocationSize is the
 * sum of what StringConverter2 reports for each string.
 */
package com.amazon.audiohome.core;

import java.nio.ByteBuffer;
import unnamed.MinervaSchemas;

// simple record with no variants: metricGroupId, then operationalSchemaId
public final class MinervaSchemasConverter implements FfiConverterChecked {
    public static final MinervaSchemasConverter INSTANCE = new MinervaSchemasConverter();

    @Override
    public long allocationSize(Object value) {
        MinervaSchemas it = (MinervaSchemas) value;
        return StringConverter2.INSTANCE.allocationSize(it.metricGroupId)
                + StringConverter2.INSTANCE.allocationSize(it.operationalSchemaId);
    }

    @Override
    public void write(Object value, ByteBuffer bb) {
        MinervaSchemas it = (MinervaSchemas) value;
        StringConverter2.INSTANCE.writeString(it.metricGroupId, bb);
        StringConverter2.INSTANCE.writeString(it.operationalSchemaId, bb);
    }

    @Override
    public Object read(ByteBuffer buf) {
        // Read in write's order, metricGroupId first. Both fields are plain strings, so swapping
        // the order would silently exchange the two ids rather than fail.
        String metricGroupId = StringConverter2.INSTANCE.read(buf);
        String operationalSchemaId = StringConverter2.INSTANCE.read(buf);
        return new MinervaSchemas(metricGroupId, operationalSchemaId);
    }
}
