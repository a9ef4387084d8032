/*
 * Captures what a module hands back to JavaScript, through a promise or through callbacks, in two
 * futures. The first completion of each future wins, and later answers are ignored.
 */
package com.amazon.audiohome;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** What JavaScript gets back from a module: the first callback's or the promise's value. */
public final class Results {
    public final CompletableFuture<Object> resolved = new CompletableFuture<>();
    public final CompletableFuture<Object> rejected = new CompletableFuture<>();

    public Promise promise() {
        // Only the first argument of a resolve or reject is kept.
        return new PromiseImpl(args -> resolved.complete(args[0]), args -> rejected.complete(args[0]));
    }

    public Callback callback() {
        // A callback invoked with no arguments resolves to null.
        return args -> resolved.complete(args.length == 0 ? null : args[0]);
    }

    public Callback failure() {
        return args -> rejected.complete(args.length == 0 ? null : args[0]);
    }

    public Object value() throws Exception {
        // Blocks up to 5 seconds and throws TimeoutException if nothing resolved.
        return resolved.get(5, TimeUnit.SECONDS);
    }

    public Object error() throws Exception {
        return rejected.get(5, TimeUnit.SECONDS);
    }
}
