/*
 * Marker interface with no methods, implemented by the recorder factory's two callback classes.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

public interface MetricRecorderCallback {}
