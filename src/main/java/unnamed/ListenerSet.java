/*
 * Keeps a set of listener entries and delivers events to them on one looper thread. queueEvent
 * snapshots the current listeners into a task on flushQueue. flushEvents moves pending tasks into
 * queuedEvents and runs them in order, so an event queued while another is being delivered runs
 * after it, not inside it. add is guarded by lock and takes no thread check. The other public
 * methods check the looper thread when checksThread is set. release and remove mark entries
 * released and hand any pending built event to iterationListener.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public final ValueListener iterationListener;
    public final HandlerWrapper2 handler;
    public final Object lock;
    public final CopyOnWriteArraySet listeners;
    /**
     * Set under lock by release; once it is true, add ignores new listeners.
     */
    public boolean released;
    public final ArrayDeque queuedEvents;
    public final ArrayDeque flushQueue;
    public final boolean checksThread;
    public final HandlerFactory handlerFactory;

    /**
     * Runs only when checksThread is set; Assertions.checkState throws IllegalStateException if
     * the caller is not the thread of the handler's looper.
     */
    public final void verifyThread() {
        if (this.checksThread) {
            Looper looper = this.handler.handler.getLooper();
            Assertions.checkState(Thread.currentThread() == looper.getThread());
        }
    }

    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, HandlerFactory handlerFactory,
                        ValueListener iterationListener, boolean checksThread) {
        this.handlerFactory = handlerFactory;
        this.listeners = listeners;
        this.iterationListener = iterationListener;
        this.lock = new Object();
        this.queuedEvents = new ArrayDeque();
        this.flushQueue = new ArrayDeque();
        // Messages on this handler are handled by a MessageDispatcher that holds this set.
        this.handler = handlerFactory.createHandler(looper,
                new MessageDispatcher(this));
        this.checksThread = checksThread;
    }

    /**
     * Starts with an empty listener set and with thread checking on.
     */
    public ListenerSet(Looper looper, HandlerFactory handlerFactory, ValueListener iterationListener) {
        this(new CopyOnWriteArraySet(), looper, handlerFactory, iterationListener, true);
    }

    public final void add(Object listener) {
        synchronized (this.lock) {
            if (!this.released) {
                // Each call adds a new ListenerEntry wrapper; after release the call is silently
                // dropped.
                this.listeners.add(new ListenerEntry(listener));
            }
        }
    }

    public final void flushEvents() {
        verifyThread();
        if (!this.flushQueue.isEmpty()) {
            // Posts a message with what 1 at the front of the handler's queue, only if none is
            // already pending, so repeated flushes do not stack copies.
            if (!this.handler.handler.hasMessages(1)) {
                final MessageHolder acquireMessage = HandlerWrapper2.acquireMessage();
                Message message = handler.handler.obtainMessage(1);
                acquireMessage.message = message;
                handler.handler.sendMessageAtFrontOfQueue(acquireMessage.message);
                acquireMessage.dispatch();
            }
            final boolean empty = this.queuedEvents.isEmpty();
            this.queuedEvents.addAll(this.flushQueue);
            this.flushQueue.clear();
            // Only the outermost flush drains the queue; nested flushes just enqueue.
            if (empty) {
                while (!this.queuedEvents.isEmpty()) {
                    ((Runnable) this.queuedEvents.peekFirst()).run();
                    // The running task stays at the head until it returns, so a flush started from
                    // inside it sees a non-empty queue and only appends.
                    this.queuedEvents.removeFirst();
                }
            }
        }
    }

    public final void queueEvent(final int eventId, final ResultCallback callback) {
        verifyThread();
        // The copy fixes the recipients when the event is queued: listeners added or removed
        // before the flush do not change who gets this event.
        CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet(this.listeners);
        flushQueue.add(new DispatchTask4(snapshot, eventId, callback, 2));
    }

    public final void release() {
        verifyThread();
        synchronized(this.lock) {
            this.released = true;
        }
        // Entries are marked released before the set is cleared; each one with a pending event
        // gets that event built and passed to iterationListener once.
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) this.listeners) {
            entry.released = true;
            if (entry.pending) {
                entry.pending = false;
                iterationListener.onValueChanged(entry.listener, entry.eventBuilder.build());
            }
        }
        this.listeners.clear();
    }

    public final void remove(Object listener) {
        verifyThread();
        CopyOnWriteArraySet listeners = this.listeners;
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) listeners) {
            // Matching uses the wrapped listener's equals, and every matching entry is removed;
            // the set's iterator walks a snapshot, so removing inside the loop does not throw.
            if (entry.listener.equals(listener)) {
                entry.released = true;
                if (entry.pending) {
                    entry.pending = false;
                    Object build = entry.listener;
                    SparseBooleanKeys data = entry.eventBuilder.build();
                    iterationListener.onValueChanged(build, data);
                }
                listeners.remove(entry);
            }
        }
    }

    /**
     * Queues and then flushes at once; if an outer flush is already running on this thread, the
     * event is only appended and delivered after the current one.
     */
    public final void queueAndFlush(int eventId, ResultCallback callback) {
        this.queueEvent(eventId, callback);
        this.flushEvents();
    }
}
