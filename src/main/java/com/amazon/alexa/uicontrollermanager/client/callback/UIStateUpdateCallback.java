package com.amazon.alexa.uicontrollermanager.client.callback;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;

/**
 * Receives the outcome of a UI state report on the UIStateClient's handler thread.
 */
public interface UIStateUpdateCallback {
    void onReported(UIStateUpdateResult result);
}
