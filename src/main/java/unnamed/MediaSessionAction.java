/*
 * A one-argument function whose type code decides how the enabled flag is applied to the argument,
 * returning Unit in every case. Code 0 sets a video view's play-when-ready state. Codes 1 and 2
 * set the selected semantics property. Codes 3 to 5 send a thumb rating, a shuffle mode or a
 * repeat mode to media transport controls. Code 6 configures an ActionScope with a new code 7
 * instance. Code 7, like any unmatched code, sets a FlagHolder's flag only when enabled.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.media.Rating;
import android.os.Bundle;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaControllerCompat;

public final class MediaSessionAction implements Function1 {
    public final int type;
    public final boolean enabled;

    public MediaSessionAction(int type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object obj) {
        final int type = this.type;
        boolean enabled = this.enabled;

        Unit unit = Unit.INSTANCE;

        switch ((type)) {
            case 0:
                BackgroundVideoView view = (BackgroundVideoView) obj;
                // The view keeps the flag even when it has no player yet; an existing player is
                // updated as well.
                view.playWhenReady = enabled;
                ExoPlayer player = view.player;
                if (player != null) {
                    player.setPlayWhenReady(enabled);
                }
                break;

            case 1:
                ((UniffiHandle) obj).set(SemanticsProperties.selected, enabled);
                break;

            case 2:
                ((UniffiHandle) obj).set(SemanticsProperties.selected, enabled);
                break;

            case 3:
                MediaControllerCompat.TransportControls controller = (MediaControllerCompat.TransportControls) obj;
                RatingCompat rating = RatingCompat.newThumbRating(enabled);
                controller.setRating(rating);
                break;

            case 4:

                controller = (MediaControllerCompat.TransportControls) obj;
                Bundle bundle = new Bundle();
                // Shuffle mode is 1 when enabled and 0 when not.
                bundle.putInt(
                        "android.support.v4.media.session.action.ARGUMENT_SHUFFLE_MODE",
                        enabled ? 1 : 0
                );
                controller.sendCustomAction("android.support.v4.media.session.action.SET_SHUFFLE_MODE", bundle);
                break;

            case 5:
                controller = (MediaControllerCompat.TransportControls) obj;
                // Repeat mode is 2 when enabled and 0 when not.
                int repeatMode = enabled ? 2 : 0;
                Bundle args = new Bundle();
                args.putInt(
                        "android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE",
                        repeatMode
                );
                controller.sendCustomAction("android.support.v4.media.session.action.SET_REPEAT_MODE", args);
                break;

            case 6:
                ((ActionScope) obj).configure(new MediaSessionAction(7, enabled));
                break;

            default:
                FlagHolder
                        destination = (FlagHolder) obj;
                // A false flag leaves destination.flag unchanged rather than clearing it.
                if (enabled) {
                    destination.flag = true;
                }
                break;
        }

        return unit;
    }
}
