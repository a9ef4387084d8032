/*
 * Splits a CharSequence into lines lazily, breaking at \n, \r or the pair \r\n and returning each
 * line as a String without its separator. hasNext scans ahead and caches the line's end and
 * separator length; next returns the cached line and moves start past the separator. For "a\r\nb"
 * it yields "a" then "b"; empty text yields one empty line, and a trailing separator yields a
 * final empty line.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LinesIterator implements Iterator, KMappedMarker {
    /**
     * 0 means the next line has not been scanned yet, 1 that it is ready in start and end, and 2
     * that the text is exhausted.
     */
    public int state;
    public int start;
    public int end;
    /**
     * Length of the separator after the current line, or -1 when that line ran to the end of the
     * text, which makes the following hasNext return false.
     */
    public int separatorLength;
    public final CharSequence text;

    public LinesIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        if (state != 0) {
            return state == 1;
        }
        int separatorLength = this.separatorLength;
        int nextSeparatorLength = -1;
        if (separatorLength < 0) {
            this.state = 2;
            return false;
        }
        CharSequence charSequence = this.text;
        int lineEnd = charSequence.length();
        int lineStart = this.start;
        int textLength = charSequence.length();
        int index = lineStart;
        while (true) {
            if (index < textLength) {
                char charAt = charSequence.charAt(index);
                if (charAt != '\n' && charAt != '\r') {
                    index++;
                    continue;
                } else {
                    nextSeparatorLength = (charAt == '\r' && index + 1 < charSequence.length() && charSequence.charAt(index + 1) == '\n') ? 2 : 1;
                    lineEnd = index;
                }
            }
            break;
        }
        this.state = 1;
        this.separatorLength = nextSeparatorLength;
        this.end = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int lineEnd = this.end;
            int lineStart = this.start;
            // With separatorLength -1 this sets start to end - 1, but the next hasNext stops
            // before it reads start.
            this.start = this.separatorLength + lineEnd;
            return this.text.subSequence(lineStart, lineEnd).toString();
        }
        Assert.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
