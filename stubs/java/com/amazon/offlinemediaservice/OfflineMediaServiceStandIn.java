package com.amazon.offlinemediaservice;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's offline media service (package com.amazon.bishop, action
 * com.amazon.offlinemediaservice.action.OFFLINE_MEDIA_SERVICE): a download completes at once, is
 * listed until deleted, and every registered callback hears of downloads, deletions and playback.
 * Deleting or playing an entity that was never downloaded fails with NOT_DOWNLOADED.
 */
public class OfflineMediaServiceStandIn extends IOfflineMediaService.Stub {
    private final Map<String, IOfflineMediaServiceCallback> callbacks = new LinkedHashMap<>();
    private final Map<String, DownloadedEntity> downloads = new LinkedHashMap<>();

    @Override
    public synchronized String registerCallback(IOfflineMediaServiceCallback callback) {
        String id = "callback-" + (callbacks.size() + 1);
        callbacks.put(id, callback);
        return id;
    }

    @Override
    public synchronized boolean unregisterCallback(String callbackId) {
        return callbacks.remove(callbackId) != null;
    }

    @Override
    public synchronized void initiateDownload(String entityId) throws RemoteException {
        DownloadedEntity entity = new DownloadedEntity();
        entity.entityId = entityId;
        entity.title = entityId;
        entity.trackCount = 1;
        entity.downloadTimestampMillis = System.currentTimeMillis();
        downloads.put(entityId, entity);
        for (IOfflineMediaServiceCallback callback : new ArrayList<>(callbacks.values())) {
            callback.onDownloadProgress(entityId, 100f);
            callback.onDownloadComplete(entityId);
        }
    }

    @Override
    public synchronized DownloadProgress getDownloadProgress(String entityId) {
        DownloadProgress progress = new DownloadProgress();
        progress.entityId = entityId;
        boolean done = downloads.containsKey(entityId);
        progress.percentage = done ? 100f : 0f;
        progress.status = done ? "COMPLETED" : "NOT_STARTED";
        progress.tracksDownloaded = done ? 1 : 0;
        progress.totalTracks = 1;
        return progress;
    }

    @Override
    public synchronized List<DownloadedEntity> getDownloadedContent() {
        return new ArrayList<>(downloads.values());
    }

    @Override
    public synchronized void play(String entityId) throws RemoteException {
        for (IOfflineMediaServiceCallback callback : new ArrayList<>(callbacks.values())) {
            if (downloads.containsKey(entityId)) {
                callback.onPlaybackStarted(entityId);
            } else {
                callback.onPlaybackFailed(entityId, notDownloaded());
            }
        }
    }

    @Override
    public synchronized void deleteDownloadedContent(String entityId) throws RemoteException {
        boolean removed = downloads.remove(entityId) != null;
        for (IOfflineMediaServiceCallback callback : new ArrayList<>(callbacks.values())) {
            if (removed) {
                callback.onDownloadDeleteComplete(entityId);
            } else {
                callback.onDownloadDeleteFailed(entityId, notDownloaded());
            }
        }
    }

    private static MediaErrorResponse notDownloaded() {
        MediaErrorResponse error = new MediaErrorResponse();
        error.errorCode = "NOT_DOWNLOADED";
        return error;
    }
}
