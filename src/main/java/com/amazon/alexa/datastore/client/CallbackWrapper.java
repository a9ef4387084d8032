/*
 * Declares no members, so the class carries no behavior or state of its own.
 */
package com.amazon.alexa.datastore.client;

public class CallbackWrapper {
}
