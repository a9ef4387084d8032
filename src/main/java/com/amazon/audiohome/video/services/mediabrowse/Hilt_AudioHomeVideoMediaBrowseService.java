/*
 * Base service that lets Hilt inject AudioHomeVideoMediaBrowseService before the media browser
 * service starts. onCreate calls inject() first, which fetches the component through a lazily
 * created ServiceComponentManager and casts it to the generated injector interface.
 */
package com.amazon.audiohome.video.services.mediabrowse;

public abstract class Hilt_AudioHomeVideoMediaBrowseService extends androidx.media.MediaBrowserServiceCompat implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * The flag is set before the injection runs, so a repeat call does nothing even if the first
     * one threw.
     */
    private boolean injected;

    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((AudioHomeVideoMediaBrowseService_GeneratedInjector) generatedComponent()).injectAudioHomeVideoMediaBrowseService((AudioHomeVideoMediaBrowseService) this);
        }
    }

    @Override // androidx.media.MediaBrowserServiceCompat
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final dagger.hilt.android.internal.managers.ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager is set, and the second check inside the lock stops two threads from each
        // creating a manager.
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
