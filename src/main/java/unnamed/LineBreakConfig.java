package unnamed;

/**
 * How a text style breaks its lines: the strategy (ComposeUtils.SIMPLE), the strictness and the
 * word break rule.
 */
public final class LineBreakConfig {
    public final int strategy;
    public final int strictness;
    public final int wordBreak;

    public LineBreakConfig(int strategy, int strictness, int wordBreak) {
        this.strategy = strategy;
        this.strictness = strictness;
        this.wordBreak = wordBreak;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LineBreakConfig)) {
            return false;
        }
        LineBreakConfig that = (LineBreakConfig) other;
        return that.strategy == this.strategy && that.strictness == this.strictness && that.wordBreak == this.wordBreak;
    }

    @Override
    public int hashCode() {
        return (this.strategy * 31 + this.strictness) * 31 + this.wordBreak;
    }
}
