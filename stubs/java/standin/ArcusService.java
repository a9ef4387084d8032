package standin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the remote-config cloud service: it serves the configuration published for an app
 * configuration id (by the start or a test), or nothing. It remembers the attributes each fetch
 * sent.
 */
public final class ArcusService {
    private static final Map<String, JSONObject> published = new HashMap<>();
    private static final Map<String, Map<String, Object>> lastAttributes = new HashMap<>();

    private ArcusService() {
    }

    public static synchronized void publish(String appConfigId, JSONObject configuration) {
        published.put(appConfigId, configuration);
    }

    public static synchronized void clear() {
        published.clear();
        lastAttributes.clear();
        com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager.clearSynced();
    }

    /** The published configuration for the id, or null when there is none. */
    public static synchronized JSONObject fetch(String appConfigId, Map<String, Object> attributes) {
        lastAttributes.put(appConfigId, new HashMap<>(attributes));
        return published.get(appConfigId);
    }

    public static synchronized Map<String, Object> lastAttributes(String appConfigId) {
        return lastAttributes.get(appConfigId);
    }
}
