/*
 * Holds the cursor state shared by iterators over an Artwork backing store. hasNext and
 * advanceToNextValid walk nextIndex past slots whose presence entry is negative. remove deletes
 * the slot last returned. checkForComodification compares the store's modCount with the value
 * captured by the iterator. readShortAt reads the same fields differently: owner as a ByteBuffer,
 * lastIndex as a base offset and expectedModCount as a length limit.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ModCountIterator {
    public int nextIndex;
    public int lastIndex;
    public int expectedModCount;
    public Object owner;

    /**
     * Creates the shared TextMeasureBase instance the first time any iterator is built with this
     * constructor.
     */
    public ModCountIterator() {
        if (TextMeasureBase.instance == null) {
            TextMeasureBase.instance = new TextMeasureBase(25);
        }
    }

    public int readShortAt(int i) {
        if (i < this.expectedModCount) {
            // Reads a short at lastIndex + i. Indexes at or past the limit return 0 instead of
            // reading.
            return ((ByteBuffer) this.owner).getShort(i + this.lastIndex);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((Artwork) this.owner).modCount == this.expectedModCount) {
            return;
        }
        Assert.concurrentModification();
    }

    public void advanceToNextValid() {
        while (true) {
            int i = this.nextIndex;
            Artwork artwork = (Artwork) this.owner;
            // Stops at the end of the store or at the first slot whose presence entry is not
            // negative.
            if (i < artwork.length && artwork.presence[i] < 0) {
                this.nextIndex = i + 1;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.nextIndex < ((Artwork) this.owner).length;
    }

    public void remove() {
        Artwork artwork = (Artwork) this.owner;
        checkForComodification();
        // lastIndex is -1 before the first next and again after each remove, so two removes in a
        // row fail.
        if (this.lastIndex != -1) {
            artwork.ensureMutable();
            artwork.removeAt(this.lastIndex);
            this.lastIndex = -1;
            // Re-syncs with the store's new modCount so this iterator's own removal is not
            // reported as concurrent modification.
            this.expectedModCount = artwork.modCount;
            return;
        }
        Assert.fail("Call next() before removing element from the iterator.");
    }

    /**
     * Skips the TextMeasureBase setup done by the no-argument constructor.
     */
    public ModCountIterator(int i) {
    }
}
