package unnamed;

import com.amazon.audiohome.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A home tile's tap as the activity takes it (kind 12, the home content's onLaunch): the tile's item
 * is launched through the home view model's launch controller.
 */
public final class ActivityFunction implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public ActivityFunction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeScreenViewModel home = activity.screens.getScreenState();
        // Mask 14 leaves the reason, resume and result callback at their defaults.
        TileLaunchController.launch(home.controller, (Item) obj, null, null, 14);
        return Unit.INSTANCE;
    }
}
