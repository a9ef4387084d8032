package unnamed;

public final class ClipSizeTransform {
    public final SuspendFunction2 transform;

    public ClipSizeTransform(SuspendFunction2 suspendFunction2) {
        this.transform = suspendFunction2;
    }

    @Override
    public String toString() {
        return "SizeTransform(clip=true)";
    }
}
