/*
 * Semantics block for a clickable item: invoke writes the description as a one-item list and the
 * role into the given configuration, and adds the click actions only while enabled.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The semantics of a clickable item that merges its children: its description and role, and,
 * while enabled, the click and long-click actions with their labels.
 */
public final class ClickSemantics implements Function1 {
    public final String description;
    public final int role;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final String clickLabel;
    public final String longClickLabel;
    public final Function0 onClick;

    public ClickSemantics(String description, int role, Function0 onLongClick, boolean enabled, String clickLabel, String longClickLabel,
            Function0 onClick) {
        this.description = description;
        this.role = role;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.clickLabel = clickLabel;
        this.longClickLabel = longClickLabel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackInfo3 config = (TrackInfo3) obj;
        config.set(SemanticsProperties.contentDescription, CollectionsKt.listOf(this.description));
        config.set(SemanticsProperties.role, new Role(this.role));
        // A disabled item exposes its description and role alone; neither action is set, even when
        // onLongClick is given.
        if (this.enabled) {
            config.set(SemanticsProperties.onClick, new Pair(this.clickLabel, this.onClick));
            // Long-click is optional: with enabled true but onLongClick null, only the click
            // action is set. Each action is paired with its own label.
            if (this.onLongClick != null) {
                config.set(SemanticsProperties.onLongClick, new Pair(this.longClickLabel, this.onLongClick));
            }
        }
        return Unit.INSTANCE;
    }
}
