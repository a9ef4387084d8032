package com.amazon.minerva.client.thirdparty.compliance;

/**
 * Stand-in for the third-party Minerva SDK (not served here): Tells whether the current profile is a child's.
 */
public interface ChildProfileVerifier {
    boolean isChildProfile();
}
