package unnamed;

import dagger.Lazy;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.net.http.HttpResponseCache;

import com.amazon.audiohome.AudioHomeApp;

import java.io.File;
import java.net.URL;

/**
 * get() builds a different object for each kind. The no-argument constructor sets kind 9, which
 * only forwards to provider.
 */
public final class ModuleProvider implements Provider {
    public final int kind;
    public Provider provider;

    public ModuleProvider() {
        this.kind = 9;
    }

    /**
     * Reuses crashReporter when the application context is an AudioHomeApp that has one set.
     * Otherwise a new AppDependencies is returned.
     */
    public static AppDependencies provideAppCore(Application application) {
        Context applicationContext = application.getApplicationContext();
        AudioHomeApp audioHomeApp = applicationContext instanceof AudioHomeApp ? (AudioHomeApp) applicationContext : null;
        if (audioHomeApp != null) {
            AppDependencies crashReporter = audioHomeApp.crashReporter;
            if (crashReporter != null) {
                return crashReporter;
            }
        }
        return new AppDependencies(null, 7);
    }

    @Override
    public final Object get() {
        try {
            int i = this.kind;
            switch (i) {
                case 0:
                    Object obj2 = this.provider.get();
                    AppDependencies appCore = (AppDependencies) obj2;
                    // These getClass() calls throw NullPointerException as soon as the provider
                    // yields null.
                    appCore.getClass();
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()).plus(appCore.exceptionHandler));
                case 1:
                    Object obj3 = this.provider.get();
                    Application application = (Application) obj3;
                    application.getClass();
                    return new AvsEventSender(application);
                case 2:
                    Object obj4 = this.provider.get();
                    Scope serviceScope = (Scope) obj4;
                    serviceScope.getClass();
                    return new LazyServiceHolder(serviceScope);
                case 3:
                    Object obj5 = this.provider.get();
                    Application application2 = (Application) obj5;
                    application2.getClass();
                    return new NetworkStateMonitor(application2);
                case 4:
                    Object obj6 = this.provider.get();
                    return provideAppCore((Application) obj6);
                case 5:
                    Object obj7 = this.provider.get();
                    Application application3 = (Application) obj7;
                    application3.getClass();
                    HttpCacheHolder httpCacheHolder = new HttpCacheHolder();
                    // The cache is installed only when none exists yet: 33554432 bytes (32 MiB)
                    // under cacheDir/http.
                    if (HttpResponseCache.getInstalled() == null) {
                        HttpResponseCache.install(new File(application3.getCacheDir(), "http"), 33554432L);
                    }
                    // URLConnection.setDefaultUseCaches sets the default for connections created
                    // later. Opening the connection here does not connect; it only gives access to
                    // that setter.
                    new URL("https://localhost/").openConnection().setDefaultUseCaches(false);
                    return httpCacheHolder;
                case 6:
                    Object obj8 = this.provider.get();
                    Application application4 = (Application) obj8;
                    application4.getClass();
                    return new ProviderLogosStore(application4);
                case 7:
                    Object obj9 = this.provider.get();
                    ((ConfigSource) obj9).getClass();
                    return new TextMeasureBase(11);
                case 8:
                    Object obj10 = this.provider.get();
                    return new AppInitializer((Application) obj10);
                // With no provider set, this throws IllegalStateException.
                case 9:
                    Provider provider = this.provider;
                    if (provider != null) {
                        return provider.get();
                    }
                    Assert.illegalState();
                    return null;
                case 10:
                    Lazy create = DoubleCheck.lazy(this.provider);
                    return new ValueHolder4(create);
                // Kind 11 and every unlisted kind build a PlaybackTracker.
                default:
                    Object obj11 = this.provider.get();
                    Scope serviceScope2 = (Scope) obj11;
                    serviceScope2.getClass();
                    return new PlaybackTracker(serviceScope2, new NativeValueFactory(23));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ModuleProvider(Provider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    // Lets checked exceptions (such as IOException from the HTTP cache setup) pass through get() unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
