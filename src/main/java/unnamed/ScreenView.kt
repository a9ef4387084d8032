package unnamed

/**
 * A view that follows a screen model's state.
 */
interface ScreenView
