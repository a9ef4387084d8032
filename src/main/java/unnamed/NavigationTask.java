/*
 * Changes the home view model's screen when invoked and returns Unit. Kind 0 selects the
 * now-playing screen, and every other kind opens browse.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationTask implements Function0 {
    public final int kind;
    public final HomeViewModel navigator;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomeViewModel homeViewModel = this.navigator;
        switch (this.kind) {
            case 0:
                homeViewModel.setScreen(ScreenMode.NOW_PLAYING);
                return unit;
            default:
                homeViewModel.showBrowse();
                return unit;
        }
    }

    public NavigationTask(HomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.navigator = homeViewModel;
    }
}
