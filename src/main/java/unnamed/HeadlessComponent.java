package unnamed;

/**
 * The entry point through which HeadlessNowPlayingActivity reaches the application component
 * (EntryPoints.get on the AudioHomeApp); the component, AppComponentImpl, implements it.
 */
public interface HeadlessComponent {
}
