package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.amazon.audiohome.MainActivity;

/**
 * Back on the main screen: on Now Playing its view model's back comes first (it closes the overlay
 * over the player, else the open extension panel), then back goes to browse; on browse it sends the
 * app's task to the background rather than finishing, so what plays keeps its screen.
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
            NowPlayingViewModel nowPlaying = screens.getViewModel();
            if (nowPlaying != null && Boolean.TRUE.equals(new ActionDispatcher2(0, nowPlaying, NowPlayingViewModel.class, "onBack", "onBack()Z", 0, 15).invoke())) {
                return;
            }
            screens.getNavigator().showBrowse();
        } else {
            activity.moveTaskToBack(true);
        }
    }
}
