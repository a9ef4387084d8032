package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One remote configuration (appConfigId) with its local copy in a ConfigStore, its defaults and its
 * sync state (DispatchRunnable case 16). TaskDispatcher's config-values task keeps one
 * ConfigValueStore per appConfigId in instances.
 */
public final class ConfigValueHolder {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();

    /** Fetches a configuration from the server; etag is the cached copy's, or null. */
    public interface Client {
        ConfigFetch fetch(String key, ConfigSink sink, String etag, String tag) throws Exception;
    }

    public final Context context;
    public final String appConfigId;
    public final String key;
    public final ConfigStore store;
    /** The attributes the configuration is fetched for (customer, marketplace); the sink's primary. */
    public final Map attributes = new ConcurrentHashMap();
    public final ConfigSink sink = new ConfigSink(attributes, null, null);
    public final Backoff backoff = new Backoff();
    public JSONObject defaults;
    public int lastSinkHash;
    public Client client;

    public ConfigValueHolder(Context context, String appConfigId) {
        this.context = context;
        this.appConfigId = appConfigId;
        this.key = appConfigId;
        this.store = context != null ? new ConfigStore(context, appConfigId) : null;
    }

    /** The configuration stored for this key, or the defaults while none is stored. */
    public final ConfigContent cachedConfiguration() throws StoreException {
        ConfigFetch cached = store != null ? store.load(key) : null;
        if (cached != null) {
            return (ConfigContent) cached.value;
        }
        return new ConfigContent(defaults != null ? defaults.toString() : "{}", null);
    }

    /** A fresh tag for each fetch request. */
    public String requestTag() {
        return UUID.randomUUID().toString();
    }
}
