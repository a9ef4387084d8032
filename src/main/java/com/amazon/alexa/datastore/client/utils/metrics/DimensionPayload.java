/*
 * Dimension payload for Jackson; unknown JSON properties are skipped instead of failing
 * deserialization.
 */
package com.amazon.alexa.datastore.client.utils.metrics;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DimensionPayload {

}
