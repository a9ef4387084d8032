package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/**
 * Stand-in for MAP's MAPCallbackErrorException: a MAP request failed; the error bundle says why.
 */
public class MAPCallbackErrorException extends Exception {
    private final Bundle errorBundle;

    public MAPCallbackErrorException(Bundle errorBundle) {
        super(errorBundle.getString(MapResult.ERROR_MESSAGE));
        this.errorBundle = errorBundle;
    }

    public Bundle getErrorBundle() {
        return errorBundle;
    }
}
