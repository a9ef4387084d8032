/*
 * Six constants naming kinds of media content, in fixed declaration order.
 */
package unnamed;

public enum MediaKind {
    FOREGROUND_VIDEO, VIDEO, IMAGE, RADIO_GLOW, ART, PAGE,
}
