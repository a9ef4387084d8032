/*
 * Acts as a dependency provider that builds one kind of object per instance, chosen by the kind
 * fixed at construction, and takes its input from a wrapped Provider. Most kinds read an
 * Application or scope from that provider and construct a service around it. Kind 9 forwards the
 * wrapped provider's value unchanged, and kind 10 wraps that provider in a cached lazy. Any
 * Throwable raised while building, checked or not, leaves get() unchanged through rethrow.
 */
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

public final class ModuleProvider implements Provider {
    public final int kind;
    public Provider provider;

    /**
     * The no-argument form is the forwarding kind with no provider, so get() fails until the
     * public provider field is assigned.
     */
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
            switch (this.kind) {
                case 0:
                    AppDependencies appCore = (AppDependencies) this.provider.get();
                    // Each getClass() call on a fetched value acts as a null check: a null from
                    // the provider throws NullPointerException before anything is built.
                    appCore.getClass();
                    CompletableJob job = SupervisorKt.SupervisorJob(null);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The scope combines three parts: a SupervisorJob, so one failed child does
                    // not cancel the others; the main dispatcher's immediate variant; and the app
                    // core's exception handler.
                    return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()).plus(appCore.exceptionHandler));
                case 1:
                    Application application = (Application) this.provider.get();
                    application.getClass();
                    return new AvsEventSender(application);
                case 2:
                    Scope serviceScope = (Scope) this.provider.get();
                    serviceScope.getClass();
                    return new LazyServiceHolder(serviceScope);
                case 3:
                    Application application2 = (Application) this.provider.get();
                    application2.getClass();
                    return new NetworkStateMonitor(application2);
                case 4:
                    return provideAppCore((Application) this.provider.get());
                case 5:
                    Application application3 = (Application) this.provider.get();
                    application3.getClass();
                    HttpCacheHolder httpCacheHolder = new HttpCacheHolder();
                    // A cache is installed only when none is present, with a cap of 33554432 bytes
                    // in an http folder under the cache directory. Otherwise the existing cache is
                    // kept.
                    if (HttpResponseCache.getInstalled() == null) {
                        HttpResponseCache.install(new File(application3.getCacheDir(), "http"), 33554432L);
                    }
                    // setDefaultUseCaches changes the process-wide URLConnection default, so
                    // connections opened later skip caches unless they turn them on. The
                    // connection object here is created only to reach that setter and is never
                    // connected.
                    new URL("https://localhost/").openConnection().setDefaultUseCaches(false);
                    return httpCacheHolder;
                case 6:
                    Application application4 = (Application) this.provider.get();
                    application4.getClass();
                    return new ProviderLogosStore(application4);
                // The ConfigSource is used only for its null check; the TextMeasureBase is built
                // from the constant alone.
                case 7:
                    ((ConfigSource) this.provider.get()).getClass();
                    return new TextMeasureBase(11);
                case 8:
                    return new AppInitializer((Application) this.provider.get());
                // With no provider set, this throws IllegalStateException.
                case 9:
                    Provider provider = this.provider;
                    if (provider != null) {
                        return provider.get();
                    }
                    Assert.illegalState();
                    return null;
                case 10:
                    // DoubleCheck.lazy calls the wrapped provider at most once, on the first get
                    // of the Lazy, and caches that result.
                    Lazy create = DoubleCheck.lazy(this.provider);
                    return new ValueHolder4(create);
                default:
                    Scope serviceScope2 = (Scope) this.provider.get();
                    serviceScope2.getClass();
                    return new PlaybackTracker(serviceScope2, new NativeValueFactory(23));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ModuleProvider(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    // Lets checked exceptions (such as IOException from the HTTP cache setup) pass through get() unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
