package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

/**
 * Stand-in for the remote-config SDK's Configuration: one app configuration's JSON.
 */
public interface Configuration {
    JSONObject getAsJsonObject();

    String getAsJsonString();
}
