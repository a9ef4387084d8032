package com.amazon.minerva.client.common.compliance;

/**
 * Tells whether the user allows usage data collection.
 */
public interface UserControlVerifier {
    boolean isUsageCollectionEnabled();
}
