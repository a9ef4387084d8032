package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * The remote configuration the app reads: the Arcus clients of its sections (by section id), and the
 * values last applied from them, the locale allowlist and the feature gates (ArcusSyncJob kind 2).
 */
class ConfigRepository(@JvmField val arcus: Clients) {
    /** The configuration client of each section, by section id. */
    class Clients(@JvmField val clients: Map<String, ConfigValueHolder>)

    @JvmField val localeAllowlist = AtomicReference<LocaleAllowlist?>()
    @JvmField val featureGates = AtomicReference<FeatureGates?>()
}
