package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.amazon.audiohome.MainActivity;

/**
 * Back on the main screen: from Now Playing it goes back to browse; on browse it sends the app's
 * task to the background rather than finishing, so what plays keeps its screen.
 */
public final class MainBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public MainBackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        ServiceHost screens = activity.screens;
        if (screens != null && screens.getNavigator().isNowPlayingVisible()) {
            screens.getNavigator().showBrowse();
        } else {
            activity.moveTaskToBack(true);
        }
    }
}
