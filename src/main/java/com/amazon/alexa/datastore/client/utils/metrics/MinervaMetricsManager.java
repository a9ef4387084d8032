/*
 * Holds one static upload-settings provider, created when the class loads.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

public class MinervaMetricsManager {


  private static MetricUploadSettingsProvider mMetricPredicateInstance = new MetricUploadSettingsProvider();


}
