/*
 * Finds page-sized text ranges around an offset, with the page height taken from the node's
 * bounds. Method a reaches forward one page from an offset, and d reaches back one page to an
 * offset. Both read line numbers and line tops from layoutResult and build the range with b.
 * lineEdgeOffset supplies a line's start offset or its last offset, depending on the direction
 * passed. Both methods return null when c() has zero length, when the offset is out of range, or
 * when reading the bounds throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;

public final class TextLayoutOffsets extends t1 {
    public static TextLayoutOffsets instance;
    public static final ns2 directionRtl = ns2.Rtl;
    public static final ns2 directionLtr = ns2.Ltr;
    public ze3 layoutResult;
    public t13 node;

    @Override
    public final int[] a(int i) {
        if (c().length() <= 0 || i >= c().length()) {
            return null;
        }
        int viewportHeight;
        try {
            lq2 bounds = this.node.g();
            // Page height is the rounded difference of the bounds; for example, 10.2 to 410.7
            // gives 400.5, which rounds to 401.
            viewportHeight = Math.round(bounds.d - bounds.b);
        } catch (IllegalStateException unused) {
            return null;
        }
        // A negative offset is clamped to 0.
        int start = i > 0 ? i : 0;
        int line = this.layoutResult.b(start);
        float nextPageTop = this.layoutResult.e(line) + viewportHeight;
        float lastLineTop = this.layoutResult.e(this.layoutResult.b.f - 1);
        // past the last line the page ends at the line count
        int pageEndLine = nextPageTop < lastLineTop ? this.layoutResult.c(nextPageTop) : this.layoutResult.b.f;
        // The range ends one past the last offset of the line before pageEndLine.
        return b(start, lineEdgeOffset(pageEndLine - 1, directionLtr) + 1);
    }

    @Override
    public final int[] d(int i) {
        int startLine;
        if (c().length() <= 0 || i <= 0) {
            return null;
        }
        int viewportHeight;
        try {
            lq2 bounds = this.node.g();
            viewportHeight = Math.round(bounds.d - bounds.b);
        } catch (IllegalStateException unused) {
            return null;
        }
        // The end offset is clamped to the length of c().
        int end = Math.min(c().length(), i);
        int line = this.layoutResult.b(end);
        float previousPageTop = this.layoutResult.e(line) - viewportHeight;
        if (previousPageTop > 0.0f) {
            startLine = this.layoutResult.c(previousPageTop);
        } else {
            startLine = 0;
        }
        // At the very end of the text, the start line moves down one line, but only while it stays
        // above the end's line.
        if (end == c().length() && startLine < line) {
            ++startLine;
        }
        return b(lineEdgeOffset(startLine, directionRtl), end);
    }

    public final int lineEdgeOffset(int line, ns2 direction) {
        int lineStart = this.layoutResult.d(line);
        if (direction != this.layoutResult.f(lineStart)) {
            return this.layoutResult.d(line);
        }
        // last offset of the line, taken from the paragraph that holds it
        uz1 paragraphs = this.layoutResult.b;
        paragraphs.b(line);
        ArrayList infos = paragraphs.h;
        ef2 info = (ef2) infos.get(cr1.j(line, infos));
        e9 paragraph = info.a;
        int localLine = line - info.d;
        return paragraph.d.d(localLine) + info.b - 1;
    }
}
