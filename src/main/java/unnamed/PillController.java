package unnamed;

import android.util.Log;

import com.amazon.lrap.client.LRAPillClient;

/**
 * Shows the LRA pill while the service plays and the Alexa presenter is in the background, and
 * hides it when playback stops or the presenter comes to the foreground. owner holds the pill
 * client.
 */
public final class PillController implements PlaybackListener {
    public final MultiTypeHolder owner;
    public boolean playbackActive;
    public boolean presenterForeground;

    public PillController(MultiTypeHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(EnumValue event) {
        switch (event) {
            case STARTED:
                playbackActive = true;
                if (!presenterForeground) {
                    showPill();
                }
                break;
            case STOPPED:
            case PAUSED:
            case ERROR:
            case IDLE_TIMEOUT:
                playbackActive = false;
                hidePill();
                break;
            default:
                break;
        }
    }

    /**
     * A failure to reach the pill service is logged, not thrown.
     */
    public final void showPill() {
        try {
            ((LRAPillClient) owner.value).show(null);
        } catch (RuntimeException e) {
            Log.w("AudioHomeEmp", "can't show the pill: " + e.getMessage());
        }
    }

    public final void hidePill() {
        try {
            ((LRAPillClient) owner.value).hide();
        } catch (RuntimeException e) {
            Log.w("AudioHomeEmp", "can't hide the pill: " + e.getMessage());
        }
    }
}
