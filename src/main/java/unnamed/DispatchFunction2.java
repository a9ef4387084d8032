/*
 * Builds a two-argument function that captures eleven values at construction and, when invoked
 * with a Composer and an Integer, forwards them to one of two composable calls and returns Unit.
 * The constructor that was used decides which call runs. The first constructor sets switchId 0 and
 * routes to HomeComposables.RailCarouselItems. The second sets it to 1 and routes to
 * MovableContentApplier.Content. The slots first through ninth are plain Object fields that invoke
 * casts back, so each value must sit in the slot its constructor put it in. The Integer argument
 * is unboxed but its value is not passed on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DispatchFunction2 implements Function2 {
    // Selects which of the two captured calls this instance forwards to.
    public final int switchId;
    public final Object ninth;
    public final Object eighth;
    public final Object seventh;
    /**
     * In mode 0 this int goes to RailCarouselItems unchanged; in mode 1 it becomes the first flags
     * word after its low bit is set and it passes through UiUtils.spreadBits.
     */
    public final int flagCount;
    public final Object sixth;
    public final Object fifth;
    public final Object fourth;
    public final Object third;
    public final Object second;
    public final Object first;
    /**
     * In mode 0 this int gets its low bit set before UiUtils.spreadBits; in mode 1 it goes through
     * spreadBits as it stands, as the second flags word.
     */
    public final int intValue;

    /**
     * Mode 0 constructor: the browse UI, rail state, two maps, mutable value, Long, actions,
     * navigator and grid layout fill the slots in that order.
     */
    public DispatchFunction2(BrowseUi browseUi, RailState railState, HashMap hashMap, HashMap hashMap2, MutableValue mutableValue, Long l, int flagCount2, ItemActions actions, FocusNavigator navigator, BrowseGridLayout browseGridLayout, int intValue2) {
        this.switchId = 0;
        this.first = browseUi;
        this.second = railState;
        this.third = hashMap;
        this.fourth = hashMap2;
        this.fifth = mutableValue;
        this.sixth = l;
        this.flagCount = flagCount2;
        this.seventh = actions;
        this.eighth = navigator;
        this.ninth = browseGridLayout;
        this.intValue = intValue2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing with 1 sets the low bit before spreading, for example intValue 6 becomes
                // 7.
                int changedFlags = UiUtils.spreadBits(this.intValue | 1);
                HomeComposables.RailCarouselItems((BrowseUi) this.first, (RailState) this.second, (HashMap) this.third, (HashMap) this.fourth, (MutableValue) this.fifth, (Long) this.sixth, this.flagCount, (ItemActions) this.seventh, (FocusNavigator) this.eighth, (BrowseGridLayout) this.ninth, composer, changedFlags);
                return unit;
            }
            // Reached only with switchId 1, which only the second constructor sets.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike mode 0, two int words are passed: flagCount with its low bit set and
                // intValue without it, each spread by UiUtils.spreadBits.
                MovableContentApplier.Content((ArrayList) this.first, (Modifier) this.second, (TimeMapper) this.third, (List) this.fourth, (List) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Function2) this.eighth, (Function0) this.ninth, composer, UiUtils.spreadBits(this.flagCount | 1), UiUtils.spreadBits(this.intValue));
                return unit;
            }
        }
    }

    /**
     * Mode 1 constructor: the list, modifier, mapper, two lists, three callbacks and loader fill
     * first through ninth, and the two ints become flagCount and intValue.
     */
    public DispatchFunction2(ArrayList arrayList, Modifier responseHandler, TimeMapper timeMapper, List list, List list2, Function1 action1, Function1 action12, Function2 suspendFunction2, Function0 coreLoadable, int i, int i2) {
        this.switchId = 1;
        this.first = arrayList;
        this.second = responseHandler;
        this.third = timeMapper;
        this.fourth = list;
        this.fifth = list2;
        this.sixth = action1;
        this.seventh = action12;
        this.eighth = suspendFunction2;
        this.ninth = coreLoadable;
        this.flagCount = i;
        this.intValue = i2;
    }
}
