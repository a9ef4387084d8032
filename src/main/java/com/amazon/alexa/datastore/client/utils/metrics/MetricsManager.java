/*
 * Metrics manager type, declaring no fields or methods of its own.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

public class MetricsManager {



}
