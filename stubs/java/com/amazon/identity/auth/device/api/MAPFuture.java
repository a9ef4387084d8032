package com.amazon.identity.auth.device.api;

import java.util.concurrent.Future;

/**
 * Stand-in for MAP's MAPFuture: the pending result bundle of a MAP request.
 */
public interface MAPFuture<T> extends Future<T> {
}
