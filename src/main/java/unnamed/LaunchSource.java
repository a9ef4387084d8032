package unnamed;

/**
 * Where a launch of the app came from, as MainActivity.parseLaunchIntent reads it from an
 * amzn|audiohome|audiohub|orpheus://com.amazon.audiohome link: a tile or tab of the home screen
 * (AppLaunchTile) or a Now Playing link (AppLaunchUri). No link, or one that is refused, gives no
 * source (null).
 */
public abstract class LaunchSource {
}
