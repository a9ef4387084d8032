/*
 * A one-argument callback whose behaviour is chosen by variant. Variant 0 forwards an
 * AccessibilityEvent to the owner view's parent and returns whether the parent accepted it. Any
 * other value takes a SelectableItem and, if it is found in its own entries, starts snapshot
 * observation with the owner's dispatcher before returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewEventDispatcher implements Function1 {

    public final int variant;

    public final OwnerHolder ownerHolder;

    public ViewEventDispatcher(OwnerHolder ownerHolder, int variant) {
        this.variant = variant;
        this.ownerHolder = ownerHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean requestSendAccessibilityEvent;
        int variant = this.variant;
        OwnerHolder ownerHolder = this.ownerHolder;
        switch (variant) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                View owner = ownerHolder.owner;
                // The owner must have a parent here, or getParent returns null and this call
                // throws.
                requestSendAccessibilityEvent = owner.getParent().requestSendAccessibilityEvent(owner, accessibilityEvent);
                return Boolean.valueOf(requestSendAccessibilityEvent);
            default:
                SelectableItem selectableItem = (SelectableItem) obj;
                // Items missing from their own entries are skipped, and only Unit is returned.
                if (selectableItem.entries.contains(selectableItem)) {
                    ServiceFactory snapshotObserver = ownerHolder.owner.getSnapshotObserver();
                    snapshotObserver.storage.observe(selectableItem, ownerHolder.dispatcher, new DispatchTask6(1, selectableItem, ownerHolder));
                }
                return Unit.INSTANCE;
        }
    }
}
