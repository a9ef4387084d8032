/*
 * Runnable that forwards one cached event to an ItemEventHandler, with type choosing the handler
 * method: 0 calls handleStart, 1 calls handleStop, and any other value calls handleEnd.
 */
package unnamed;

public final class CallbackDispatcher implements Runnable {
    public final int type;
    public final CacheConfig payload;
    public final ItemEventHandler handler;
    public final EventCallback callback;
    public final SourceTask sourceTask;

    public CallbackDispatcher(CacheConfig payload, ItemEventHandler handler, EventCallback callback, SourceTask sourceTask, int i) {
        this.type = i;
        this.payload = payload;
        this.handler = handler;
        this.callback = callback;
        this.sourceTask = sourceTask;
    }

    @Override
    public final void run() {
        int i = this.type;
        SourceTask sourceTask = this.sourceTask;
        EventCallback eventCallback = this.callback;
        ItemEventHandler itemEventHandler = this.handler;
        CacheConfig cacheConfig = this.payload;
        switch (i) {
            case 0:
                // Every branch passes the config's type, its payload cast to KeyedItem, then the
                // callback and source task; a payload of another class throws ClassCastException
                // when run.
                itemEventHandler.handleStart(cacheConfig.type, (KeyedItem) cacheConfig.payload, eventCallback, sourceTask);
                return;
            case 1:
                itemEventHandler.handleStop(cacheConfig.type, (KeyedItem) cacheConfig.payload, eventCallback, sourceTask);
                return;
            default:
                itemEventHandler.handleEnd(cacheConfig.type, (KeyedItem) cacheConfig.payload, eventCallback, sourceTask);
                return;
        }
    }
}
