/*
 * Lists the two data expiry kinds, each carrying an integer code: NO_EXPIRY is 0 and TIMESTAMP is
 * 1.
 */
package com.amazon.alexa.datastore.client;

import java.util.HashMap;

public enum DataExpiryType {
    NO_EXPIRY(0),
    TIMESTAMP(1);
    private static HashMap typesByCode;
    private int code;

    static {
        // Filled once at class load, keyed by each constant's boxed code. If two codes were equal,
        // HashMap.put would keep the later constant.
        typesByCode = new HashMap();
        DataExpiryType[] values = values();
        for (DataExpiryType type : values) {
            DataExpiryType.typesByCode.put((int)type.code, type);
        }
    }

    DataExpiryType(final int intCode) {
        this.code = intCode;
    }
}
