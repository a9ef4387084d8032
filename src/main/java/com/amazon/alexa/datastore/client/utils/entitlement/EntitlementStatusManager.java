/*
 * Entitlement status manager type, declaring no fields or methods itself.
 */
package com.amazon.alexa.datastore.client.utils.entitlement;

public class EntitlementStatusManager {

}
