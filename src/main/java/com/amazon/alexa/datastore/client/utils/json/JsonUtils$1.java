/*
 * Type token that lets Jackson read JSON into a Map of String to Object.
 */
package com.amazon.alexa.datastore.client.utils.json;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

final class JsonUtils$1 extends TypeReference<Map<String,Object>> {
}
