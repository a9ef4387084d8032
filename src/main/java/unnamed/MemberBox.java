package unnamed;

// One member's pair of boxes: where its tile is drawn now and where it should land.
public final class MemberBox {
    public Rect2 drawn;
    public Rect2 target;

    /**
     * drawn and target are dereferenced here and in hashCode, so both must be set before either is
     * called.
     */
    public boolean equals(Object o) {
        return this == o
            || o instanceof MemberBox
            && this.drawn.equals(((MemberBox) o).drawn)
            && this.target.equals(((MemberBox) o).target);
    }

    public int hashCode() {
        int result = this.drawn.hashCode();
        result = 31 * result + this.target.hashCode();
        return result;
    }

    public String toString() {
        Rect2 drawnBox = this.drawn;
        Rect2 targetBox = this.target;
        return "MemberBox(drawn=" + drawnBox + ", target=" + targetBox + ")";
    }
}
