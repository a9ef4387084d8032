package com.amazon.minerva.client.common.api;

/**
 * How values recorded under one key of an aggregated event are combined.
 */
public enum AggregationType {
    SIMPLE_SUM,
    SIMPLE_AVG
}
