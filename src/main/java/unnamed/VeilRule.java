package unnamed;

/**
 * How a text backdrop is veiled (wash_veil_rule, wash_treatment), as MetricsConverter reads and
 * writes it: the veil colour, two ratios, a level, a weight, a rank and a score.
 */
public final class VeilRule {
    public int count;
    public float ratio;
    public float scale;
    public int level;
    public double weight;
    public int rank;
    public double score;

    public VeilRule(int count, float ratio, float scale, int level, double weight, int rank, double score) {
        this.count = count;
        this.ratio = ratio;
        this.scale = scale;
        this.level = level;
        this.weight = weight;
        this.rank = rank;
        this.score = score;
    }
}
