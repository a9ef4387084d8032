package unnamed

/**
 * What the fullscreen slider's values are collected for.
 */
interface FullscreenController
