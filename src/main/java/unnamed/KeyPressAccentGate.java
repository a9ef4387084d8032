package unnamed;

import android.util.Log;

/**
 * Whether a key press on Now Playing without video lets the accent show: only while its config is
 * enabled, and its tracker lets one press through per interval (a press within the config's
 * interval of the last one let through is blocked). Each result is recorded with its trigger.
 */
public final class KeyPressAccentGate {
    public static final class Config {
        public final boolean enabled;
        public final long intervalMs;

        public Config(boolean enabled, long intervalMs) {
            this.enabled = enabled;
            this.intervalMs = intervalMs;
        }
    }

    public static final class Tracker {
        public final long intervalMs;
        public long lastAllowedAt = Long.MIN_VALUE;

        public Tracker(long intervalMs) {
            this.intervalMs = intervalMs;
        }

        public final GateResult check(long now) {
            boolean blocked = lastAllowedAt != Long.MIN_VALUE && now - lastAllowedAt < intervalMs;
            if (!blocked) {
                lastAllowedAt = now;
            }
            return new GateResult(blocked);
        }
    }

    public final Config config;
    public final Tracker tracker;
    public final Clocks.Source clock;

    public KeyPressAccentGate(Config config, Clocks.Source clock) {
        this.config = config;
        this.tracker = new Tracker(config.intervalMs);
        this.clock = clock;
    }

    public final Config getConfig() {
        return config;
    }

    public final void record(GateResult result, String trigger) {
        Log.d("KeyPressAccentGate", trigger + (result.blocked ? ": blocked" : ": let through"));
    }
}
