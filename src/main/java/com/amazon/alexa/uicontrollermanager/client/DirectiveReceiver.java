package com.amazon.alexa.uicontrollermanager.client;

import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;

import java.util.Map;

/**
 * The app's handler of UI-controller directives, set with
 * {@link DirectiveClient#setDirectiveReceiver}.
 */
public abstract class DirectiveReceiver {
    /**
     * Performs the directive's action, then answers through the callback.
     */
    public abstract void actionOnUiElement(ActionOnUiElementDirective directive, CompletionCallback completionCallback);

    /**
     * Answers one directive: completed with its result data, cancelled, or failed.
     */
    public interface CompletionCallback {
        void onComplete(Map<String, String> data);

        void onCancel();

        void onError(ErrorType errorType, String errorMsg);
    }
}
