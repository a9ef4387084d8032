/*
 * Ends the app process once it has stayed in the background long enough with no live session,
 * using activity lifecycle callbacks to track when that happens. When the last started activity
 * stops, onActivityStopped records the time and calls checkBackgroundExit. That method asks the
 * native core for an exit deadline and either posts exitCheckTask for later or commits the exit:
 * it stops EmpService, finishes the live activities' tasks and posts finishTask. endProcess halts
 * the JVM unless session.readyState has turned true. onActivityStarted cancels both tasks and
 * clears the committed state.
 */
package unnamed;

import dagger.Lazy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalLongIdConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.player.EmpService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BackgroundExitMonitor implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final SurfaceController session;
    public final Lazy policyProvider;
    /**
     * Posts to the main looper, the thread on which Android delivers activity lifecycle callbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AppScope scope;
    /**
     * Holds weak references, so this list does not keep a destroyed activity alive; entries are
     * pruned on create and destroy.
     */
    public final ArrayList activityRefs;
    /**
     * This is the elapsed-realtime start of the current background period, or null while an
     * activity is started. Because it is set at construction, the process counts as backgrounded
     * until the first activity starts.
     */
    public Long backgroundSince = SystemClock.elapsedRealtime();
    public int startedCount;
    /**
     * True from the moment an exit is committed until an activity starts or endProcess finds a
     * live session. While it is true, checkBackgroundExit returns at once and onActivityDestroyed
     * may end the process.
     */
    public boolean exitScheduled;
    public final ActivityTimeoutTask exitCheckTask = new ActivityTimeoutTask(this, 0);
    public final ActivityTimeoutTask finishTask = new ActivityTimeoutTask(this, 1);

    public BackgroundExitMonitor(Application application, SurfaceController surfaceController, Lazy policyProvider, AppDependencies core) {
        this.application = application;
        this.session = surfaceController;
        this.policyProvider = policyProvider;

        this.scope = new AppScope(ComposeHelpersKt.withContext(ComposeHelpersKt.createRootScope(), core.exceptionHandler).getCoroutineContext());

        this.activityRefs = new ArrayList();
    }

    public final void endProcess(String reason) {
        // Removes any finishTask still queued, so no run of it stays pending after this decision.
        mainHandler.removeCallbacks(finishTask);

        // A session that became ready after the exit was committed cancels the exit; clearing
        // exitScheduled lets a later background period schedule again.
        Boolean resumed = (Boolean) session.readyState.getValue();
        if (resumed) {
            // 종료 도중 세션이 시작됨 → 프로세스 유지
            Log.i("BackgroundExit", "a session started during the exit: staying");
            this.exitScheduled = false;
            return;
        }

        Log.i("BackgroundExit", "process ends (" + reason + ")");
        // The throw below is reached only if System.exit returns.
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public final void checkBackgroundExit() {
        // Removes a pending exitCheckTask first, so each call leaves at most one queued from here.
        mainHandler.removeCallbacks(exitCheckTask);
        if (exitScheduled) return;

        long now = SystemClock.elapsedRealtime();
        Long since = this.backgroundSince;
        if (since == null) return;

        long sinceVal = since;
        boolean hasLiveSession = (Boolean) session.readyState.getValue();

        NowPlayingFeedController nowPlayingFeed = (NowPlayingFeedController) policyProvider.get();
        boolean hasNowPlaying = nowPlayingFeed.feedHandle.launch(now);

        Candidate result = new Candidate(sinceVal);
        UniffiRustCallStatus status = new UniffiRustCallStatus();

        // The background start is lowered to the native buffer form and sent with now and the two
        // flags as bytes 1 or 0. checkCallStatus raises if the core reported an error, and the
        // reply is lifted back into an optional deadline.
        RustBuffer.ByValue rawBuffer = UniffiLib.INSTANCE
                .uniffi_music_and_more_core_fn_func_background_exit_at(
                        OptionalLongIdConverter.INSTANCE.lower(result),
                        now,
                        (byte) (hasLiveSession ? 1 : 0),
                        (byte) (hasNowPlaying ? 1 : 0),
                        status
                );
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);

        Candidate nextCandidate = (Candidate) OptionalLongIdConverter.INSTANCE.liftChecked(rawBuffer);
        Long exitAt = nextCandidate != null ? nextCandidate.value : null;

        // When there is no deadline, the check repeats every 30000 ms only while hasNowPlaying is
        // true. Otherwise nothing is rescheduled until the last activity stops again.
        if (exitAt == null) {
            if (hasNowPlaying) {
                mainHandler.postDelayed(exitCheckTask, 30_000L);
            }
            return;
        }

        // Example: since = 100000 and now = 760000 log 660 s. A future deadline such as exitAt =
        // 790000 instead takes the else branch and posts exitCheckTask after 30000 ms.
        if (exitAt <= now) {
            // Set before any activity is finished, so the destroy callbacks those finishes bring
            // can end the process once the last activity is gone.
            this.exitScheduled = true;
            long backgroundMs = now - sinceVal;
            Log.i("BackgroundExit", "background for " + (backgroundMs / 1000) + " s with no live session: ending the process (APP-BGX-01)");

            this.application.stopService(new Intent(this.application, EmpService.class));

            // 아직 참조가 남아있는 액티비티 목록 스냅샷
            ArrayList<Activity> liveActivities = new ArrayList<>();
            // Copies the referents out first, since onActivityDestroyed removes entries from
            // activityRefs as activities go; finishTask follows 3000 ms after the finishes.
            for (int i = 0; i < this.activityRefs.size(); i++) {
                Activity activity = (Activity) ((WeakReference<Activity>) this.activityRefs.get(i)).get();
                if (activity != null) liveActivities.add(activity);
            }

            // 종료 중이거나 파괴되지 않은 액티비티만 필터링
            ArrayList<Activity> activeActivities = new ArrayList<>();
            for (int i = 0; i < liveActivities.size(); i++) {
                Activity activity = liveActivities.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activeActivities.add(activity);
                }
            }

            // 액티비티가 없으면 즉시 종료
            if (activeActivities.isEmpty()) {
                endProcess("no activity");
                return;
            }

            // 살아있는 액티비티 전부 태스크와 함께 종료
            for (int i = 0; i < activeActivities.size(); i++) {
                ((Activity) activeActivities.get(i)).finishAndRemoveTask();
            }

            // 3초 뒤 finishTask 실행
            mainHandler.postDelayed(finishTask, 3000L);
        } else {
            // 데드라인이 미래 → 그 시점까지 대기 후 재확인
            mainHandler.postDelayed(exitCheckTask, exitAt - now);
        }
    }

    /**
     * Prunes the entries the predicate matches, then registers the new activity by weak reference
     * only.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass(); // null check

        // 목록 정리
        CollectionUtils3.removeAllWhere(activityRefs, new ActivityPredicate(13));

        // 새 액티비티 약한 참조로 추가
        activityRefs.add(new WeakReference(activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass(); // null check

        // 파괴된 액티비티 참조 제거
        CollectionUtils3.removeAllWhere(activityRefs, new SwitchAdapter(14, activity));

        // 예약된 종료가 있고 살아있는 액티비티가 없으면 프로세스 종료
        if (exitScheduled) {

            // Once an exit is committed, each destroy looks for an undestroyed activity; if none
            // is left, the process ends without waiting for finishTask.
            boolean hasAlive = false;
            if (!activityRefs.isEmpty()) {
                for (int i = 0; i < activityRefs.size(); i++) {
                    Activity other = (Activity) ((WeakReference) activityRefs.get(i)).get();
                    if (other != null && !other.isDestroyed()) {
                        hasAlive = true;
                        break;
                    }
                }
            }

            if (!hasAlive) {
                endProcess("task finished");
            }
        }
    }

    @Override public final void onActivityPaused(Activity activity) {
        activity.getClass(); // null check
    }

    @Override public final void onActivityResumed(Activity activity) {
        activity.getClass(); // null check
    }

    /**
     * Both arguments are dereferenced, so a null one throws NullPointerException; the callback
     * does nothing else.
     */
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass(); // null check

        // 활성 화면 카운트 증가, 백그라운드 타이머 초기화
        startedCount++;
        // Any start ends the background period, so checkBackgroundExit returns at once. Removing
        // both tasks and clearing the flag undoes an exit that was committed but not yet carried
        // out.
        backgroundSince = null;

        // 백그라운드 체크 콜백 취소
        mainHandler.removeCallbacks(exitCheckTask);
        mainHandler.removeCallbacks(finishTask);
        exitScheduled = false;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // The count is clamped at 0, so a stop without a matching start cannot push it negative
        // and miss the 0 test.
        activity.getClass(); // null check

        // 활성 화면 카운트 감소 (음수 방어)
        startedCount = Math.max(0, startedCount - 1);

        // 모든 화면이 백그라운드로 진입한 경우
        if (startedCount == 0) {
            // The time is taken just before the check, so the first check measures from this stop.
            backgroundSince = SystemClock.elapsedRealtime();
            checkBackgroundExit();
        }
    }
}
