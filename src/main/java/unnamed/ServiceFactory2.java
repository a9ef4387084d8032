/*
 * Builds things from a Factories graph according to the mode fixed at construction. Mode 0 saves a
 * string preference, mode 1 creates a HomeViewModel from CreationExtras, and any other mode
 * creates an Owner. Providers are read on every call, and each created object gets its own scope
 * from newScope.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.SharedPreferences;
import com.amazon.audiohome.core.CoreBindingsKt;

public final class ServiceFactory2 implements Function1 {
    public final Factories dependencies;
    public final int mode;

    public ServiceFactory2(Factories serviceGraph, int mode) {
        this.mode = mode;
        this.dependencies = serviceGraph;
    }

    @Override
    public Object invoke(Object obj) {
        SharedPreferences sharedPreferences;
        int i = this.mode;
        Factories serviceGraph = this.dependencies;
        switch (i) {
            case 0:
                String str = (String) obj;
                SharedPreferences sharedPreferences2 = (SharedPreferences) serviceGraph.prefs.getValue();
                sharedPreferences = sharedPreferences2;
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                // The string is stored under the key from CoreBindingsKt.npExtensionTabPrefKey.
                editorEdit.putString(CoreBindingsKt.npExtensionTabPrefKey(), str);
                // apply writes in the background and reports no failure, unlike commit.
                editorEdit.apply();
                return Unit.INSTANCE;
            case 1:
                CreationExtras savedStateSource = (CreationExtras) obj;
                Object store = PlaybackStore.EMPTY;
                Object objStore = serviceGraph.nowPlayingFeed.get();
                NowPlayingFeedController nowPlayingFeedController = (NowPlayingFeedController) objStore;
                Clocks.Source clock = serviceGraph.clock;
                boolean zIsTvDevice = UiUtils.isTvDevice(serviceGraph.context);
                // A new PlaybackStore gets the feed controller, the clock and a one-element source
                // list wrapping the feed's lastItem with the TV-device flag.
                PlaybackStore uiState = new PlaybackStore();
                uiState.feedController = nowPlayingFeedController;
                uiState.clock = clock;
                uiState.sources = kotlin.collections.CollectionsKt.listOf(new FilteredFlow(nowPlayingFeedController.lastItem, zIsTvDevice));
                Object objTileLaunchController = serviceGraph.tileLaunchController.get();
                TileLaunchController tileLaunchController = (TileLaunchController) objTileLaunchController;
                // The view model receives saved state taken from the given CreationExtras.
                SavedStateHandle lazySavedState = SavedStateHandleSupport.createSavedStateHandle(savedStateSource);
                AppScope appScope = serviceGraph.newScope();
                return new HomeViewModel(tileLaunchController, uiState, lazySavedState, appScope);
            default:
                // The extras are cast but not read; the Owner is built from the profile
                // repository, the HTTP client and a fresh scope.
                CreationExtras savedStateSource2 = (CreationExtras) obj;
                Object objStore2 = serviceGraph.profileRepositoryProvider.get();
                ProfileRepository profileRepository = (ProfileRepository) objStore2;
                Object objStore3 = serviceGraph.httpClient.get();
                DcpHttpClient dcpHttpClient = (DcpHttpClient) objStore3;
                AppScope appScope2 = serviceGraph.newScope();
                return new Owner(profileRepository, dcpHttpClient, appScope2);
        }
    }
}
