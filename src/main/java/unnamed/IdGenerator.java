/*
 * Produces string ids start, start + step, and so on, each after an optional "prefixId/" part.
 * Integer.MIN_VALUE means no prefix when given as prefixId, and no id yet when held in lastId.
 * Example: prefixId 7, start 10, step 5 gives "7/10" and then "7/15".
 */
package unnamed;

public final class IdGenerator {

    public final String prefix;
    public final int start;
    public final int step;
    public int lastId;
    public String currentId;

    public IdGenerator(int prefixId, int start, int step) {
        prefix = prefixId == Integer.MIN_VALUE ?
                "" : (prefixId + "/");
        this.start = start;
        this.step = step;
        lastId = Integer.MIN_VALUE;
        currentId = "";
    }

    public final void generateNewId2() {
        int nextId = lastId;
        // The first call yields start itself. Each later call adds step to the previous id.
        lastId = nextId == Integer.MIN_VALUE ? start : nextId + step;
        currentId = prefix + lastId;
    }

    public final void checkIdGenerated() {
        if (lastId != Integer.MIN_VALUE) {
            return;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    public IdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }
}
