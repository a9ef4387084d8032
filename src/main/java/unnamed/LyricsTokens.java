package unnamed;

/**
 * Text styles of the lyrics panel: the sung line, the other lines and the highlighted current line.
 */
public final class LyricsTokens {
    public final TextStyle active;
    public final TextStyle idle;
    public final TextStyle highlight;

    public LyricsTokens(TextStyle active, TextStyle idle, TextStyle highlight) {
        this.active = active;
        this.idle = idle;
        this.highlight = highlight;
    }
}
