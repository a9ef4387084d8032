/*
 * Declares every call the screen can make into its view model; only onSeekRelease and
 * isUpsellShown return anything, both a boolean, and every other method is void, so the caller
 * gets nothing back from them.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * What the Now Playing screen calls on its view model (NowPlayingViewModel): transport, seek, speed,
 * rating, shuffle and repeat taps, extension tabs and lyrics, recommendations, dialogs, upsell and
 * the video chrome.
 */
public interface NowPlayingListener {
    void onRightAction(String value);
    void onToggleExtension();
    void onActionSheetItem(String id);
    void retry();
    void onLeftAction(String value);
    void onUpsellClicked();
    void onSeekTap(boolean forward);
    void showOverlay(UiState overlay);
    void onSeekTo(float fraction);
    void onPlayPause();
    void onProgressFocused();
    /**
     * Returns a boolean to the caller, unlike the other seek calls onSeekTap, onSeekPress and
     * cancelSeekHold, which are void.
     */
    boolean onSeekRelease();
    void onAlarmAction(String action);
    void seekTo(long positionMs);
    void onDialogSelection(Set selection, boolean confirmed);
    void onSkip(boolean forward);
    void requestRefresh();
    void onRecItemPin(int groupIndex, String id);
    void loadMoreTab();
    /**
     * The time is a boxed Long, so a caller may pass null here.
     */
    boolean isUpsellShown(Long atMs);
    void onQueueOpen();
    void onRate(ScrollDirection direction);
    /**
     * The boxed Float accepts null, while onSeekTo takes a primitive float that cannot be null.
     */
    void onProgressChanged(Float fraction);
    void onTabSelected(int index);
    void onTextShown(String text);
    void onUpsellShown();
    void setQuery(String currentQuery);
    void onShowPlayer();
    void onToggleAudioMode();
    void onShuffleTap();
    void onTransportButton(TransportButton button);
    void onRepeatTap();
    void cancelSeekHold();
    void onSpeedChosen(double speed);
    void onRecItemClicked(int groupIndex, String id);
    void onExtensionTabSelected(String tabId);
    void onSeekPress(boolean forward);
    void onVideoChromeChanged(boolean shown);
    void onAudioModeShown(boolean shown);
    void onLyricsLines(List lines, float firstAdvance, float nextAdvance);
    void onUpsellConnect();
}
