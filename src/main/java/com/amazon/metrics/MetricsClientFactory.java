/*
 * Factory class holding a private nested MetricsRecorder implementation that has no members of its
 * own.
 */
package com.amazon.metrics;

import amazon.speech.simclient.metrics.recorder.MetricsRecorder;

public class MetricsClientFactory {

    private static class IntentMetricsRecorder implements MetricsRecorder {
    }
}
