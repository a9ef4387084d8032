package unnamed;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FocusNavigator {
    public final FocusItem miniBarItem;
    public FocusItem currentItem;
    public Function0 fallbackProvider;
    public FocusItem targetItem;
    public boolean needsRefresh;
    public int reentrancyDepth;
    public String targetQuery;
    public FocusItem suggestedItem;
    public FocusItem commandItem;
    public final FocusItem searchFieldItem;
    public final MutableValue focusedState;
    /** Counts the requests to focus the search field again; the search page's focus effect is keyed on it. */
    public final IntHolder refocusCount = new IntHolder(0);
    /** The focus requester of the search page's field column. */
    public final FocusRequester focusRequester = new FocusRequester();
    public boolean isExpanded;
    public boolean shouldFallback;
    public boolean hasPendingSelection;
    public ScreenKind screenKind = ScreenKind.NONE;
    /** What the rail last marked (ActionRunner case 6): the theme factory it was laid out with, whether search had focus, and the entry id. */
    public Object lastStyle;
    public boolean searchFocused;
    public String focusedTypeId;
    public String currentQuery = "";

    public FocusNavigator() {
        this.miniBarItem = new FocusItem("mini-bar");
        this.searchFieldItem = new FocusItem("search:field");
        this.focusedState = MutableStateFactory.createState(Boolean.FALSE);
    }

    public final boolean isFocused() {
        return ((Boolean) this.focusedState.getValue()).booleanValue();
    }

    public final void focusItem(FocusItem target) {
        target.getClass();
        setFocusedState(false);
        this.isExpanded = false;
        // The target is stored with the query current at this moment; getValidTarget returns it
        // only while that query is unchanged.
        this.targetItem = target;
        this.targetQuery = this.currentQuery;
        this.screenKind = ScreenKind.PAGE;
        this.hasPendingSelection = false;
    }

    public final FocusItem getValidTarget() {
        FocusItem item = this.targetItem;
        // A stored target is usable only while it is available and the query has not changed since
        // focusItem.
        if (item != null && item.isAvailable() && Intrinsics.areEqual(this.targetQuery, this.currentQuery)) {
            return item;
        }
        return null;
    }

    public final boolean tryFocusPrimary() {
        FocusItem item = this.currentItem;
        if (item == null) {
            return false;
        }
        boolean z = this.shouldFallback;
        FocusItem fallback;
        // Focused state is only kept when falling back and no available fallback target exists
        setFocusedState(z && !(this.fallbackProvider != null && (fallback = (FocusItem) this.fallbackProvider.invoke()) != null && fallback.isAvailable()));
        boolean tryFocus = tryFocus(item);
        // Focused state never stays true after a failed focus request.
        if (!tryFocus) {
            setFocusedState(false);
        }
        return tryFocus;
    }

    public final void updateFocus() {
        // A pending selection tries the mini bar first; if that fails, the screen kind decides.
        if (this.hasPendingSelection && tryFocus(this.miniBarItem)) {
            return;
        }
        ScreenKind kind = this.screenKind;
        // A rail tries suggestedItem and every other kind tries the stored target; both fall back
        // to currentItem.
        switch (kind) {
            case RAIL:
                if (tryFocus(this.suggestedItem)) {
                    return;
                }
                tryFocusPrimary();
                return;
            default:
                if (tryFocus(getValidTarget())) {
                    return;
                }
                tryFocusPrimary();
                return;
        }
    }

    public final void setFocusedState(boolean z) {
        this.focusedState.setValue(Boolean.valueOf(z));
    }

    public final boolean tryFocus(FocusItem item) {
        if (item == null) {
            return false;
        }
        // Depth counts nested tryFocus calls and is restored in finally, even if requestFocus
        // throws.
        this.reentrancyDepth++;
        try {
            boolean z = false;
            // Unavailable targets never request focus.
            if (item.isAvailable()) {
                FocusHandle handle = item.handle;
                if (handle.requestFocus()) {
                    z = true;
                }
            }
            return z;
        } finally {
            this.reentrancyDepth--;
        }
    }
}
