package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionCallback implements Function1 {
    public final int type;
    public final PagedSource owner;

    public ActionCallback(PagedSource owner, int type) {
        super();
        this.type = type;
        this.owner = owner;

    }

    @Override
    public Object invoke(Object obj) {
        // Type 0 sets a type-1 callback as the focus properties' exit handler. Type 1 refreshes the
        // owner's paging state with the current page when focus leaves up (5) or down (6), and
        // ignores all other directions.
        switch (this.type) {
            case 0:
                ((FocusPropertiesScope) obj).onExit(new ActionCallback(this.owner, 1));
                return Unit.INSTANCE;
            default:
                if (((FocusExitScope) obj).direction != 5 && ((FocusExitScope) obj).direction != 6) {
                    return Unit.INSTANCE;
                } else {
                    this.owner.pagingState.refresh(this.owner.findCurrentPage());
                    return Unit.INSTANCE;
                }
        }
    }
}
