package com.facebook.react.bridge;

/**
 * Stand-in for React Native's Promise: settles a JavaScript promise from a native method.
 */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, Throwable throwable);

    void reject(String code, String message, Throwable throwable);

    void reject(Throwable throwable);

    void reject(String code, WritableMap userInfo);

    @Deprecated
    void reject(String message);
}
