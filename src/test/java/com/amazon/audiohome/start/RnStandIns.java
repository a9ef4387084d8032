package com.amazon.audiohome.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.amazon.identity.auth.device.api.TokenKeys;

import java.util.HashMap;
import java.util.Map;

import standin.HapticsService;
import standin.MapSignIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The React Native version's stand-ins: the haptics service, and the device's sign-in, which
 * holds only what the start was given: {@code -Dstart.account=ID}, {@code -Dstart.token=TOKEN}
 * (this app's access token) and {@code -Dstart.attributes=PFM=...,COR=...}.
 */
public final class RnStandIns {
    public static final ComponentName HAPTICS = new ComponentName("com.amazon.haptics", "com.amazon.haptics.AmazonHapticsService");

    private static HapticsService haptics;
    private static Application hapticsDevice;

    private RnStandIns() {
    }

    public static void register(Application app) {
        if (hapticsDevice != app) {
            installHaptics(app);
        }

        String account = System.getProperty("start.account");
        if (account != null) {
            Map<String, String> tokens = new HashMap<>();
            String token = System.getProperty("start.token");
            if (token != null) {
                tokens.put(TokenKeys.getAccessTokenKeyForPackage(app.getPackageName()), token);
            }
            Map<String, String> attributes = new HashMap<>();
            for (String pair : System.getProperty("start.attributes", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    attributes.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            MapSignIn.signIn(account, tokens, attributes);
        } else {
            MapSignIn.signOut();
        }
    }

    /**
     * The device's haptics service, there before the app starts (the start installs it before the
     * application's onCreate, where the mobile viewport's haptics manager binds it).
     */
    static void installHaptics(Application app) {
        haptics = new HapticsService();
        hapticsDevice = app;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(HAPTICS), HAPTICS, haptics);
    }

    public static HapticsService haptics() {
        return haptics;
    }

    public static void report() {
        if (haptics != null && !haptics.calls.isEmpty()) {
            System.out.println("[start] haptics service received " + haptics.calls);
        }
    }
}
