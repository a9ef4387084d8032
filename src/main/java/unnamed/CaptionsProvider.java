/*
 * Supplies a caption-related object from the store's context: kind 0 gives the "captions"
 * SharedPreferences opened in private mode, and any other kind gives the system CaptioningManager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.accessibility.CaptioningManager;

public final class CaptionsProvider implements Function0 {
  public final int kind;
  public final CaptionStore source;

  public CaptionsProvider(int kind, CaptionStore source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    CaptionStore source = this.source;
    switch (kind) {
      case 0:
        return ((Context) source.context).getSharedPreferences("captions", 0);
      default:
        // getSystemService returns null when the service is unavailable, and the cast passes that
        // null through.
        return (CaptioningManager) ((Context) source.context).getSystemService(CaptioningManager.class);
    }
  }
}
