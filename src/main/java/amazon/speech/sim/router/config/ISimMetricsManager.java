package amazon.speech.sim.router.config;

import java.util.Map;

/**
 * Counts occurrences of named SIM events, optionally with tags.
 */
public interface ISimMetricsManager {
    void recordOccurrence(String name);

    void recordOccurrence(String name, Map<String, String> tags);
}
