package com.amazon.audiohome.video.services.mediabrowse;

import o7.b;

public abstract class Hilt_AudioHomeVideoMediaBrowseService extends androidx.media.a_2 implements b {
    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public b componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    public void inject() {
        // The flag turns later calls into no-ops, so the fields are injected at most once per
        // service object. It is set before injection runs, so if injection throws, later calls
        // will not try again.
        if (!this.injected) {
            this.injected = true;
            ((AudioHomeVideoMediaBrowseService_GeneratedInjector) generatedComponent()).injectAudioHomeVideoMediaBrowseService((AudioHomeVideoMediaBrowseService) this);
        }
    }

    @Override // androidx.media.a_2
    public void onCreate() {
        // Injection comes first so the fields are already set when super.onCreate() runs.
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.g_2 getComponentManager() {
        // The field is volatile, so a manager built on one thread is seen by the others. The
        // second null check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
