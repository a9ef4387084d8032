package com.amazon.audiohome.video.di;

import android.content.Context;

import p7.b;

public final class VideoServiceModule_ProvidePqmClientFactory implements b<j2.a_2> {
    private final b<Context> contextProvider;

    private VideoServiceModule_ProvidePqmClientFactory(b<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // p7.b
    public j2.a_2 get() {
        // The context is fetched from contextProvider on every get() call, and the module is asked
        // for a client again each time.
        return providePqmClient(this.contextProvider.get());
    }

    public static VideoServiceModule_ProvidePqmClientFactory create(b<Context> provider) {
        return new VideoServiceModule_ProvidePqmClientFactory(provider);
    }

    public static j2.a_2 providePqmClient(Context context) {
        j2.a_2 pqmClient = VideoServiceModule.INSTANCE.providePqmClient(context);
        y3.a_2.e(pqmClient);
        return pqmClient;
    }
}
