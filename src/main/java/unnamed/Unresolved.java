package unnamed;

/** A value not resolved yet; TypeConverter's OBJECT_TO_BOOLEAN tells it from resolved ones. */
public final class Unresolved {
}
