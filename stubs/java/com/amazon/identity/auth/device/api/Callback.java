package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/**
 * Stand-in for MAP's Callback: the result bundle of a MAP request, or its error bundle.
 */
public interface Callback {
    void onSuccess(Bundle result);

    void onError(Bundle error);
}
