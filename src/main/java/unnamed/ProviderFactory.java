package unnamed;

import kotlin.Result;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Builds one of six objects, chosen by kind, from four injected providers. Each case reads the
 * providers it needs, checks the results for null through getClass, and wires them into a new
 * instance. Some providers are wrapped with DoubleCheck.lazy, so their object is created only on
 * first use and then reused. Case 1 also writes a listener into the MapAuthManager it receives,
 * and case 2 starts registration, a thread and a coroutine, so the chosen case decides which side
 * effects accompany the returned value.
 */
public final class ProviderFactory implements Provider {
	public final Provider applicationProvider;
	public final Provider contextProvider;
	public final Provider clientProvider;
	public final Provider dispatcherProvider;

	public final int kind;

	public ProviderFactory(Provider defaultString, Provider aliasRepository, Provider nextAction,
			Provider logger, int obtained) {
		this.kind = obtained;
		this.applicationProvider = defaultString;
		this.contextProvider = aliasRepository;
		this.clientProvider = nextAction;
		this.dispatcherProvider = logger;
	}

	@Override
	public final Object get() {
		// kind is fixed at construction. Values 0 to 4 select a specific case, and any other value
		// falls to the default branch.
		switch (kind) {
		case 0: {
			MapAuthManager provider = (MapAuthManager) this.applicationProvider.get();
			Object metrics = this.contextProvider.get();
			Scope player = (Scope) this.clientProvider.get();
			// DoubleCheck.lazy defers this provider's get until first use and caches the result.
			Lazy mediator = DoubleCheck.lazy(this.dispatcherProvider);
			// The getClass calls act as null checks, throwing NullPointerException before anything
			// is built.
			provider.getClass();
			metrics.getClass();
			player.getClass();
			final DcpHttpClient s = new DcpHttpClient(provider, metrics, player, new SwitchAdapter(10, mediator));
			return s;
		}
		case 1: {
			MapAuthManager sdk = (MapAuthManager) applicationProvider.get();
			DcpHttpClient client = (DcpHttpClient) contextProvider.get();
			Lazy wrapper = DoubleCheck.lazy(this.clientProvider);
			CoroutineScope scope = (CoroutineScope) this.dispatcherProvider.get();
			sdk.getClass();
			client.getClass();
			scope.getClass();
			BuiltTokenSource s = new BuiltTokenSource(scope,
					new PolicyCallback(wrapper, 0),
					new ActionDispatcher2(0, client, DcpHttpClient.class, "locale", "locale()Ljava/lang/String;", 0, 1),
					new BuiltOnceCall(2, client, DcpHttpClient.class, "callBuiltOnce", "callBuiltOnce(Lcom/amazon/audiohome/core/HttpRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0));
			// Replaces the auth manager's listener with one bound to the new token source, so this
			// case changes the shared MapAuthManager as well as returning s.
			sdk.listener = new SwitchAdapter(9, s);
			return s;
		}
		case 2: {
			Application app = (Application) applicationProvider.get();
			ValueHolder4 reader = (ValueHolder4) contextProvider.get();
			Lazy wrapper = DoubleCheck.lazy(this.clientProvider);
			CoroutineScope scope = (CoroutineScope) this.dispatcherProvider.get();
			app.getClass();
			reader.getClass();
			scope.getClass();
			MapAuthManager manager = new MapAuthManager(app);
			// finished guards one-time setup. A manager already marked finished skips the receiver
			// registration and the background thread.
			if (!manager.finished) {
				manager.finished = true;
				Object registration;
				// A failed registration is caught and turned into a Result.Failure. It is then
				// logged as a warning instead of aborting construction.
				try {
					AccountReceiver receiver = new AccountReceiver(1, manager);
					IntentFilter filter = new IntentFilter("com.amazon.dcp.sso.action.account.removed");
					registration = CoroutineLauncher.registerReceiverCompat((Context) manager.authClient.invoke(), receiver,
							filter, "com.amazon.dcp.sso.permission.account.changed");
				} catch (Throwable failure) {
					registration = new Result.Failure(failure);
				}

				Throwable error = FailureUtils.exceptionOrNull(registration);
				if (error != null) {
					CommonUtils.logWarning("MAP account-removed broadcast not registered: ", ThrowableText.describe(error), "MapAuth");
				}
				// The worker thread is named MapAuth and is a daemon, so it does not keep the JVM
				// alive.
				Thread thread = new Thread(new TaskRunnable3(18, manager), "MapAuth");
				thread.setDaemon(true);
				thread.start();
			}

			// This coroutine is started on every call to this case, whether or not the one-time
			// setup ran.
			CoroutineLauncher.launchCoroutine(scope, null, new SuspendStateMachine2(manager, reader, wrapper, null, 6), 3);
			return manager;
		}
		case 3: {
			// The controller's input is handed on lazily, unread until the controller asks for it.
			kotlin.Lazy input = kotlin.LazyKt.lazy(this.applicationProvider::get);
			Scope recorder = (Scope) this.contextProvider.get();
			final AppDependencies deps = (AppDependencies) this.clientProvider.get();
			final Object obj = this.dispatcherProvider.get();
			NowPlayingFeedController instance;
			// Only a null value from the fourth provider builds the controller. Any other value
			// reaches Assert.unreachable.
			if (obj == null) {
				input.getClass();
				recorder.getClass();
				deps.getClass();
				// limitedParallelism(1) on the default dispatcher gives the controller a view that
				// runs at most one task at a time.
				CoroutineDispatcher dispatcher = Dispatchers.getDefault().limitedParallelism(1, null);
				instance = new NowPlayingFeedController(input, dispatcher, deps);
				// The recorder is assigned after construction, so the controller's constructor
				// runs without it.
				instance.timeSource = recorder;
			} else {
				Assert.unreachable();
				instance = null;
			}
			return instance;
		}
		case 4: {
			DcpHttpClient client = (DcpHttpClient) this.applicationProvider.get();
			AvsEventSender sender = (AvsEventSender) this.contextProvider.get();
			LocaleAllowlistHolder allowlist = (LocaleAllowlistHolder) this.clientProvider.get();
			Scope recorder = (Scope) this.dispatcherProvider.get();
			client.getClass();
			sender.getClass();
			allowlist.getClass();
			recorder.getClass();
			// The sender and the allowlist are each wrapped before reaching the handler, while the
			// client is passed directly.
			final PlaybackRequestHandler handler = new PlaybackRequestHandler(client, new TimedCallWrapper(sender, new TaskDispatcher(1, recorder)), new TaskDispatcher(2, allowlist));
			return handler;
		}
		default: {
			Application application = (Application) this.applicationProvider.get();
			TelemetryInstanceIds instanceIds = (TelemetryInstanceIds) this.contextProvider.get();
			// The telemetry thread's executor, which SwitchRunnable 7 hands to the recorder.
			java.util.concurrent.Executor clock = (java.util.concurrent.Executor) this.clientProvider.get();
			AppDependencies deps = (AppDependencies) this.dispatcherProvider.get();
			application.getClass();
			instanceIds.getClass();
			clock.getClass();
			deps.getClass();
			// The four objects go into a SwitchRunnable of kind 7, which the returned
			// ProviderWrapper holds.
			final ProviderWrapper wrapper = new ProviderWrapper(new SwitchRunnable(application, instanceIds, clock, deps, 7));
			return wrapper;
		}
		}
	}
}
