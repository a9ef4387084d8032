package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click on a device picker tab: index 1 (groups) shows the groups, index 0 the speakers. */
final class TabClickHandler implements Function0 {
    public final int index;
    public final MutableValue selectedTab;

    TabClickHandler(int index, MutableValue selectedTab) {
        this.index = index;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Object invoke() {
        this.selectedTab.setValue(Boolean.valueOf(this.index == 1));
        return Unit.INSTANCE;
    }
}
