/*
 * First recorder-factory callback; adds nothing beyond the marker interface.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

final class MetricsRecorderFactory$1 implements MetricRecorderCallback {
}
