/*
 * Captures the arguments of one call to HomeComposables.RailSection or SharedUtils.RailItemContent
 * in ten generic fields, and replays that call whenever it is invoked with a Composer. The two
 * constructors fill the same fields with different types. Each branch of invoke casts them back in
 * the order its own constructor stored them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that forwards its captured arguments to one of two composables, chosen by kind.
public final class SuspendInvoker implements Function2 {
    /**
     * 0 from the RailSection constructor, 1 from the RailItemContent one; any value other than 0
     * takes the RailItemContent branch.
     */
    public final int kind;
    public final Object scope;
    public final Object block;
    /**
     * For kind 0, the int passed as RailSection's int argument. For kind 1, ORed with 1 and passed
     * through spreadBits as RailItemContent's last argument.
     */
    public final int flags;
    public final Object dependency;
    public final Object handler;
    public final Object context;
    public final Object owner;
    public final Object state;
    public final Object source;

    public SuspendInvoker(NavEntry navEntry, NavRail railItemSpec, PixelRect itemValueHolder, PixelRect itemValueHolder2, EntryFocus focusItem, RailEdges railSettings, RailFocusState focusNavigator, Function1 action1, int i) {
        // Field names do not match their contents: here focusItem goes to state and railSettings
        // to context, so keep invoke's casts in step when changing either side.
        this.kind = 1;
        this.scope = navEntry;
        this.block = railItemSpec;
        this.dependency = itemValueHolder;
        this.handler = itemValueHolder2;
        this.state = focusItem;
        this.context = railSettings;
        this.owner = focusNavigator;
        this.source = action1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.source;
        Object obj4 = this.context;
        Object obj5 = this.state;
        Object obj6 = this.handler;
        Object obj7 = this.dependency;
        Object obj8 = this.block;
        Object obj9 = this.scope;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The last argument is always spreadBits(9) for kind 0, whatever flags holds.
                HomeComposables.RailSection((HomeScreenViewModel) obj9, (Function0) obj8, this.flags, (Function0) obj7, (Function0) obj6, (Modifier) obj4, (FocusNavigator) this.owner, (Function0) obj5, (PlaybackState2) obj3, composer, UiUtils.spreadBits(9));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedUtils.RailItemContent((NavEntry) obj9, (NavRail) obj8, (PixelRect) obj7, (PixelRect) obj6, (EntryFocus) obj5, (RailEdges) obj4, (RailFocusState) this.owner, (Function1) obj3, composer2, UiUtils.spreadBits(this.flags | 1));
                return unit;
        }
    }

    public SuspendInvoker(HomeScreenViewModel homeScreenViewModel, Function0 coreLoadable, int i, Function0 coreLoadable2, Function0 coreLoadable3, Modifier modifier, FocusNavigator focusNavigator, Function0 coreLoadable4, PlaybackState2 playbackState2, int i2) {
        this.kind = 0;
        this.scope = homeScreenViewModel;
        this.block = coreLoadable;
        this.flags = i;
        this.dependency = coreLoadable2;
        this.handler = coreLoadable3;
        this.context = modifier;
        this.owner = focusNavigator;
        this.state = coreLoadable4;
        this.source = playbackState2;
    }
}
