package unnamed

/**
 * A screen's model, whose [state] a screen view follows.
 */
interface ScreenModel {
    val state: Any?
}
