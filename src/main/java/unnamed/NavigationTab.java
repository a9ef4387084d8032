/*
 * Lists the top-level navigation destinations, from HOME through DOWNLOAD.
 */
package unnamed;

public enum NavigationTab {
    HOME,
    MUSIC,
    PODCAST,
    SOUNDSCAPE,
    BOOK,
    RADIO,
    DOWNLOAD;
}
