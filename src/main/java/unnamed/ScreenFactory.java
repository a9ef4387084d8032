/*
 * A one-argument function that builds one of three view models from the activity and the Factories
 * provider, chosen by switchId. Case 0 builds SearchPageViewModel and case 1 builds
 * NowPlayingViewModel. Any other id builds HomeScreenViewModel, including 2, which the
 * two-argument constructor sets. Services come from the provider's holders, and screen-dependent
 * values such as the row layout, grid spec and art size come from the UI profile for the device id
 * found through CarouselMath.createScope(activity). Each branch takes a fresh scope from
 * provider.newScope().
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.amazon.audiohome.MainActivity;

public final class ScreenFactory implements Function1 {
    // Selects which view model this factory builds.
    public final int switchId;
    public final Factories provider;
    public final MainActivity activity;

    /**
     * Always builds the home view model, because switchId 2 falls through to the default branch.
     */
    public ScreenFactory(MainActivity activity, Factories serviceProvider) {
        this.switchId = 2;
        this.activity = activity;
        this.provider = serviceProvider;
    }

    /**
     * obj must be CreationExtras for the search and home branches; the now-playing branch ignores
     * it.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0: {
                CreationExtras creationArgs = (CreationExtras) obj;
                SearchClient searchClient = (SearchClient) this.provider.searchClient.get();
                TileLaunchController tileLaunchController = (TileLaunchController) this.provider.tileLaunchController.get();
                // createSavedStateHandle needs extras that carry the saved-state registry owner
                // and the view-model store owner, as ViewModelProvider supplies them.
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(creationArgs);
                AppScope scope = this.provider.newScope();
                FocusTarget rowLayout = ComposeHelpersKt.getUiProfile(CarouselMath.createScope(this.activity).unitConverter.deviceId).rowLayout;
                ArtWant artWant = ColorUtils.artWantFor(CarouselMath.createScope(this.activity).textMeasurer);
                return new SearchPageViewModel(searchClient, tileLaunchController, savedState, scope, rowLayout, artWant);
            }
            case 1: {
                DcpHttpClient dcpHttpClient = (DcpHttpClient) this.provider.httpClient.get();
                NowPlayingFeedController nowPlayingFeedController = (NowPlayingFeedController) this.provider.nowPlayingFeed.get();
                MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) this.provider.mediaSessionTracker.getValue();
                EventSender callSource = (EventSender) this.provider.callSource.get();
                ProviderAction timedAction = new ProviderAction(this.provider, 2);
                // The call source and ProviderAction mode 2 are paired in one wrapper that the
                // view model receives as a single dependency.
                TimedCallWrapper timedCallWrapper = new TimedCallWrapper(callSource, timedAction);
                SurfaceController surfaceController = this.provider.surfaceController;
                TileLaunchController tileLaunchController = (TileLaunchController) this.provider.tileLaunchController.get();
                ProviderLogosStore providerLogosStore = (ProviderLogosStore) this.provider.providerLogos.get();
                AhDeviceClass unitConverter = CarouselMath.createScope(this.activity).unitConverter;
                Function3 defaultSpec = Defaults.DEFAULT;
                GridSpec gridSpec = ComposeHelpersKt.getUiProfile(unitConverter.deviceId).grid;
                // Uses the larger of the two art sizes before scaling; for example art 120 and
                // artFull 200 give scalePx(200).
                int artPx = unitConverter.scalePx(Math.max(gridSpec.art, gridSpec.artFull));
                ArtWant artWant = ColorUtils.artWantFor(CarouselMath.createScope(this.activity).textMeasurer);
                AppScope coroutineScope = this.provider.newScope();
                Scope nowPlayingRegistry = this.provider.nowPlayingRegistry;
                // Passes whether the activity is running on a TV device.
                boolean tvAllowOffscreen = UiUtils.isTvDevice(this.activity);
                // The block checker's blockedHolder is passed on as the recent-items source.
                SharedFlowDelegate recentItems = ((BrowseBlockChecker) this.provider.browseBlockChecker.get()).blockedHolder;
                ProviderAction switchBlockFactory = new ProviderAction(this.provider, 3);
                RowTracker rowTracker = (RowTracker) this.provider.rowTracker.get();
                ActivityValueProvider screenHolder = new ActivityValueProvider(this.activity, 17);
                CoreBindings purposeRegistry = (CoreBindings) this.provider.purposeRegistry.get();
                ProviderAction buttonAction = new ProviderAction(this.provider, 0);
                // A picked tab is stored in the app's preferences (ServiceFactory2 mode 0).
                ServiceFactory2 onTap = new ServiceFactory2(this.provider, 0);
                return new NowPlayingViewModel(
                        dcpHttpClient,
                        nowPlayingFeedController,
                        mediaSessionTracker,
                        timedCallWrapper,
                        surfaceController,
                        tileLaunchController,
                        providerLogosStore,
                        artPx,
                        artWant,
                        coroutineScope,
                        nowPlayingRegistry,
                        tvAllowOffscreen,
                        recentItems,
                        switchBlockFactory,
                        rowTracker,
                        screenHolder,
                        purposeRegistry,
                        buttonAction,
                        onTap);
            }
            default: {
                CreationExtras creationArgs = (CreationExtras) obj;
                // True only when the device's UI profile uses the CAROUSEL layout mode.
                boolean isCarousel = ComposeHelpersKt.getUiProfile(CarouselMath.createScope(this.activity).unitConverter.deviceId).layoutMode == HomeLayout.CAROUSEL;
                HomeCache homeCache = (HomeCache) this.provider.homeCache.get();
                TileLaunchController tileLaunchController = (TileLaunchController) this.provider.tileLaunchController.get();
                MutableStateFlow lastItem = ((NowPlayingFeedController) this.provider.nowPlayingFeed.get()).lastItem;
                // The now-playing feed's lastItem state flow is passed on as a plain Flow.
                Flow supplier = lastItem;
                Flow networkStateFlow = ((NetworkStateMonitor) this.provider.networkStateMonitor.get()).networkStateFlow;
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(creationArgs);
                AppScope scope = this.provider.newScope();
                Scope nowPlayingRegistry = this.provider.nowPlayingRegistry;
                boolean tvAllowOffscreen = UiUtils.isTvDevice(this.activity);
                LazyServiceHolder holder = this.provider.serviceHolder;

                TextStyleFactory screen = CarouselMath.createScope(this.activity);
                AhDeviceClass converter = screen.unitConverter;
                String deviceId = converter.deviceId;
                GridSpec gridSpec = ComposeHelpersKt.getUiProfile(deviceId).grid;

                // Screen width and height are converted to dp before they are stored in
                // Size2.
                android.util.DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
                // For example, 1920 by 1080 pixels at density 2.0 gives 960 by 540.
                float screenWidth = displayMetrics.widthPixels / screen.density;
                float screenHeight = displayMetrics.heightPixels / screen.density;
                Size2 screenSize = new Size2(screenWidth, screenHeight);

                DisplayLayout dimensions = ComposeHelpersKt.getDeviceClassId(deviceId);
                // The grid spec, the screen size in dp and the device-class layout are bundled
                // into one dispatcher for the view model.
                ActionDispatcher actionDispatcher = new ActionDispatcher(gridSpec, screenSize, dimensions, 22);
                RowTracker rowTracker = (RowTracker) this.provider.rowTracker.get();

                ArtWant artWant = ColorUtils.artWantFor(CarouselMath.createScope(this.activity).textMeasurer);

                return new HomeScreenViewModel(
                        homeCache, tileLaunchController, supplier, networkStateFlow, savedState, scope,
                        nowPlayingRegistry, tvAllowOffscreen, isCarousel, actionDispatcher, rowTracker, artWant, holder);
            }
        }
    }

    /**
     * 0 selects search and 1 selects now playing; any other value selects home.
     */
    public ScreenFactory(Factories serviceProvider, MainActivity mainActivity, int i) {
        this.switchId = i;
        this.provider = serviceProvider;
        this.activity = mainActivity;
    }
}
