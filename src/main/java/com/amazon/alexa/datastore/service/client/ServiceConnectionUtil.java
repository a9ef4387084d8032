/*
 * An empty class; it declares no fields, constructors or methods.
 */
package com.amazon.alexa.datastore.service.client;

public class ServiceConnectionUtil {
}
