package com.amazon.audiohome.start;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * Plays React Native's UI manager for one JavaScript element ({@code -Dstart.view=NAME}): asks the
 * host's packages for their view managers (createViewManagers, as React Native does), makes the
 * view through the manager of that name, applies the props of the JSON object {@code -Dstart.props}
 * and mounts the view in the activity's content. As in React Native, the layout props (width,
 * height, left, top in dp) come in the same props and are the UI manager's, not the view
 * manager's; without them the view fills the content. A view group manager's view gets one child,
 * a filled view standing for the element's JavaScript children.
 */
final class RnViewStart {
    private RnViewStart() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void show(Application app, Activity activity) {
        String name = System.getProperty("start.view");
        if (name == null || !(app instanceof ReactApplication)) {
            return;
        }
        if (activity == null) {
            System.out.println("[start] -Dstart.view needs a window: add -Dstart.activity=com.amazon.audiohome.FragmentViewerActivity");
            return;
        }
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            ReactInstanceManager host = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
            ReactApplicationContext context = (ReactApplicationContext) host.getCurrentReactContext();
            Map<String, ViewManager> managers = new TreeMap<>();
            for (ReactPackage reactPackage : host.getPackages()) {
                for (ViewManager<?, ?> manager : reactPackage.createViewManagers(context)) {
                    managers.put(manager.getName(), manager);
                }
            }
            System.out.println("[start] view managers: " + managers.keySet());
            ViewManager manager = managers.get(name);
            if (manager == null) {
                System.out.println("[start] no view manager named " + name);
                return;
            }
            Map<String, Object> props = new com.google.gson.Gson().fromJson(System.getProperty("start.props", "{}"), Map.class);
            View view = manager.createView(1, new ThemedReactContext(context, activity));
            if (manager instanceof ViewGroupManager) {
                View child = new View(activity);
                child.setBackgroundColor(Color.rgb(74, 144, 217));
                ((ViewGroup) view).addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            float density = activity.getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(px(props, "width", density), px(props, "height", density));
            layout.leftMargin = Math.max(0, px(props, "left", density));
            layout.topMargin = Math.max(0, px(props, "top", density));
            manager.updateProperties(view, new ReactStylesDiffMap(Arguments.makeNativeMap(props)));
            // mounted in the React root view the activity shows, where JavaScript's elements go
            ViewGroup content = activity.findViewById(android.R.id.content);
            ViewGroup root = content.getChildAt(0) instanceof ReactRootView ? (ReactRootView) content.getChildAt(0) : content;
            root.addView(view, layout);
            surfacesMade(view);
            System.out.println("[start] " + name + " made by " + manager.getClass().getSimpleName() + " with props " + props
                    + ", mounted in " + root.getClass().getSimpleName());
        });
    }

    /**
     * The device's part for a surface view: its window makes the surface's own layer, after which
     * the view leaves its place in the window clear for the layer beneath (Robolectric's window has
     * no surface to make it with).
     */
    private static void surfacesMade(View view) {
        if (view instanceof android.view.SurfaceView) {
            org.robolectric.util.ReflectionHelpers.setField(view, "mDrawFinished", true);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfacesMade(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A layout prop in px, or MATCH_PARENT when it is not given. */
    private static int px(Map<String, Object> props, String key, float density) {
        Object value = props.get(key);
        return value instanceof Number ? Math.round(((Number) value).floatValue() * density) : ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
