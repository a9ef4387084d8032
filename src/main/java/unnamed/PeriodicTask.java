package unnamed;

import android.os.Handler;

import com.amazon.audiohome.core.CoreBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PeriodicTask implements Runnable {
    public final int kind;
    public final LastTrackSaver owner;

    public PeriodicTask(LastTrackSaver owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 saves the last track and, while the player is active, reposts pauseSaveTask for 15000
     * ms. Any pending copy is removed first, so only one stays queued. Other kinds check the stored
     * record against the core, but only when an account id is known.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.saveLastTrack();
                owner.handler.cancelCallback(owner.pauseSaveTask);
                if (owner.playerState.isPlaying()) {
                    ((Handler) owner.handler.value).postDelayed(owner.pauseSaveTask, 15000L);
                }
                break;
            default:
                String accountId = (String) owner.accountFlow.getValue();
                if (accountId != null) {
                    LastTrackSaver o = owner;
                    // Once no save has come for this long, a record the core would no longer restore
                    // for the account is dropped; a failure is only logged.
                    CoroutineLauncher.launchCoroutine(o.scope, o.dispatcher, (Function2) (scope, continuation) -> {
                        try {
                            LastTrackStore store = o.getStore();
                            String stored = store.load();
                            if (stored != null && CoreBindingsKt.empLastTrackRestoreFor(((Number) o.clock.invoke()).longValue(), stored, accountId) == null) {
                                store.clear();
                            }
                        } catch (Throwable error) {
                            CommonUtils.logWarning("last track: not checked: ", ThrowableText.describe(error), "AudioHomeEmp");
                        }
                        return Unit.INSTANCE;
                    }, 2);
                }
                break;
        }
    }
}
