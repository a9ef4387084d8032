package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/**
 * Stand-in for React Native's OkHttpClientFactory: makes the HTTP client React Native's network
 * module uses.
 */
public interface OkHttpClientFactory {
    OkHttpClient createNewNetworkModuleClient();
}
