package amazon.speech.simclient.directive;

import unnamed.Assert;
import amazon.speech.sim.router.config.ISimMetricsManager;

import android.util.Log;

import java.util.HashMap;

/**
 * Holds the id of a Directive that is stored in the {@link DirectiveCache}.
 */
public class DirectiveHolder extends IDirectiveHolder.Stub {
    private static final String TAG = DirectiveHolder.class.getSimpleName();

    /**
     * Only the id is kept. The Directive itself lives in DirectiveCache and can be gone once it
     * expires or is evicted.
     */
    private final String mDirectiveId;
    private final String mTargetPackage;
    private final String mNamespace;
    private final String mName;

    private static String orUnknown(String value) {
        return (value == null) ? "unknown" : value;
    }

    private void recordLegacyUse() {
        ISimMetricsManager metricsManager = DirectiveCache.getMetricsManager();

        if (null == metricsManager) {
            return;
        }

        // A metrics failure must not stop getDirective from returning the Directive.
        try {
            HashMap<String, String> tags = new HashMap<>();
            // The one-argument constructor leaves the target package null, so it is tagged
            // "unknown".
            tags.put("package_name", orUnknown(mTargetPackage));
            tags.put("namespace", orUnknown(mNamespace));
            tags.put("name", orUnknown(mName));

            metricsManager.recordOccurrence("SIM.DirectiveHolder.LegacyGetDirective", tags);
        } catch (RuntimeException e) {
            Log.e(TAG, "Failed to record SIM.DirectiveHolder.LegacyGetDirective", e);
        }
    }

    /**
     * Create new instance.
     *
     * @param directive The Directive to be held
     */
    public DirectiveHolder(Directive directive) {
        this(directive, null);
    }

    /**
     * Create new instance.
     *
     * @param directive The Directive to be held
     * @param targetPackage the package that is being targeted
     */
    public DirectiveHolder(Directive directive, String targetPackage) {
        if (directive == null) {
            Assert.fail("Cannot create holder for null directive");
            // This ends the branch for the compiler even if Assert.fail returns. Throwing null
            // raises a NullPointerException.
            throw null;
        }

        mDirectiveId = directive.getDirectiveId();
        mTargetPackage = targetPackage;
        mNamespace = directive.getNamespace();
        mName = directive.getName();

        // This starts the 5-minute lifetime. A later holder for the same id replaces the stored
        // Directive and restarts that lifetime.
        DirectiveCache.put(mDirectiveId, directive);
    }

    /**
     * @return The Directive held in the {@link DirectiveHolder}.
     * @deprecated No longer supported.
     */
    @Override
    @Deprecated
    public synchronized Directive getDirective() {
        recordLegacyUse();

        Directive directive = DirectiveCache.get(mDirectiveId);
        Log.i(TAG, "Getting Directive (" + mDirectiveId + ")");

        if (null == directive) {
            // This is a bug case and should never happen.
            Log.wtf(TAG, "Null Directive (" + mDirectiveId + ")");
        }

        return directive;
    }
}
