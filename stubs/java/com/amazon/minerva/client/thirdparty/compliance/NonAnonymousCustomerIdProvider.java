package com.amazon.minerva.client.thirdparty.compliance;

/**
 * Stand-in for the third-party Minerva SDK (not served here): Supplies the customer id for metrics that are not anonymous.
 */
public interface NonAnonymousCustomerIdProvider {
}
