package com.amazon.minerva.client.common.compliance;

/**
 * Tells whether the current profile is a child's, whose metrics must not be uploaded.
 */
public interface ChildProfileVerifier {
    boolean isChildProfile();
}
