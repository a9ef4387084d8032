package unnamed;

public final class DeferredAction implements CoreLoadable {
    public final int kind;
    public final Action1 callback;
    public final NavEntry provided;

    public DeferredAction(Action1 callback, NavEntry provided, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.provided = provided;
    }

    @Override
    public final Object load() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NavEntry navEntry = this.provided;
        Action1 action = this.callback;
        // Both kinds pass entryId to the callback. Kind 0 returns Unit and any other kind returns
        // TRUE.
        switch (i) {
            case 0:
                action.invoke(navEntry.entryId);
                return unit;
            default:
                action.invoke(navEntry.entryId);
                return Boolean.TRUE;
        }
    }
}
