package com.amazon.minerva.client.thirdparty.compliance;

/**
 * Stand-in for the third-party Minerva SDK (not served here): Tells whether the user allows usage data collection.
 */
public interface UserControlVerifier {
    boolean isUsageCollectionEnabled();
}
