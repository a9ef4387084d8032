package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import android.app.Application;

/**
 * The application graph: one provider per binding that the start, the activities and the service
 * read. Bindings built from classes the app holds are wired here through the module's switching
 * providers (ModuleProvider kinds); a binding whose class the app does not hold yet is a
 * ModuleProvider delegate left unset, whose get() fails with IllegalStateException.
 */
public final class AppComponentImpl implements GeneratedComponent, HeadlessComponent {
    public final AppModule contextModule;
    public final Provider applicationProvider;
    /** Always yields null: the optional binding MainActivityInitializer checks. */
    public final Provider componentLazy = () -> null;
    public final Provider appCoreProvider;
    public final Provider appScopeProvider;
    public final Provider avsProvider;
    public final Provider networkStateProvider;
    public final Provider httpCacheProvider;
    public final Provider providerLogosProvider;
    public final Provider appInitializerProvider;
    public final Provider surfaceControllerProvider;
    public final Provider playerProvider;
    public final Provider stateHolderProvider;
    public final Provider trackerHolderProvider;
    public final Provider mapAuthProvider;
    public final Provider tokenSourceProvider = new ModuleProvider();
    public final Provider policyProviderSource = new ModuleProvider();
    public final Provider nowPlayingRepoProvider = new ModuleProvider();
    public final Provider mediaSessionsProvider = new ModuleProvider();
    public final Provider homeProvider = new ModuleProvider();
    public final Provider imagesProvider = new ModuleProvider();
    public final Provider searchRepoProvider = new ModuleProvider();
    public final Provider scopeProvider = new ModuleProvider();
    public final Provider browseRenderProvider = new ModuleProvider();
    public final Provider telemetryProvider = new ModuleProvider();
    public final Provider restartCounterProvider = new ModuleProvider();
    public final Provider sessionTrackerProvider = new ModuleProvider();
    public final Provider remoteInputProvider = new ModuleProvider();
    public final Provider nowPlayingStoreProvider = new ModuleProvider();
    public final Provider storeRuntimeProvider = new ModuleProvider();
    public final Provider factoriesSecondArgProvider = new ModuleProvider();
    public final Provider factoriesSixthArgProvider = new ModuleProvider();
    public final Provider factoriesSeventhArgProvider = new ModuleProvider();
    public final Provider factoriesNinthArgProvider = new ModuleProvider();
    public final Provider factoriesEleventhArgProvider = new ModuleProvider();
    public final Provider factoriesThirteenthArgProvider = new ModuleProvider();
    public final Provider factoriesFourteenthArgProvider = new ModuleProvider();
    public final Provider factoriesFifteenthArgProvider = new ModuleProvider();
    public final Provider factoriesNineteenthArgProvider = new ModuleProvider();

    public AppComponentImpl(AppModule contextModule) {
        this.contextModule = contextModule;
        Application application = contextModule.application;
        this.applicationProvider = InstanceFactory.create(application);
        this.appCoreProvider = new ModuleProvider(this.applicationProvider, 4);
        this.appScopeProvider = DoubleCheck.provider(new ModuleProvider(this.appCoreProvider, 0));
        this.avsProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 1));
        this.networkStateProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 3));
        this.httpCacheProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 5));
        this.providerLogosProvider = DoubleCheck.provider(new ModuleProvider(this.applicationProvider, 6));
        this.appInitializerProvider = new ModuleProvider(this.applicationProvider, 8);
        this.surfaceControllerProvider = DoubleCheck.provider(SurfaceController::new);
        this.playerProvider = this.surfaceControllerProvider;
        this.stateHolderProvider = DoubleCheck.provider(StateHolder::new);
        this.trackerHolderProvider = DoubleCheck.provider(() -> new LazyHolder(new AppServiceProvider(application, 0)));
        // The sign-in manager reads its token source (a BuiltTokenSource over the HTTP client) only
        // through lazy wrappers; that binding is one of the delegates still unset.
        this.mapAuthProvider = DoubleCheck.provider(new ProviderFactory(this.applicationProvider, new ModuleProvider(this.tokenSourceProvider, 10), this.tokenSourceProvider, this.appScopeProvider, 2));
    }
}
