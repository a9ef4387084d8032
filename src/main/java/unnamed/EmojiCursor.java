/*
 * Tracks a walk through an emoji trie. The current node starts at root, and reset() returns to
 * root and clears variationCount. hasVariationSelector reads a table byte from the current node.
 */
package unnamed;

import java.nio.ByteBuffer;

// Cursor state for walking an emoji trie.
public final class EmojiCursor {

    public final EmojiTrie root;
    public EmojiTrie current;
    public EmojiTrie previousNode;
    public int variationCount;
    public int state = STATE_BEGIN;
    public int codepoint;

    public EmojiCursor(EmojiTrie root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        state = STATE_BEGIN;
        current = root;
        variationCount = 0;
    }

    public final boolean hasVariationSelector() {
        FlatTable table = current.metadata.getTable();
        // An offset of 0 skips the table byte, leaving only the codepoint check.
        int offset = table.fieldOffset(6);
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) return true;
        // U+FE0F variation selector
        return codepoint == 0xfe0f;
    }

    private static final int STATE_BEGIN = 1;
}
