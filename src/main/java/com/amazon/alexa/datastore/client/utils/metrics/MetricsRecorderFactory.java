/*
 * Recorder factory type with no members of its own; its callbacks are separate classes.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

public class MetricsRecorderFactory {



}
