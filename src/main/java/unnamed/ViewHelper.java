/*
 * Static one-call wrappers over Android APIs. They read the raw screen coordinates of a
 * MotionEvent's pointers at index 0 and 1, set a RenderNode's outline and bounds, and create a
 * MediaSession for the service with a fixed tag and null session info.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.view.MotionEvent;

import com.amazon.audiohome.player.EmpService;

public abstract class ViewHelper {
   public static void doNothing() {
   }

   public static float getPrimaryRawX(MotionEvent event) {
      return event.getRawX(0);
   }

   public static float getPrimaryRawY(MotionEvent event) {
      return event.getRawY(0);
   }

   public static float getSecondaryRawX(MotionEvent event) {
      return event.getRawX(1);
   }

   public static float getSecondaryRawY(MotionEvent event) {
      return event.getRawY(1);
   }

   public static void setRenderNodeOutline(RenderNode node, Outline outline) {
      node.setOutline(outline);
   }

   /**
    * Bounds start at the origin, so width and height become the right and bottom edges.
    */
   public static void setRenderNodePosition(RenderNode node, int width, int height) {
      node.setPosition(0, 0, width, height);
   }

   public static MediaSession createMediaSession(EmpService service) {
      return new MediaSession(service, "AudioHomeEmp", null);
   }
}
