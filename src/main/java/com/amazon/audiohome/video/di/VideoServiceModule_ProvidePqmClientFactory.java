/*
 * Adapts VideoServiceModule's providePqmClient to the Provider interface. Each get() pulls a
 * Context from the wrapped provider, asks the module singleton for a PqmClient and rejects a null
 * result.
 */
package com.amazon.audiohome.video.di;

import android.content.Context;

import javax.inject.Provider;

public final class VideoServiceModule_ProvidePqmClientFactory implements Provider<com.amazon.audiohome.pqm.client.PqmClient> {
    private final Provider<Context> contextProvider;

    private VideoServiceModule_ProvidePqmClientFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public com.amazon.audiohome.pqm.client.PqmClient get() {
        return providePqmClient(this.contextProvider.get());
    }

    public static VideoServiceModule_ProvidePqmClientFactory create(Provider<Context> provider) {
        return new VideoServiceModule_ProvidePqmClientFactory(provider);
    }

    public static com.amazon.audiohome.pqm.client.PqmClient providePqmClient(Context context) {
        com.amazon.audiohome.pqm.client.PqmClient pqmClient = VideoServiceModule.INSTANCE.providePqmClient(context);
        // If the module returns null, Dagger's check throws here, so the null never reaches the
        // consumer.
        dagger.internal.Preconditions.checkNotNullFromProvides(pqmClient);
        return pqmClient;
    }
}
