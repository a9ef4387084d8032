/*
 * Reports whether a required library version is available, through a lazily created process-wide
 * singleton. Off Fire OS the answer is true without consulting the package manager.
 */
package com.amazon.minerva.client.common.api;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.text.a_2;

import com.amazon.minerva.client.common.internal.util.DevicePlatformIdentifierUtil;

/**
 * Determine the Minerva lib installed version.
 *
 * <p>
 * Note: on platforms other than Fire OS this will always return true.
 */
public class MinervaVersionChecker {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile MinervaVersionChecker sMinervaVersionCheckerInstance = null;

    private PackageManager mPackageManager;
    private DevicePlatformIdentifierUtil mDevicePlatformIdentifierUtil;

    private MinervaVersionChecker(Context context) {
        mPackageManager = context.getPackageManager();
        mDevicePlatformIdentifierUtil = DevicePlatformIdentifierUtil.getInstance();
    }

    /**
     * Later calls ignore their context and return the instance built from the first one.
     */
    public static MinervaVersionChecker getInstance(Context context) {
        if (sMinervaVersionCheckerInstance == null) {
            synchronized (MinervaVersionChecker.class) {
                if (sMinervaVersionCheckerInstance == null) {
                    sMinervaVersionCheckerInstance = new MinervaVersionChecker(context);
                }
            }
        }

        return sMinervaVersionCheckerInstance;
    }

    public boolean isVersionSupported(MinervaVersion supportedVersion) {
        // Since && binds tighter than ||, this is not-Fire-OS || (feature present && a_2.s check);
        // short-circuiting calls a_2.s only on Fire OS with the feature present.
        return !mDevicePlatformIdentifierUtil.isDevicePlatformFireOS()
                || mPackageManager.hasSystemFeature("com.fireos.sdk.minerva")
                && a_2.s(mPackageManager, supportedVersion.getVersionNumber());
    }

}
