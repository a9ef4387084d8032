/*
 * Upload-settings provider type; MinervaMetricsManager keeps one static instance of it.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

public class MetricUploadSettingsProvider {

}
