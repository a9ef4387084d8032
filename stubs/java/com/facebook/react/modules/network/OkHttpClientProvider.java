package com.facebook.react.modules.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for React Native's OkHttpClientProvider: hands out the network module's OkHttp client,
 * made by the app's factory when one is set.
 */
public class OkHttpClientProvider {
    private static OkHttpClientFactory factory;
    private static OkHttpClient client;

    public static void setOkHttpClientFactory(OkHttpClientFactory okHttpClientFactory) {
        factory = okHttpClientFactory;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = createClient();
        }
        return client;
    }

    public static OkHttpClient createClient() {
        if (factory != null) {
            return factory.createNewNetworkModuleClient();
        }
        return createClientBuilder().build();
    }

    /** No timeouts: React Native's network module lets JavaScript decide. */
    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS);
    }
}
