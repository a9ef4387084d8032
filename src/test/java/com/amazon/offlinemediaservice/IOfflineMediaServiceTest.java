package com.amazon.offlinemediaservice;

import static org.junit.Assert.assertEquals;

import com.amazon.audiohome.start.ComClientsStandIns;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IOfflineMediaServiceTest {
    @Test
    public void aDownloadAcrossTheBinderReportsBackAndIsListed() throws Exception {
        ComClientsStandIns.register(RuntimeEnvironment.getApplication());
        IOfflineMediaService service = new IOfflineMediaService.Stub.Proxy(ComClientsStandIns.offlineMediaService);
        List<String> heard = new ArrayList<>();
        IOfflineMediaServiceCallback callback = new IOfflineMediaServiceCallback.Stub() {
            @Override public void onDownloadProgress(String id, float progress) { heard.add("progress " + id); }
            @Override public void onDownloadComplete(String id) { heard.add("complete " + id); }
            @Override public void onDownloadFailed(String id, MediaErrorResponse error) { heard.add("failed " + id); }
            @Override public void onDownloadDeleteComplete(String id) { heard.add("deleted " + id); }
            @Override public void onDownloadDeleteFailed(String id, MediaErrorResponse error) {
                heard.add("delete failed " + id + " " + error.errorCode);
            }
            @Override public void onPlaybackStarted(String id) { heard.add("playing " + id); }
            @Override public void onPlaybackFailed(String id, MediaErrorResponse error) { heard.add("play failed " + id); }
        };

        service.registerCallback(callback);
        service.initiateDownload("album-1");
        DownloadProgress progress = service.getDownloadProgress("album-1");
        List<DownloadedEntity> downloaded = service.getDownloadedContent();
        service.deleteDownloadedContent("album-2");

        assertEquals(100f, progress.percentage, 0f);
        assertEquals("COMPLETED", progress.status);
        assertEquals("album-1", downloaded.get(0).entityId);
        assertEquals("[progress album-1, complete album-1, delete failed album-2 NOT_DOWNLOADED]", heard.toString());
    }
}
