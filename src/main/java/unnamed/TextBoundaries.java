/*
 * Finds the text span next to an offset, using one of three kinds of segmenting picked by type:
 * break iterator boundaries, runs of letters and digits, or laid-out lines. spanAt searches
 * forward from an index and spanFor searches backward; each returns a pair from makePair, or null
 * when there is no span. segmenter is a BreakIterator for types 0 and 1 and an ItemCache
 * otherwise, so each method casts it according to type. The line kind uses lineStartOf to turn
 * each line into its start and end offsets.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;

public final class TextBoundaries extends TextSpanBase {
    public static final TextRunDirection ltrDirection = TextRunDirection.Ltr;
    public static final TextRunDirection rtlDirection = TextRunDirection.Rtl;
    public Object segmenter;
    public static TextBoundaries wordSegmenter;
    public static TextBoundaries characterSegmenter;
    public static TextBoundaries layoutSegmenter;
    // 0: break iterator boundaries, 1: words of letters and digits, otherwise: layout lines
    public final int type;

    public TextBoundaries(final int type) {
        super();
        this.type = type;
    }

    /**
     * Out-of-range indexes, including -1 and the text length, count as non-word characters, so
     * callers can probe neighbouring positions without checking bounds first.
     */
    public boolean isWordChar(final int index) {
        if (index >= 0 && index < this.getText().length()) {
            final int codePoint = Character.codePointAt(this.getText(), index);
            return Character.isLetterOrDigit(codePoint);
        } else {
            return false;
        }
    }

    /**
     * Example: in "ab c", index 2 is a word end, and index 1 is not.
     */
    public boolean isWordEnd(final int index) {
        if (index > 0) {
            return this.isWordChar(index - 1)
                    && (index == this.getText().length() || !this.isWordChar(index));
        } else {
            return false;
        }
    }

    // Returns the line's start offset, or its last offset when the direction matches the paragraph's.
    public int lineStartOf(final int line, final TextRunDirection direction) {
        final int lineStart = ((ItemCache) this.segmenter).lineStartFor(line);
        final TextRunDirection paragraphDirection = ((ItemCache) this.segmenter).directionAt(lineStart);
        if (direction != paragraphDirection) {
            return ((ItemCache) this.segmenter).lineStartFor(line);
        }
        final ParagraphStack paragraphs = ((ItemCache) this.segmenter).paragraph;
        paragraphs.checkLine(line);
        final ArrayList infos = paragraphs.paragraphInfos;
        final ParagraphEntry entry = (ParagraphEntry) infos.get(ParagraphLookup.indexForLine(line, infos));
        final ParagraphText paragraphText = entry.paragraph;
        final int localLine = line - entry.startLine;
        return paragraphText.layout.lineEnd(localLine) + entry.startOffset - 1;
    }

    @Override
    public int[] spanAt(final int currentIndex) {
        switch (this.type) {
            case 0: {
                final int length = this.getText().length();
                // Needs non-empty text and an index before its end; a negative index starts from
                // 0.
                if (length > 0 && currentIndex < length) {
                    int index = currentIndex;
                    if (currentIndex < 0) {
                        index = 0;
                    }

                    // When index is not a boundary, it moves to the next boundary, which the
                    // following round then accepts, so at most two rounds run. A boundary at the
                    // text end has no boundary after it, so following returns -1
                    // (BreakIterator.DONE) and the result is null.
                    do {
                        if (((BreakIterator) this.segmenter).isBoundary(index)) {
                            final int end = ((BreakIterator) this.segmenter).following(index);
                            if (end == -1) {
                                return null;
                            }
                            return makePair(index, end);
                        }
                        index = ((BreakIterator) this.segmenter).following(index);
                    } while (index != -1);
                }
                return null;
            }
            case 1: {
                if (this.getText().length() > 0 && currentIndex < this.getText().length()) {
                    int index = currentIndex;
                    if (currentIndex < 0) {
                        index = 0;
                    }

                    do {
                        // The span must start at a letter or digit, so boundaries at other
                        // characters are skipped. The first such boundary must be followed by a
                        // boundary that is a word end; otherwise the method returns null without
                        // searching further. Example: in "  ab", if index 0 steps to boundary 2
                        // and following(2) is 4, the result is [2, 4).
                        if (this.isWordChar(index)
                                || this.isWordChar(index) && (index == 0 || !this.isWordChar(index - 1))) {
                            final int end = ((BreakIterator) this.segmenter).following(index);
                            if (end != -1 && this.isWordEnd(end)) {
                                return makePair(index, end);
                            }
                            return null;
                        }
                        index = ((BreakIterator) this.segmenter).following(index);
                    } while (index != -1);
                }
                return null;
            }
            default: {
                if (this.getText().length() > 0 && currentIndex < this.getText().length()) {
                    int line;
                    if (currentIndex < 0) {
                        line = ((ItemCache) this.segmenter).lineIndexFor(0);
                    } else {
                        line = ((ItemCache) this.segmenter).lineIndexFor(currentIndex);
                        // The span starts at or after currentIndex, because an index that is not
                        // its line's start moves on to the next line. For a line whose paragraph
                        // direction is Ltr, the pair is [line start, last offset + 1). Example:
                        // for a line over offsets 10 to 19, currentIndex 10 gives [10, 20), while
                        // currentIndex 13 gives the following line.
                        if (lineStartOf(line, rtlDirection) != currentIndex) {
                            line++;
                        }
                    }

                    // A line at or past paragraph.lineCount gives null.
                    if (line < ((ItemCache) this.segmenter).paragraph.lineCount) {
                        return makePair(lineStartOf(line, rtlDirection), lineStartOf(line, ltrDirection) + 1);
                    }
                }
                return null;
            }
        }
    }

    /**
     * Every type stores the text; types 0 and 1 also hand it to their BreakIterator, so boundaries
     * always refer to getText(). A layout segmenter (ItemCache) was laid out from the text and
     * takes none.
     */
    public void setText(String value) {
        switch (this.type) {
            case 0:
                this.text = value;
                ((BreakIterator) this.segmenter).setText(value);
                break;
            case 1:
                this.text = value;
                ((BreakIterator) this.segmenter).setText(value);
                break;
            default:
                this.text = value;
                break;
        }
    }

    @Override
    public int[] spanFor(final int currentIndex) {
        switch (this.type) {
            case 0: {
                final int length = this.getText().length();
                // Works like spanAt in reverse: it needs an index above 0 and clamps an index past
                // the end to the length. At a boundary it returns [preceding boundary, index);
                // otherwise it first steps back to the previous boundary. If stepping back reaches
                // 0, preceding returns -1 and the result is null.
                if (length > 0 && currentIndex > 0) {
                    int index = currentIndex;
                    if (currentIndex > length) {
                        index = length;
                    }

                    do {
                        if (((BreakIterator) this.segmenter).isBoundary(index)) {
                            final int start = ((BreakIterator) this.segmenter).preceding(index);
                            if (start == -1) {
                                return null;
                            }
                            return makePair(start, index);
                        }
                        index = ((BreakIterator) this.segmenter).preceding(index);
                    } while (index != -1);
                }
                return null;
            }
            case 1: {
                final int length = this.getText().length();
                if (length > 0 && currentIndex > 0) {
                    int index = currentIndex;
                    if (currentIndex > length) {
                        index = length;
                    }

                    do {
                        // Stops at the first boundary that has a letter or digit before it. The
                        // boundary before that one must start a word, meaning a word character
                        // with the text start or a non-word character before it; otherwise the
                        // result is null. Example: in "ab cd" at index 5, preceding(5) of 3 gives
                        // [3, 5).
                        if (index <= 0 || this.isWordChar(index - 1) || this.isWordEnd(index)) {
                            final int start = ((BreakIterator) this.segmenter).preceding(index);
                            if (start != -1 && this.isWordChar(start) && (start == 0 || !this.isWordChar(start - 1))) {
                                return makePair(start, index);
                            }
                            return null;
                        }
                        index = ((BreakIterator) this.segmenter).preceding(index);
                    } while (index != -1);
                }
                return null;
            }
            default: {
                if (this.getText().length() > 0 && currentIndex > 0) {
                    final int length = this.getText().length();
                    int line;
                    if (currentIndex > length) {
                        line = ((ItemCache) this.segmenter).lineIndexFor(this.getText().length());
                    } else {
                        line = ((ItemCache) this.segmenter).lineIndexFor(currentIndex);
                        // The span ends at or before currentIndex, because unless currentIndex is
                        // one past its line's last offset, the previous line is used. Line -1,
                        // before the first line, gives null, and an index past the text end uses
                        // the line for the text length.
                        if (lineStartOf(line, ltrDirection) + 1 != currentIndex) {
                            line--;
                        }
                    }

                    if (line >= 0) {
                        return makePair(lineStartOf(line, rtlDirection), lineStartOf(line, ltrDirection) + 1);
                    }
                }
                return null;
            }
        }
    }

}
