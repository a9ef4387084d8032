package com.amazon.audiohome.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.amazon.alexa.uicontrollermanager.service.DirectiveServerStandIn;
import com.amazon.alexa.multimodal.settings.provider.SettingsProviderStandIn;
import com.amazon.alexa.timeoutmanager.TimeoutServiceStandIn;
import com.amazon.alexa.uicontrollermanager.service.UIStateServerStandIn;
import com.amazon.ambienthome.service.LRAControlServiceStandIn;
import com.amazon.knight.ecs.ECServiceStandIn;
import com.amazon.offlinemediaservice.OfflineMediaServiceStandIn;
import com.amazon.timesequencebuilder.TimeSequenceBuilderServerStandIn;
import com.amazon.userperceivedfatals.UserPerceivedFatalsServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the stand-ins of the services that the client libraries under com/amazon talk to
 * (stubs/java), for the start and for the libraries' tests.
 */
public final class ComClientsStandIns {
    public static final String SEND_DATA_TO_ALEXA = "amazon.speech.permission.SEND_DATA_TO_ALEXA";
    public static final String UICM_BIND_PERMISSION = "com.amazon.alexa.uicontrollermanager.permission.BIND_PERMISSION";
    public static final String UICM_PACKAGE = "com.amazon.alexa.uicontrollermanager";

    public static LRAControlServiceStandIn lraService;
    public static UIStateServerStandIn uiStateServer;
    public static DirectiveServerStandIn directiveServer;
    public static TimeoutServiceStandIn timeoutService;
    public static ECServiceStandIn ecService;
    public static OfflineMediaServiceStandIn offlineMediaService;
    public static TimeSequenceBuilderServerStandIn tsbServer;
    public static UserPerceivedFatalsServerStandIn upfServer;

    private ComClientsStandIns() {
    }

    public static void register(Application app) {
        lraService = new LRAControlServiceStandIn();
        ComponentName lra = new ComponentName("com.amazon.ambienthome", "com.amazon.ambienthome.service.LRAControlService");
        // Only a bind mapping is added here, with no package or service entry, so the intent
        // carries both the action and the explicit component.
        bind(app, new Intent("com.amazon.ambienthome.service.LRAControlService").setComponent(lra), lra, lraService);

        uiStateServer = new UIStateServerStandIn();
        install(app, UICM_PACKAGE, "UIStateServer", "com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER",
                UICM_BIND_PERMISSION, uiStateServer, SEND_DATA_TO_ALEXA);
        directiveServer = new DirectiveServerStandIn();
        // This shares UICM_PACKAGE with the UI state server, so install finds the package already
        // made and this call's package permissions are not applied.
        install(app, UICM_PACKAGE, "DirectiveServer", "com.amazon.alexa.uicontrollermanager.action.BIND_DIRECTIVE_SERVER",
                UICM_BIND_PERMISSION, directiveServer, SEND_DATA_TO_ALEXA);

        timeoutService = new TimeoutServiceStandIn();
        install(app, "com.amazon.alexa.timeoutmanagerapp", "com.amazon.alexa.timeoutmanager.TimeoutService",
                "amazon.intent.action.TIMEOUT_OPERATOR", null, timeoutService, "amazon.alexa.timeout.TIMEOUT_SERVICE");
        ecService = new ECServiceStandIn();
        // No package permissions are passed, so the package's requested permissions become an
        // empty array rather than null.
        install(app, "com.amazon.knight.ecs", "com.amazon.knight.ecs.ECService", "com.amazon.knight.ecs.ECService",
                null, ecService);

        tsbServer = new TimeSequenceBuilderServerStandIn();
        install(app, "com.amazon.timesequencebuilder", "TimeSequenceBuilderService", "com.amazon.timesequencebuilder.BIND",
                "com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES", tsbServer);
        upfServer = new UserPerceivedFatalsServerStandIn();
        install(app, "com.amazon.userperceivedfatals", "UserPerceivedFatalsService", "com.amazon.userperceivedfatals.BIND",
                "com.amazon.userperceivedfatals.EMIT_UPF_ENTRIES", upfServer);

        offlineMediaService = new OfflineMediaServiceStandIn();
        ComponentName offlineMedia = new ComponentName("com.amazon.bishop", "com.amazon.offlinemediaservice.OfflineMediaService");
        // The intent names the package instead of a component, so this mapping is for a bind
        // intent built with the action and package.
        bind(app, new Intent("com.amazon.offlinemediaservice.action.OFFLINE_MEDIA_SERVICE").setPackage("com.amazon.bishop"),
                offlineMedia, offlineMediaService);

        // The same provider class serves both authorities.
        Robolectric.setupContentProvider(SettingsProviderStandIn.class, "com.amazon.settings.provider.settingsproxy");
        Robolectric.setupContentProvider(SettingsProviderStandIn.class, "com.amazon.multimodal.settings.provider.alexa");
    }

    /**
     * Makes a service that the package manager resolves for {@code action}, guarded by
     * {@code permission}, in a system package that holds {@code packagePermissions}, and bound to
     * {@code binder}.
     */
    public static void install(Application app, String pkg, String cls, String action, String permission, IBinder binder,
            String... packagePermissions) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // A class name without a dot is taken as relative to the package:
        // "TimeSequenceBuilderService" in "com.amazon.timesequencebuilder" becomes
        // "com.amazon.timesequencebuilder.TimeSequenceBuilderService", while
        // "com.amazon.knight.ecs.ECService" is kept as given.
        ComponentName component = new ComponentName(pkg, cls.contains(".") ? cls : pkg + "." + cls);
        ServiceInfo service = new ServiceInfo();
        service.packageName = pkg;
        service.name = component.getClassName();
        // A null permission leaves the service unguarded, as for the timeout and ECS services.
        service.permission = permission;
        PackageInfo info = pm.getInternalMutablePackageInfo(pkg);
        // A package is created only once; a later install into the same package adds its service
        // but leaves the package flags and requested permissions from the first call.
        if (info == null) {
            info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
            info.requestedPermissions = packagePermissions;
            pm.installPackage(info);
        }
        pm.addOrUpdateService(service);
        pm.addIntentFilterForService(component, new IntentFilter(action));
        // Two mappings are made so the binder is returned whether the caller binds with the action
        // and component or with the component alone.
        bind(app, new Intent(action).setComponent(component), component, binder);
        bind(app, new Intent().setComponent(component), component, binder);
    }

    private static void bind(Application app, Intent intent, ComponentName component, IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
    }
}
