/*
 * One activity-lifecycle callback class with two behaviours, chosen by the constructor through
 * mode. In mode 0 it forwards start, resume, pause and stop to a TimeoutServiceClient as fixed
 * event strings. In mode 1 it tracks HeadlessNowPlayingActivity instances for an AppOpenReporter.
 * Creating such an activity raises the overlay count in the reporter's ActivityState, and
 * finishing or destroying it lowers the count again. Both paths may also mark a pause as
 * transient.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amazon.audiohome.HeadlessNowPlayingActivity;

public final class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {
   /**
    * Set only by the constructors: 0 for the no-argument form, 1 for the reporter form.
    */
   public final int mode;
   /**
    * Holds a TimeoutServiceClient in mode 0 and an AppOpenReporter in mode 1. Each callback casts
    * it to the type its mode needs.
    */
   public Object target;

   private final void handleCreated(Activity activity, Bundle bundle) {
   }

   private final void handleDestroyed(Activity activity) {
   }

   private final void handleSaveState(Activity activity, Bundle bundle) {
   }

   /**
    * The count changes only if remove succeeds. If an activity is untracked twice, for example at
    * a finishing pause and again at destroy, the count drops only once. The count is clamped so it
    * never goes below 0.
    */
   public void untrackActivity(Activity activity) {
      AppOpenReporter reporter = (AppOpenReporter)this.target;
      if (activity instanceof HeadlessNowPlayingActivity && reporter.observers.remove(activity)) {
         ActivityState pendingState = reporter.activityState;
         pendingState.overlayCount = Math.max(pendingState.overlayCount - 1, 0);
         // The pause counts as transient only while paused, not stopped and an overlay is showing.
         if (pendingState.paused && !pendingState.stopped && pendingState.overlayVisible) {
            pendingState.transientPause = true;
         }
      }
   }

   /**
    * The target stays null here, so it must be set to a TimeoutServiceClient before mode-0 events
    * arrive.
    */
   public ActivityLifecycleRelay() {
      this.mode = 0;
   }

   public ActivityLifecycleRelay(AppOpenReporter reporter) {
      this.mode = 1;
      this.target = reporter;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      switch(this.mode) {
         case 0:
            break;
         default:
            AppOpenReporter reporter = (AppOpenReporter)this.target;
            // add returns false for an activity already tracked, which keeps a repeated create
            // from counting the same overlay twice.
            if (activity instanceof HeadlessNowPlayingActivity && reporter.observers.add(activity)) {
               ActivityState pendingState = reporter.activityState;
               pendingState.overlayCount++;
               // If the overlay appears while the reporter is paused but not yet stopped, that
               // pause is marked transient and the overlay is marked visible.
               if (pendingState.paused && !pendingState.stopped) {
                  pendingState.transientPause = true;
                  pendingState.overlayVisible = true;
               }
            }
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      switch(this.mode) {
         case 0:
            break;
         default:
            this.untrackActivity(activity);
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      switch(this.mode) {
         case 0:
            ((TimeoutServiceClient)this.target).onLifecycleEvent("on_pause");
            break;
         default:
            // A finishing activity is untracked here at pause, ahead of onActivityDestroyed. The
            // later destroy then finds it already removed.
            if (activity.isFinishing()) {
               this.untrackActivity(activity);
            }
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      switch(this.mode) {
         case 0:
            ((TimeoutServiceClient)this.target).onLifecycleEvent("on_resume");
            break;
         default:
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      switch(this.mode) {
         case 0:
            break;
         default:
      }
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      switch(this.mode) {
         case 0:
            ((TimeoutServiceClient)this.target).onLifecycleEvent("on_start");
            break;
         default:
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      switch(this.mode) {
         case 0:
            ((TimeoutServiceClient)this.target).onLifecycleEvent("on_stop");
            break;
         default:
      }
   }
}
