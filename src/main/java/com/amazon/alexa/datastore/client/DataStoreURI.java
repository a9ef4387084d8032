package com.amazon.alexa.datastore.client;

public class DataStoreURI {

    static {
        // Each URI part starts with [a-zA-Z0-9:_*], followed by up to 511 more characters.
        java.lang.String.format("datastore://(%s)(/%s)?(/%s)?", "[a-zA-Z0-9:_*][a-zA-Z0-9:_.*-]{0,511}", "[a-zA-Z0-9:_*][a-zA-Z0-9:_.*-]{0,511}", "[a-zA-Z0-9:_*][a-zA-Z0-9:_.*-]{0,511}");
    }

    @Override
    public final String toString() {
        // Always returns the same fixed text.
        return "datastore://null";
    }
}
