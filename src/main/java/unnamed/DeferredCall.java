/*
 * A Runnable that defers one call on a RefreshTarget: kind 0 runs refresh(), and any other kind
 * runs update(false).
 */
package unnamed;

public final class DeferredCall implements Runnable {

    public final int kind;

    public final RefreshTarget target;


    public DeferredCall(RefreshTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.refresh();
                break;
            default:
                target.update(false);
                break;
        }
    }
}
