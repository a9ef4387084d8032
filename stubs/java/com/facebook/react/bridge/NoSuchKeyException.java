package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NoSuchKeyException: a map has no value under the key read.
 */
public class NoSuchKeyException extends RuntimeException {
    public NoSuchKeyException(String msg) {
        super(msg);
    }
}
