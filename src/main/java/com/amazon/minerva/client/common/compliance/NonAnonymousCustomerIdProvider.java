package com.amazon.minerva.client.common.compliance;

/**
 * Supplies the customer id for metrics that are not anonymous.
 */
public interface NonAnonymousCustomerIdProvider {
}
