/*
 * Second type token for reading a JSON array as a List of DimensionPayload.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

class MetricsManager$2 extends TypeReference<List<DimensionPayload>> {
}
