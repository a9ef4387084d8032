package com.facebook.react.bridge;

/**
 * Stand-in for React Native's PromiseImpl: hands the value to the resolve callback, or an error
 * map (code, message, userInfo) to the reject callback.
 */
public class PromiseImpl implements Promise {
    private static final String DEFAULT_ERROR = "EUNSPECIFIED";

    private final Callback resolve;
    private final Callback reject;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        resolve.invoke(value);
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, null, throwable, null);
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        reject(code, message, throwable, null);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, null, throwable, null);
    }

    @Override
    public void reject(String code, WritableMap userInfo) {
        reject(code, null, null, userInfo);
    }

    @Override
    public void reject(String message) {
        reject(null, message, null, null);
    }

    /**
     * React Native's PromiseImpl also adds a nativeStackAndroid array built from the throwable's
     * stack trace; this stub's error map holds only code, message and userInfo.
     */
    private void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
        WritableMap error = new WritableNativeMap();
        error.putString("code", code != null ? code : DEFAULT_ERROR);
        if (message == null && throwable != null) {
            message = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        }
        error.putString("message", message != null ? message : "Error not specified.");
        if (userInfo != null) {
            error.putMap("userInfo", userInfo);
        } else {
            error.putNull("userInfo");
        }
        reject.invoke(error);
    }
}
