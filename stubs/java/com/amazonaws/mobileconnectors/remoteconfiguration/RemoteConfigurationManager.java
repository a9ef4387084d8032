package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.ArcusService;

/**
 * Stand-in for the remote-config SDK's RemoteConfigurationManager: one app configuration, its
 * default until a sync brings another. As the device keeps it, a synced configuration is kept per
 * app configuration id, whichever manager synced or reads it. The cloud service it syncs with
 * can't be reached here; standin.ArcusService plays it (it serves what the start or a test
 * published).
 */
public class RemoteConfigurationManager {
    /** The configuration last synced for each app configuration id. */
    private static final Map<String, JSONObject> synced = new ConcurrentHashMap<>();

    private final String appConfigId;
    private final Attributes attributes = new Attributes();
    private final JSONObject defaultConfiguration;

    private RemoteConfigurationManager(Builder builder) {
        this.appConfigId = builder.appConfigId;
        this.defaultConfiguration = builder.defaultConfiguration != null ? builder.defaultConfiguration : new JSONObject();
    }

    /** Forgets the synced configurations (ArcusService.clear). */
    public static void clearSynced() {
        synced.clear();
    }

    private JSONObject current() {
        return synced.getOrDefault(appConfigId, defaultConfiguration);
    }

    public Configuration openConfiguration() {
        return configuration(current());
    }

    public Attributes openAttributes() {
        return attributes;
    }

    public void sync(ConfigurationSyncCallback callback) {
        JSONObject served;
        try {
            served = ArcusService.fetch(appConfigId, attributes.getAllAttributes());
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        if (served == null || served.toString().equals(current().toString())) {
            callback.onConfigurationUnmodified(openConfiguration());
        } else {
            synced.put(appConfigId, served);
            callback.onConfigurationModified(openConfiguration());
        }
    }

    private static Configuration configuration(JSONObject json) {
        return new Configuration() {
            @Override
            public JSONObject getAsJsonObject() {
                return json;
            }

            @Override
            public String getAsJsonString() {
                return json.toString();
            }
        };
    }

    public static class Builder {
        private final String appConfigId;
        private JSONObject defaultConfiguration;

        public Builder(Context context, String appConfigId) {
            this.appConfigId = appConfigId;
        }

        public Builder withDefaultConfiguration(JSONObject configuration) {
            this.defaultConfiguration = configuration;
            return this;
        }

        public RemoteConfigurationManager build() {
            return new RemoteConfigurationManager(this);
        }
    }
}
