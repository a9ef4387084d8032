/*
 * Holds a default flags value of 0 and a two-state connection enum. Its static block compiles
 * three name patterns. Two of them refuse names beginning with sqlite_ through a negative
 * lookahead. The third allows an asterisk at either end of one to 511 characters.
 */
package com.amazon.alexa.datastore.client;

import androidx.annotation.VisibleForTesting;

import java.util.regex.Pattern;

public class DataStoreClient {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        Pattern.compile(String.format("(?!sqlite_)%s", "[a-zA-Z0-9:_.-]{0,511}"));
        Pattern.compile(String.format("(?!sqlite_)[a-zA-Z0-9:.-]%s", "[a-zA-Z0-9:_.-]{0,511}"));
        Pattern.compile("\\*?[a-zA-Z0-9:_.-]{1,511}\\*?");
    }

    @VisibleForTesting
    DataStoreClient() {
        throw null;
    }

    enum ConnectionState {
        CONNECTED,
        DISCONNECTED
    }
}
