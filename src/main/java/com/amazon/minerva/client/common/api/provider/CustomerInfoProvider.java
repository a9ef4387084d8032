package com.amazon.minerva.client.common.api.provider;

/**
 * Supplies customer information for the metrics the service initializer sets up.
 */
public interface CustomerInfoProvider {
}
