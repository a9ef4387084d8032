package unnamed;

/**
 * One paragraph of laid-out text: its half-open character range [startOffset, endOffset) and its
 * half-open line range [startLine, endLine) in the whole text.
 */
public final class TextLine {
    public final int startOffset;
    public final int endOffset;
    public final int startLine;
    public final int endLine;

    public TextLine(int startOffset, int endOffset, int startLine, int endLine) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startLine = startLine;
        this.endLine = endLine;
    }
}
