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
        // Type 0 subscribes a type-1 callback to the emitter. Type 1 refreshes the owner's paging
        // state with the current page for event types 5 and 6, and ignores all others.
        switch (this.type) {
            case 0:
                ((EventEmitter) obj).subscribe(new ActionCallback(this.owner, 1));
                return Unit.INSTANCE;
            default:
                if (((PlayerEvent) obj).type != 5 && ((PlayerEvent) obj).type != 6) {
                    return Unit.INSTANCE;
                } else {
                    this.owner.pagingState.refresh(this.owner.findCurrentPage());
                    return Unit.INSTANCE;
                }
        }
    }
}
