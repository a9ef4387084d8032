package com.amazon.audiohome.start;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the outside programs of the app's playback service for the start and the tests: the
 * external media player of the voice service, installed as its own package under its own uid and
 * signing certificate, so that the service can tell it apart from other callers by uid; and the
 * device as a multimodal one, which has the LRA pill service (ComClientsStandIns registers it).
 */
public final class PlaybackStandIns {
    public static final String EXTERNAL_MEDIA_PLAYER = "com.amazon.alexa.externalmediaplayer.fireos";
    public static final int EXTERNAL_MEDIA_PLAYER_UID = 10_077;

    private PlaybackStandIns() {
    }

    public static void register(Application app) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = EXTERNAL_MEDIA_PLAYER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = EXTERNAL_MEDIA_PLAYER;
        info.applicationInfo.uid = EXTERNAL_MEDIA_PLAYER_UID;
        info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        info.signatures = new Signature[] {new Signature(EXTERNAL_MEDIA_PLAYER.getBytes())};
        pm.installPackage(info);
        pm.setPackagesForUid(EXTERNAL_MEDIA_PLAYER_UID, EXTERNAL_MEDIA_PLAYER);
        pm.setSystemFeature("com.amazon.hardware.multimodal", true);
    }
}
