/*
 * Function0 that does one of two jobs, chosen by the constructor used, with the three Object
 * fields cast back per job. State 0, built from a home screen view model, tile, index and tab id,
 * dispatches a tab load action with the browse-recent state at that index and then launches the
 * tile through the view model's controller. State 1, built from a request, variant, int and scope,
 * calls the native request_network_metrics function and dispatches each returned event to the
 * scope. Both jobs return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.ListOfMd2Converter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SealedVariantConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;

public final class NetworkMetricsTask implements Function0 {
    /**
     * Selects the job in invoke: 0 for the tile launch, any other value for the network metrics
     * call.
     */
    public final int state;
    /**
     * The view model in state 0 or the request in state 1.
     */
    public final Object first;
    public final int number;
    /**
     * The tile in state 0 or the sealed variant in state 1.
     */
    public final Object second;
    /**
     * The tab id in state 0 or the scope that receives events in state 1.
     */
    public final Object third;

    public NetworkMetricsTask(HomeScreenViewModel rowsSource, int indexInParent, TileItem item, String tabId) {
        this.state = 0;
        this.first = rowsSource;
        this.number = indexInParent;
        this.second = item;
        this.third = tabId;
    }

    @Override
    public final Object invoke() {
        int n = this.state;
        Unit unit = Unit.INSTANCE;
        Object object = this.third;
        int n2 = this.number;
        Object object2 = this.second;
        Object object3 = this.first;
        switch (n) {
            // Every state other than 0 takes this branch.
            default: {
                HttpRequest m = (HttpRequest) object3;
                SealedVariant variant = (SealedVariant) object2;
                Scope ctx = (Scope) object;
                // Request and variant are checked for null before lowering, so a null fails before
                // the native call; the scope is not checked here.
                m.getClass();
                variant.getClass();
                UniffiRustCallStatus _status = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_network_metrics(MetadataConverter.INSTANCE.lower(m), SealedVariantConverter2.INSTANCE.lower(variant), n2, _status);
                // An error status from the native call throws here, before the returned buffer is
                // lifted.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, _status);
                List _retVal = (List) ListOfMd2Converter.INSTANCE.lift(value);
                // Events are dispatched in list order; an empty list dispatches nothing.
                for (Object element : _retVal) {
                    OperationalEvent event = (OperationalEvent) element;
                    ctx.dispatchResult(event);
                }
                return unit;
            }
            // State 0 falls out of the switch to the tile-launch code below.
            case 0: 
        }
        HomeScreenViewModel homeScreenViewModel = (HomeScreenViewModel) object3;
        TileItem item = (TileItem) object2;
        String str = (String) object;
        // The browse-recent state is read before the action is dispatched, so the action carries
        // the value from before this invoke changed anything.
        boolean isBrowseRecentSelected = homeScreenViewModel.isBrowseRecentAt(n2);
        homeScreenViewModel.dispatchAction(new TabLoadAction(homeScreenViewModel, str, item, isBrowseRecentSelected, 0));
        TileLaunchController.launchTile(homeScreenViewModel.controller, item, null, null, 14);
        return unit;
    }

    public NetworkMetricsTask(HttpRequest httpRequest, SealedVariant sealedVariant, int n, Scope scope) {
        this.state = 1;
        this.first = httpRequest;
        this.second = sealedVariant;
        this.number = n;
        this.third = scope;
    }
}
