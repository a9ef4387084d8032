/*
 * Keeps the player's service running and in the foreground in step with playback events. An event
 * with ordinal 1 posts the notification through startForeground and then starts the service; on
 * API 26 and up, a refused plain start falls back to startForegroundService. Ordinals 2 and 9 only
 * drop foreground status, while 3, 14 and 15 also stop the service. The isForeground, isStarted
 * and usesForegroundService flags record which steps succeeded.
 */
package unnamed;

import kotlin.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amazon.audiohome.player.EmpService;

public final class ForegroundServiceController implements PlaybackListener {
    public final ActionLambda notificationFactory;

    /**
     * Called at the start of each startService; returning true makes the plain start fail, so the
     * foreground fallback path runs.
     */
    public final Function0 testHook;

    public final int sdkVersion;

    public final ServiceHandle serviceHolder;
    public boolean isForeground;
    public boolean isStarted;
    public final MediaPlayerController playerState;
    public boolean usesForegroundService;

    public ForegroundServiceController(ServiceHandle serviceHolder, MediaPlayerController playerState, ActionLambda notificationFactory) {
        int sdkInt = Build.VERSION.SDK_INT;
        TestHook testHook = new TestHook(22);
        serviceHolder.getClass();
        playerState.getClass();
        this.serviceHolder = serviceHolder;
        this.playerState = playerState;
        this.notificationFactory = notificationFactory;
        this.sdkVersion = sdkInt;
        this.testHook = testHook;
    }

    public final void promoteToForeground(TrackInfo source) {
        Notification notification = (Notification) this.notificationFactory.invoke(source);
        // The factory builds the notification from the current track info. If startForeground
        // throws, the error is only logged and the flag stays false.
        boolean zFirstOk = false;
        try {
            ServiceHandle holder = this.serviceHolder;
            holder.getClass();
            holder.service.startForeground(1095257424, notification);
            zFirstOk = true;
        } catch (Exception exception) {
            Log.e("AudioHomeEmp", "startForeground refused: " + exception.getMessage());
        }
        // Overwritten on every call, so a refused call after an earlier success clears
        // isForeground.
        this.isForeground = zFirstOk;
    }

    public final void startService() {
        Object objFailure;
        Unit unit = Unit.INSTANCE;
        ServiceHandle empService = this.serviceHolder;
        try {
            // A forced failure from the hook takes the same path as a real refusal.
            if (((Boolean) this.testHook.invoke()).booleanValue()) {
                throw new IllegalStateException("forced by the foreground fallback test hook");
            }
            EmpService service = empService.service;
            int i = EmpService.DEFAULT_FLAGS;
            Intent intent = new Intent(service, (Class<?>) EmpService.class).setAction(service.getStartAction());
            intent.getClass();
            service.startService(intent);
            this.isStarted = true;
            objFailure = unit;
        } catch (Throwable th) {
            objFailure = new Result.Failure(th);
        }
        // A null exception means the plain start succeeded, and nothing more is done.
        Throwable thExceptionOrNull = FailureUtils.exceptionOrNull(objFailure);
        if (thExceptionOrNull == null) {
            return;
        }
        // Below API 26 there is no fallback, so the refusal is only logged and isStarted keeps its
        // earlier value.
        if (this.sdkVersion < 26) {
            CommonUtils.logWarning("startService refused: ", thExceptionOrNull.getMessage(), "AudioHomeEmp");
            return;
        }
        Log.w("AudioHomeEmp", "startService refused in the background (" + thExceptionOrNull.getMessage() + "): starting as a foreground service");
        try {
            // Checks the live SDK level again; sdkVersion was read from the same source at
            // construction.
            if (Build.VERSION.SDK_INT < 26) {
                empService.getClass();
                throw new IllegalStateException("startForegroundService needs Android 8");
            }
            EmpService service2 = empService.service;
            int i2 = EmpService.DEFAULT_FLAGS;
            Intent intent2 = new Intent(service2, (Class<?>) EmpService.class).setAction(service2.getStartAction());
            intent2.getClass();
            ContextCompat.startForegroundService(service2, intent2);
            objFailure = unit;
        } catch (Throwable th2) {
            objFailure = new Result.Failure(th2);
        }
        // Only a successful foreground start sets usesForegroundService and isStarted. A failure
        // is logged below, and both flags keep their values.
        if (!(objFailure instanceof Result.Failure)) {
            Unit unit2 = (Unit) objFailure;
            this.usesForegroundService = true;
            this.isStarted = true;
        }
        Throwable thExceptionOrNull2 = FailureUtils.exceptionOrNull(objFailure);
        if (thExceptionOrNull2 != null) {
            CommonUtils.logWarning("startForegroundService refused: ", thExceptionOrNull2.getMessage(), "AudioHomeEmp");
        }
    }

    @Override // unnamed.PlaybackListener
    public final void onEvent(EnumValue playbackEvent) {
        // Ordinal 1 is the only case that starts anything, and ordinals outside the listed cases
        // are ignored.
        int ordinal = playbackEvent.ordinal();
        if (ordinal != 1) {
            ServiceHandle empService = this.serviceHolder;
            switch (ordinal) {
                case 2:
                case 9:
                    if (this.isForeground) {
                        empService.service.stopForeground(true);
                        this.isForeground = false;
                        break;
                    }
                    break;
                case 3:
                case 14:
                case 15:
                    if (this.isForeground) {
                        empService.service.stopForeground(true);
                        this.isForeground = false;
                    }
                    // isStarted is cleared before stopSelf even if it was never set.
                    this.isStarted = false;
                    empService.service.stopSelf();
                    break;
            }
            return;
        }
        // Promotion comes first, so the notification is posted even when the start attempt after
        // it is refused.
        promoteToForeground(this.playerState.mediaItem);
        startService();
    }
}
