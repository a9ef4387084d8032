package unnamed;

import android.view.accessibility.CaptioningManager;

import java.util.Locale;

/**
 * Follows the system caption settings for the captions state: a new style or font scale restyles
 * the cues, a new caption locale renders the captions again.
 */
public final class CaptionsListener extends CaptioningManager.CaptioningChangeListener {
    public final ListState state;

    public CaptionsListener(ListState state) {
        this.state = state;
    }

    @Override
    public void onUserStyleChanged(CaptioningManager.CaptionStyle userStyle) {
        this.state.updateCueStyle();
    }

    @Override
    public void onFontScaleChanged(float fontScale) {
        this.state.updateCueStyle();
    }

    @Override
    public void onLocaleChanged(Locale locale) {
        this.state.refresh();
    }
}
