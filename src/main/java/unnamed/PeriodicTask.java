package unnamed;

import android.os.Handler;

public final class PeriodicTask implements Runnable {
    public final int kind;
    public final LastTrackSaver owner;

    public PeriodicTask(LastTrackSaver owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 saves the last track and, while the player is active, reposts pauseSaveTask for 15000
     * ms. Any pending copy is removed first, so only one stays queued. Other kinds launch an
     * Effect, but only when an account id is known.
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
                    CoroutineLauncher.launchCoroutine(o.scope, o.dispatcher, new Effect(o, accountId, null, 0), 2);
                }
                break;
        }
    }
}
