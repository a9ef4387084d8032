/*
 * Builds each rail, error and up-next icon once, when the class is first loaded, by wrapping a
 * single path string in an ImageSource through icon(). Callers pass these constants to
 * IconWidgets.icon, which reads the first path's data and scales it from the 24 by 24 box to the
 * node's size, so the coordinates here are in that box's units.
 */
package unnamed;

/**
 * The icons of the home rail's tabs and entries, the error state and the up-next header, drawn
 * like MediaIcons' (SVG path syntax on a 24 by 24 grid).
 */
public abstract class IconRegistry {
    /**
     * Each icon holds exactly one path, which matters because IconWidgets.icon draws only
     * paths.get(0); a second path added to one of these would not be shown.
     */
    public static final ImageSource forYou = icon("for_you", "IcForYou",
            "M12 2L14.2 9.8L22 12L14.2 14.2L12 22L9.8 14.2L2 12L9.8 9.8L12 2Z");

    public static final ImageSource music = icon("music", "IcMusic",
            "M10 3H20V7H12V17.5C12 19.43 10.43 21 8.5 21C6.57 21 5 19.43 5 17.5C5 15.57 6.57 14 8.5 14C9.06 14 9.57 14.13 10 14.35V3Z");

    public static final ImageSource podcasts = icon("podcasts", "IcPodcast",
            "M12 2C13.66 2 15 3.34 15 5V11C15 12.66 13.66 14 12 14C10.34 14 9 12.66 9 11V5C9 3.34 10.34 2 12 2ZM5 11H7C7 13.76 9.24 16 12 16C14.76 16 17 13.76 17 11H19C19 14.53 16.39 17.44 13 17.93V21H11V17.93C7.61 17.44 5 14.53 5 11Z");

    public static final ImageSource audiobooks = icon("audiobooks", "IcBook",
            "M3 5H9C10.3 5 11.4 5.6 12 6.5C12.6 5.6 13.7 5 15 5H21V19H15C13.9 19 13 19.9 13 21H11C11 19.9 10.1 19 9 19H3V5ZM5 7V17H9C9.73 17 10.41 17.2 11 17.54V9C11 7.9 10.1 7 9 7H5ZM19 7H15C13.9 7 13 7.9 13 9V17.54C13.59 17.2 14.27 17 15 17H19V7Z");

    public static final ImageSource radio = icon("radio", "IcRadio",
            "M3 8H21V20H3V8ZM5 10V18H19V10H5ZM8 11.5C9.38 11.5 10.5 12.62 10.5 14C10.5 15.38 9.38 16.5 8 16.5C6.62 16.5 5.5 15.38 5.5 14C5.5 12.62 6.62 11.5 8 11.5ZM13 12H17V13.5H13V12ZM13 14.5H17V16H13V14.5ZM6 7L17 3L17.6 4.9L11.9 7H6Z");

    public static final ImageSource library = icon("library", "IcLibrary",
            "M4 4H7V20H4V4ZM9 4H12V20H9V4ZM14.2 4.6L17.1 3.8L21 19.3L18.1 20.1L14.2 4.6Z");

    /**
     * The path string is not parsed here: PathIcon parses it again on every draw, so a long string
     * like this one is paid for each frame it is drawn, and a mistake in it only surfaces at
     * drawing time.
     */
    public static final ImageSource settings = icon("settings", "IcSettings",
            "M10 2H14L14.6 4.9C15.3 5.2 15.9 5.5 16.5 6L19.3 5L21.3 8.5L19.1 10.4C19.2 11.1 19.2 11.8 19.1 12.5L21.3 14.4L19.3 17.9L16.5 16.9C15.9 17.4 15.3 17.8 14.6 18L14 21H10L9.4 18.1C8.7 17.8 8.1 17.5 7.5 17L4.7 18L2.7 14.5L4.9 12.6C4.8 11.9 4.8 11.2 4.9 10.5L2.7 8.6L4.7 5.1L7.5 6.1C8.1 5.6 8.7 5.2 9.4 5L10 2ZM12 8C10.07 8 8.5 9.57 8.5 11.5C8.5 13.43 10.07 15 12 15C13.93 15 15.5 13.43 15.5 11.5C15.5 9.57 13.93 8 12 8Z");

    public static final ImageSource activeMedia = icon("active_media", "IcCast",
            "M4 5H20V17H14V15H18V7H6V9H4V5ZM4 11C7.87 11 11 14.13 11 18H9C9 15.24 6.76 13 4 13V11ZM4 15C5.66 15 7 16.34 7 18H4V15Z");

    public static final ImageSource errorIcon = icon("error", "IcError",
            "M12 2C17.52 2 22 6.48 22 12C22 17.52 17.52 22 12 22C6.48 22 2 17.52 2 12C2 6.48 6.48 2 12 2ZM12 4C7.58 4 4 7.58 4 12C4 16.42 7.58 20 12 20C16.42 20 20 16.42 20 12C20 7.58 16.42 4 12 4ZM11 7H13V13H11V7ZM11 15H13V17H11V15Z");

    public static final ImageSource playlist = icon("playlist", "IcPlaylist",
            "M3 5H15V7H3V5ZM3 9H15V11H3V9ZM3 13H11V15H3V13ZM17 9H21V11H19V17.5C19 18.88 17.88 20 16.5 20C15.12 20 14 18.88 14 17.5C14 16.12 15.12 15 16.5 15C16.68 15 16.84 15.02 17 15.05V9Z");

    /**
     * name and componentName pass straight into the ImageSource; the path list comes from
     * PathLists.singletonListOf with false as its flag, and the other three arguments are null or
     * false for every icon built here.
     */
    private static ImageSource icon(String name, String componentName, String pathData) {
        return new ImageSource(name, componentName, PathLists.singletonListOf(pathData, false), null, false, null);
    }
}
