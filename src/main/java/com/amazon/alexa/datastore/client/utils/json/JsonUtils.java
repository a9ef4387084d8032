/*
 * Holds one shared Jackson ObjectMapper, created once when the class loads.
 */
package com.amazon.alexa.datastore.client.utils.json;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtils {

    @NonNull
    private static final ObjectMapper objectMapper = new ObjectMapper();

}
