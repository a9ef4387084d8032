package unnamed;

/** The result a ResultHandler's request is made from; the handler reads it whole. */
public final class ScopeUpdateRecord {
}
