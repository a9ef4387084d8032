/*
 * Runnable whose no-argument form refreshes layout-bounds display on registered RootViews and
 * whose three-argument form does nothing when run. Under the ROOT_VIEWS monitor it walks the first
 * size entries of the list's items array.
 */
package unnamed;

import android.os.Build;

public final class LayoutBoundsRunnable implements Runnable {

  public final int variant;

  public LayoutBoundsRunnable() {
    variant = 0;
  }

  private final void noOp() {}

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        {
          ViewList views = RootView.ROOT_VIEWS;
          synchronized (views) {
            // On API 30 and later every view gets a RootViewTask with 3 posted, with no flag
            // comparison.
            if (Build.VERSION.SDK_INT >= 30) {
              Object[] arr = views.items;
              for (int i = 0, end = views.size; i < end; i++) {
                RootView view = (RootView) arr[i];
                view.post(new RootViewTask(view, 3));
              }
            } else {
              Object[] arr2 = views.items;
              for (int i2 = 0, end2 = views.size; i2 < end2; i2++) {
                RootView view2 = (RootView) arr2[i2];
                boolean previousShowLayoutBounds = view2.getShowLayoutBounds();
                Class<?> cls = RootView.VIEW_CLASS;
                view2.setShowLayoutBounds(DebugFlags.isLayoutBoundsEnabled());

                // Below API 30 a RootViewTask with 2 is posted only when the flag really changed,
                // e.g. false to true.
                if (previousShowLayoutBounds != view2.getShowLayoutBounds()) {
                  view2.post(new RootViewTask(view2, 2));
                }
              }
            }
          }
          return;
        }
      default:
        return;
    }
  }

  // This variant does nothing when run; its arguments are not kept.
  public LayoutBoundsRunnable(TaskOwner owner, TaskConfig config, TaskListener listener) {
    variant = 1;
  }
}
