package com.amazon.minerva.client.thirdparty.api.provider;

/**
 * Stand-in for the third-party Minerva SDK (not served here): Supplies customer information.
 */
public interface CustomerInfoProvider {
}
