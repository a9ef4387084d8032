/*
 * Type token that lets Jackson read a JSON array as a List of DimensionPayload.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

class MetricsManager$1 extends TypeReference<List<DimensionPayload>> {
}
