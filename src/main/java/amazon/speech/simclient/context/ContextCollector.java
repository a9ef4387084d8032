/*
 * Identifies a collector by a pair of string keys. Two collectors are equal when both their
 * primary and secondary keys are equal, and the hash mixes both keys so equal collectors hash
 * alike.
 */
package amazon.speech.simclient.context;

@Deprecated
public abstract class ContextCollector {
    public abstract String getSecondaryKey();
    public abstract String getPrimaryKey();

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        boolean secondaryMatches = true;
        if (obj != null && (obj instanceof ContextCollector)) {
            ContextCollector contextCollector = (ContextCollector) obj;
            // Both getters must return non-null on this object, or equals throws
            // NullPointerException. The keys of obj may be null, which simply gives false.
            boolean primaryMatches = getPrimaryKey().equals(contextCollector.getPrimaryKey());
            if (!getSecondaryKey().equals(contextCollector.getSecondaryKey())) {
                secondaryMatches = false;
            }
            if (primaryMatches && secondaryMatches) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The primary hash is multiplied by 33 and the secondary hash is added. For example, key
        // hashes 2 and 5 give (2+0)*33+5 = 71.
        return ((getPrimaryKey().hashCode() + 0) * 33) + getSecondaryKey().hashCode();
    }

    public enum Type {
        DYNAMIC,
        STATIC
    }

    @Deprecated
    public interface IContextManager {
    }

    protected abstract static class ContextPayload<T extends ContextPayload> {
    }

    private class BackCompatContextPayload extends ContextPayload {
    }
}
