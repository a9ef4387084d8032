package com.amazon.minerva.client.thirdparty.api;

/**
 * Stand-in for the third-party Minerva SDK (not served here): how values under one key of an
 * aggregated event are combined.
 */
public enum AggregationType {
    SIMPLE_SUM,
    SIMPLE_AVG
}
