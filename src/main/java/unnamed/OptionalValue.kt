package unnamed

/**
 * A value that may be absent (null).
 */
class OptionalValue(@JvmField val value: Any?)
