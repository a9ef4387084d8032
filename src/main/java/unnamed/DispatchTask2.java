package unnamed;

/**
 * Runs a two-value dispatch for its owner when loaded.
 */
public final class DispatchTask2 implements CoreLoadable {
    public final int kind;
    public final TaskOwner owner;
    public final SuspendFunction2 callback;
    public final MutableValue first;
    public final MutableValue second;

    public DispatchTask2(TaskOwner owner, SuspendFunction2 callback, MutableValue first, MutableValue second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object load() {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        MutableValue second = this.second;
        MutableValue first = this.first;
        SuspendFunction2 callback = this.callback;
        TaskOwner owner = this.owner;
        // Every kind, including values outside 0 to 2, dispatches the same arguments and returns
        // the unit result. Kind does not change behaviour.
        switch (kind) {
            case 0 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            case 1 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            case 2 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            default -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
        }
    }
}
