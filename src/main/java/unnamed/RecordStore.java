package unnamed;

/**
 * An app object StateEqualityPolicy hands out as a provider (get()); it is built new on every
 * call and nothing reads members of it.
 */
public final class RecordStore {
}
