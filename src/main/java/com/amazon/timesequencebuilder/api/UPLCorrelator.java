package com.amazon.timesequencebuilder.api;

/**
 * Metadata keys that tie a time-sequence session to a user-perceived-latency (UPL) record. A
 * session meta entry needs at least one metadata key besides these.
 */
public enum UPLCorrelator {
    DIALOG_REQUEST_ID("dialogRequestId"),
    DIRECTIVE_ID("directiveId");

    private final String key;

    UPLCorrelator(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static boolean isUplCorrelator(final String key) {
        for (UPLCorrelator correlator : values()) {
            if (correlator.key.equals(key)) {
                return true;
            }
        }
        return false;
    }
}
