package com.amazon.userperceivedfatals;

import android.os.RemoteException;

import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.UserPerceivedFatalsMetricEntry;
import unnamed.UserPerceivedFatalsStub;

/**
 * Stand-in for the device's user-perceived-fatals service (action
 * com.amazon.userperceivedfatals.BIND): keeps the entries and interaction owners it is given and
 * answers each entry with result 0 (accepted) at server version 1.
 */
public class UserPerceivedFatalsServerStandIn extends UserPerceivedFatalsStub {
    public final List<UserPerceivedFatalsMetricEntry> entries = new ArrayList<>();
    public final Map<String, List<String>> owners = new LinkedHashMap<>();

    @Override
    public int getServerVersion() {
        return 1;
    }

    @Override
    public synchronized void submitEntry(int apiVersion, IEntryProcessedCallback callback,
            UserPerceivedFatalsMetricEntry entry) throws RemoteException {
        entries.add(entry);
        if (callback != null) {
            callback.onEntryProcessed(getServerVersion(), 0, entry);
        }
    }

    @Override
    public synchronized void setInteractionIdOwnerComponent(String interactionId, List<String> ownerComponents) {
        owners.put(interactionId, new ArrayList<>(ownerComponents));
    }
}
