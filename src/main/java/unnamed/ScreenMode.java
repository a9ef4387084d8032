/*
 * Two screen states; BROWSE has ordinal 0 and NOW_PLAYING has ordinal 1.
 */
package unnamed;

public enum ScreenMode {
    BROWSE,
    NOW_PLAYING
}
