package unnamed;

/**
 * The process owner's listener that the report fragment is handed below API 29: an activity's
 * start reaches the owner through it.
 */
public final class ProcessStartListener {
    final ProcessLifecycleOwner owner;

    public ProcessStartListener(ProcessLifecycleOwner owner) {
        this.owner = owner;
    }

    public final void onStart() {
        this.owner.activityStarted();
    }
}
