package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Registry that keeps saved values by key: it starts from the values restored from an earlier
 * save, hands each one out once through get, and on entries collects the values of the loadables
 * registered since, next to the restored values nobody took. check decides which values can be
 * saved at all.
 */
public final class MapRegistry implements Registry {
    public final Function1 check;
    public final Map restored;
    public final Map loadables = new LinkedHashMap();

    public MapRegistry(Map restored, Function1 check) {
        this.check = check;
        this.restored = restored != null ? new LinkedHashMap(restored) : new LinkedHashMap();
    }

    @Override
    public final boolean contains(Object obj) {
        return ((Boolean) this.check.invoke(obj)).booleanValue();
    }

    /**
     * Several values may be saved under one key; they are handed out in order, one per call.
     */
    @Override
    public final Object get(String key) {
        List values = (List) this.restored.remove(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        if (values.size() > 1) {
            this.restored.put(key, new ArrayList(values.subList(1, values.size())));
        }
        return values.get(0);
    }

    @Override
    public final Registration register(String key, Function0 loadable) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List list = (List) this.loadables.get(key);
        if (list == null) {
            list = new ArrayList();
            this.loadables.put(key, list);
        }
        list.add(loadable);
        final List entries = list;
        return () -> {
            entries.remove(loadable);
            if (entries.isEmpty()) {
                this.loadables.remove(key);
            }
        };
    }

    /**
     * A loadable whose value can't be saved throws; a null value is left out.
     */
    @Override
    public final Map entries() {
        Map result = new LinkedHashMap(this.restored);
        for (Object entryObj : this.loadables.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            ArrayList values = new ArrayList();
            for (Object loadable : (List) entry.getValue()) {
                Object value = ((Function0) loadable).invoke();
                if (value != null) {
                    if (!contains(value)) {
                        throw new IllegalArgumentException("item can't be saved");
                    }
                    values.add(value);
                }
            }
            if (!values.isEmpty()) {
                result.put(entry.getKey(), values);
            }
        }
        return result;
    }
}
