/*
 * Time utility type, declaring no fields or methods of its own.
 */
package com.amazon.alexa.datastore.client.utils.time;

public class TimeUtils {

}
