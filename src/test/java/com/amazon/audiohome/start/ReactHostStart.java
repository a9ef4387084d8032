/*
 * Drives a React Native application's native modules without JavaScript. start builds the host's
 * React context, maps each module name to the TurboReactPackage that offers it, then makes the
 * named modules and invokes their React methods by reflection. Arguments come from a JSON array:
 * value converts each value, and arguments adds printing callbacks and promises. Modules are kept
 * in the static map made, so a later call in a start.calls sequence reaches the same initialized
 * instance. report drains what the run left behind.
 */
package com.amazon.audiohome.start;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.amazon.offlinemediaservice.DownloadedEntity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays React Native's part for a React Native application: builds its host's packages and React
 * context, lists the registered modules, makes the module {@code -Dstart.module} names through its
 * package and calls its method {@code -Dstart.method} with the JSON array {@code -Dstart.args}
 * (the values of its non-function parameters; callbacks and the promise are the start's, which
 * print what they get). Without a method it prints the module's constants. {@code -Dstart.calls}
 * makes several calls in order, {@code Module.method(args);...} (args: the JSON values, comma
 * separated). {@link #report} prints the events the modules sent to JavaScript, the activities
 * started and the downloads the offline media service holds.
 */
public final class ReactHostStart {
    private ReactHostStart() {
    }

    /** The modules made for the calls, by name: later calls go to the same module. */
    private static final Map<String, NativeModule> made = new TreeMap<>();

    /** Returns false when the application is not a React Native one. */
    public static boolean start(Application app) throws Exception {
        // Returns before touching the host, so nothing is built for other applications.
        if (!(app instanceof ReactApplication)) {
            return false;
        }
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        // The context is read right after the creation call and cast to ReactApplicationContext,
        // the type that call needs for registerNativeModule.
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        System.out.println("[start] React Native packages: " + manager.getPackages());
        // A TreeMap keyed by module name, so the printed module list is sorted.
        Map<String, TurboReactPackage> modules = modules(manager);
        System.out.println("[start] " + modules.size() + " registered modules: " + modules.keySet());

        String calls = System.getProperty("start.calls");
        if (calls != null) {
            // Module.method(args);... : each call in order, the looper running a second after each
            for (String step : split(calls, ';')) {
                // The dot is searched backwards from the paren, so "a.B.m(1)" gives module "a.B"
                // and method "m". indexOf gives -1 without a paren, and lastIndexOf with a
                // negative start also gives -1, so one check covers both.
                int open = step.indexOf('(');
                int dot = step.lastIndexOf('.', open);
                if (open < 0 || dot < 0 || !step.trim().endsWith(")")) {
                    throw new IllegalArgumentException("start.calls: not Module.method(args): " + step);
                }
                // The text between the first paren and the closing one becomes a JSON array:
                // "Foo.bar(1, \"x\")" turns into "[1, \"x\"]".
                String args = step.trim();
                call(modules, context, step.substring(0, dot).trim(), step.substring(dot + 1, open).trim(),
                        "[" + args.substring(args.indexOf('(') + 1, args.length() - 1) + "]");
                AppStart.runLooper(1000);
            }
            // With start.calls set, start.module and start.method are not read.
            return true;
        }
        String name = System.getProperty("start.module");
        if (name != null) {
            // start.args defaults to "[]", so a method whose only parameters are callbacks or a
            // promise needs none.
            call(modules, context, name, System.getProperty("start.method"), System.getProperty("start.args", "[]"));
        }
        return true;
    }

    /** Calls the module's method with the JSON array args, or prints its constants without a method. */
    private static void call(Map<String, TurboReactPackage> modules, ReactApplicationContext context, String name,
            String methodName, String args) throws Exception {
        NativeModule module = made.get(name);
        if (module == null) {
            // A name no package offers, or a package that returns no module, prints a notice and
            // caches nothing, so a later call with that name tries again.
            module = modules.containsKey(name) ? modules.get(name).getModule(name, context) : null;
            if (module == null) {
                System.out.println("[start] no module named " + name);
                return;
            }
            // The module is registered with the context and initialized once, before its first
            // call; cached modules skip both.
            context.registerNativeModule(module);
            module.initialize();
            made.put(name, module);
        }
        if (methodName == null) {
            // The cast assumes the module extends BaseJavaModule.
            System.out.println("[start] " + name + " constants: " + ((BaseJavaModule) module).getConstants());
            return;
        }
        System.out.println("[start] call " + name + "." + methodName + " " + args);
        Method method = reactMethod(module, methodName);
        // An exception thrown by the module's method arrives wrapped in InvocationTargetException
        // and leaves start.
        Object result = method.invoke(module, arguments(method, new JSONArray(args)));
        // Void methods print nothing here; their callbacks and promise print whatever they
        // receive.
        if (method.getReturnType() != void.class) {
            System.out.println("[start] " + name + "." + methodName + " returned " + result);
        }
    }

    /** Splits text at the separator where it stands outside brackets and JSON strings. */
    static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int from = 0;
        // Example with ';': "A.m(1;2);B.n(\"x;y\")" splits into "A.m(1;2)" and "B.n(\"x;y\")". The
        // first ';' is at depth 1 and the last is inside quotes.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                // A backslash skips the next character, so an escaped quote does not end the
                // string.
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    quoted = false;
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == '(' || c == '[' || c == '{') {
                // All bracket kinds share one depth counter; brackets are counted but not matched.
                depth++;
            } else if (c == ')' || c == ']' || c == '}') {
                depth--;
            } else if (c == separator && depth == 0) {
                parts.add(text.substring(from, i));
                from = i + 1;
            }
        }
        parts.add(text.substring(from));
        // Blank parts are dropped, so a trailing separator or ";;" adds no empty call.
        parts.removeIf(part -> part.trim().isEmpty());
        return parts;
    }

    /** The modules of the host's TurboModule packages, by name. */
    static Map<String, TurboReactPackage> modules(ReactInstanceManager manager) {
        Map<String, TurboReactPackage> modules = new TreeMap<>();
        for (ReactPackage reactPackage : manager.getPackages()) {
            // Only TurboReactPackage modules are listed. A name offered by two packages maps to
            // the later one in getPackages order, since put overwrites.
            if (reactPackage instanceof TurboReactPackage) {
                TurboReactPackage turbo = (TurboReactPackage) reactPackage;
                for (String name : turbo.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    modules.put(name, turbo);
                }
            }
        }
        return modules;
    }

    public static void report(Application app) {
        RnStandIns.report();
        if (!(app instanceof ReactApplication)) {
            return;
        }
        ReactContext context = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null) {
            for (ReactContext.JSCall call : context.getJSCalls()) {
                System.out.println("[start] event to JS: " + call);
            }
        }
        // what a link or a session's activity opened, named by the activity that took it as startActivity resolves it
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Each intent is put at the front, so the printed order is the reverse of the order
            // getNextStartedActivity hands them out. Draining the queue also keeps a later report
            // from printing them again.
            started.add(0, intent);
        }
        for (Intent intent : started) {
            // MATCH_DEFAULT_ONLY keeps only activities that take CATEGORY_DEFAULT, as
            // startActivity requires for implicit intents.
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
            System.out.println("[start] started activity " + intent.toUri(0) + ", resolved to "
                    + (target == null ? "no activity on the device" : target.activityInfo.packageName + "/" + target.activityInfo.name));
        }
        if (ComClientsStandIns.offlineMediaService != null) {
            List<String> downloads = new ArrayList<>();
            for (DownloadedEntity entity : ComClientsStandIns.offlineMediaService.getDownloadedContent()) {
                downloads.add(entity.entityId);
            }
            System.out.println("[start] offline media service downloads: " + downloads);
        }
    }

    static Method reactMethod(NativeModule module, String name) {
        TreeSet<String> names = new TreeSet<>();
        // getMethods returns public methods, including inherited ones. The first with the name
        // wins, so overloads are not told apart.
        for (Method method : module.getClass().getMethods()) {
            if (method.getAnnotation(ReactMethod.class) == null && !isSpecMethod(module, method)) {
                continue;
            }
            if (method.getName().equals(name)) {
                return method;
            }
            names.add(method.getName());
        }
        // The loop has run through every method by then, so names holds all callable method names,
        // sorted.
        throw new IllegalArgumentException("No method " + name + " on " + module.getName() + "; it has " + names);
    }

    /** Kotlin overrides don't repeat the spec's annotation: look for it on the overridden method. */
    private static boolean isSpecMethod(NativeModule module, Method method) {
        // getMethod on a superclass also searches that class's own ancestors, so the first
        // superclass without the method ends the search.
        for (Class<?> c = module.getClass().getSuperclass(); c != null; c = c.getSuperclass()) {
            try {
                if (c.getMethod(method.getName(), method.getParameterTypes()).getAnnotation(ReactMethod.class) != null) {
                    return true;
                }
            } catch (NoSuchMethodException e) {
                return false;
            }
        }
        return false;
    }

    /** Fills the method's parameters: JSON values in order, then start-made callbacks and promise. */
    static Object[] arguments(Method method, JSONArray json) throws Exception {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        int next = 0;
        int callbacks = 0;
        String label = method.getName();
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            // Callbacks and promises take no JSON value; next advances only for other parameters.
            // Example: (String id, Callback ok, Callback err) with ["a"] gives id "a" and
            // callbacks 0 and 1.
            if (type == Callback.class) {
                int index = callbacks++;
                // Each callback captures its own index, so the output tells which one fired.
                args[i] = (Callback) values -> System.out.println("[start] " + label + " callback " + index + " <- " + show(values));
            } else if (type == Promise.class) {
                args[i] = new PromiseImpl(
                        values -> System.out.println("[start] " + label + " resolved " + show(values)),
                        values -> System.out.println("[start] " + label + " rejected " + show(values)));
            } else {
                // isNull is true past the end of the array too, so missing trailing values become
                // null or the primitive default.
                args[i] = value(type, json.isNull(next) ? null : json.get(next));
                next++;
            }
        }
        return args;
    }

    private static Object value(Class<?> type, Object value) throws Exception {
        // Primitives cannot take null: false for boolean, 0 for the other primitive types.
        if (value == null) return type == boolean.class ? false : type.isPrimitive() ? 0 : null;
        // org.json numbers may be Integer, Long or Double, so they go through Number. An int
        // parameter given 1.9 gets 1.
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == boolean.class || type == Boolean.class) return value;
        // Maps and arrays are converted to Java collections first, then to React's native map and
        // array.
        if (type == ReadableMap.class) return Arguments.makeNativeMap(toJava((JSONObject) value));
        if (type == ReadableArray.class) return Arguments.makeNativeArray(toJava((JSONArray) value));
        // Every other type gets the JSON value's text, so a String parameter given 5 receives "5".
        return value.toString();
    }

    private static Map<String, Object> toJava(JSONObject object) throws Exception {
        // The TreeMap gives the native map sorted keys.
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toJavaValue(object.get(key)));
        }
        return map;
    }

    private static List<Object> toJava(JSONArray array) throws Exception {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toJavaValue(array.get(i)));
        }
        return list;
    }

    private static Object toJavaValue(Object value) throws Exception {
        // JSON null becomes Java null inside maps and arrays.
        if (value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return toJava((JSONObject) value);
        if (value instanceof JSONArray) return toJava((JSONArray) value);
        return value;
    }

    /**
     * Copies into a list so the printed text shows the elements; an array's own toString would
     * not.
     */
    private static String show(Object[] values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            list.add(value);
        }
        return list.toString();
    }
}
