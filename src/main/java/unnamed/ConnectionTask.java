package unnamed;

/**
 * Posted to the player connection's handler when a play request produced nothing (a tile launch
 * that failed before it started, a resume that never played): kind 1 pauses the player, so the
 * request does not start late.
 */
public final class ConnectionTask implements Runnable {
    public final ServiceParts connection;
    public final int kind;

    public ConnectionTask(ServiceParts connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.connection.pause.invoke();
    }
}
