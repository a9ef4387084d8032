/*
 * The callback runs on the calling thread before of returns; get ignores its timeout and wraps the
 * error bundle in an ExecutionException, and cancel never succeeds.
 */
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Part of the MAP stand-in: a request's answer, known at once. It holds the value under
 * "value_key", or fails with a MAPCallbackErrorException, and tells the callback either way.
 */
final class MapResult implements MAPFuture<Bundle> {
    static final String VALUE_KEY = "value_key";
    static final String ERROR_MESSAGE = "com.amazon.map.error.errorMessage";

    private final Bundle result;
    private final Bundle error;

    private MapResult(Bundle result, Bundle error) {
        this.result = result;
        this.error = error;
    }

    static MapResult of(String value, String missing, Callback callback) {
        Bundle bundle = new Bundle();
        MapResult answer;
        if (value != null) {
            bundle.putString(VALUE_KEY, value);
            answer = new MapResult(bundle, null);
        } else {
            bundle.putString(ERROR_MESSAGE, missing);
            answer = new MapResult(null, bundle);
        }
        if (callback != null) {
            if (answer.error == null) callback.onSuccess(answer.result);
            else callback.onError(answer.error);
        }
        return answer;
    }

    @Override
    public Bundle get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(new MAPCallbackErrorException(error));
        }
        return result;
    }

    @Override
    public Bundle get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
