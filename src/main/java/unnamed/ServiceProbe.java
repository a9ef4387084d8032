/*
 * Runs one of kinds 0 to 15, or a default branch, against an EmpService when invoked, and returns
 * that action's result or Unit. Some kinds build objects from the service, such as client
 * wrappers, a coroutine scope or a file-backed track store. Others read service state: the session
 * token, the current track text, the last player error, this app's signature match, or other apps'
 * playing sessions. The rest act on the service, emitting player events or ending the play queue.
 * Each lateinit field a kind reads throws UninitializedPropertyAccessException naming that field
 * if it is still unset, so a kind must only run after the service has set up what it uses.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import android.content.pm.PackageManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.support.v4.media.session.MediaSessionCompat;
import androidx.media3.common.PlaybackException;

import com.amazon.audiohome.player.EmpService;
import com.amazon.timesequencebuilder.client.TimeSequenceBuilderClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ServiceProbe implements Function0 {
    public final int kind;
    public final EmpService service;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Empty default result. Kind 14 returns it when listing sessions throws SecurityException,
        // and kind 10 keeps it when the signature lookup fails.
        List list = Collections.emptyList();
        EmpService empService = this.service;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 build a new wrapper around the service on every invoke, so
                // repeated calls never share an instance.
                return new TimeSequenceBuilderClient(empService);
            case 1:
                return new EmpServiceWrapper(empService);
            case 2: {
                int i = EmpService.DEFAULT_FLAGS;
                // A SupervisorJob on the main dispatcher, so one failing child coroutine does not
                // cancel its siblings. The service's exception handler from corePanics is added to
                // the context to receive uncaught failures.
                CoroutineContext rootScope = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
                AppDependencies corePanics = empService.corePanics;
                if (corePanics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("corePanics");
                    throw null;
                }
                return CoroutineScopeKt.CoroutineScope(rootScope.plus(corePanics.exceptionHandler));
            }
            case 3: {
                int i2 = EmpService.DEFAULT_FLAGS;
                // The store's file is emp-last-track.json inside the service's private files
                // directory.
                return new LastTrackStore(new File(empService.getFilesDir(), "emp-last-track.json"));
            }
            case 4: {
                MediaSessionCompat session = empService.session;
                if (session == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("session");
                    throw null;
                }
                MediaSessionCompat.Token token = session.getSessionToken();
                return token;
            }
            case 5: {
                MediaPlayerController player = empService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                TrackInfo trackInfo = player.mediaItem;
                // Returns the loaded item's primary text, or null when mediaItem is null; kind 9
                // repeats this exactly.
                return trackInfo != null ? trackInfo.primaryText : null;
            }
            case 6: {
                MediaPlayerController player = empService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // Returns the player's video readiness, boxed to a Boolean as the invoke result.
                return player.isVideoReady();
            }
            case 7: {
                PlaybackController2 playbackController2 = empService.dialogHold;
                if (playbackController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogHold");
                    throw null;
                }
                // Passes false together with a kind-0 CallbackHandler built over the same
                // controller.
                playbackController2.setAlexaActive(false, new CallbackHandler(playbackController2, 0));
                return unit;
            }
            case 8: {
                TrackPlaybackCoordinator metrics = empService.metrics;
                if (metrics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("metrics");
                    throw null;
                }
                PlayerMetrics playerMetrics = metrics.dispatcher;
                // Sets startupPlayerStart from the metrics clock only while progression is not
                // active; while it is active, any earlier value is kept.
                if (!playerMetrics.progressionActive) {
                    playerMetrics.startupPlayerStart = (Long) playerMetrics.clock.invoke();
                }
                return unit;
            }
            case 9: {
                MediaPlayerController player = empService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                TrackInfo trackInfo = player.mediaItem;
                return trackInfo != null ? trackInfo.primaryText : null;
            }
            case 10: {
                int i3 = EmpService.DEFAULT_FLAGS;
                PackageManager packageManager = empService.getPackageManager();
                // getClass() acts as a null check here and below: a null package manager or
                // package name throws NullPointerException before the lookup.
                packageManager.getClass();
                String packageName = empService.getPackageName();
                packageName.getClass();
                try {
                    // Lets the checked exception be caught even when the callee does not declare it.
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    list = PackageSignatures.fingerprints(packageManager, packageName);
                } catch (PackageManager.NameNotFoundException | RuntimeException unused) {
                }
                ArrayList candidates = new ArrayList(CollectionsKt.collectionSizeOrDefault(Collections.emptyList(), 10));
                ArrayList arrayList = new ArrayList();
                int size = candidates.size();
                int index = 0;
                // Keep only 64-character lowercase hex digests.
                nextCandidate:
                while (index < size) {
                    Object next = candidates.get(index);
                    index++;
                    String str3 = (String) next;
                    if (str3.length() == 64) {
                        for (int k = 0; k < str3.length(); k++) {
                            char ch = str3.charAt(k);
                            // Because ':' follows '9' and 'g' follows 'f', only 0-9 and a-f pass.
                            // A single other character, such as 'A', drops the whole candidate.
                            if (('0' > ch || ch >= ':') && ('a' > ch || ch >= 'g')) {
                                continue nextCandidate;
                            }
                        }
                        arrayList.add(next);
                    }
                }
                Set allowed = CollectionsKt.toSet(arrayList);
                boolean matched = false;
                // Matching needs exactly one fingerprint; none or several give false.
                if (list.size() == 1) {
                    // Colons and spaces are stripped and the text is lowercased, so "AB:CD 12"
                    // becomes "abcd12" before the set lookup.
                    String lowerCase = StringUtil.replaceAll(StringUtil.replaceAll((String) list.get(0), ":", ""), " ", "").toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    if (allowed.contains(lowerCase)) {
                        matched = true;
                    }
                }
                return matched;
            }
            case 11: {
                MediaPlayerController player = empService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                PlaybackException progress = player.lastError;
                // The player's last error as its code and code name; without one, "0" and "no progress"
                // instead of null. Kind 12 behaves
                // the same.
                return progress != null ? new Pair(String.valueOf(progress.errorCode), progress.getErrorCodeName()) : new Pair("0", "no progress");
            }
            case 12: {
                MediaPlayerController player = empService.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                PlaybackException progress2 = player.lastError;
                return progress2 != null ? new Pair(String.valueOf(progress2.errorCode), progress2.getErrorCodeName()) : new Pair("0", "no progress");
            }
            case 13: {
                PlaybackController callback = empService.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                return callback;
            }
            case 14: {
                int i4 = EmpService.DEFAULT_FLAGS;
                try {
                    // Passing null asks for sessions without a notification listener. A
                    // SecurityException from here on skips the rest and returns the empty default.
                    Iterable activeSessions = empService.getSystemService(MediaSessionManager.class).getActiveSessions(null);
                    activeSessions.getClass();
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeSessions, 10));
                    for (Object obj : activeSessions) {
                        MediaController mediaController = (MediaController) obj;
                        String packageName3 = mediaController.getPackageName();
                        PlaybackState playbackState = mediaController.getPlaybackState();
                        // A session with no playback state is recorded as state 0, so it never
                        // counts as playing.
                        arrayList2.add(new Pair(packageName3, Integer.valueOf(playbackState != null ? playbackState.getState() : 0)));
                    }
                    String packageName2 = empService.getPackageName();
                    packageName2.getClass();
                    // Other apps whose session is playing (PlaybackState.STATE_PLAYING).
                    ArrayList playing = new ArrayList();
                    for (Object entry : arrayList2) {
                        Pair session = (Pair) entry;
                        // For example, this app playing, package B paused and package C playing
                        // give [C]; this app is skipped even while it plays.
                        if (!packageName2.equals(session.getFirst()) && ((Integer) session.getSecond()).intValue() == PlaybackState.STATE_PLAYING) {
                            playing.add(session.getFirst());
                        }
                    }
                    list = playing;
                } catch (SecurityException unused2) {
                }
                return list;
            }
            case 15: {
                PlayerEvents events = empService.events;
                if (events == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("events");
                    throw null;
                }
                // Kind 15 only emits PAUSED on the service's event stream.
                events.emit(EnumValue.PAUSED);
                return unit;
            }
            // Any kind above 15 or below 0 lands here. The queue's handle is ended before
            // IDLE_TIMEOUT is emitted, so if events is unset, the queue has already ended when the
            // exception is thrown.
            default: {
                TrackQueueRepository playQueue = empService.playQueue;
                if (playQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playQueue");
                    throw null;
                }
                playQueue.handle.end();
                PlayerEvents events = empService.events;
                if (events == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("events");
                    throw null;
                }
                events.emit(EnumValue.IDLE_TIMEOUT);
                return unit;
            }
        }
    }

    /**
     * No service field is read here, because every lookup waits until invoke, so a probe can exist
     * before the service finishes setup.
     */
    public ServiceProbe(EmpService empService, int i) {
        this.kind = i;
        this.service = empService;
    }
}
