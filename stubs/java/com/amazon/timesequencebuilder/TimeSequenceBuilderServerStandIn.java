package com.amazon.timesequencebuilder;

import android.os.RemoteException;

import com.amazon.timesequencebuilder.api.IEntryProcessedCallback;
import com.amazon.timesequencebuilder.api.ITimeSequenceBuilderServer;
import com.amazon.timesequencebuilder.api.TimeSequenceEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's time sequence builder service (action
 * com.amazon.timesequencebuilder.BIND): keeps the entries and segment associations it is given and
 * answers each entry with result 0 (accepted) at server version 1.
 */
public class TimeSequenceBuilderServerStandIn extends ITimeSequenceBuilderServer.Stub {
    public final List<TimeSequenceEntry> entries = new ArrayList<>();
    public final List<String> associations = new ArrayList<>();

    @Override
    public int getServerVersion() {
        return 1;
    }

    @Override
    public synchronized void submitEntry(int versionCompiledAgainst, IEntryProcessedCallback callback,
            TimeSequenceEntry entry) throws RemoteException {
        entries.add(entry);
        if (callback != null) {
            callback.onEventProcessed(0, 1, entry);
        }
    }

    @Override
    public synchronized void createSegmentIdAssociation(String childSegmentId, String parentSegmentId) {
        associations.add(childSegmentId + " -> " + parentSegmentId);
    }
}
