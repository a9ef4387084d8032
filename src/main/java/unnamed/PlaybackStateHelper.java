/*
 * Static one-line pass-throughs over the platform PlaybackState, its Builder and
 * PlaybackState.CustomAction. A state is built by createPlaybackStateBuilder, then the setters and
 * addCustomAction, then buildPlaybackState. A custom action is made by createCustomActionBuilder,
 * optionally setExtras, then buildCustomAction, before being added. The getters read back fields
 * of a built state or action; no helper keeps any state.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public abstract class PlaybackStateHelper {
    /**
     * The action must already be built with buildCustomAction.
     */
    public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
        builder.addCustomAction(action);
    }

    public static PlaybackState.CustomAction buildCustomAction(PlaybackState.CustomAction.Builder builder) {
        return builder.build();
    }

    public static PlaybackState buildPlaybackState(PlaybackState.Builder builder) {
        return builder.build();
    }

    public static PlaybackState.Builder createPlaybackStateBuilder() {
        return new PlaybackState.Builder();
    }

    /**
     * The action name is the identifier later returned by getAction; the display name and icon
     * resource id are what a controller shows.
     */
    public static PlaybackState.CustomAction.Builder createCustomActionBuilder(String actionName, CharSequence actionDisplayName, int iconResourceId) {
        return new PlaybackState.CustomAction.Builder(actionName, actionDisplayName, iconResourceId);
    }

    public static String getAction(PlaybackState.CustomAction action) {
        return action.getAction();
    }

    /**
     * A bitmask of the PlaybackState ACTION_ flags that were set with setActions.
     */
    public static long getActions(PlaybackState state) {
        return state.getActions();
    }

    /**
     * The queue item id given to setActiveQueueItemId.
     */
    public static long getActiveQueueItemId(PlaybackState state) {
        return state.getActiveQueueItemId();
    }

    public static long getBufferedPosition(PlaybackState state) {
        return state.getBufferedPosition();
    }

    public static List<PlaybackState.CustomAction> getCustomActions(PlaybackState state) {
        return state.getCustomActions();
    }

    public static CharSequence getErrorMessage(PlaybackState state) {
        return state.getErrorMessage();
    }

    public static Bundle getExtras(PlaybackState.CustomAction action) {
        return action.getExtras();
    }

    public static int getIcon(PlaybackState.CustomAction action) {
        return action.getIcon();
    }

    /**
     * The elapsed-realtime time at which getPosition was valid, as passed to setState.
     */
    public static long getLastPositionUpdateTime(PlaybackState state) {
        return state.getLastPositionUpdateTime();
    }

    public static CharSequence getName(PlaybackState.CustomAction action) {
        return action.getName();
    }

    public static float getPlaybackSpeed(PlaybackState state) {
        return state.getPlaybackSpeed();
    }

    /**
     * The position at the last update, not the current one. The current position is this plus the
     * elapsed time since the last update multiplied by getPlaybackSpeed.
     */
    public static long getPosition(PlaybackState state) {
        return state.getPosition();
    }

    /**
     * One of the PlaybackState STATE_ constants.
     */
    public static int getState(PlaybackState state) {
        return state.getState();
    }

    /**
     * Replaces any earlier mask; combine flags with bitwise OR before calling.
     */
    public static void setActions(PlaybackState.Builder builder, long actions) {
        builder.setActions(actions);
    }

    public static void setActiveQueueItemId(PlaybackState.Builder builder, long id) {
        builder.setActiveQueueItemId(id);
    }

    public static void setBufferedPosition(PlaybackState.Builder builder, long bufferedPosition) {
        builder.setBufferedPosition(bufferedPosition);
    }

    public static void setErrorMessage(PlaybackState.Builder builder, CharSequence errorMessage) {
        builder.setErrorMessage(errorMessage);
    }

    public static void setExtras(PlaybackState.CustomAction.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * The position is valid at updateTime. For example, position 10000 ms at speed 1.0 means a
     * reader 2000 ms later computes 12000 ms.
     */
    public static void setState(PlaybackState.Builder builder, int state, long position, float playbackSpeed, long updateTime) {
        builder.setState(state, position, playbackSpeed, updateTime);
    }
}
