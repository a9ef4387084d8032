package com.amazon.audiohome.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amazon.audiohome.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, which plays the device here (README, "Start").
 *
 * <p>It creates the manifest's application (or the one named by {@code -Dstart.app}), the
 * device-service stand-ins registered before its onCreate ({@link #device}), then launches what the properties name: a deep link
 * ({@code -Dstart.link}), an activity ({@code -Dstart.activity}), a service ({@code -Dstart.service}
 * with {@code -Dstart.action}) or a broadcast ({@code -Dstart.broadcast}); by default the launcher
 * activity. It runs the main looper for {@code -Dstart.seconds} (5), then, with {@code -Dstart.tap=X,Y;key:CODE;...},
 * taps the window there or presses the key, running it as long again after each; it selects the home rail's entry {@code -Dstart.rail}
 * (rail:search opens search) and types {@code -Dstart.query} into the window's text field, each given,
 * prints the log to stdout and
 * saves a screenshot of the top activity's window to {@code -Dstart.screenshot}
 * (target/start.png), and finishes the activity.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The main looper runs on its own thread, as on a device: AudioHomeApp's crash handler loops it
// from inside a message (TaskRunnable3 6), which would block a test thread that is the main thread.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class AppStart {
    /** The activity launched. */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> launched;

    /** Picks the application from -Dstart.app, else the manifest's. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector()
                    .bind(org.robolectric.pluginapi.config.GlobalConfigProvider.class, Runner::startConfig)
                    // the app's install permissions granted before its onCreate
                    .bind(org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec.class,
                            new org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec(RnFeaturesStandIns.Install.class))
                    .build());
        }

        /**
         * After the app's own exit its process is gone, and with it the main looper's thread (the exit,
         * refused on that thread, ended it there): no application is left to tear down.
         */
        @Override
        protected void afterTest(org.junit.runners.model.FrameworkMethod method, java.lang.reflect.Method bootstrapped) {
            if (System.clearProperty(EXITED) == null) {
                super.afterTest(method, bootstrapped);
            }
        }

        @SuppressWarnings("unchecked")
        static Config startConfig() {
            String app = System.getProperty("start.app", manifestApplication());
            Class<? extends Application> cls;
            try {
                cls = (Class<? extends Application>) Class.forName(app);
            } catch (ClassNotFoundException e) {
                System.out.println("[start] " + app + " is not in the build yet: starting android.app.Application");
                cls = Application.class;
            }
            // A smart screen's display (the HUB8 profile: 1280x800) unless -Dstart.qualifiers names another.
            return new Config.Builder().setApplication(cls)
                    .setQualifiers(System.getProperty("start.qualifiers", "w1280dp-h800dp-land-mdpi")).build();
        }
    }

    private static String manifestApplication() {
        try {
            String manifest = new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
            return m.find() ? m.group(1) : Application.class.getName();
        } catch (java.io.IOException e) {
            return Application.class.getName();
        }
    }

    /**
     * The start's device before the application's onCreate (RnFeaturesStandIns.Install): the log
     * printed from here on, the device-service stand-ins registered on the start's defaults.
     */
    static void device(Application app) throws java.io.IOException {
        ShadowLog.stream = System.out;
        // The start's own defaults: a signed-in account and the sample cloud documents (README, "Start").
        setDefault("start.account", "amzn1.account.START");
        setDefault("start.token", "start-token");
        setDefault("start.attributes", "PFM=ATVPDKIKX0DER,COR=US,com.amazon.audiohome/DSN=start-dsn");
        if (System.getProperty("start.cloud") == null) {
            // A copy of the sample documents, as tests in the same run write into the folder served;
            // -Dstart.sample=NAME lays the documents of cloud-NAME over them (upsell: Now Playing offers one).
            java.nio.file.Path to = java.nio.file.Paths.get("target/start-cloud");
            for (String sample : new String[] {"cloud", "cloud-" + System.getProperty("start.sample", "")}) {
                java.nio.file.Path from = java.nio.file.Paths.get("src/test/resources/com/amazon/audiohome/start", sample);
                if (!java.nio.file.Files.isDirectory(from) || sample.equals("cloud-")) {
                    continue;
                }
                try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
                    for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                        java.nio.file.Path copy = to.resolve(from.relativize(file).toString());
                        if (!java.nio.file.Files.isDirectory(file) || !java.nio.file.Files.isDirectory(copy)) {
                            java.nio.file.Files.copy(file, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            System.setProperty("start.cloud", to.toString());
        }
        StandIns.register(app);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        StandIns.settle();
        // -Dstart.captions=on: the device's captions setting is on, so captions start on.
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.ACCESSIBILITY_CAPTIONING_ENABLED,
                "on".equals(System.getProperty("start.captions")) ? 1 : 0);
        boolean react = ReactHostStart.start(app);

        Activity shown = null;
        String link = System.getProperty("start.link");
        String activity = System.getProperty("start.activity");
        String service = System.getProperty("start.service");
        String broadcast = System.getProperty("start.broadcast");
        String example = System.getProperty("start.example");
        if (example != null) {
            // A client library's example (start/examples/NAME + "Example"), run on the device-service stand-ins.
            System.out.println("[start] example " + example);
            Class.forName("com.amazon.audiohome.start.examples." + example + "Example")
                    .getMethod("run", Application.class).invoke(null, app);
        } else if (service != null) {
            Intent intent = extras(new Intent(System.getProperty("start.action")));
            intent.setComponent(new ComponentName(app, service));
            System.out.println("[start] startService " + intent);
            app.startService(intent);
            // on the main looper's thread, where services are made and started
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
                try {
                    StandIns.runStartedServices(app);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        } else if (broadcast != null) {
            Intent intent = extras(new Intent(broadcast));
            intent.setPackage(app.getPackageName());
            System.out.println("[start] sendBroadcast " + intent);
            app.sendBroadcast(intent);
        } else if (!react || link != null || activity != null) {
            Intent intent;
            if (link != null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.setPackage(app.getPackageName());
                if (activity != null) {
                    // the link sent to that activity by name, as another app may
                    intent.setClassName(app, activity);
                }
            } else if (activity != null) {
                intent = new Intent().setClassName(app, activity);
            } else {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setPackage(app.getPackageName());
            }
            shown = launch(app, intent);
        }
        RnViewStart.show(app, shown); // -Dstart.view (RnViewStart)
        VideoServiceStart.start(app); // -Dstart.video (VideoServiceStart)

        long seconds = Long.getLong("start.seconds", 5);
        runLooper(seconds * 1000);
        String tap = System.getProperty("start.tap");
        if (shown != null && tap != null) {
            // Steps split by ';': a tap at X,Y (px) of the window, key:CODE (a key's down and,
            // 300 ms later, up: long enough for one repeat of a seek key's hold), broadcast:ACTION
            // (with -Dstart.extras), home (the activity goes to the background) or clock:MINUTES
            // (the clock moves on); after each the looper runs as long again.
            Activity shownActivity = shown;
            View root = shown.getWindow().getDecorView();
            for (String step : tap.split(";")) {
                step = step.trim();
                System.out.println("[start] " + (Character.isDigit(step.charAt(0)) ? "tap " : "") + step);
                if (step.startsWith("key:")) {
                    int code = Integer.parseInt(step.substring(4).trim());
                    // As a device's window does before the key goes on: a DPAD key leaves touch mode, and
                    // where that gives a view the focus (none had it), the key goes no further.
                    boolean[] focused = new boolean[1];
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() ->
                            focused[0] = code >= KeyEvent.KEYCODE_DPAD_UP && code <= KeyEvent.KEYCODE_DPAD_CENTER
                                    && touchMode(root, false));
                    if (!focused[0]) {
                        // Through the window (its decor view hands keys to the window's callback), as on a device.
                        long down = SystemClock.uptimeMillis();
                        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() ->
                                root.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0)));
                        runLooper(300);
                        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() ->
                                root.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0)));
                    }
                } else if (step.startsWith("broadcast:")) {
                    // Sent to the app while the launched activity is as the steps before left it.
                    Intent intent = extras(new Intent(step.substring(10).trim())).setPackage(app.getPackageName());
                    System.out.println("[start] sendBroadcast " + intent + " " + intent.getExtras());
                    app.sendBroadcast(intent);
                } else if (step.equals("home")) {
                    // The user goes home: the activity is paused and stopped, the app in the background.
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(
                            () -> launched.pause().stop());
                } else if (step.startsWith("clock:")) {
                    if (clock(Long.parseLong(step.substring(6).trim()), shownActivity)) {
                        return;
                    }
                } else {
                    String[] at = step.split(",");
                    float x = Float.parseFloat(at[0].trim()), y = Float.parseFloat(at[1].trim());
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
                        // a touch puts the window in touch mode, as on a device
                        touchMode(root, true);
                        long now = SystemClock.uptimeMillis();
                        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    });
                }
                // (the app's exit may fall due while it runs: a deadline the clock steps left near)
                if (exitGuarded(() -> runLooper(seconds * 1000))) {
                    return;
                }
                if (step.startsWith("broadcast:")) {
                    System.out.println("[start] events the voice service got: " + AmazonClientsStandIns.eventServer.getDeliveredEvents().size());
                } else if (!step.startsWith("clock:") && !step.equals("home")) {
                    System.out.println("[start] " + timeouts());
                }
            }
        }
        String rail = System.getProperty("start.rail");
        String query = System.getProperty("start.query");
        if (rail != null && shown instanceof MainActivity) {
            // The home rail's select (HomeScreenViewModel.railSelect): "rail:search" opens search.
            unnamed.HomeScreenViewModel home = ((MainActivity) shown).screens.getScreenState();
            System.out.println("[start] rail select " + rail);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> new unnamed.ActionLambda(
                    1, home, unnamed.HomeScreenViewModel.class, "railSelect", "railSelect(Ljava/lang/String;)V", 0, 3).invoke(rail));
            runLooper(1000);
        }
        if (query != null && shown != null) {
            // Typed into the window's text field, as the keyboard would.
            View root = shown.getWindow().getDecorView();
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
                EditText field = textField(root);
                System.out.println("[start] type \"" + query + "\" into " + field);
                if (field != null) {
                    field.setText(query);
                }
            });
            runLooper(3000);
        }
        ReactHostStart.report(app);
        report(app, shown);
        if (shown != null) {
            Activity top = shown;
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
                try {
                    screenshot(top);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            // The activity finishes, as when the user leaves it: what it bound is released.
            System.out.println("[start] finish " + top.getClass().getSimpleName());
            // (after a home step it is stopped already)
            // (MainApplication ends its process when its activity is destroyed: reported, the start ends there)
            if (exitGuarded(() -> androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(
                    () -> (!(top instanceof androidx.lifecycle.LifecycleOwner) || ((androidx.lifecycle.LifecycleOwner) top).getLifecycle()
                            .getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) ? launched.pause().stop() : launched).destroy()))) {
                return;
            }
            runLooper(500);
            for (android.content.ServiceConnection released : shadowOf(app).getUnboundServiceConnections()) {
                System.out.println("[start] unbound " + released.getClass().getName());
            }
            System.out.println("[start] " + timeouts());
        }
    }

    /** What the app shows and what the device's services and sessions were given, at the end. */
    private static void report(Application app, Activity shown) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            if (shown instanceof MainActivity) {
                unnamed.ServiceHost screens = ((MainActivity) shown).screens;
                System.out.println("[start] tab " + screens.getScreenState().tabId + ", Now Playing shown "
                        + screens.getNavigator().isNowPlayingVisible());
            } else if (shown != null) {
                System.out.println("[start] " + shown.getClass().getSimpleName() + " finishing " + shown.isFinishing());
            }
            kotlin.Lazy tracker = app instanceof com.amazon.audiohome.AudioHomeApp ? (kotlin.Lazy) ((unnamed.AppComponentImpl)
                    ((com.amazon.audiohome.AudioHomeApp) app).generatedComponent()).trackerHolderProvider.get() : null;
            if (tracker != null && tracker.isInitialized()) {
                System.out.println("[start] session tracker: last launch id "
                        + ((unnamed.MediaSessionTracker) tracker.getValue()).lastLaunchId);
            }
            for (android.media.session.MediaController session : ((android.media.session.MediaSessionManager)
                    app.getSystemService(android.content.Context.MEDIA_SESSION_SERVICE)).getActiveSessions(null)) {
                if (!app.getPackageName().equals(session.getPackageName())) {
                    continue;
                }
                android.media.MediaMetadata metadata = session.getMetadata();
                System.out.println("[start] media session of " + session.getPackageName() + ": " + session.getPlaybackState()
                        + ", title " + (metadata == null ? null : metadata.getString(android.media.MediaMetadata.METADATA_KEY_TITLE)));
            }
            for (Intent started : shadowOf(app).getAllStartedServices()) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    System.out.println("[start] started " + started.getComponent().getShortClassName() + " with " + started.getAction());
                }
            }
            System.out.println("[start] commands to the other player's session: " + RnFeaturesStandIns.otherPlayerSession().getCommands());
            for (android.service.notification.StatusBarNotification posted : ((android.app.NotificationManager)
                    app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
                System.out.println("[start] notification " + posted.getId() + ": "
                        + posted.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            }
        });
        List<com.amazon.minerva.client.thirdparty.api.MetricEvent> events = minervaEvents();
        int minerva = events.size();
        int bi = 0;
        // the account's entitlement status that the BI events carry
        java.util.Set<String> banyan = new java.util.TreeSet<>();
        // each BI event's name and type, with how many times it came
        java.util.Map<String, Integer> biNames = new java.util.LinkedHashMap<>();
        for (com.amazon.minerva.client.thirdparty.api.MetricEvent event : events) {
            // a BI event is filed under its session (BiFieldsCollector), an operational one by name
            if (event.getValues().containsKey("sessionId")) {
                bi++;
                biNames.merge(event.getValues().get("eventName") + " " + event.getValues().get("type"), 1, Integer::sum);
            }
            if (event.getValues().get("banyan") != null) {
                banyan.add(String.valueOf(event.getValues().get("banyan")));
            }
        }
        System.out.println("[start] LRA pill shown " + ComClientsStandIns.lraService.shown + "; UPF entries "
                + ComClientsStandIns.upfServer.entries.size() + ", TSB entries " + ComClientsStandIns.tsbServer.entries.size()
                + ", UPL records " + AmazonClientsStandIns.uplServer.getRecords().size() + ", Minerva events " + minerva + " (BI " + bi + ", entitlement " + banyan + ")");
        if (bi > 0) {
            System.out.println("[start] BI events: " + biNames);
        }
        for (String event : AmazonClientsStandIns.eventServer.getDeliveredEvents()) {
            System.out.println("[start] voice service event: " + event);
        }
        System.out.println("[start] " + timeouts());
    }

    /** What the timeout service and ECS stand-ins got: registrations, resets (timeouts set), releases. */
    private static String timeouts() {
        com.amazon.alexa.timeoutmanager.TimeoutServiceStandIn timeout = ComClientsStandIns.timeoutService;
        com.amazon.knight.ecs.ECServiceStandIn ecs = ComClientsStandIns.ecService;
        synchronized (timeout) {
            synchronized (ecs) {
                return "timeout service: " + timeout.registrations + " registered, " + timeout.timeoutUpdates + " timeouts set (resets), "
                        + timeout.releases + " released, " + timeout.clients.size() + " client(s) now, timed out " + timeout.timedOut.size()
                        + "; ECS: " + ecs.clients.size() + " client(s), timeout set " + ecs.policy + (ecs.timedOut ? ", timed out" : "");
            }
        }
    }

    /**
     * Moves the clock on by the minutes, running what falls due; an activity that finished meanwhile
     * is destroyed, as the system does, and so is the player service that stopped itself (its session
     * idle), which the external media player then lets go. The app's System.exit (its background exit)
     * ends the start here, reported, while the JVM that runs the build goes on. Returns whether the
     * process ended.
     */
    private static boolean clock(long minutes, Activity activity) throws Exception {
        return exitGuarded(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
                if (activity.isFinishing() && !activity.isDestroyed()) {
                    System.out.println("[start] " + activity.getClass().getSimpleName() + " finished: destroyed");
                    launched.destroy();
                }
            });
            if (PlaybackStandIns.player() != null && shadowOf(PlaybackStandIns.player()).isStoppedBySelf()) {
                System.out.println("[start] EmpService stopped itself: unbound, destroyed");
                PlaybackStandIns.release();
            }
            // what that runs at once (the background exit's check of the ended session) runs here too
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /** Set (JVM-wide, as the runner is outside the sandbox) once the app ended its process. */
    private static final String EXITED = "com.amazon.audiohome.start.exited";

    /** A step of the start. */
    private interface Step {
        void run() throws Exception;
    }

    /** Runs the step; the app's System.exit in it ends the step, reported, while the build's JVM goes on. Returns whether it ended the process. */
    private static boolean exitGuarded(Step step) throws Exception {
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            step.run();
        } catch (Exception e) {
            if (exit[0] < 0) {
                throw e;
            }
        } finally {
            System.setSecurityManager(null);
        }
        if (exit[0] >= 0) {
            System.out.println("[start] the app ended its process: System.exit(" + exit[0] + ")");
            System.setProperty(EXITED, String.valueOf(exit[0]));
            // the log ends with the process (what follows is the teardown of its dead main looper)
            ShadowLog.stream = null;
        }
        return exit[0] >= 0;
    }

    /** The window enters or leaves touch mode (its ViewRootImpl's own step); whether that gave a view the focus. */
    private static boolean touchMode(View root, boolean on) {
        return org.robolectric.util.ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "ensureTouchMode",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, on));
    }

    /** The Minerva events the app's clients hold, pending or uploaded. */
    static List<com.amazon.minerva.client.thirdparty.api.MetricEvent> minervaEvents() {
        List<com.amazon.minerva.client.thirdparty.api.MetricEvent> events = new ArrayList<>();
        for (com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient client
                : com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient.CLIENTS) {
            synchronized (client) {
                events.addAll(client.pending);
                events.addAll(client.uploaded);
            }
        }
        return events;
    }

    /** The string extras of -Dstart.extras=KEY=VALUE,... put on the intent; a value may hold commas (split only before KEY=). */
    private static Intent extras(Intent intent) {
        for (String extra : System.getProperty("start.extras", "").split(",(?=[\\w.]+=)")) {
            int at = extra.indexOf('=');
            if (at > 0) {
                intent.putExtra(extra.substring(0, at).trim(), extra.substring(at + 1));
            }
        }
        return intent;
    }

    /** Runs the main looper for ms; its clock keeps pace with the real one, which the app's background loads (HTTP) run on. */
    public static void runLooper(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    /** The first text field in the view's tree, or null. */
    public static EditText textField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = textField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void setDefault(String property, String value) {
        if (System.getProperty(property) == null) {
            System.setProperty(property, value);
        }
    }

    private static Activity launch(Application app, Intent intent) throws Exception {
        ComponentName target = intent.getComponent();
        if (target == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity of the manifest takes " + intent);
            }
            ActivityInfo ai = info.activityInfo;
            target = new ComponentName(ai.packageName, ai.name);
            intent.setComponent(target);
        }
        System.out.println("[start] launch " + intent);
        Class<? extends Activity> cls;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> found = (Class<? extends Activity>) Class.forName(target.getClassName());
            cls = found;
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + target.getClassName() + " is not in the build yet");
            return null;
        }
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(
                () -> launched = Robolectric.buildActivity(cls, intent).setup());
        return launched.get();
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1280;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File(System.getProperty("start.screenshot", "target/start.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
