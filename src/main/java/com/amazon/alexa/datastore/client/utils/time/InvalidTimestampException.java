/*
 * Checked exception, so any method that throws it must declare it and its callers must handle it.
 */
package com.amazon.alexa.datastore.client.utils.time;

public class InvalidTimestampException extends Exception {
}
