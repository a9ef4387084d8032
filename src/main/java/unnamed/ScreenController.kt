package unnamed

/**
 * Drives the home screen through its view model ([model]).
 */
class ScreenController(@JvmField val model: HomeScreenViewModel)
