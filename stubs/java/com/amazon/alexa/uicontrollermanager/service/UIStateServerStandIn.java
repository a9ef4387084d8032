package com.amazon.alexa.uicontrollermanager.service;

import android.os.RemoteException;

import com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer;
import com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's UI controller manager UI state server (action
 * com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER): keeps the reports it is given
 * and answers each with SUCCESS, or INVALID_INPUT for a null element list.
 */
public class UIStateServerStandIn extends IUIStateServer.Stub {
    public final List<List<UiElements>> reports = new ArrayList<>();
    public int appDismissals;

    @Override
    public synchronized void reportUIStateUpdate(List<UiElements> elements, IUIStateUpdateCallback callback)
            throws RemoteException {
        reports.add(elements);
        if (callback != null) {
            callback.onReported(elements != null ? UIStateUpdateResult.SUCCESS : UIStateUpdateResult.INVALID_INPUT);
        }
    }

    @Override
    public synchronized void reportAppDismissed(IUIStateUpdateCallback callback) throws RemoteException {
        appDismissals++;
        if (callback != null) {
            callback.onReported(UIStateUpdateResult.SUCCESS);
        }
    }
}
